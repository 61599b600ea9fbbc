/*
 * Turns push-message data payloads into notifications. onMessageReceived reads the numeric "mt"
 * key to choose the content kind, rebuilds a model object from the string fields, and hands it to
 * one of the private sendNotification methods. Each of those builds the Intent to open, usually
 * stores the model as Gson JSON in the "myjson" extra, and sets a category label. For image kinds
 * it then loads a bitmap with Glide on the main thread before calling NewMessageNotification. The
 * instance fields intent and catname are scratch state shared by these methods and read later
 * inside the Glide callbacks. onNewToken stores a refreshed token through UserStatus.
 */
package com.application.tamilstatusdp.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.application.tamilstatusdp.DashBoard;
import com.application.tamilstatusdp.DataBaseHelper;
import com.application.tamilstatusdp.DetailImageNew;
import com.application.tamilstatusdp.DetailTextNew;
import com.application.tamilstatusdp.R;
import com.application.tamilstatusdp.SplashActivity;
import com.application.tamilstatusdp.VideoActivity;
import com.application.tamilstatusdp.fact.FactActivity;
import com.application.tamilstatusdp.fact.FactsPojo;
import com.application.tamilstatusdp.models.StatusReadNew;
import com.application.tamilstatusdp.models.VideoStatusNew;
import com.application.tamilstatusdp.newpackages.OreoNotification;
import com.application.tamilstatusdp.newpackages.iUtils;
import com.application.tamilstatusdp.utils.UserStatus;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;

