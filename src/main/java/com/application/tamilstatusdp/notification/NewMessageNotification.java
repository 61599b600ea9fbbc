/*
 * Posts two kinds of status notification through the system NotificationManager. notifyBitmap
 * shows one picture status under the caller's id on "imagechannel", using custom collapsed and
 * expanded layouts. notifyNoBitmap adds each text status to static lists and a shared inbox style,
 * then reposts a single summary on "textchannel" under a fixed id, so successive calls stack into
 * one notification. Both methods post through the static manager field, which only the constructor
 * assigns, so an instance must be created before either of them runs.
 */
package com.application.tamilstatusdp.notification;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.application.tamilstatusdp.R;
import com.application.tamilstatusdp.utils.UserStatus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class NewMessageNotification {


    /**
     * Every post and cancel pairs this tag with an id, and the system identifies a notification by
     * both together.
     */
    private static final String NOTIFICATION_TAG = "NewMessage";
    /**
     * Stays null until the constructor runs; the post helper and both channel setups depend on it.
     */
    public static NotificationManager nm;
    /**
     * Shared across calls, so each text status adds one more line to the same style; this class
     * never resets it.
     */
    public static NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle();
    /**
     * Holds each category name only once, and its size is the category count in the summary.
     */
    public static List<String> catnames = new ArrayList<String>();
    /**
     * Gets one "category:title" entry per text status, duplicates included, with the newest at the
     * end.
     */
    public static List<String> statuses = new ArrayList<String>();
    /**
     * Rises by one per notifyNoBitmap call, so it stays equal to the size of statuses.
     */
    public static int co = 0;
    NotificationChannel notificationChannel;

    public NewMessageNotification(Context context) {
        nm = (NotificationManager)
                context.getSystemService(Context.NOTIFICATION_SERVICE);
    }


    @TargetApi(Build.VERSION_CODES.ECLAIR)
    public static void cancel(Context context) {
        final NotificationManager notificationManager = (NotificationManager)
                context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(NOTIFICATION_TAG, 0);
    }

    @TargetApi(Build.VERSION_CODES.ECLAIR)
    private static void notify(final Context context, final Notification notification, int id) {
        nm.notify(NOTIFICATION_TAG, id, notification);
    }



    public static void notifyBitmap(final Context context, final String msg, final String title,
                            final Intent intent, int id, final Bitmap icon,String catname) {
        final Resources res = context.getResources();
        // Used as the collapsed title and as the ticker.
        final String subject = " \u0928\u092e\u0938\u094d\u0915\u093e\u0930:"+msg;

        // Vibration only when muted, otherwise every default.
        int defaults = UserStatus.getMute(context) ? Notification.DEFAULT_VIBRATE : Notification.DEFAULT_ALL;
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.custom_notification);
        RemoteViews remoteviewssmall = new RemoteViews(context.getPackageName(), R.layout.custom_notification_small);
        remoteviewssmall.setImageViewBitmap(R.id.image_app, icon);
        // Sets the same view again, so the collapsed layout shows the logo rather than the
        // picture.
        remoteviewssmall.setImageViewBitmap(R.id.image_app, BitmapFactory.decodeResource(context.getResources(),
                R.drawable.logo));
        remoteViews.setImageViewBitmap(R.id.image_app, BitmapFactory.decodeResource(context.getResources(),
                R.drawable.logo));
        remoteViews.setImageViewBitmap(R.id.image_pic, icon);
        remoteViews.setTextViewText(R.id.title, title);
        remoteviewssmall.setTextViewText(R.id.title, subject);
        remoteViews.setTextViewText(R.id.text, catname);
        remoteviewssmall.setTextViewText(R.id.text, msg);
        // Channels exist only from Android O. Creating a channel whose id already exists does not
        // reset settings the user has changed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("imagechannel", "New DP Status", NotificationManager.IMPORTANCE_HIGH);
            channel.setDescription("New DP Status Notification");
            channel.enableLights(true);
            channel.setLightColor(Color.RED);
            channel.setVibrationPattern(new long[]{1, 200, 100});
            channel.enableVibration(true);
            nm.createNotificationChannel(channel);
        }
        final NotificationCompat.Builder builder =
                new NotificationCompat.Builder(context, "imagechannel")
                        .setDefaults(defaults)
                        .setCustomBigContentView(remoteViews)
                        .setCustomContentView(remoteviewssmall)
                        .setSmallIcon(R.drawable.ic_launcher_white)
                        .setContentTitle(title)
                        .setContentText(catname)
                        .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                        .setTicker(subject)
                        .setContentIntent(PendingIntent.getActivity(context, id, intent,
                                PendingIntent.FLAG_IMMUTABLE))
                        .setAutoCancel(true)
                        .setStyle(new NotificationCompat.DecoratedCustomViewStyle());
        notify(context, builder.build(), id);
    }

    public static void notifyNoBitmap(final Context context, final String msg, final String title,
                                final Intent intent, int id, String catname) {
        final Resources res = context.getResources();

        // Counting a category twice would inflate the category number in the subject.
        if (!catnames.contains(catname)) {
            catnames.add(catname);
        }
        statuses.add(catname +":" +title );
        co++;

        Bitmap icon = BitmapFactory.decodeResource(context.getResources(),
                R.drawable.logo);
        // As for pictures: vibration only when muted, otherwise every default.
        int defaults = UserStatus.getMute(context) ? Notification.DEFAULT_VIBRATE : Notification.DEFAULT_ALL;
        String subject = "";
        // Worked example: the first call gives "1 new status from 1 Category", a second in the
        // same category gives "2 new statuses from 1 Category", and a third in a new category
        // gives "3 new statuses from 2 Categories".
        if (statuses.size()>1){
            if (catnames.size()>1) {
                subject = (co) + " new statuses from " + (catnames.size()) + " Categories";
            }
            else {
                subject = (co) + " new statuses from " + (catnames.size()) + " Category";
            }
        }
        else {
            subject = (co) + " new status from " + (catnames.size()) + " Category";
        }
        String statuseslist = "";
        for (String status: statuses) {
            // Prepending puts the newest first: entries [A:x, B:y] become "B:y\nA:x\n".
            statuseslist = status + "\n" + statuseslist;
        }
        String catgnames = "";
        for (String cat:catnames) {
            catgnames = catgnames + " " +  cat;
        }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel = new NotificationChannel("textchannel", "New Text Status", NotificationManager.IMPORTANCE_HIGH);
                channel.setDescription("New Text Status Notification");
                channel.enableLights(true);
                channel.setLightColor(Color.RED);
                channel.setVibrationPattern(new long[]{1, 200, 100});
                channel.enableVibration(true);
                nm.createNotificationChannel(channel);
            }

        inboxStyle.setBigContentTitle(subject);
        inboxStyle.addLine(catname +":" +title);
        // With three stored statuses this reads "+3 status".
        inboxStyle.setSummaryText("+" + statuses.size() + " status");
        final NotificationCompat.Builder builder =
                new NotificationCompat.Builder(context,"textchannel")
                        .setDefaults(defaults)
                        .setSmallIcon(R.drawable.ic_launcher_white)
                        .setContentTitle(statuseslist)
                        .setContentText(subject)
                        .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                        .setLargeIcon(icon)
                        .setTicker(msg)
                        .setContentIntent(PendingIntent.getActivity(context, id, intent,
                                PendingIntent.FLAG_IMMUTABLE))
                        .setStyle(inboxStyle)
                        .setAutoCancel(true);
            // The fixed id 1 means each call replaces the previous text notification instead of
            // adding a new one.
            notify(context, builder.build(), 1);
    }

}
