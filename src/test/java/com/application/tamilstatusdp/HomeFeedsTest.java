/*
 * Drives the home tabs, the text and picture detail screens, the category grid, saved posts and
 * one's own posts under Robolectric, against a backend that setUp starts and tearDown stops for
 * each test. Server replies arrive later than the click or build that asks for them, so each test
 * polls with waitFor until a list fills or a toast appears. The helpers list, count and shownFeed
 * find the shared main_recycler and read its adapter size. Error paths stop the backend, or put
 * DataLayerTest.failing on the same port, then bring the backend back on that port.
 */
package com.application.tamilstatusdp;

import static com.application.tamilstatusdp.AccountAndPostTest.frame;
import static com.application.tamilstatusdp.AccountAndPostTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.application.tamilstatusdp.Fragments.AllCategoryNew;
import com.application.tamilstatusdp.Fragments.SavedFragment;
import com.application.tamilstatusdp.api.MovieServiceOld;
import com.application.tamilstatusdp.api.RetrofitManager;
import com.application.tamilstatusdp.models.StatusReadNew;
import com.application.tamilstatusdp.utils.UserStatus;
import com.google.gson.Gson;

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
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.Backend;

/** The home feeds, the two status screens, categories and saved posts, on the local backend. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeFeedsTest {
    /**
     * Started fresh for each test; some tests stop it and later start it again on the port it
     * first had.
     */
    Backend backend;
    Application context;
    /**
     * Built through the app's own RetrofitManager. Tests use it to add and read server data beside
     * the screens.
     */
    MovieServiceOld service;

    @Before
    public void setUp() throws Exception {
        // Paused before any activity is built, so frames wait for frame or StartApp.layOut; rows
        // are laid out before they are looked up.
        ShadowChoreographer.setPaused(true);
        context = RuntimeEnvironment.getApplication();
        backend = DataLayerTest.startBackend(context);
        service = new RetrofitManager(context).getRetrofit().create(MovieServiceOld.class);
    }

    @After
    public void tearDown() {
        // profileErrorRepliesAndFailedReports in ProfilesTest leaves its backend stopped, so this
        // stop must also accept a backend that is already down.
        backend.stop();
    }

    static RecyclerView list(View root) {
        // Every feed layout here uses main_recycler; when the root has none this returns null, and
        // shownFeed relies on that.
        return root.findViewById(R.id.main_recycler);
    }

    static int count(RecyclerView list) {
        // Gives 0 while no adapter is set yet, so waitFor predicates can poll a list before its
        // first reply without a NullPointerException.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    StatusReadNew post(int type) throws Exception {
        // Returns the first result of page 1 for this type, and the loop never runs a second pass.
        // An empty page falls through to the AssertionError, so a backend with no post of that
        // type fails here.
        for (StatusReadNew post : service.getOwnStatusNew(1, 0, type).execute().body().getResults()) return post;
        throw new AssertionError("no post of type " + type);
    }

    /** The feed of the home tab on screen. */
    static RecyclerView shownFeed(DashBoard dashBoard) {
        // The container holds the home fragment, and its child fragments are the pager's tabs.
        Fragment home = dashBoard.getSupportFragmentManager().findFragmentById(R.id.container);
        for (Fragment tab : home.getChildFragmentManager().getFragments()) {
            // The ViewPager keeps neighbouring tabs alive, so having a view is not enough; the
            // user-visible hint picks the tab actually shown.
            if (tab.getUserVisibleHint() && tab.getView() != null && list(tab.getView()) != null) return list(tab.getView());
        }
        // Null until a visible tab has its list; waitFor treats that as not ready yet.
        return null;
    }

    @Test
    public void homeFeedPagesAndRetriesAFailedPage() throws Exception {
        UserStatus.setLine(1, context);
        DashBoard dashBoard = Robolectric.buildActivity(DashBoard.class).setup().get();
        // The status tab, the last one, has two pages of texts.
        waitFor(() -> dashBoard.findViewById(R.id.viewpager) != null
                && ((androidx.viewpager.widget.ViewPager) dashBoard.findViewById(R.id.viewpager)).getAdapter() != null
                && ((androidx.viewpager.widget.ViewPager) dashBoard.findViewById(R.id.viewpager)).getAdapter().getCount() == 6);
        // The pager must already have all six tabs (see the wait above), or index 5 would not
        // exist.
        androidx.viewpager.widget.ViewPager tabs = dashBoard.findViewById(R.id.viewpager);
        tabs.setCurrentItem(5);
        // At least ten rows means the first page is in; firstPage records the exact size, so a
        // second page shows as growth.
        waitFor(() -> shownFeed(dashBoard) != null && count(shownFeed(dashBoard)) >= 10);
        RecyclerView feed = shownFeed(dashBoard);
        int firstPage = count(feed);
        // The port is kept so the backend can come back at the same address the app's client
        // already uses.
        int port = new java.net.URL(backend.base).getPort();
        // With the server down, the next-page request that the scroll triggers fails.
        backend.stop();
        scrollToTheEnd(dashBoard, feed);
        waitFor(() -> {
            // The retry footer is a row of the list, so it is looked up inside the feed and not in
            // the activity.
            View retry = feed.findViewById(R.id.loadmore_errorlayout);
            return retry != null && retry.getVisibility() == View.VISIBLE;
        });
        // The backend restarts before the retry tap; in the other order the retried request would
        // fail again.
        backend.start(port);
        feed.findViewById(R.id.loadmore_retry).performClick();
        waitFor(() -> count(feed) > firstPage);
    }

    @Test
    public void errorRepliesAreShownAndARetriedFeedPagesOn() throws Exception {
        AccountAndPostTest.signIn(context, "kavi@example.com");
        String me = UserStatus.getUid(context);
        // Eleven posts, one more than the ten rows the first-page waits expect, so the user's own
        // list has a later page to fail on.
        for (int i = 1; i <= 11; i++) service.postStatus(1, 1, me, "என் நிலை " + i + ", எல்லோருக்கும் இனிய காலை வணக்கம் நண்பர்களே").execute();
        int port = new java.net.URL(backend.base).getPort();
        backend.stop();
        // On the freed port a server now answers every call with an error; the app's client still
        // points at this port.
        com.sun.net.httpserver.HttpServer failing = DataLayerTest.failing(port);
        // The home tabs' call answers an error: it is told, not a crash.
        Robolectric.buildActivity(DashBoard.class).setup();
        // The home tabs' error reply is reported as the error_msg_unknown toast.
        waitFor(() -> context.getString(R.string.error_msg_unknown).equals(ShadowToast.getTextOfLatestToast()));

        // The feed's first page fails; once retried, it pages on.
        UserStatus.setLine(1, context);
        com.application.tamilstatusdp.Fragments.MainImageNew feed = new com.application.tamilstatusdp.Fragments.MainImageNew();
        // An empty bundle rather than none, so code in the fragment that reads its arguments gets
        // a non-null Bundle.
        feed.setArguments(new android.os.Bundle());
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class, new Intent(context, FragmentActivity.class).putExtra("which", 1)).setup().get();
        // commitNow creates the fragment's view at once, so getView is non-null when the wait
        // below starts.
        host.getSupportFragmentManager().beginTransaction().replace(R.id.frameContainer, feed).commitNow();
        waitFor(() -> feed.getView().findViewById(R.id.error_layout).getVisibility() == View.VISIBLE);
        // The failing server must release the port before the backend can bind it again.
        failing.stop(0);
        backend.start(port);
        // The retry must load the first page from the restored backend, which the wait for ten
        // rows below confirms.
        feed.getView().findViewById(R.id.error_btn_retry).performClick();
        RecyclerView posts = list(feed.getView());
        waitFor(() -> count(posts) >= 10);
        int firstPage = count(posts);
        // The scroll must bring a second page, which the growth past firstPage checks.
        scrollToTheEnd(host, posts);
        waitFor(() -> count(posts) > firstPage);

        // A later page of one's own posts answers an error: it is shown, not a crash.
        com.application.tamilstatusdp.Fragments.UserAllStatus mine = new com.application.tamilstatusdp.Fragments.UserAllStatus();
        android.os.Bundle args = new android.os.Bundle();
        args.putString("uid", me);
        mine.setArguments(args);
        // Replacing the feed in the same host reuses the activity; UserAllStatus lists the posts
        // of the uid passed in its arguments.
        host.getSupportFragmentManager().beginTransaction().replace(R.id.frameContainer, mine).commitNow();
        waitFor(() -> count(list(mine.getView())) >= 10);
        backend.stop();
        // Only the own-posts list is loaded by now, so the failing server answers its next-page
        // request.
        failing = DataLayerTest.failing(port);
        scrollToTheEnd(host, list(mine.getView()));
        waitFor(() -> mine.getView().findViewById(R.id.error_layout).getVisibility() == View.VISIBLE);
        // A report answered with an error is only logged.
        list(mine.getView()).scrollToPosition(0);
        // After jumping back to row 0, a layout pass is needed before findViewByPosition(0) has a
        // view.
        StartApp.layOut(host);
        // The option button on the first card opens the report dialog, whose send button issues
        // the report that the failing server answers with an error.
        list(mine.getView()).getLayoutManager().findViewByPosition(0).findViewById(R.id.card_option_button).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.buttun_send_report).performClick();
        // Polls VideosTest.loggedError until it is true.
        waitFor(() -> VideosTest.loggedError());
        failing.stop(0);
        // Put back on the same port before the test ends, after the failing server is stopped.
        backend.start(port);
    }

    /**
     * Lays out, jumps to the last row and runs a frame, then scrolls 50 pixels further, so a
     * scroll with a nonzero distance follows the jump.
     */
    static void scrollToTheEnd(android.app.Activity activity, RecyclerView list) {
        StartApp.layOut(activity);
        list.scrollToPosition(count(list) - 1);
        frame();
        list.scrollBy(0, 50);
    }

    @Test
    public void textStatusLikeCopyCategoryAndImage() throws Exception {
        // A type 1 post, opened here in the text detail screen; from 10 and the Gson form of the
        // post in myjson are the extras it is built with.
        StatusReadNew post = post(1);
        Intent open = new Intent(context, DetailTextNew.class).putExtra("from", 10).putExtra("myjson", new Gson().toJson(post));
        DetailTextNew detail = Robolectric.buildActivity(DetailTextNew.class, open).setup().get();
        assertEquals(post.getStatus(), ((TextView) detail.findViewById(R.id.posttext)).getText().toString());

        // One tap does two things: it saves the post locally, and the server's like count must
        // rise by one. getSaved().get(0) expects the local table to hold nothing else.
        detail.findViewById(R.id.postFavButton).performClick();
        assertEquals(post.getId(), new DataBaseHelper(context).getSaved().get(0).getId());
        // A failed call counts as false, so the wait keeps polling instead of failing on one
        // error.
        waitFor(() -> {
            try {
                return service.getOwnStatusNew(1, 0, 1).execute().body().getResults().stream()
                        .anyMatch(p -> p.getId() == post.getId() && p.getLikecount() == post.getLikecount() + 1);
            } catch (Exception e) {
                return false;
            }
        });

        // The copied clip is checked with startsWith, so it may carry more text after the status.
        detail.findViewById(R.id.likeViewll).performClick();
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().startsWith(post.getStatus()));

        // The custom-share button starts CustomStatus with the post's text in the status extra.
        detail.findViewById(R.id.postShareCustom).performClick();
        Intent custom = shadowOf(detail).getNextStartedActivity();
        assertEquals(CustomStatus.class.getName(), custom.getComponent().getClassName());
        assertEquals(post.getStatus(), custom.getStringExtra("status"));
        // "See more" answers once the related posts are in.
        waitFor(() -> {
            // The button is clicked on each poll because it starts nothing until the related posts
            // are in; peek leaves the intent for getNextStartedActivity below.
            detail.findViewById(R.id.catseemore).performClick();
            return shadowOf(detail).peekNextStartedActivity() != null;
        });
        Intent category = shadowOf(detail).getNextStartedActivity();
        assertEquals(CatPostNew.class.getName(), category.getComponent().getClassName());
        // getIntExtra defaults to 0, so a missing cat extra fails unless the post's category is 0.
        assertEquals(post.getCat(), category.getIntExtra("cat", 0));
    }

    @Test
    public void imageStatusSavesAndOpensTheFrames() throws Exception {
        StatusReadNew post = post(2);
        Intent open = new Intent(context, DetailImageNew.class).putExtra("from", 10).putExtra("myjson", new Gson().toJson(post));
        // Granted before the activity is built, so the screen sees the permission when it checks
        // it.
        shadowOf(context).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES);
        DetailImageNew detail = Robolectric.buildActivity(DetailImageNew.class, open).setup().get();
        StatusSaverTest.downloadsInsideExternalStorage();
        StartApp.layOut(detail);
        // On this screen likeViewll saves the picture: exactly one file must appear in the
        // TamilStatusDP folder under public Downloads.
        detail.findViewById(R.id.likeViewll).performClick();
        java.io.File saved = new java.io.File(android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DOWNLOADS), "TamilStatusDP");
        assertEquals(1, saved.list().length);
        // Opened from a notification, saving keeps the user on the picture.
        DetailImageNew pushed = Robolectric.buildActivity(DetailImageNew.class, new Intent(open).putExtra("from", 1)).setup().get();
        StartApp.layOut(pushed);
        // The earlier file is removed first, so a count of one proves this second save wrote a
        // file of its own.
        saved.listFiles()[0].delete();
        pushed.findViewById(R.id.likeViewll).performClick();
        assertEquals(1, saved.list().length);
        // With from set to 1, saving starts no other activity.
        assertEquals(null, shadowOf(pushed).getNextStartedActivity());

        // With no firm name set, the frame button opens a dialog; its button starts PersonalInfo.
        detail.findViewById(R.id.frameViewll).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.frame_button).performClick();
        assertEquals("com.application.tamilstatusdp.customframe.PersonalInfo", shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        // Once a firm name is stored, the same tap starts the frame screen directly. For a picture
        // post the status field is what goes in the image extra.
        com.application.tamilstatusdp.utils.BuisnessUtil.setFirmName(context, "Kavi Prints");
        detail.findViewById(R.id.frameViewll).performClick();
        Intent frame = shadowOf(detail).getNextStartedActivity();
        assertEquals(post.getStatus(), frame.getStringExtra("image"));
    }

    @Test
    public void aUserPicturesRelatedPostsAreTheAppsPictures() throws Exception {
        // A type 1 post of user u1, opened in the picture detail screen; its related list must
        // still hold only picture cards.
        StatusReadNew own = service.getUserStaus(1, "u1").execute().body().getResults().stream()
                .filter(p -> p.getType() == 1).findFirst().get();
        Intent open = new Intent(context, DetailImageNew.class).putExtra("from", 10).putExtra("myjson", new Gson().toJson(own));
        DetailImageNew detail = Robolectric.buildActivity(DetailImageNew.class, open).setup().get();
        RecyclerView related = detail.findViewById(R.id.cat_recycler);
        // The assertion loop runs only after at least one related post is in, so an empty list
        // cannot pass.
        waitFor(() -> count(related) > 0);
        for (int i = 0; i < count(related); i++) {
            // 2 is HomeFestivalAdapter's picture card.
            assertEquals(2, related.getAdapter().getItemViewType(i));
        }
    }

    @Test
    public void categoriesComeFromTheBackendAndOpenTheirPosts() throws Exception {
        DashBoard dashBoard = Robolectric.buildActivity(DashBoard.class).setup().get();
        // Selecting section 4 swaps AllCategoryNew into the container; frame lets the transaction
        // and layout run.
        dashBoard.setFragment(4);
        frame();
        Fragment page = dashBoard.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue(page instanceof AllCategoryNew);
        RecyclerView grid = page.getView().findViewById(R.id.trend_recycler);
        // Five categories in the grid, and the same five stored through DataBaseHelper.
        waitFor(() -> count(grid) == 5);
        assertEquals(5, new DataBaseHelper(context).getMainGridItems().size());
        // Tapping row 1 must start CatPostNew. That intent is then built for real, and its list
        // must fill from the backend.
        AccountAndPostTest.tap(grid, 1);
        Intent open = shadowOf(dashBoard).getNextStartedActivity();
        assertEquals(CatPostNew.class.getName(), open.getComponent().getClassName());
        CatPostNew category = Robolectric.buildActivity(CatPostNew.class, open).setup().get();
        waitFor(() -> list(category.getWindow().getDecorView()) != null && count(list(category.getWindow().getDecorView())) > 0);
    }

    @Test
    public void likedPostsAreSavedUntilUnliked() throws Exception {
        // Liked as a pushed message hands a post in: with no uid.
        StatusReadNew post = new StatusReadNew(post(1).getStatus(), post(1).getId(), 1, 1, 0);
        // The post is saved locally and marked liked, so the saved list shows it with its fav
        // button in the liked state.
        new DataBaseHelper(context).addSaved(post, 2);
        com.application.tamilstatusdp.utils.NewLikeManager.setLike(post.getId(), true, context);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class, new Intent(context, FragmentActivity.class).putExtra("which", 1)).setup().get();
        SavedFragment saved = new SavedFragment();
        host.getSupportFragmentManager().beginTransaction().replace(R.id.frameContainer, saved).commitNow();
        // Exactly one saved row; frame then lays it out so findViewByPosition(0) returns it.
        waitFor(() -> count(list(saved.getView())) == 1);
        frame();
        // Tapping fav on a liked, saved post unlikes it, which must empty the saved table.
        list(saved.getView()).getLayoutManager().findViewByPosition(0).findViewById(R.id.postFavButton).performClick();
        assertTrue(new DataBaseHelper(context).getSaved().isEmpty());
    }

    @Test
    public void ownPostDeletesAndOthersFollow() throws Exception {
        AccountAndPostTest.signIn(context, "kavi@example.com");
        String me = UserStatus.getUid(context);
        String text = "என் நிலை இன்று மிகவும் நல்ல நாள், எல்லோருக்கும் வணக்கம்";
        service.postStatus(1, 1, me, text).execute();
        // The fragment extra set to 1 opens the user's own page, whose main_recycler lists the
        // user's posts.
        DashBoard dashBoard = Robolectric.buildActivity(DashBoard.class, new Intent(context, DashBoard.class).putExtra("fragment", 1)).setup().get();
        waitFor(() -> list(dashBoard.getWindow().getDecorView()) != null && count(list(dashBoard.getWindow().getDecorView())) > 0);
        RecyclerView mine = list(dashBoard.getWindow().getDecorView());
        StartApp.layOut(dashBoard);
        // The user's text shows in a text card.
        assertEquals(text, ((TextView) mine.getLayoutManager().findViewByPosition(0).findViewById(R.id.full_text)).getText().toString());
        // On one's own card this button opens a dialog whose send button reads as delete instead
        // of report.
        mine.getLayoutManager().findViewByPosition(0).findViewById(R.id.follow_btn).performClick();
        TextView delete = ShadowDialog.getLatestDialog().findViewById(R.id.buttun_send_report);
        assertEquals(context.getString(R.string.label_button_delete), delete.getText().toString());
        delete.performClick();
        // Deletion is confirmed from the server: the user's post list is polled until empty, and
        // failed calls count as not yet.
        waitFor(() -> {
            try {
                return service.getUserStaus(1, me).execute().body().getResults().isEmpty();
            } catch (Exception e) {
                return false;
            }
        });
        assertEquals(context.getString(R.string.deletesuccess), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }
}
