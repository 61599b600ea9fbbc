/*
 * Wraps a context to build notifications on a channel picked by sound. The constructor derives the
 * channel id from the sound name. getOreoNotification registers that channel with the sound URI
 * and returns a builder bound to it that cancels itself when tapped. NotificationChannel needs API
 * 26 or later.
 */
package com.application.tamilstatusdp.newpackages;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.media.AudioAttributes;
import android.net.Uri;

/**
 * Notifications on API 26 and later: one channel per sound, named after the sound.
 */
public class OreoNotification extends ContextWrapper {
    private final String channelId;
    private NotificationManager manager;

    public OreoNotification(Context base, String sound) {
        super(base);
        // One channel per sound value, used as both id and name. Example: sound "bell" gives
        // "tamilstatusdp_bell".
        channelId = "tamilstatusdp_" + sound;
    }

    public NotificationManager getManager() {
        // Looked up on first use and then reused.
        if (manager == null) manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        return manager;
    }

    public Notification.Builder getOreoNotification(String title, String body, PendingIntent pendingIntent, Uri soundUri, int icon) {
        NotificationChannel channel = new NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_DEFAULT);
        channel.setSound(soundUri, new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION).build());
        // Creating a channel whose id already exists does not change its sound. A different sound
        // therefore needs a different id, which the constructor builds.
        getManager().createNotificationChannel(channel);
        return new Notification.Builder(getApplicationContext(), channelId)
                .setContentIntent(pendingIntent)
                .setContentTitle(title)
                .setContentText(body)
                .setSmallIcon(icon)
                .setAutoCancel(true);
    }
}
