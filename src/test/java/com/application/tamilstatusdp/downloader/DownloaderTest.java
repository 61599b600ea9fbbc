/*
 * Drives the video downloader screen end to end under Robolectric, against the local Backend and
 * Sites servers that every test starts fresh. setUp opens FragmentActivity so that
 * VideoFragmentNew fills frameContainer; the tests then type links and tap buttons much as a user
 * would. The helpers download, preview and facebook wait with waitFor until the fragment's
 * maindownloarUrl is filled, since that field holds the video address each extractor finds, and
 * asked picks a yes/no question out of the dialogs. Saves are checked in the TamilStatusDP folder
 * under the public Downloads directory, and Toast texts show each failure path.
 */
package com.application.tamilstatusdp.downloader;

import static com.application.tamilstatusdp.AccountAndPostTest.frame;
import static com.application.tamilstatusdp.AccountAndPostTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import com.application.tamilstatusdp.DataLayerTest;
import com.application.tamilstatusdp.FragmentActivity;
import com.application.tamilstatusdp.R;
import com.application.tamilstatusdp.StatusSaverTest;
import com.application.tamilstatusdp.downloader.utils.SharePrefs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import backend.Backend;
import backend.Sites;

/** The video downloader from the features tile's FragmentActivity, on the local backend and sites. */
@RunWith(RobolectricTestRunner.class)
public class DownloaderTest {
    Backend backend;
    Sites sites;
    Application context;
    FragmentActivity host;
    /**
     * The fragment found in frameContainer once the activity is set up; the tests read, and
     * sometimes write, its public fields such as maindownloarUrl and handlerHelo.
     */
    VideoFragmentNew downloader;

    @Before
    public void setUp() throws Exception {
        // Pauses Robolectric's Choreographer so frame callbacks do not run by themselves while the
        // tests drive the screen step by step.
        ShadowChoreographer.setPaused(true);
        StatusSaverTest.downloadsInsideExternalStorage();
        context = RuntimeEnvironment.getApplication();
        backend = DataLayerTest.startBackend(context);
        sites = new Sites().start();
        // Setting the extra "which" to 2 must put VideoFragmentNew in frameContainer, or the cast
        // below fails; setup() takes the activity through create, start and resume, so its views
        // exist at once.
        host = Robolectric.buildActivity(FragmentActivity.class, new Intent(context, FragmentActivity.class).putExtra("which", 2)).setup().get();
        downloader = (VideoFragmentNew) host.getSupportFragmentManager().findFragmentById(R.id.frameContainer);
    }

    @After
    public void tearDown() {
        // Both servers are stopped after every test because setUp starts new ones each time.
        sites.stop();
        backend.stop();
    }

    /** Types the link and taps Download, as the user does. */
    void download(String link) {
        ((EditText) host.findViewById(R.id.etURL)).setText(link);
        host.findViewById(R.id.btnDownload).performClick();
        // One frame lets the click's immediate work, such as a Toast or a dialog, happen;
        // badLinksAreRefused reads the Toast straight after with no waitFor, so it relies on this.
        frame();
    }

    /** The preview shows, and the video it plays. */
    String preview(String link) throws Exception {
        // The old address is cleared and sharelayout hidden first, so the wait below can only pass
        // on this link's result and not on a preview left by the last call.
        downloader.maindownloarUrl = "";
        host.findViewById(R.id.sharelayout).setVisibility(View.GONE);
        download(link);
        // Both conditions are needed: the layout may show before the address is set, and the
        // address alone would not prove that the preview opened.
        waitFor(() -> host.findViewById(R.id.sharelayout).getVisibility() == View.VISIBLE && !downloader.maindownloarUrl.isEmpty());
        return downloader.maindownloarUrl;
    }

