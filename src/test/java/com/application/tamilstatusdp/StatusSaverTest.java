/*
 * Tests the WhatsApp status screens under Robolectric, using files written straight into the
 * simulated external storage. status writes a small PNG under a WhatsApp folder with a chosen
 * modified time, and that time sets the listing order. answerPermissions replies to the last
 * permission request as a user would, and saved is the Downloads/TamilStatusDP folder where copies
 * land. The tests cover listing across three WhatsApp folders newest first, a refresh that picks
 * up a new file, denied access and empty folders, the viewer's save and share, the
 * saver-to-history flow with its delete, and ShareUtil.saveImage's media-scan broadcast.
 */
package com.application.tamilstatusdp;

import static com.application.tamilstatusdp.AccountAndPostTest.frame;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.application.tamilstatusdp.newpackages.whatsappstatus.StatusSaverMain;
import com.application.tamilstatusdp.statussaver.FullViewActivity;
import com.application.tamilstatusdp.statussaver.ImageViewer;
import com.application.tamilstatusdp.statussaver.WhatsappSaver;
import com.application.tamilstatusdp.utils.ShareUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;

/** The WhatsApp status saver on status files put in WhatsApp's folders, and the saved-files history. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StatusSaverTest {
    Application context;
    /**
     * Every save in these tests is checked by looking for a same-named file in this folder.
     */
    File saved;

    @Before
    public void setUp() throws Exception {
        // The choreographer is paused before any activity is built, so drawing waits for the
        // test's frame() calls.
        ShadowChoreographer.setPaused(true);
        context = RuntimeEnvironment.getApplication();
        saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "TamilStatusDP");
        // Called in setUp so that every test's FileProvider URIs resolve against that test's
        // folders.
        downloadsInsideExternalStorage();
    }

    /**
     * On a device the public folders lie inside the external storage (FileProvider's
     * external-path); FileProvider keeps the roots it first read, and each test has new folders.
     */
    public static void downloadsInsideExternalStorage() throws Exception {
        // The storage root becomes the parent of the public Downloads folder, so Downloads and
        // everything status() writes lie under one root.
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getParentFile().toPath());
        // FileProvider keeps its roots in this static map. Clearing it makes the next URI request
        // build them again from the current folders.
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
    }

    /** A status as WhatsApp leaves it in its folder. */
    static File status(String folder, String name, long modified) throws Exception {
        // The folder is resolved relative to the external storage root, so callers pass paths
        // without a leading slash.
        File dir = new File(Environment.getExternalStorageDirectory(), folder);
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Whatever the extension (.jpg, .mp4, .png or .nomedia), the bytes are always an 8×8
            // PNG.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The time is in milliseconds; the tests use values such as 1_000_000 and 3_000_000 to fix
        // the order.
        file.setLastModified(modified);
        return file;
    }

    /** Answers the activity's last permission request as the user does. */
    static void answerPermissions(Activity activity, boolean grant) {
        // This holds the code and permissions of the last requestPermissions call. It is null if
        // none was made, and the next line would then throw.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        int[] results = new int[request.requestedPermissions.length];
        // Every requested permission gets the same answer.
        for (int i = 0; i < results.length; i++) results[i] = grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        // On a grant the app's recorded permissions are updated as well, so later permission
        // checks agree with the reply; a denial leaves them unchanged.
        if (grant) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        // frame() lets the screen draw whatever the callback changed.
        frame();
    }

    /**
     * Returns one string per adapter position, as many as the adapter holds at the time of the
     * call.
     */
    static String[] names(RecyclerView list, java.util.function.IntFunction<String> name) {
        String[] names = new String[list.getAdapter().getItemCount()];
        for (int i = 0; i < names.length; i++) names[i] = name.apply(i);
        return names;
    }

    @Test
    public void statusesListedNewestFirstAfterAccess() throws Exception {
        // Three media files go into three different WhatsApp folders with times 1, 3 and 2 million
        // ms. The fourth is a .nomedia entry that must not be listed, so the expected count is 3,
        // with new.mp4 first.
        status("Android/media/com.whatsapp/WhatsApp/Media/.Statuses", "old.jpg", 1_000_000L);
        status("Android/media/com.whatsapp.w4b/WhatsApp Business/Media/.Statuses", "new.mp4", 3_000_000L);
        status("WhatsApp/Media/.Statuses", "mid.png", 2_000_000L);
        status("WhatsApp/Media/.Statuses", ".nomedia", 4_000_000L);

        StatusSaverMain saver = Robolectric.buildActivity(StatusSaverMain.class).setup().get();
        assertEquals(View.VISIBLE, saver.findViewById(R.id.grantlayout).getVisibility());
        // On this SDK the button asks for READ_MEDIA_IMAGES as its first permission.
        saver.findViewById(R.id.grantpermissionand11).performClick();
        assertEquals(Manifest.permission.READ_MEDIA_IMAGES, shadowOf(saver).getLastRequestedPermission().requestedPermissions[0]);
        answerPermissions(saver, true);
        assertEquals(View.GONE, saver.findViewById(R.id.grantlayout).getVisibility());

        RecyclerView list = saver.findViewById(R.id.recycler_view);
        assertEquals(3, list.getAdapter().getItemCount());
        // Rows exist only after a frame has laid out the list, so findViewByPosition would return
        // null without this call.
        frame();
        View first = list.getLayoutManager().findViewByPosition(0);
        // Position 0 is new.mp4, the newest file, so its play badge is shown.
        assertEquals(View.VISIBLE, first.findViewById(R.id.imageView_wa_play).getVisibility());
        first.performClick();
        Intent open = shadowOf(saver).getNextStartedActivity();
        assertEquals(ImageViewer.class.getName(), open.getComponent().getClassName());
        // The viewer gets the chosen file's path in the "pos" extra.
        assertTrue(open.getStringExtra("pos").endsWith("new.mp4"));

        // A newer file appears after the first listing, and only a refresh should bring it in.
        status("WhatsApp/Media/.Statuses", "newest.jpg", 5_000_000L);
        SwipeRefreshLayout swipe = saver.findViewById(R.id.swipeRecyclerViewlayout);
        // The refresh listener is read from SwipeRefreshLayout's private field and called
        // directly, as a pull-down would. Afterwards the list holds 4 items.
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        assertEquals(4, list.getAdapter().getItemCount());
    }

    @Test
    public void emptyFolderOrDeniedAccess() throws Exception {
        // No status files exist in this test.
        StatusSaverMain saver = Robolectric.buildActivity(StatusSaverMain.class).setup().get();
        saver.findViewById(R.id.grantpermissionand11business).performClick();
        answerPermissions(saver, false);
        // After a denial the grant layout stays and the no-result view stays hidden, since nothing
        // was listed.
        assertEquals(View.VISIBLE, saver.findViewById(R.id.grantlayout).getVisibility());
        assertEquals(View.GONE, saver.findViewById(R.id.noresultfound).getVisibility());

        // A fresh screen gets a fresh request. Granting it with empty folders shows the no-result
        // view.
        StatusSaverMain again = Robolectric.buildActivity(StatusSaverMain.class).setup().get();
        again.findViewById(R.id.grantpermissionand11business).performClick();
        answerPermissions(again, true);
        assertEquals(View.VISIBLE, again.findViewById(R.id.noresultfound).getVisibility());
    }

    @Test
    public void viewerSavesAndShares() throws Exception {
        File file = status("WhatsApp/Media/.Statuses", "pic.jpg", 1_000_000L);
        // "pos" carries the absolute path of the file to show, and "position" carries its index 0.
        Intent open = new Intent(context, ImageViewer.class).putExtra("pos", file.getAbsolutePath()).putExtra("position", 0);
        ImageViewer viewer = Robolectric.buildActivity(ImageViewer.class, open).setup().get();
        viewer.findViewById(R.id.likeView).performClick();
        // The saved copy keeps the source file's name.
        assertTrue(new File(saved, "pic.jpg").isFile());

        viewer.findViewById(R.id.shareView).performClick();
        Intent share = shadowOf(viewer).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // A content scheme means the file went through FileProvider. That works only because setUp
        // placed Downloads inside the storage root.
        assertEquals("content", ((android.net.Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());
    }

    @Test
    public void saverTabsSaveAndTheHistoryOpensSharesDeletes() throws Exception {
        status("WhatsApp/Media/.Statuses", "a.jpg", 1_000_000L);
        WhatsappSaver saver = Robolectric.buildActivity(WhatsappSaver.class).setup().get();
        frame();
        // WhatsappSaver first shows its own dialog; btnAllow on it leads to the system request
        // answered on the next line.
        android.app.Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        ask.findViewById(R.id.btnAllow).performClick();
        answerPermissions(saver, true);

        RecyclerView statuses = saver.findViewById(R.id.rvFileList);
        assertEquals(1, statuses.getAdapter().getItemCount());
        frame();
        statuses.getLayoutManager().findViewByPosition(0).findViewById(R.id.ivDownload).performClick();
        assertTrue(new File(saved, "a.jpg").isFile());

        // This FragmentActivity is the app's own class in this package. With which=1 it lists the
        // saved files.
        FragmentActivity history = Robolectric.buildActivity(FragmentActivity.class,
                new Intent(context, FragmentActivity.class).putExtra("which", 1)).setup().get();
        RecyclerView files = history.findViewById(R.id.rvFileList);
        assertEquals(1, files.getAdapter().getItemCount());
        frame();
        View row = files.getLayoutManager().findViewByPosition(0);
        row.findViewById(R.id.ivShare).performClick();
        Intent chooser = shadowOf(history).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Tapping the row starts the full view, whose intent is then used to build
        // FullViewActivity.
        row.performClick();
        Intent full = shadowOf(history).getNextStartedActivity();
        FullViewActivity view = Robolectric.buildActivity(FullViewActivity.class, full).setup().get();
        // Delete removes the saved copy and finishes the screen.
        view.findViewById(R.id.ivDelete).performClick();
        assertFalse(new File(saved, "a.jpg").exists());
        assertTrue(view.isFinishing());
    }

    @Test
    public void savedImageIsHandedToTheMediaScannerAsAFile() {
        // saveImage returns the path it wrote. This test expects the scan to be the first
        // broadcast recorded.
        String path = ShareUtil.saveImage(Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888), context);
        Intent scan = shadowOf(context).getBroadcastIntents().get(0);
        assertEquals("android.intent.action.MEDIA_SCANNER_SCAN_FILE", scan.getAction());
        // The scan names the file with a file: URI whose path equals the returned path.
        assertEquals("file", scan.getData().getScheme());
        assertEquals(path, scan.getData().getPath());
    }
}
