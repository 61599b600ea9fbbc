/*
 * Covers the facts screen's paging against the local backend, the in-app web page's link and
 * back-button rules, and the business-details form that stores firm name, mobile, logo and logo
 * position. It reuses waitFor and frame from AccountAndPostTest to pump the paused main looper
 * while replies arrive. It also reuses startBackend from DataLayerTest to point the app at a fresh
 * backend each test. Facts load 10 at a time, and the next page is asked for once the list scrolls
 * past its last item.
 */
package com.application.tamilstatusdp;

import static com.application.tamilstatusdp.AccountAndPostTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.Gravity;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.application.tamilstatusdp.customframe.PersonalInfo;
import com.application.tamilstatusdp.fact.FactActivity;
import com.application.tamilstatusdp.fact.FactsPojo;
import com.application.tamilstatusdp.utils.BuisnessUtil;
import com.application.tamilstatusdp.web.WebActivity;
import com.google.gson.Gson;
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
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import backend.Backend;

/** Facts from the local backend, web pages, and the business details that frames use. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FactsWebBusinessTest {
    Backend backend;
    Application context;

    @Before
    public void setUp() throws Exception {
        // As in AccountAndPostTest, frames run only as frame() or waitFor moves the looper's
        // clock.
        ShadowChoreographer.setPaused(true);
        context = RuntimeEnvironment.getApplication();
        backend = DataLayerTest.startBackend(context);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    static RecyclerView facts(Activity activity) {
        // The facts list; its adapter count shows how many facts have loaded so far.
        return activity.findViewById(R.id.main_recycler);
    }

    @Test
    public void factsPageInAndShare() throws Exception {
        FactActivity activity = Robolectric.buildActivity(FactActivity.class).setup().get();
        RecyclerView stack = facts(activity);
        // The first page holds 10 facts.
        waitFor(() -> stack.getAdapter().getItemCount() == 10);
        AccountAndPostTest.frame();
        TextView title = stack.getLayoutManager().findViewByPosition(0).findViewById(R.id.title);
        assertEquals("தஞ்சை பெரிய கோயில்", title.getText().toString());

        // Scrolling to the last item, laying it out, then nudging 10 px sideways past it asks for
        // page 2, bringing the count from 10 to 12.
        stack.scrollToPosition(9);
        AccountAndPostTest.frame();
        stack.scrollBy(10, 0);
        waitFor(() -> stack.getAdapter().getItemCount() == 12);

        stack.scrollToPosition(0);
        AccountAndPostTest.frame();
        stack.getLayoutManager().findViewByPosition(0).findViewById(R.id.share).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared text starts with the fact's title followed by a newline.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("தஞ்சை பெரிய கோயில்\n"));
    }

    @Test
    public void notifiedFactComesFirstAndOfflineReadsTheCache() throws Exception {
        FactsPojo fact = new FactsPojo(99, 1, 1, "Notified", "From a push", "", "", "", 1L);
        // The fact travels as Gson JSON under myjson, together with from set to 1.
        Intent intent = new Intent(context, FactActivity.class).putExtra("myjson", new Gson().toJson(fact)).putExtra("from", 1);
        FactActivity activity = Robolectric.buildActivity(FactActivity.class, intent).setup().get();
        RecyclerView stack = facts(activity);
        // 11 is the passed-in fact plus the first page of 10, and the passed-in fact sits at
        // position 0.
        waitFor(() -> stack.getAdapter().getItemCount() == 11);
        AccountAndPostTest.frame();
        assertEquals("Notified", ((TextView) stack.getLayoutManager().findViewByPosition(0).findViewById(R.id.title)).getText());

        backend.stop();
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // Offline with the backend stopped, a new screen still fills with 10 facts, the first
        // page's earlier reply.
        FactActivity offline = Robolectric.buildActivity(FactActivity.class).setup().get();
        waitFor(() -> facts(offline).getAdapter().getItemCount() == 10);
        // The next page was never fetched, so offline there is no reply for it.
        RecyclerView stack2 = facts(offline);
        stack2.scrollToPosition(9);
        AccountAndPostTest.frame();
        stack2.scrollBy(10, 0);
        // Scrolling past the end asks for page 2, which fails offline with error_msg_unknown and
        // leaves the count at 10.
        waitFor(() -> context.getString(R.string.error_msg_unknown).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(10, stack2.getAdapter().getItemCount());
        // Restarted so tearDown has a running server to stop.
        backend.start(0);
    }

    @Test
    public void webPageLoadsAndKeepsItsRules() throws Exception {
        Intent intent = new Intent(context, WebActivity.class).putExtra("link", "https://example.org/news");
        WebActivity activity = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        // The activity's WebView is the first child of the webfragment frame.
        WebView web = (WebView) ((FrameLayout) activity.findViewById(R.id.webfragment)).getChildAt(0);
        assertEquals("https://example.org/news", shadowOf(web).getLastLoadedUrl());

        android.webkit.WebViewClient client = shadowOf(web).getWebViewClient();
        // An ordinary https link stays in the WebView (false); a market: link is taken over (true)
        // and opened as a new activity with that URI.
        assertFalse(client.shouldOverrideUrlLoading(web, request("https://example.org/other")));
        assertTrue(client.shouldOverrideUrlLoading(web, request("market://details?id=x")));
        assertEquals(Uri.parse("market://details?id=x"), shadowOf(activity).getNextStartedActivity().getData());

        // Back steps back through the page history while there is any, without finishing; with no
        // history it finishes the activity.
        shadowOf(web).setCanGoBack(true);
        activity.onBackPressed();
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertFalse(activity.isFinishing());
        shadowOf(web).setCanGoBack(false);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    /**
     * A fixed main-frame GET request with a gesture, no redirect and no headers, so only the URL
     * varies between the calls above.
     */
    static android.webkit.WebResourceRequest request(String url) {
        return new android.webkit.WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public java.util.Map<String, String> getRequestHeaders() { return new java.util.HashMap<>(); }
        };
    }

    @Test
    public void businessDetailsSavedWithLogoAndItsPlace() throws Exception {
        PersonalInfo info = Robolectric.buildActivity(PersonalInfo.class).setup().get();
        info.findViewById(R.id.txtNext).performClick();
        // Next with an empty business name is refused with notemptyerror on that field.
        assertEquals(context.getString(R.string.notemptyerror), ((EditText) info.findViewById(R.id.etBusinessName)).getError());

        // The logo goes through the same pick-then-crop handoff as the profile photo, here with a
        // 60×40 PNG; the stored firm image is a file: URI.
        info.findViewById(R.id.cardUploadLogo).performClick();
        Intent picker = shadowOf(info).getNextStartedActivityForResult().intent;
        File logo = new File(context.getCacheDir(), "logo.png");
        try (FileOutputStream out = new FileOutputStream(logo)) {
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(info).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(logo)));
        Intent crop = shadowOf(info).getNextStartedActivityForResult().intent;
        UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, crop).setup().get();
        shadowOf(info).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        assertTrue(BuisnessUtil.getFirmImage(context).startsWith("file:"));
        // The stored logo outlives a cleared cache.
        for (File cached : context.getCacheDir().listFiles()) cached.delete();
        // The stored logo file still exists after every file in the cache is deleted, so it is
        // kept outside the cache directory.
        assertTrue(new File(Uri.parse(BuisnessUtil.getFirmImage(context)).getPath()).exists());

        info.findViewById(R.id.vRight).performClick();
        // The vRight control stores logo gravity value 3, which a reopened form shows as
        // Gravity.RIGHT on the logo.
        assertEquals(3, BuisnessUtil.getLogoGravity(context));
        ((EditText) info.findViewById(R.id.etBusinessName)).setText("Kavi Prints");
        // Typing the business name updates the txtName preview straight away.
        assertEquals("Kavi Prints", ((TextView) info.findViewById(R.id.txtName)).getText().toString());
        ((EditText) info.findViewById(R.id.etBusinessMobile)).setText("9000000009");
        info.findViewById(R.id.txtNext).performClick();
        assertEquals(context.getString(R.string.detailsupdated), ShadowToast.getTextOfLatestToast());
        // The form finishes only after a delay, so the looper is moved on 2 seconds before
        // checking.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertTrue(info.isFinishing());
        assertEquals("Kavi Prints", BuisnessUtil.getFirmName(context));
        assertEquals("9000000009", BuisnessUtil.getFirmMobile(context));

        PersonalInfo again = Robolectric.buildActivity(PersonalInfo.class).setup().get();
        // The looper is moved on 300 ms before the reopened form's saved values are read back.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        assertEquals("Kavi Prints", ((EditText) again.findViewById(R.id.etBusinessName)).getText().toString());
        FrameLayout.LayoutParams place = (FrameLayout.LayoutParams) again.findViewById(R.id.imgLogo).getLayoutParams();
        assertEquals(Gravity.RIGHT, place.gravity);
    }
}
