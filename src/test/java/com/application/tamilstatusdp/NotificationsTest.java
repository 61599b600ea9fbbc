/*
 * Hands data messages, a new token and the reminder receivers' intents straight to their entry
 * points, as the platform would, and reads the results through Robolectric shadows. push empties
 * the notification manager, builds a RemoteMessage from key and value pairs and waits for exactly
 * one notification, so each call returns only its own. tap pulls the intent saved in a
 * notification's content PendingIntent, which tells the screen a tap would open. setUp signs
 * Firebase out, so no test inherits a user.
 */
package com.application.tamilstatusdp;

import static com.application.tamilstatusdp.AccountAndPostTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.application.tamilstatusdp.fact.FactActivity;
import com.application.tamilstatusdp.notification.AlarmReceiver;
import com.application.tamilstatusdp.notification.AlarmReceiverNight;
import com.application.tamilstatusdp.notification.MyFirebaseMessagingService;
import com.application.tamilstatusdp.utils.UserStatus;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;
import java.util.List;

import backend.Backend;
import backend.Sites;

/** Pushed messages, the token, and the daily reminders, from their platform entries. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NotificationsTest {
    Backend backend;
    Application context;
    NotificationManager manager;
    MyFirebaseMessagingService service;

    @Before
    public void setUp() throws Exception {
        ShadowChoreographer.setPaused(true);
        context = RuntimeEnvironment.getApplication();
        backend = DataLayerTest.startBackend(context);
        manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // setupService runs the service's creation, so onMessageReceived and onNewToken are called
        // on a created instance.
        service = Robolectric.setupService(MyFirebaseMessagingService.class);
        FirebaseAuth.getInstance().signOut();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** Hands the service a data message and returns the posted notification. */
    Notification push(String... pairs) throws Exception {
        // Cleared first, so a count of exactly one below means the notification from this message.
        manager.cancelAll();
        RemoteMessage.Builder message = new RemoteMessage.Builder("sender@fcm.googleapis.com");
        // Arguments alternate key, value; an odd count reads past the end of the array.
        for (int i = 0; i < pairs.length; i += 2) message.addData(pairs[i], pairs[i + 1]);
        service.onMessageReceived(message.build());
        // The wait allows for a notification posted after onMessageReceived returns.
        waitFor(() -> shadowOf(manager).getAllNotifications().size() == 1);
        return shadowOf(manager).getAllNotifications().get(0);
    }

    static Intent tap(Notification notification) {
        // The intent saved in the content PendingIntent is the one a tap would send.
        return shadowOf(notification.contentIntent).getSavedIntent();
    }

    @Test
    public void pushedMessagesOpenTheirScreens() throws Exception {
        // Category 1 gets a stored name, so the picture notification can show it as its text.
        AccountAndPostTest.storeCategory(context, 1, "காதல்");
        String image = backend.base + "media/post/13.png";

        // mt 22 with type 2 opens DetailImageNew, with the post id in the myjson extra; the
        // expanded view uses custom_notification.
        Notification picture = push("mt", "22", "sm", "புதியது", "id", "13", "cat", "1", "type", "2", "time", "5", "status", image);
        assertEquals(DetailImageNew.class.getName(), tap(picture).getComponent().getClassName());
        assertTrue(tap(picture).getStringExtra("myjson").contains("\"id\":13"));
        assertEquals("காதல்", picture.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(R.layout.custom_notification, picture.bigContentView.getLayoutId());

        // The same mt with type 1 opens DetailTextNew instead.
        Notification text = push("mt", "22", "sm", "புதியது", "id", "7", "cat", "1", "type", "1", "time", "5", "status", "வணக்கம்");
        assertEquals(DetailTextNew.class.getName(), tap(text).getComponent().getClassName());

        Notification video = push("mt", "55", "sm", "காணொளி", "id", "31", "cat", "1", "type", "3", "sharecount", "1", "likecount", "2",
                "time", "5", "uid", "u1", "name", "அருண்", "image", image, "ustatus", "", "video", backend.base + "media/video/31.mp4", "vimage", image);
        assertEquals(VideoActivity.class.getName(), tap(video).getComponent().getClassName());

        // mt 3 with a url opens that address as the intent's data; with an empty url, mt 4 opens
        // SplashActivity with index 1.
        Notification link = push("mt", "3", "name", "செய்தி", "topic", "t", "url", "https://example.com/page", "image", image);
        assertEquals(Uri.parse("https://example.com/page"), tap(link).getData());

        Notification app = push("mt", "4", "name", "செய்தி", "topic", "t", "url", "", "image", image);
        assertEquals(SplashActivity.class.getName(), tap(app).getComponent().getClassName());
        assertEquals(1, tap(app).getIntExtra("index", 0));

        // mt 11 opens FactActivity, for type 1 and, below, for type 2 with a video address as
        // image.
        Notification fact = push("mt", "11", "fact_id", "4", "title", "தகவல்", "info", "i", "ref", "r", "url", "", "type", "1", "time", "5", "image", image);
        assertEquals(FactActivity.class.getName(), tap(fact).getComponent().getClassName());

        // A fact video shows its YouTube picture.
        Sites sites = new Sites().start();
        try {
            Notification factVideo = push("mt", "11", "fact_id", "6", "title", "காணொளி", "info", "i", "ref", "r", "url", "", "type", "2",
                    "time", "5", "image", "https://www.youtube.com/watch?v=abc123");
            assertEquals(FactActivity.class.getName(), tap(factVideo).getComponent().getClassName());
            assertTrue(tap(factVideo).getStringExtra("myjson").contains("\"id\":6"));
        } finally {
            sites.stop();
        }
    }

    @Test
    public void theDefaultSoundsChannelPlaysIt() throws Exception {
        // Posting through sendOreoNotification creates the default channel, named tamilstatusdp_
        // plus DefaultSoundString, whose sound must be the raw notification resource.
        MyFirebaseMessagingService.sendOreoNotification(context, "t", "m");
        assertEquals(Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.notification),
                manager.getNotificationChannel("tamilstatusdp_" + MyFirebaseMessagingService.DefaultSoundString).getSound());
    }

    @Test
    public void aNewTokenIsKeptAndSentWithTheUser() throws Exception {
        // The token is kept before anyone signs in; after signIn, the backend's user record must
        // carry it in its fcm field.
        service.onNewToken("token-1");
        assertEquals("token-1", UserStatus.getFCMID(context));
        AccountAndPostTest.signIn(context, "kavi@example.com");
        try (InputStream in = new URL(backend.base + "user?uid=" + UserStatus.getUid(context)).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("\"fcm\":\"token-1\""));
        }
    }

    @Test
    public void remindersAfterABootOnTheFirstStartAndWhenTheyFire() throws Exception {
        ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
        // Boot intents to both receivers schedule two alarms and post no notification.
        new AlarmReceiver().onReceive(context, new Intent(Intent.ACTION_BOOT_COMPLETED));
        new AlarmReceiverNight().onReceive(context, new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertEquals(0, shadowOf(manager).size());
        assertEquals(2, alarms.getScheduledAlarms().size());
        // The first start of SplashActivity must not add alarms beyond the two from boot.
        Robolectric.buildActivity(SplashActivity.class).setup();
        List<ShadowAlarmManager.ScheduledAlarm> scheduled = alarms.getScheduledAlarms();
        assertEquals(2, scheduled.size());
        for (ShadowAlarmManager.ScheduledAlarm alarm : scheduled) {
            Calendar at = Calendar.getInstance();
            at.setTimeInMillis(alarm.getTriggerAtMs());
            String receiver = shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName();
            // AlarmReceiver's alarm fires at hour 7 and the other at hour 20, both repeating
            // daily.
            assertEquals(receiver.equals(AlarmReceiver.class.getName()) ? 7 : 20, at.get(Calendar.HOUR_OF_DAY));
            assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        }

        // An explicit intent, not a boot one, makes the receiver post the morning notification,
        // which opens DashBoard.
        new AlarmReceiver().onReceive(context, new Intent(context, AlarmReceiver.class));
        Notification morning = shadowOf(manager).getAllNotifications().get(0);
        assertEquals(DashBoard.class.getName(), tap(morning).getComponent().getClassName());
    }
}
