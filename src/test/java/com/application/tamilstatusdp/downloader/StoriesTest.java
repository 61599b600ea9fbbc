/*
 * Tests the Instagram and Facebook login activities, then the story downloader and the Instagram
 * post downloader that use the stored sessions, against the local Backend and Sites servers. A
 * login is copied without a real page: cookies go into CookieManager for the activity's
 * LOGIN_PAGE, then the WebViewClient's onPageFinished is called as the WebView would; for Facebook
 * the JavaScript callback is also given the key. Logins write to SharePrefs, which the downloaders
 * read, so each test logs in before it builds the screen it checks. Saved files are checked in
 * TamilStatusDP under the public Downloads directory.
 */
package com.application.tamilstatusdp.downloader;

import static com.application.tamilstatusdp.AccountAndPostTest.frame;
import static com.application.tamilstatusdp.AccountAndPostTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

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

import java.io.File;

import backend.Backend;
import backend.Sites;

/** Instagram and Facebook: the login screens, then the stories through the downloader. */
@RunWith(RobolectricTestRunner.class)
public class StoriesTest {
    Backend backend;
    Sites sites;
    Application context;

    @Before
    public void setUp() throws Exception {
        // Frame callbacks are paused, so list rows appear only through the explicit frame and
        // layout steps in tapRow.
        ShadowChoreographer.setPaused(true);
        StatusSaverTest.downloadsInsideExternalStorage();
        context = RuntimeEnvironment.getApplication();
        backend = DataLayerTest.startBackend(context);
        sites = new Sites().start();
    }

    @After
    public void tearDown() {
        sites.stop();
        backend.stop();
    }

    /** Logs in to Instagram as the site's page would: its cookies, then the page finishing. */
    Activity instagramLogin(String cookies) {
        // setup() runs onCreate, which must load LOGIN_PAGE into the WebView, as the assertion
        // below checks.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        WebView web = login.findViewById(R.id.webView);
        assertEquals(LoginActivity.LOGIN_PAGE, shadowOf(web).getLastLoadedUrl());
        // The cookie string is split on "; ", so "ds_user_id=12345; sessionid=s3ss" sets two
        // cookies, one call each.
        for (String cookie : cookies.split("; ")) CookieManager.getInstance().setCookie(LoginActivity.LOGIN_PAGE, cookie);
        // Robolectric's WebView loads no page, so the finish callback is invoked here by hand and
        // reads the cookies just set.
        shadowOf(web).getWebViewClient().onPageFinished(web, LoginActivity.LOGIN_PAGE);
        return login;
    }

    Activity facebookLogin() {
        LoginWithFB login = Robolectric.buildActivity(LoginWithFB.class).setup().get();
        WebView web = login.findViewById(R.id.webView);
        // Only c_user and xs are set; finishing the page must then evaluate a script that mentions
        // fb_dtsg.
        CookieManager.getInstance().setCookie(LoginWithFB.LOGIN_PAGE, "c_user=9");
        CookieManager.getInstance().setCookie(LoginWithFB.LOGIN_PAGE, "xs=77");
        shadowOf(web).getWebViewClient().onPageFinished(web, LoginWithFB.LOGIN_PAGE);
        assertTrue(shadowOf(web).getLastEvaluatedJavascript().contains("fb_dtsg"));
        // evaluateJavascript hands back a JSON-quoted string, so the quotes are part of the value
        // here; the stored fbKey later reads dtsg-key without them.
        shadowOf(web).getLastEvaluatedJavascriptCallback().onReceiveValue("\"dtsg-key\"");
        return login;
    }

