/*
 * Keeps one boolean under the key "first" in the private SharedPreferences file "database". The
 * getter returns true until setUserStatus has written a value. With a null context, the getter
 * returns false and the setter writes nothing.
 */
package com.application.tamilstatusdp.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class DatabasePref {
    static SharedPreferences sp;


    public static boolean getFirstStatus(Context context) {
        if (context != null) {
            sp = context.getSharedPreferences("database", Context.MODE_PRIVATE);
            return sp.getBoolean("first", true);
        } else {
            return false;
        }
    }

    public static void setUserStatus(boolean val, Context context) {
        if (context != null) {
            sp = context.getSharedPreferences("database", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.putBoolean("first", val);
            editor.commit();
        }
    }

}
