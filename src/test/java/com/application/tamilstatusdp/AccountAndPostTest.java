/*
 * Drives the app's sign-in, settings, profile and posting screens under Robolectric against a
 * local backend started fresh for every test, then reads that backend back through the app's own
 * Retrofit service to check what arrived. Each test builds activities, clicks their views, and
 * passes results between activities by hand with receiveResult. It then uses waitFor to pump the
 * main looper until asynchronous replies land. The static helpers (signIn, storeCategory,
 * chooseCategory, tap, frame, file, waitFor) are shared with the other test classes.
 * MediaStoreProvider answers the gallery's media queries with a single image.
 */
package com.application.tamilstatusdp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.webkit.MimeTypeMap;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.application.tamilstatusdp.api.MovieServiceOld;
import com.application.tamilstatusdp.api.RetrofitManager;
import com.application.tamilstatusdp.mediapicker.Gallery;
import com.application.tamilstatusdp.models.StatusReadNew;
import com.application.tamilstatusdp.models.UserDetail;
import com.application.tamilstatusdp.utils.UserStatus;
import com.google.firebase.auth.FirebaseAuth;
import com.yalantis.ucrop.UCropActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import backend.Backend;

/** Sign-in, settings, profile editing, posting and the media picker, on the local backend. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AccountAndPostTest {
    /**
     * Started in setUp and stopped in tearDown; some tests stop and restart it part-way through.
     */
    Backend backend;
    Application context;
    /**
     * The app's own Retrofit interface, used to read back user details and posts as the app would
     * see them.
     */
    MovieServiceOld service;

    @Before
    public void setUp() throws Exception {
        // Frames run as the clock moves, so the pulsing post buttons don't keep the looper busy.
        ShadowChoreographer.setPaused(true);
        context = RuntimeEnvironment.getApplication();
        // startBackend writes the backend's address into the app's base-URL setting, so it must
        // run before the service below is created from RetrofitManager.
        backend = DataLayerTest.startBackend(context);
        service = new RetrofitManager(context).getRetrofit().create(MovieServiceOld.class);
        // Signing out here means every test begins with no current Firebase user, whatever an
        // earlier test left behind.
        FirebaseAuth.getInstance().signOut();
    }

    @After
    public void tearDown() {
        // Tests that stop the backend themselves start it again before they end, so a running
        // server is stopped here.
        backend.stop();
    }

    /** Runs the main looper, a frame at a time, until the condition holds (network replies come back on it). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 500 rounds of one 16 ms looper step plus a 10 ms real sleep, so a condition gets
        // about five seconds of wall time (500 × 10 ms) before failing. The sleep gives background
        // network threads time to post their replies to the main looper.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            frame();
            Thread.sleep(10);
        }
        // Checked once more after the loop, so a condition that turned true in the final round
        // still passes; otherwise the test fails with "timed out".
        assertTrue("timed out", condition.getAsBoolean());
    }

    public static void frame() {
        // Moves the paused main looper's clock on by 16 ms, about one frame at 60 Hz, and runs
        // every task due within that window.
        ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
    }

    /** A finger's tap on the list's row, as RecyclerView's touch listeners receive it. */
    static void tap(RecyclerView list, int position) {
        // A frame first so the list has laid out its rows; findViewByPosition returns null for a
        // row that isn't laid out.
        frame();
        View row = list.getLayoutManager().findViewByPosition(position);
        // The touch point is the row's centre in the list's coordinates; for example, a row at
        // left 0, top 100, 400 wide and 80 high gives (200, 140).
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // Down and up share the same point and are 10 ms apart, so no movement is seen between
        // them; both go through dispatchTouchEvent, where the list's item touch listeners see
        // them.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, y, 0));
        // A frame afterwards lets anything the tap posted to the looper run before the caller
        // checks the result.
        frame();
    }

    /** Signs in through NewLogin with the device's Google account; returns the Intent it starts. */
    static Intent signIn(Context context, String account) throws Exception {
        // The shadow AccountManager now reports a com.google account on the device; without one,
        // the sign-in click only toasts noaccount.
        shadowOf(AccountManager.get(context)).addAccount(new Account(account, "com.google"));
        NewLogin login = Robolectric.buildActivity(NewLogin.class).setup().get();
        login.findViewById(R.id.button_layout_google).performClick();
        // Sign-in waits on a backend reply, so the looper is pumped until NewLogin has started its
        // next activity. The peek leaves the Intent in place for the getNextStartedActivity call
        // below, which returns it.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        return shadowOf(login).getNextStartedActivity();
    }

    /** The categories as AllCategoryNew keeps them. */
    static void storeCategory(Context context, int cat, String name) {
        // The row's sort order is set equal to the category number, so categories stored in order
        // also sort in that order.
        ContentValues row = new ContentValues();
        row.put("cat", cat);
        row.put("name", name);
        row.put("sort", cat);
        row.put("image", "");
        // Written straight into the app's catitem table, which the category sheet opened by
        // chooseCategory reads; the tests then see the stored name chosen.
        new DataBaseHelper(context).getWritableDatabase().insert("catitem", null, row);
    }

    /** Opens the activity's category sheet and taps the first category. */
    static void chooseCategory(FragmentActivity activity) {
        activity.findViewById(R.id.selectcat).performClick();
        frame();
        // Found by the tag the activity shows the sheet under; a different tag would return null
        // here.
        DialogFragment sheet = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("BottomSheet Fragment");
        // Position 0 is the first row, so with the single category each test stores, that category
        // is chosen.
        tap(sheet.getDialog().findViewById(R.id.trend_recycler), 0);
    }

    /**
     * Creates a file in the cache directory. A name ending in .png gets a real 40×30 PNG so
     * decoding and cropping work, and bytes is ignored. Any other name gets that many zero bytes;
     * for example, ("clip.mp4", 4096) gives a 4096-byte file.
     */
    static File file(Context context, String name, int bytes) throws Exception {
        File file = new File(context.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (name.endsWith(".png")) {
                Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            } else {
                out.write(new byte[bytes]);
            }
        }
        return file;
    }

    List<StatusReadNew> postsOf(String uid) throws Exception {
        // Page 1 of the user's posts; on an error reply body() is null, so a failed call surfaces
        // here as a NullPointerException rather than an assertion.
        return service.getUserStaus(1, uid).execute().body().getResults();
    }

    @Test
    public void signInRegistersTheDeviceAccount() throws Exception {
        Intent next = signIn(context, "kavi@example.com");
        String uid = UserStatus.getUid(context);
        assertFalse(uid.isEmpty());
        assertEquals(DashBoard.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("fragment", 0));
        assertEquals(uid, context.getSharedPreferences("newuser", 0).getString("uid", ""));
        assertEquals("kavi", context.getSharedPreferences("newuser", 0).getString("name", ""));
        UserDetail detail = service.userDetails(uid, 1).execute().body();
        assertEquals("kavi", detail.getName());

        // A user the backend knows keeps the stored profile on the next sign-in.
        service.userAddPlain("Kavitha", uid, "9000000009", "Hello", "0", "", "").execute();
        // Clearing the Firebase user makes the second signIn go through the same flow as the
        // first, this time for a user the backend already holds.
        FirebaseAuth.getInstance().signOut();
        signIn(context, "kavi@example.com");
        assertEquals("Kavitha", service.userDetails(uid, 1).execute().body().getName());
        // The stored profile also replaces the local newuser preferences: name, mobile and status
        // all come from the backend.
        assertEquals("Kavitha", context.getSharedPreferences("newuser", 0).getString("name", ""));
        assertEquals("9000000009", context.getSharedPreferences("newuser", 0).getString("mobile", ""));
        assertEquals("Hello", context.getSharedPreferences("newuser", 0).getString("status", ""));
    }

    @Test
    public void signInWithoutAnAccountOrBackendStaysSignedOut() throws Exception {
        NewLogin login = Robolectric.buildActivity(NewLogin.class).setup().get();
        login.findViewById(R.id.button_layout_google).performClick();
        // No account was added, so the toast is checked straight after the click with no waiting;
        // the click shows it without any reply.
        assertEquals(context.getString(R.string.noaccount), ShadowToast.getTextOfLatestToast());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());

        shadowOf(AccountManager.get(context)).addAccount(new Account("kavi@example.com", "com.google"));
        // With an account present but the backend stopped, the sign-in request fails:
        // error_msg_unknown is toasted and no uid is stored.
        backend.stop();
        login.findViewById(R.id.button_layout_google).performClick();
        waitFor(() -> context.getString(R.string.error_msg_unknown).equals(ShadowToast.getTextOfLatestToast()));
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertEquals("", context.getSharedPreferences("newuser", 0).getString("uid", ""));
        // Restarted on any free port so tearDown has a running server to stop.
        backend.start(0);
    }

    @Test
    public void settingsMuteAndSignOut() throws Exception {
        // Signed out, the settings screen shows its sign-in section, and that section's button
        // opens NewLogin.
        SettingActivity signedOut = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals(View.VISIBLE, signedOut.findViewById(R.id.view_sign_in).getVisibility());
        signedOut.findViewById(R.id.sign_in).performClick();
        assertEquals(NewLogin.class.getName(), shadowOf(signedOut).getNextStartedActivity().getComponent().getClassName());

        signIn(context, "kavi@example.com");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        View signOutView = settings.findViewById(R.id.view_sign_out);
        assertEquals(View.VISIBLE, signOutView.getVisibility());
        // The mute and sign-out controls live inside the signed-in section, so they are looked up
        // from it.
        signOutView.findViewById(R.id.mute).performClick();
        assertTrue(UserStatus.getMute(context));
        signOutView.findViewById(R.id.sign_out).performClick();
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertEquals("", UserStatus.getUid(context));
        // Signing out removes the uid key entirely rather than storing an empty string.
        assertFalse(context.getSharedPreferences("newuser", 0).contains("uid"));
    }

    @Test
    public void profileUpdateSavesFieldsAndCroppedPhoto() throws Exception {
        signIn(context, "kavi@example.com");
        String uid = UserStatus.getUid(context);
        ProfileUpdate profile = Robolectric.buildActivity(ProfileUpdate.class).setup().get();

        // The photo flow: the edit click starts a picker, the picked PNG makes ProfileUpdate start
        // a crop Intent, and UCropActivity is really built from that Intent. Whatever result code
        // and data its setup records are handed back unchanged.
        profile.findViewById(R.id.image_view_edit_activity_name_edit_photo).performClick();
        Intent picker = shadowOf(profile).getNextStartedActivityForResult().intent;
        // The size argument is ignored for a .png name, so 0 still yields a real image.
        shadowOf(profile).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file(context, "me.png", 0))));
        Intent crop = shadowOf(profile).getNextStartedActivityForResult().intent;
        UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, crop).setup().get();
        shadowOf(profile).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());

        ((EditText) profile.findViewById(R.id.username_edittext)).setText("Kavitha");
        ((EditText) profile.findViewById(R.id.status_edittext)).setText("Hello");
        ((EditText) profile.findViewById(R.id.phone_edittext)).setText("9000000009");
        profile.findViewById(R.id.signup_button).performClick();
        // Saving is asynchronous; the activity finishing marks that the reply has been handled.
        waitFor(profile::isFinishing);

        UserDetail detail = service.userDetails(uid, 1).execute().body();
        assertEquals("Kavitha", detail.getName());
        assertEquals("Hello", detail.getUstatus());
        String photo = context.getSharedPreferences("newuser", 0).getString("photo", "");
        assertEquals(detail.getImage(), photo);
        // The photo address sits under the backend's media/upload/ path, and the same address is
        // stored locally and on the user, which shows the cropped image was uploaded.
        assertTrue(photo.startsWith(backend.base + "media/upload/"));
        assertEquals(DashBoard.class.getName(), shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void profileUpdateRulesAndErrorReply() throws Exception {
        // Nobody is signed in here, which is what makes the last save in this test get refused.
        ProfileUpdate profile = Robolectric.buildActivity(ProfileUpdate.class).setup().get();
        profile.findViewById(R.id.signup_button).performClick();
        assertEquals(context.getString(R.string.empty), ((EditText) profile.findViewById(R.id.username_edittext)).getError());

        ((EditText) profile.findViewById(R.id.username_edittext)).setText("Kavi");
        ((EditText) profile.findViewById(R.id.status_edittext)).setText("Hi");
        ((EditText) profile.findViewById(R.id.phone_edittext)).setText("1");
        // Offline, or with the request failing, the user is told and the screen stays usable.
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network is kept so it can be put back; a null active network makes the app
        // see itself as offline.
        android.net.NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        profile.findViewById(R.id.signup_button).performClick();
        assertEquals(context.getString(R.string.nointernet), ShadowToast.getTextOfLatestToast());
        // The offline case leaves no dialog showing, so the screen stays usable.
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(android.app.Dialog::isShowing));
        shadowOf(connectivity).setActiveNetworkInfo(network);
        // The port is kept so the backend can restart at the same address; the base URL already
        // stored in settings includes it, and start(0) could pick another port.
        int port = new java.net.URL(backend.base).getPort();
        backend.stop();
        profile.findViewById(R.id.signup_button).performClick();
        // With the server down, the request fails; the test waits until no dialog is showing and
        // then checks the activity is still open.
        waitFor(() -> ShadowDialog.getShownDialogs().stream().noneMatch(android.app.Dialog::isShowing));
        assertFalse(profile.isFinishing());
        backend.start(port);

        // No uid stored: the backend refuses, and the error shows instead of a crash.
        profile.findViewById(R.id.signup_button).performClick();
        // Even this refused save ends with the activity finishing, with error_msg_unknown as the
        // latest toast.
        waitFor(profile::isFinishing);
        assertEquals(context.getString(R.string.error_msg_unknown), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void postTextReachesTheBackend() throws Exception {
        signIn(context, "kavi@example.com");
        storeCategory(context, 2, "நட்பு");
        PostText post = Robolectric.buildActivity(PostText.class).setup().get();
        chooseCategory(post);
        assertEquals("நட்பு", ((TextView) post.findViewById(R.id.catname)).getText().toString());

        EditText text = post.findViewById(R.id.posttext);
        text.setText("short");
        post.findViewById(R.id.post_button).performClick();
        // Five characters are refused with the messagelimit toast and nothing is sent; the long
        // Tamil sentence below is accepted.
        assertEquals(context.getString(R.string.messagelimit), ShadowToast.getTextOfLatestToast());

        text.setText("நண்பர்கள் இல்லாத வாழ்க்கை வண்ணங்கள் இல்லாத ஓவியம் போன்றது");
        post.findViewById(R.id.post_button).performClick();
        waitFor(post::isFinishing);
        Intent next = shadowOf(post).getNextStartedActivity();
        // After a post the app opens its next screen with fragment extra 4; the picture and video
        // tests expect the same.
        assertEquals(4, next.getIntExtra("fragment", 0));
        // The first post on page 1 of this user's posts is taken to be the one just made.
        StatusReadNew posted = postsOf(UserStatus.getUid(context)).get(0);
        assertEquals(text.getText().toString(), posted.getStatus());
        assertEquals(2, posted.getCat());
        // User posts come back in the codes the app reads them in: text 2, picture 1.
        assertEquals(2, posted.getType());
    }

    @Test
    public void postTextGatesAndSharedText() throws Exception {
        PostText signedOut = Robolectric.buildActivity(PostText.class).setup().get();
        // Signed out, PostText starts NewLogin as soon as it is set up.
        assertEquals(NewLogin.class.getName(), shadowOf(signedOut).getNextStartedActivity().getComponent().getClassName());

        signIn(context, "kavi@example.com");
        Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "shared words");
        // A plain-text share resolves to PostText through the app's manifest, and its EXTRA_TEXT
        // fills the post field.
        assertEquals(PostText.class.getName(), context.getPackageManager().resolveActivity(share, 0).activityInfo.name);
        PostText post = Robolectric.buildActivity(PostText.class, share).setup().get();
        assertEquals("shared words", ((EditText) post.findViewById(R.id.posttext)).getText().toString());
        post.findViewById(R.id.post_button).performClick();
        // Posting the shared text without a chosen category is refused with the messagecat toast.
        assertEquals(context.getString(R.string.messagecat), ShadowToast.getTextOfLatestToast());
    }

    /** The device's media store, as the picker queries it. */
    public static class MediaStoreProvider extends ContentProvider {
        /**
         * Set by the test before the gallery queries; if left null, an images query throws a
         * NullPointerException.
         */
        static File image;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // The cursor takes the caller's projection as its columns; URIs other than external
            // images get an empty cursor with those columns.
            MatrixCursor cursor = new MatrixCursor(projection);
            // The row assumes a two-column projection, path first and then the value shown as the
            // folder title ("Camera", as the gallery test checks). MatrixCursor rejects a row
            // whose length differs from its column count.
            if (uri.equals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI)) cursor.addRow(new Object[]{image.getPath(), "Camera"});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void postImagePicksFromTheGalleryAndPosts() throws Exception {
        signIn(context, "kavi@example.com");
        storeCategory(context, 3, "சோகம்");
        MediaStoreProvider.image = file(context, "sunset.png", 0);
        // Registered under the "media" authority, the one MediaStore URIs use, so the picker's
        // media queries reach this provider.
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        // Granting READ_MEDIA_IMAGES lets the picker query images without a permission prompt.
        shadowOf(context).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);

        PostImage post = Robolectric.buildActivity(PostImage.class).setup().get();
        // PostImage opens Gallery for a result as soon as it is set up.
        Intent pick = shadowOf(post).getNextStartedActivityForResult().intent;
        assertEquals(Gallery.class.getName(), pick.getComponent().getClassName());
        Gallery gallery = Robolectric.buildActivity(Gallery.class, pick).setup().get();
        frame();
        // The gallery's first fragment has the folder list as its root view; row 0 is the Camera
        // folder from the provider.
        RecyclerView folders = (RecyclerView) gallery.getSupportFragmentManager().getFragments().get(0).getView();
        assertEquals("Camera", ((TextView) folders.getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_title)).getText());
        tap(folders, 0);
        // Tapping the folder puts an image list in fl_fragment_detail. Tapping its first image
        // finishes Gallery with a result, which is then handed back to PostImage.
        RecyclerView images = (RecyclerView) gallery.getSupportFragmentManager().findFragmentById(R.id.fl_fragment_detail).getView();
        tap(images, 0);
        assertTrue(gallery.isFinishing());
        shadowOf(post).receiveResult(pick, shadowOf(gallery).getResultCode(), shadowOf(gallery).getResultIntent());

        chooseCategory(post);
        post.findViewById(R.id.post_button).performClick();
        waitFor(post::isFinishing);
        assertEquals(4, shadowOf(post).getNextStartedActivity().getIntExtra("fragment", 0));
        StatusReadNew posted = postsOf(UserStatus.getUid(context)).get(0);
        // Type 1 marks a picture post and cat 3 is the category chosen from the sheet.
        assertEquals(1, posted.getType());
        assertEquals(3, posted.getCat());
        // The uploaded picture is served by the backend as it was sent.
        assertServed(MediaStoreProvider.image, posted.getStatus());
    }

    /**
     * Checks the address lies under the backend's tamil/videos/ path, downloads it with a plain
     * URL stream, and compares it byte for byte with the file sent. Both picture and video posts
     * are checked this way.
     */
    void assertServed(File sent, String address) throws Exception {
        assertTrue(address.startsWith(backend.base + "tamil/videos/"));
        try (java.io.InputStream in = new java.net.URL(address).openStream()) {
            assertTrue(java.util.Arrays.equals(java.nio.file.Files.readAllBytes(sent.toPath()), in.readAllBytes()));
        }
    }

    @Test
    public void postVideoUploadsThenRegistersThePost() throws Exception {
        signIn(context, "kavi@example.com");
        storeCategory(context, 4, "ஊக்கம்");
        // Maps the .mp4 extension to video/mp4 so the app can work out the clip's type from its
        // name.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("mp4", "video/mp4");
        PostVideo post = Robolectric.buildActivity(PostVideo.class).setup().get();
        Intent picker = shadowOf(post).getNextStartedActivityForResult().intent;
        // A 4096-byte file of zeros; only its type and bytes matter to the round trip checked
        // below.
        Intent clip = new Intent().setData(Uri.fromFile(file(context, "clip.mp4", 4096)));
        shadowOf(post).receiveResult(picker, Activity.RESULT_OK, clip);
        chooseCategory(post);
        post.findViewById(R.id.post_button).performClick();
        waitFor(post::isFinishing);
        assertEquals(4, shadowOf(post).getNextStartedActivity().getIntExtra("fragment", 0));
        // Exactly one video is listed for the user, in category 4, and its served bytes match the
        // clip.
        List<StatusReadNew> videos = service.getUserVideo(1, UserStatus.getUid(context)).execute().body().getResults();
        assertEquals(1, videos.size());
        assertEquals(4, videos.get(0).getCat());
        assertServed(new File(clip.getData().getPath()), videos.get(0).getVideo());
    }

    @Test
    public void postVideoClearedThenAPicturePostsThePicture() throws Exception {
        signIn(context, "kavi@example.com");
        storeCategory(context, 4, "ஊக்கம்");
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("mp4", "video/mp4");
        PostVideo post = Robolectric.buildActivity(PostVideo.class).setup().get();
        Intent picker = shadowOf(post).getNextStartedActivityForResult().intent;
        shadowOf(post).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file(context, "clip.mp4", 4096))));
        // A cleared video is not posted.
        post.findViewById(R.id.clear).performClick();
        chooseCategory(post);
        post.findViewById(R.id.post_button).performClick();
        // After clearing, posting starts no progress dialog, so no upload begins; the category is
        // already chosen, so the missing video is the reason.
        assertFalse(ShadowDialog.getLatestDialog() instanceof android.app.ProgressDialog);

        post.findViewById(R.id.selectImage).performClick();
        picker = shadowOf(post).getNextStartedActivityForResult().intent;
        shadowOf(post).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file(context, "kozhi.png", 0))));
        post.findViewById(R.id.post_button).performClick();
        waitFor(post::isFinishing);
        assertEquals(1, postsOf(UserStatus.getUid(context)).get(0).getType());
        // The picture was posted as type 1 and the user still has no videos, so the cleared clip
        // never reached the backend.
        assertTrue(service.getUserVideo(1, UserStatus.getUid(context)).execute().body().getResults().isEmpty());
    }

    @Test
    public void postVideoPostsASharedImage() throws Exception {
        signIn(context, "kavi@example.com");
        storeCategory(context, 1, "காதல்");
        Intent share = new Intent(Intent.ACTION_SEND).setType("image/png")
                .putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file(context, "shared.png", 0)));
        // A PNG share with EXTRA_STREAM resolves to PostVideo, which posts it as a picture (type
        // 1) stored under tamil/videos/.
        assertEquals(PostVideo.class.getName(), context.getPackageManager().resolveActivity(share, 0).activityInfo.name);
        PostVideo post = Robolectric.buildActivity(PostVideo.class, share).setup().get();
        chooseCategory(post);
        post.findViewById(R.id.post_button).performClick();
        waitFor(post::isFinishing);
        StatusReadNew posted = postsOf(UserStatus.getUid(context)).get(0);
        assertEquals(1, posted.getType());
        assertTrue(posted.getStatus().startsWith(backend.base + "tamil/videos/"));
    }
}
