/*
 * Accepts a cookie string only when it is non-empty and contains the substring "c_user".
 */
package com.application.tamilstatusdp.downloader.utils;

import android.text.TextUtils;

public class FBhelper {
    public static boolean valadateCooki(String cooki) {
        if (!TextUtils.isEmpty(cooki) && cooki.contains("c_user")) {
            return true;
        }
        return false;
    }
}