import java.sql.SQLException;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseMsgService";
    private static final int MY_SOCKET_TIMEOUT_MS = 100000;
    static int count = 0;
    static int countb = 0;
    /**
     * Selects which raw sound the two static notification helpers use. Each sound is kept as a
     * resource id, used to build the android.resource URI, and as a name string, passed to
     * OreoNotification; both pairs must refer to the same sound.
     */
    public static boolean isWaku = false;
    public static int DefaultSound = R.raw.notification;
    public static String DefaultSoundString = "notification";
    public static int DefaultSoundWaku = R.raw.wakuwaku;
    public static String DefaultSoundWakuString = "wakuwaku";
    SharedPreferences sp;
    String catname = null;
    /**
     * Shared across the sendNotification methods and read again when a bitmap finishes loading, so
     * it holds the value from the most recent assignment.
     */
    Intent intent;
    DataBaseHelper dataBaseHelper;


    public static String extractYTId(String ytUrl) {
        String vId = "error";
        Pattern pattern = Pattern.compile("(?<=youtu.be/|watch\\?v=|/videos/|embed\\/)[^#\\&\\?]*");
        Matcher matcher = pattern.matcher(ytUrl);
        if (matcher.find()) {
            vId = matcher.group();
        }
        return vId;
    }

    //sending notification
    public static void sendNotification(Context context, String title, String message) {
        // Posts a plain notification that opens DashBoard. Any exception is caught and printed, so
        // a failure never reaches the caller.
        try {
            int random_int = iUtils.getRandomNumber(5);
            Intent intent = new Intent(context, DashBoard.class);

            // FLAG_ACTIVITY_CLEAR_TOP brings an existing DashBoard to the front and clears
            // activities above it instead of stacking a new copy.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);


            // The random number serves as the request code, which keeps this PendingIntent apart
            // from others with different codes. FLAG_ONE_SHOT lets it fire once, and
            // FLAG_IMMUTABLE is the mutability flag required on Android 12 and later.
            PendingIntent resultIntent = PendingIntent.getActivity(context, random_int, intent,
                    PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
            // Builds the sound URI from the raw resource id, using the alternate sound when isWaku
            // is set.
            Uri sound_uri = Uri.parse("android.resource://" + context.getPackageName() + "/" + (isWaku ? DefaultSoundWaku : DefaultSound));
            Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);


            NotificationCompat.Builder notificationBuilder = null;

            notificationBuilder = new NotificationCompat.Builder(context)
                    .setSmallIcon(R.drawable.ic_download_yellow)

                    .setContentTitle(title)

                    .setContentText(message)
                    .setAutoCancel(true)
                    .setSound(sound_uri)
                    .setPriority(Notification.PRIORITY_HIGH)
                    .setContentIntent(resultIntent);

            NotificationManager notificationManager =
                    (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            // The notification id is drawn again here, separately from the request code used
            // above.
            notificationManager.notify(iUtils.getRandomNumber(5), notificationBuilder.build());
        } catch (Exception e) {
            e.printStackTrace();


        }
    }


    /**
     * Opens DetailImageNew with the status as JSON and from=1, and looks up the category name in
     * the database. It then loads status.getStatus() as an image source and posts the notification
     * once the bitmap is ready. If the lookup throws SQLException, catname keeps whatever an
     * earlier call left in it, which is null before any assignment.
     */
    private void sendNotificationImage(final StatusReadNew status, final String message) {

        final NewMessageNotification nmn = new NewMessageNotification(getApplicationContext());

        sp = getSharedPreferences("silent", MODE_PRIVATE);
        int fSub = sp.getInt("fSub", 1);


                        intent = new Intent(getApplicationContext(), DetailImageNew.class);

                        String responsJsonString = new Gson().toJson(status);

                        intent.putExtra("myjson", responsJsonString);
                        intent.putExtra("from", 1);

        try {
            dataBaseHelper = new DataBaseHelper(getApplicationContext());
            catname = dataBaseHelper.getCatName(status.getCat());

        } catch (SQLException e) {
            e.printStackTrace();
        }

        // Glide's into() is called from the main looper; onMessageReceived runs on a background
        // thread, so the load is posted there.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                RequestOptions requestOptions = new RequestOptions().centerCrop().priority(Priority.HIGH);

                RequestOptions requestOptions2 = new RequestOptions();
                requestOptions2.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
                Glide.with(getApplicationContext()).setDefaultRequestOptions(requestOptions2)
                        .asBitmap()
                        .load(status.getStatus()).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // intent and catname are read from the fields when the bitmap arrives, not
                        // when the load started, so they reflect the latest assignment by any
                        // sendNotification method.
                        nmn.notifyBitmap(getApplicationContext(), "New Image Status Added", message, intent, new Random().nextInt(), resource, catname);
                    }
                });
            }
        });

    }


    /**
     * Same flow as the image status path, but it opens FactActivity, loads status.getImage(), and
     * takes catname from the fact string resource with no database lookup.
     */
    private void sendNotificationImageFact(final FactsPojo status, final String message) {

        final NewMessageNotification nmn = new NewMessageNotification(getApplicationContext());

         sp = getSharedPreferences("silent", MODE_PRIVATE);
        int fSub = sp.getInt("fSub", 1);


        intent = new Intent(getApplicationContext(), FactActivity.class);

        String responsJsonString = new Gson().toJson(status);

        intent.putExtra("myjson", responsJsonString);
        intent.putExtra("from", 1);

            // A fixed resource label, so this path needs no SQLException handling.
            catname = getApplicationContext().getString(R.string.fact);


        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                RequestOptions requestOptions = new RequestOptions().centerCrop().priority(Priority.HIGH);

                RequestOptions requestOptions2 = new RequestOptions();
                requestOptions2.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
                Glide.with(getApplicationContext()).setDefaultRequestOptions(requestOptions2)
                        .asBitmap()
                        .load(status.getImage()).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        nmn.notifyBitmap(getApplicationContext(), "New Artical Added", message, intent, new Random().nextInt(), resource, catname);
                    }
                });
            }
        });

    }

    /**
     * Tapping opens an ACTION_VIEW intent on url, handled by whatever app claims that URI. topic
     * serves as both the title and the category label, and name is the body text. A null url makes
     * Uri.parse throw before anything is posted.
     */
    private void sendNotificationNotiApp(final String name, final String topic, final String url, final String image) {

        final NewMessageNotification nmn = new NewMessageNotification(getApplicationContext());

        sp = getSharedPreferences("silent", MODE_PRIVATE);
        int fSub = sp.getInt("fSub", 1);


        intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));

        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                RequestOptions requestOptions = new RequestOptions().centerCrop().priority(Priority.HIGH);

                RequestOptions requestOptions2 = new RequestOptions();
                requestOptions2.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
                Glide.with(getApplicationContext()).setDefaultRequestOptions(requestOptions2)
                        .asBitmap()
                        .load(image).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // Passes topic twice, as the title and as the category label.
                        nmn.notifyBitmap(getApplicationContext(), topic, name, intent, new Random().nextInt(), resource, topic);
                    }
                });
            }
        });

    }


    /**
     * Opens SplashActivity with the extra index=1 and shows the image loaded from image. topic is
     * the title and category label, and name is the body text.
     */
    private void sendNotificationNotiPlain(final String name, final String topic, final String url, final String image) {

        final NewMessageNotification nmn = new NewMessageNotification(getApplicationContext());

        sp = getSharedPreferences("silent", MODE_PRIVATE);
        int fSub = sp.getInt("fSub", 1);


        intent = new Intent(getApplicationContext(), SplashActivity.class);
        intent.putExtra("index", 1);


        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                RequestOptions requestOptions = new RequestOptions().centerCrop().priority(Priority.HIGH);

                RequestOptions requestOptions2 = new RequestOptions();
                requestOptions2.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
                Glide.with(getApplicationContext()).setDefaultRequestOptions(requestOptions2)
                        .asBitmap()
                        .load(image).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        nmn.notifyBitmap(getApplicationContext(), topic, name, intent, new Random().nextInt(), resource, topic);
                    }
                });
            }
        });

    }


    /**
     * Text statuses carry no image, so this path posts at once on the calling thread, with no
     * Glide load and no main-thread hop. The incoming message becomes the title.
     */
    private void sendNotificationStatus(final StatusReadNew srn, String message) {
        final NewMessageNotification nmn = new NewMessageNotification(getApplicationContext());


        sp = getSharedPreferences("silent", MODE_PRIVATE);
        int fSub = sp.getInt("fSub", 1);
        try {
            dataBaseHelper = new DataBaseHelper(getApplicationContext());
            catname = dataBaseHelper.getCatName(srn.getCat());

        } catch (SQLException e) {
            e.printStackTrace();
        }

                        intent = new Intent(getApplicationContext(), DetailTextNew.class);

                        String responsJsonString = new Gson().toJson(srn);

                        intent.putExtra("myjson", responsJsonString);
                        intent.putExtra("from", 1);
                        // The body is the status text plus a suffix; for example, the status
                        // "Hello" becomes "Hello ..Read More".
                        String Msg = srn.getStatus() + " ..Read More";

                        nmn.notifyNoBitmap(getApplicationContext(), message, Msg, intent, new Random().nextInt(), catname);


    }

    /**
     * Opens VideoActivity with the video status as JSON and from=1. It looks up the category name
     * in the database, then loads status.getImage() as the picture shown in the notification.
     */
    private void sendNotificationVideo(final VideoStatusNew status, final String message) {

        final NewMessageNotification nmn = new NewMessageNotification(getApplicationContext());


        sp = getSharedPreferences("silent", MODE_PRIVATE);
        int fSub = sp.getInt("fSub", 1);


                        intent = new Intent(getApplicationContext(), VideoActivity.class);

                        String responsJsonString = new Gson().toJson(status);

                        intent.putExtra("myjson", responsJsonString);
                        intent.putExtra("from", 1);

        try {
            dataBaseHelper = new DataBaseHelper(getApplicationContext());
            catname = dataBaseHelper.getCatName(status.getCat());

        } catch (SQLException e) {
            e.printStackTrace();
        }

        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                RequestOptions requestOptions = new RequestOptions().centerCrop().priority(Priority.HIGH);

                RequestOptions requestOptions2 = new RequestOptions();
                requestOptions2.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
                Glide.with(getApplicationContext()).setDefaultRequestOptions(requestOptions2)
                        .asBitmap()
                        .load(status.getImage()).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        nmn.notifyBitmap(getApplicationContext(), "New Image Status Added", message, intent, new Random().nextInt(), resource, catname);
                    }
                });
            }
        });

    }


    private void sendNotificationYouTube(final FactsPojo pojo, final String message) {

        final NewMessageNotification nmn = new NewMessageNotification(getApplicationContext());

        final String finalYid = extractYTId(pojo.image);

        sp = getSharedPreferences("silent", MODE_PRIVATE);
        int fSub = sp.getInt("fSub", 1);

        intent = new Intent(getApplicationContext(), FactActivity.class);

        String responsJsonString = new Gson().toJson(pojo);

        intent.putExtra("myjson", responsJsonString);
        intent.putExtra("from", 1);

        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                RequestOptions requestOptions = new RequestOptions().centerCrop().priority(Priority.HIGH);

                RequestOptions requestOptions2 = new RequestOptions();
                requestOptions2.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
                Glide.with(getApplicationContext()).setDefaultRequestOptions(requestOptions2)
                        .asBitmap()
                        .load("https://img.youtube.com/vi/" + finalYid + "/0.jpg").into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        nmn.notifyBitmap(getApplicationContext(), message, "New Video", intent, new Random().nextInt(), resource, catname);
                    }
                });
            }
        });

    }


    /**
     * Same steps as sendNotification, but the notification is built through OreoNotification. It
     * also receives the sound's name string, chosen by the same isWaku test as the URI, along with
     * the small icon.
     */
    public static void sendOreoNotification(Context context, String title, String message) {
        try {
            int random_int = iUtils.getRandomNumber(5);
            Intent intent = new Intent(context, DashBoard.class);

            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);


            PendingIntent resultIntent = PendingIntent.getActivity(context, random_int, intent,
                    PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
            Uri sound_uri = Uri.parse("android.resource://" + context.getPackageName() + "/" + (isWaku ? DefaultSoundWaku : DefaultSound));
            Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

            OreoNotification oreoNotification = new OreoNotification(context, !isWaku ? DefaultSoundString : DefaultSoundWakuString);

            Notification.Builder oreoBuilder = oreoNotification.getOreoNotification(title, message, resultIntent, sound_uri, R.drawable.ic_download_yellow);


            int r = iUtils. getRandomNumber(5);
            // The notification id is drawn separately from the request code used for the
            // PendingIntent.
            oreoNotification.getManager().notify(r, oreoBuilder.build());
        } catch (Exception e) {
            e.printStackTrace();


        }
    }

    /**
     * Hands the token to UserStatus.setFCMID together with the application context.
     */
    private void sendRegistrationToServer(String token) {

        UserStatus.setFCMID(token,getApplicationContext());
    }

    /**
     * Only the data map is used, and the notification part of a message is ignored. Every key read
     * by a branch must be present: get() returns null for a missing key, and calling toString() on
     * it throws a NullPointerException. A non-numeric value makes parseInt or parseLong throw.
     * None of these exceptions is caught in this method.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d(TAG, "From: " + remoteMessage.getFrom());


        if (remoteMessage.getData().size() > 0) {
            Log.d(TAG, "Message data payload: " + remoteMessage.getData());
        }


        if (remoteMessage.getData().size() > 0) {
            Log.d(TAG, "Message data payload: " + remoteMessage.getData());
            // "mt" is required whenever any data is present, and it selects the branch below. An
            // unmatched value posts nothing.
            int mt = Integer.parseInt(remoteMessage.getData().get("mt").toString());

            // mt 22 is a status: type 2 goes to the image path and type 1 to the text path. Any
            // other type builds the object but posts nothing.
            if (mt == 22) {
                String message = remoteMessage.getData().get("sm").toString();
                int id = Integer.parseInt(remoteMessage.getData().get("id").toString());
                int cat = Integer.parseInt(remoteMessage.getData().get("cat").toString());
                int tp = Integer.parseInt(remoteMessage.getData().get("type").toString());
                long time = Long.parseLong(remoteMessage.getData().get("time").toString());
                Log.e("Message", remoteMessage.getData().toString());
                String status = remoteMessage.getData().get("status").toString();
                StatusReadNew srn = new StatusReadNew(status, id, cat, tp, time);
                if (tp == 2) {

                    sendNotificationImage(srn, message);


                } else if (tp == 1) {
                    sendNotificationStatus(srn, message);
                }

            } else if (mt == 55) {
                // mt 55 is a video status. All twelve fields are read before the notification is
                // sent, so any one missing key aborts the whole message.
                String message = remoteMessage.getData().get("sm").toString();
                int id = Integer.parseInt(remoteMessage.getData().get("id").toString());
                int cat = Integer.parseInt(remoteMessage.getData().get("cat").toString());
                int type = Integer.parseInt(remoteMessage.getData().get("type").toString());
                int share = Integer.parseInt(remoteMessage.getData().get("sharecount").toString());
                int like = Integer.parseInt(remoteMessage.getData().get("likecount").toString());
                long time = Long.parseLong(remoteMessage.getData().get("time").toString());
                String uid = remoteMessage.getData().get("uid").toString();
                String name = remoteMessage.getData().get("name").toString();
                String image = remoteMessage.getData().get("image").toString();
                String ustatus = remoteMessage.getData().get("ustatus").toString();

                Log.e("Message", remoteMessage.getData().toString());
                String video = remoteMessage.getData().get("video").toString();
                String vimage = remoteMessage.getData().get("vimage").toString();
                // time is passed on as a string via concatenation, for example 1700 becomes
                // "1700".
                VideoStatusNew vs = new VideoStatusNew(id, type, cat, video, vimage, share, like, "" + time, name, ustatus, image,uid);
                sendNotificationVideo(vs, message);


            } else if (mt == 4) {

                // mt 4 posts a notification that opens the splash screen.
                String name = remoteMessage.getData().get("name").toString();
                String topic = remoteMessage.getData().get("topic").toString();
                String url = remoteMessage.getData().get("url").toString();
                String image = remoteMessage.getData().get("image").toString();

                sendNotificationNotiPlain(name, topic, url, image);


            } else if (mt == 3) {

                // mt 3 posts a notification that opens the given url in an outside viewer.
                String name = remoteMessage.getData().get("name").toString();
                String topic = remoteMessage.getData().get("topic").toString();
                String url = remoteMessage.getData().get("url").toString();
                String image = remoteMessage.getData().get("image").toString();
                sendNotificationNotiApp(name, topic, url, image);

            } else if (mt == 11) {

                // mt 11 is a fact. Its id arrives under "fact_id", not "id".
                int id = Integer.parseInt(remoteMessage.getData().get("fact_id").toString());
                String title = remoteMessage.getData().get("title").toString();
                String info = remoteMessage.getData().get("info").toString();
                String ref = remoteMessage.getData().get("ref").toString();
                String url = remoteMessage.getData().get("url").toString();
                int type = Integer.parseInt(remoteMessage.getData().get("type").toString());
                long time = Long.parseLong(remoteMessage.getData().get("time").toString());
                String image = remoteMessage.getData().get("image").toString();

                Log.e("Message", remoteMessage.getData().toString());

                FactsPojo factsPojo = new FactsPojo(id, 1, type, title, info, image, url, ref, time);
                // Types 1 and 4 use the fact image and type 2 uses a video thumbnail. Because type
                // holds one value, at most one of these two ifs runs, and any other type posts
                // nothing.
                if (type == 1 || type == 4) {
                    sendNotificationImageFact(factsPojo, title);
                }
                if (type == 2) {
                    sendNotificationYouTube(factsPojo, title);
                }

            }

        }



    }

    @Override
    public void onNewToken(String token) {
        // Called by Firebase whenever the registration token changes, including on first install.
        Log.d(TAG, "Refreshed token: " + token);

        sendRegistrationToServer(token);
    }


}