    @Test
    public void ownApiLinkPreviewsThenSavesSharesAndOpensTheHistory() throws Exception {
        // The TikTok address is not fetched from tiktok.com; the preview must come from the local
        // backend's media/video/ path.
        assertTrue(preview("https://www.tiktok.com/@someone/video/7").startsWith(backend.base + "media/video/"));
        // downback saves the file and then opens the history screen, which is FragmentActivity
        // again with "which" 1.
        host.findViewById(R.id.downback).performClick();
        waitFor(() -> shadowOf(host).peekNextStartedActivity() != null);
        Intent history = shadowOf(host).getNextStartedActivity();
        assertEquals(1, history.getIntExtra("which", 0));
        // Exactly one file is expected, named ..._video.mp4, and its length must equal that of
        // stubs/server/media/sample.mp4, so the whole body was written.
        File[] saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "TamilStatusDP").listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith("_video.mp4"));
        assertEquals(new File("stubs/server/media/sample.mp4").length(), saved[0].length());

        host.findViewById(R.id.shareback).performClick();
        waitFor(() -> shadowOf(host).peekNextStartedActivity() != null);
        Intent share = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertEquals("video/*", ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
    }

    @Test
    public void everyExtractorFindsItsVideo() throws Exception {
        // Each link points at the Sites server under a path that names the site; because preview
        // clears the last result, the calls run one after another in one test.
        String s = sites.base;
        assertEquals(s + "media/j1.mp4", preview(s + "myjosh/j1"));
        assertEquals(s + "media/c1.mp4", preview(s + "chingari/c1"));
        assertEquals(s + "media/s1.mp4", preview(s + "sharechat.com/s1"));
        assertEquals(s + "media/l1.mp4", preview(s + "likee/l1"));
        assertEquals(s + "media/r1.mp4", preview(s + "roposo/r1"));
        // Another Roposo page, named urlonly1, that must still resolve to its own file.
        assertEquals(s + "media/urlonly1.mp4", preview(s + "roposo/urlonly1"));
        assertEquals(s + "media/k1.mp4", preview(s + "snackvideo/k1"));
        // The sck.io link must give a media address just as the snackvideo one does.
        assertEquals(s + "media/k2.mp4", preview(s + "sck.io/k2"));
        assertEquals(s + "media/m1.mp4", preview(s + "mitron?id=m1"));
        // For status 123 the expected file is 123_720.mp4, so the extractor has to choose that
        // variant.
        assertEquals(s + "media/123_720.mp4", preview(s + "twitter.com/status/123"));
        assertEquals(s + "media/v1.mp4", preview(s + "instagram.com/p/v1/"));
    }

    /** The question the screen asks now, not its progress dialog. */
    static AlertDialog asked() {
        Dialog latest = ShadowDialog.getLatestDialog();
        // ProgressDialog extends AlertDialog, so it is left out by name; null means that no
        // question is showing, and callers poll waitFor(() -> asked() != null) on that.
        return latest instanceof AlertDialog && !(latest instanceof android.app.ProgressDialog) && latest.isShowing() ? (AlertDialog) latest : null;
    }

    /** Picks the Facebook method in the option dialog, then the first quality offered. */
    String facebook(String link, int method, boolean quality) throws Exception {
        // Cleared first so the final wait cannot pass on an address from an earlier call.
        downloader.maindownloarUrl = "";
        download(link);
        // No wait here: the options dialog must already be the latest dialog after download's
        // frame.
        Dialog options = ShadowDialog.getLatestDialog();
        // method is an index from 0 to 2 into the three option buttons; for example, 1 clicks
        // dig_btn_met2.
        options.findViewById(new int[]{R.id.dig_btn_met1, R.id.dig_btn_met2, R.id.dig_btn_met3}[method]).performClick();
        if (quality) {
            // The quality list comes in an androidx AlertDialog, which is told apart from the
            // options dialog by its type, and then row 0 is clicked.
            waitFor(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog);
            ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        }
        waitFor(() -> !downloader.maindownloarUrl.isEmpty());
        return downloader.maindownloarUrl;
    }

    @Test
    public void facebookMethodsGiveTheChosenQuality() throws Exception {
        String s = sites.base;
        assertEquals(s + "media/f1.mp4", facebook(s + "facebook.com/videos/f1", 0, false));
        assertEquals(s + "media/f2.mp4", facebook(s + "facebook.com/watch/?v=f2", 0, false));
        // Methods 1 and 2 ask for a quality; taking the first row gives the _hd file, so HD must
        // be listed first.
        assertEquals(s + "media/f3_hd.mp4", facebook(s + "facebook.com/videos/f3", 1, true));
        assertEquals(s + "media/f4_hd.mp4", facebook(s + "facebook.com/videos/f4", 2, true));
    }

    @Test
    public void instagramCarouselAsksThenDownloadsEveryFile() throws Exception {
        download(sites.base + "instagram.com/p/multi1/");
        waitFor(() -> asked() != null);
        asked().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "TamilStatusDP");
        // folder.list() gives null until the folder exists, hence the null check before counting
        // the two carousel files.
        waitFor(() -> folder.list() != null && folder.list().length == 2);

        // The network drops during a batch: it stops there, and a link downloads afterwards.
        download(sites.base + "instagram.com/p/multi2/");
        waitFor(() -> asked() != null);
        asked().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // A frame lets the second batch start before the network is taken away.
        frame();
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo network = connectivity.getActiveNetworkInfo();
        // With no active NetworkInfo, getActiveNetworkInfo returns null, and the batch must report
        // the loss by Toast.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        waitFor(() -> "Internet Connection not Available!!".equals(ShadowToast.getTextOfLatestToast()));
        // The saved NetworkInfo is put back so the next link can download.
        shadowOf(connectivity).setActiveNetworkInfo(network);
        // Files saved before the drop are counted, so the final wait needs exactly one more: the
        // single video, with none added by the stopped batch.
        int saved = folder.list().length;
        preview(sites.base + "myjosh/j2");
        host.findViewById(R.id.downback).performClick();
        waitFor(() -> folder.list().length == saved + 1);
    }

    @Test
    public void privateInstagramPostNeedsTheStoredLogin() throws Exception {
        String link = sites.base + "instagram.com/p/private1/";
        download(link);
        // Without a stored login the private post is refused with the invalid-link Toast.
        waitFor(() -> context.getString(R.string.PleasevalidEnterLink).equals(ShadowToast.getTextOfLatestToast()));
        // As the page's "private media" box stores a login.
        SharePrefs prefs = SharePrefs.getInstance(context);
        prefs.putBoolean(SharePrefs.ISINSTALOGIN, true);
        prefs.putString(SharePrefs.USERID, "42");
        prefs.putString(SharePrefs.SESSIONID, "session42");
        // The same link must now resolve to private1.mp4, using the user id and session in
        // SharePrefs.
        assertEquals(sites.base + "media/private1.mp4", preview(link));
    }

    @Test
    public void heloMobileLinkOpensItsArticleWhoseVideoPlays() throws Exception {
        // The mobile page can't be fetched: the user is told.
        String link = sites.base + "m.helo-app.com/al/h1";
        // With Sites stopped, the mobile page fetch fails; Sites is started again before the next
        // download.
        sites.stop();
        download(link);
        waitFor(() -> "Something went wrong!".equals(ShadowToast.getTextOfLatestToast()));
        sites.start();
        // Closing the article's dialog ends its polling.
        download(sites.base + "m.helo-app.com/al/h1");
        // The article opens in a dialog holding activity_main_webview; the wait looks for that
        // view to tell it from other dialogs.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.activity_main_webview) != null);
        ShadowDialog.getLatestDialog().dismiss();
        frame();
        // handlerHelo must hold no pending runnableHelo once the dialog is gone.
        assertFalse(downloader.handlerHelo.hasCallbacks(downloader.runnableHelo));

        // Logs from the attempts above are cleared, so only this download's first "NOW URL " entry
        // is read below.
        ShadowLog.clear();
        download(sites.base + "m.helo-app.com/al/h1");
        // The page's first poll logs the article's address before it loads its script.
        waitFor(() -> !ShadowLog.getLogsForTag("NOW URL ").isEmpty());
        // The article dialog must still be open when its body is passed in.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        WebView page = ShadowDialog.getLatestDialog().findViewById(R.id.activity_main_webview);
        String detail = ShadowLog.getLogsForTag("NOW URL ").get(0).msg;
        assertTrue(detail.startsWith("https://www.helo-app.com/explore/en/detail/"));
        // Robolectric's WebView loads no page: its body goes to the HtmlViewer bridge as the page's script sends it.
        String body = org.jsoup.Jsoup.connect(detail).get().body().outerHtml();
        ((VideoFragmentNew.MyJavaScriptInterfaceHelo) shadowOf(page).getJavascriptInterface("HtmlViewer")).showHTML(body);
        // The article id is the last path segment: a detail address ending in /abc gives abc, and
        // the expected video is then media/abc.mp4 on Sites.
        String article = detail.substring(detail.lastIndexOf('/') + 1);
        waitFor(() -> (sites.base + "media/" + article + ".mp4").equals(downloader.maindownloarUrl));
    }

    @Test
    public void badLinksAreRefused() throws Exception {
        // Empty text and text without a link are both refused with the same Toast.
        download("");
        assertEquals(context.getString(R.string.PleasevalidEnterLink), ShadowToast.getTextOfLatestToast());
        download("no link here");
        assertEquals(context.getString(R.string.PleasevalidEnterLink), ShadowToast.getTextOfLatestToast());
        download("https://example.org/copyright/1");
        assertEquals(context.getString(R.string.Copyrightcontent), ShadowToast.getTextOfLatestToast());
        // Even a valid link gives the no-internet Toast once the active network is removed.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        download(sites.base + "myjosh/j1");
        assertEquals(context.getString(R.string.nointernet), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void failedDownloadIsNotReportedAsSaved() throws Exception {
        // The preview succeeds; stopping Sites afterwards makes the save itself fail.
        preview(sites.base + "myjosh/j9");
        sites.stop();
        host.findViewById(R.id.downback).performClick();
        waitFor(() -> context.getString(R.string.error_msg).equals(ShadowToast.getTextOfLatestToast()));
        // No history screen may be started after a failed save.
        assertFalse(shadowOf(host).peekNextStartedActivity() != null);
        sites.start();
        // Nor is an error page.
        ShadowToast.reset();
        // The address is set directly, with no preview, to a path on the running Sites server that
        // gives no video.
        downloader.maindownloarUrl = sites.base + "gone/none.mp4";
        host.findViewById(R.id.downback).performClick();
        waitFor(() -> context.getString(R.string.error_msg).equals(ShadowToast.getTextOfLatestToast()));
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "TamilStatusDP");
        // Neither failure may leave a file behind; the folder may never have been made, so null
        // counts as empty.
        assertTrue(folder.list() == null || folder.list().length == 0);
    }
}
