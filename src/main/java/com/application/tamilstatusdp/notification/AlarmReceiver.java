/*
 * Receiver for the morning reminder. On a boot broadcast it re-registers its own alarm through
 * NotificationScheduler with the arguments 7 and 0 and shows nothing. On any other broadcast it
 * posts a "Good Morning" notification that opens DashBoard.
 */
package com.application.tamilstatusdp.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.application.tamilstatusdp.DashBoard;

import java.util.Random;

public class AlarmReceiver extends BroadcastReceiver {
    String TAG = "AlarmReceiver";

    Intent intent;
    String catname;

    @Override
    public void onReceive(Context context, Intent intent) {


        // A broadcast with a null action skips the boot check and falls through to posting the
        // notification.
        if (intent.getAction() != null && context != null) {


            if (intent.getAction().equalsIgnoreCase(Intent.ACTION_BOOT_COMPLETED)) {
                Log.d(TAG, "onReceive: BOOT_COMPLETED");
                // Set the alarm here.
                NotificationScheduler.setReminder(context, AlarmReceiver.class, 7, 0);
                // Returning here means a boot broadcast only reschedules and posts no
                // notification.
                return;
            }
        }

        NewMessageNotification nmn = new NewMessageNotification(context);


        catname = "Good Morning";
        intent = new Intent(context, DashBoard.class);

        // Each post uses a fresh random id, so it normally does not replace an earlier
        // notification.
        NewMessageNotification.notifyNoBitmap(context, "Good Morning", "Start Your Day with fresh and new statuses....", intent, new Random().nextInt(), catname);
    }
}
