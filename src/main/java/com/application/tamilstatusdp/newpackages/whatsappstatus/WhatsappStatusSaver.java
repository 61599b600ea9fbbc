package com.application.tamilstatusdp.newpackages.whatsappstatus;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.application.tamilstatusdp.R;

public class WhatsappStatusSaver extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run first so the AppCompat delegate exists before the layout is set.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_whatsapp_status_saver);

    }
}
