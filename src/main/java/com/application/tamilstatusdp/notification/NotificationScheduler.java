/*
 * Schedules a daily repeating broadcast to the given receiver class, first firing at the next
 * occurrence of hour:minute.
 */
package com.application.tamilstatusdp.notification;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import java.util.Calendar;

/**
 * Sets a daily alarm at the hour and minute for the receiver: today if that time is still to
 * come, else tomorrow.
 */
public class NotificationScheduler {

    public static void setReminder(Context context, Class<?> receiver, int hour, int minute) {
        Calendar time = Calendar.getInstance();
        time.set(Calendar.HOUR_OF_DAY, hour);
        time.set(Calendar.MINUTE, minute);
        time.set(Calendar.SECOND, 0);
        time.set(Calendar.MILLISECOND, 0);
        // A time equal to now also moves forward: for 8:30 asked at 9:00, or at exactly
        // 8:30:00.000, the first alarm is tomorrow at 8:30.
        if (!time.after(Calendar.getInstance())) time.add(Calendar.DATE, 1);
        // The request code is the minute of the day, 0 to 1439 (8:30 gives 510), so a second call
        // for the same time and receiver replaces the first alarm instead of adding another.
        PendingIntent alarm = PendingIntent.getBroadcast(context, hour * 60 + minute, new Intent(context, receiver),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        manager.setInexactRepeating(AlarmManager.RTC_WAKEUP, time.getTimeInMillis(), AlarmManager.INTERVAL_DAY, alarm);
    }
}