    VideoFragmentNew downloader() {
        // A new host is built on every call, after any login, so the fragment sees the SharePrefs
        // as they are at that moment.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class,
                new Intent(context, FragmentActivity.class).putExtra("which", 2)).setup().get();
        return (VideoFragmentNew) host.getSupportFragmentManager().findFragmentById(R.id.frameContainer);
    }

    static void tapRow(RecyclerView list, int position) {
        frame();
        // A RecyclerView creates its row views only in a layout pass, so the list is measured at
        // exactly 1080 wide, up to 1920 tall, and laid out; otherwise findViewByPosition returns
        // null and the click throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        list.getLayoutManager().findViewByPosition(position).performClick();
        // A second frame lets the tap's work, such as setting the download address, finish before
        // the caller checks.
        frame();
    }

    @Test
    public void instagramLoginKeepsTheSession() {
        Activity without = instagramLogin("csrftoken=x");
        // With only csrftoken there is no session, so the activity stays open and nothing is
        // stored.
        assertFalse(without.isFinishing());
        assertFalse(SharePrefs.getInstance(context).getBoolean(SharePrefs.ISINSTALOGIN));

        // With ds_user_id and sessionid, the login finishes with RESULT_OK, returns the cookie
        // string under "key", and stores USERID from ds_user_id (12345) and SESSIONID from
        // sessionid (s3ss).
        Activity login = instagramLogin("csrftoken=x; ds_user_id=12345; sessionid=s3ss");
        assertTrue(login.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertTrue(shadowOf(login).getResultIntent().getStringExtra("key").contains("sessionid=s3ss"));
        assertTrue(SharePrefs.getInstance(context).getBoolean(SharePrefs.ISINSTALOGIN));
        assertEquals("12345", SharePrefs.getInstance(context).getString(SharePrefs.USERID));
        assertEquals("s3ss", SharePrefs.getInstance(context).getString(SharePrefs.SESSIONID));
    }

    @Test
    public void instagramStoriesListPreviewAndSave() throws Exception {
        // Logged in before the downloader is built, so the story owners load when it opens.
        instagramLogin("ds_user_id=12345; sessionid=s3ss");
        VideoFragmentNew downloader = downloader();
        RecyclerView owners = downloader.RVUserList;
        waitFor(() -> owners.getAdapter() != null && owners.getAdapter().getItemCount() == 2);
        tapRow(owners, 0);
        RecyclerView stories = downloader.RVStories;
        waitFor(() -> stories.getAdapter() != null && stories.getAdapter().getItemCount() == 2);
        tapRow(stories, 0);
        assertEquals(sites.base + "media/123451_1.mp4", downloader.maindownloarUrl);
        tapRow(stories, 1);
        // The second story is a picture: isimage is set and photomaindownloarUrl is filled instead
        // of maindownloarUrl.
        assertTrue(downloader.isimage);
        assertEquals(sites.base + "media/123451_2.jpg", downloader.photomaindownloarUrl);

        // save writes the picture, and the saved file ends in .png although the source is a .jpg.
        downloader.save.performClick();
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "TamilStatusDP");
        waitFor(() -> folder.list() != null && folder.list().length == 1);
        assertTrue(folder.list()[0].endsWith(".png"));
    }

    @Test
    public void facebookLoginThenStories() throws Exception {
        Activity login = facebookLogin();
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        SharePrefs prefs = SharePrefs.getInstance(context);
        // Facebook's login is stored under the plain keys isFbLogin, fbCookies and fbKey, not
        // under SharePrefs constants.
        assertTrue(prefs.getBoolean("isFbLogin"));
        assertTrue(prefs.getString("fbCookies").contains("c_user=9"));
        assertEquals("dtsg-key", prefs.getString("fbKey"));

        VideoFragmentNew downloader = downloader();
        waitFor(() -> downloader.fbRVUserList.getAdapter().getItemCount() == 2);
        // With a Facebook login, the Facebook owner list is shown and the Instagram one is hidden.
        assertEquals(View.VISIBLE, downloader.fbRVUserList.getVisibility());
        assertEquals(View.GONE, downloader.RVUserList.getVisibility());
        // Row 1 is the second owner; its first story is a video and its second a picture.
        tapRow(downloader.fbRVUserList, 1);
        waitFor(() -> downloader.fbRVStories.getAdapter() != null && downloader.fbRVStories.getAdapter().getItemCount() == 2);
        tapRow(downloader.fbRVStories, 0);
        // The owners are the logged-in user's (c_user 9).
        assertEquals(sites.base + "media/9b2_s1.mp4", downloader.maindownloarUrl);
        tapRow(downloader.fbRVStories, 1);
        assertEquals(sites.base + "media/9b2_s2.jpg", downloader.photomaindownloarUrl);
    }

    /** The Instagram post downloader, on the host screen the downloads use. */
    com.application.tamilstatusdp.newpackages.downloader.DownloadMainFragment postDownloader() {
        // Host opened with "which" 1, then its frameContainer is replaced by a new
        // DownloadMainFragment; commitNow makes the view exist before getView() is called.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class,
                new Intent(context, FragmentActivity.class).putExtra("which", 1)).setup().get();
        com.application.tamilstatusdp.newpackages.downloader.DownloadMainFragment posts = new com.application.tamilstatusdp.newpackages.downloader.DownloadMainFragment();
        host.getSupportFragmentManager().beginTransaction().replace(R.id.frameContainer, posts).commitNow();
        return posts;
    }

    static String[] downloads(String link, com.application.tamilstatusdp.newpackages.downloader.DownloadMainFragment posts, int files) throws Exception {
        ((android.widget.EditText) posts.getView().findViewById(R.id.etURL)).setText(link);
        posts.getView().findViewById(R.id.btnDownload).performClick();
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "TamilStatusDP");
        // files is the total in the folder, not the number this call adds: the carousel call waits
        // for 3, which is the earlier picture plus the two new files.
        waitFor(() -> folder.list() != null && folder.list().length == files);
        String[] names = folder.list();
        // File.list() has no fixed order, so the names are sorted: in the carousel case the multi5
        // names come before owner_pic7_pic7_1080.png.
        java.util.Arrays.sort(names);
        return names;
    }

    @Test
    public void instagramPostsWithAndWithoutLogin() throws Exception {
        com.application.tamilstatusdp.newpackages.downloader.DownloadMainFragment posts = postDownloader();
        // A public post downloads without any login.
        String[] publicPicture = downloads(sites.base + "instagram.com/p/pic7/", posts, 1);
        assertEquals("owner_pic7_pic7_1080.png", publicPicture[0]);

        instagramLogin("ds_user_id=12345; sessionid=s3ss");
        // A new post downloader is built after the login, and the link keeps its igshid query,
        // which must not stop the download.
        String[] carousel = downloads(sites.base + "instagram.com/p/multi5/?igshid=x", postDownloader(), 3);
        assertEquals("owner_multi5_multi5.mp4", carousel[0]);
        assertEquals("owner_multi5_multi5_1080.png", carousel[1]);
    }

    @Test
    public void privatePostAsksForTheLogin() throws Exception {
        com.application.tamilstatusdp.newpackages.downloader.DownloadMainFragment posts = postDownloader();
        ((android.widget.EditText) posts.getView().findViewById(R.id.etURL)).setText(sites.base + "instagram.com/p/private1/");
        posts.getView().findViewById(R.id.btnDownload).performClick();
        // A private post without a login must bring up an androidx AlertDialog asking the user to
        // log in.
        waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog);
        androidx.appcompat.app.AlertDialog ask = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ask.getButton(androidx.appcompat.app.AlertDialog.BUTTON_POSITIVE).performClick();
        frame();
        // Confirming the question must start LoginActivity from the fragment's activity.
        assertEquals(LoginActivity.class.getName(), shadowOf(posts.getActivity()).getNextStartedActivity().getComponent().getClassName());
    }
}
