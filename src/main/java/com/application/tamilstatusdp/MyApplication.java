package com.application.tamilstatusdp;

import android.app.Application;

/**
 * The application object that the manifest names.
 */
public class MyApplication extends Application {
}
