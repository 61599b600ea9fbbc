/*
 * Checks one's own profile page, FollowActivity lists, another user's UserProfile and the report
 * dialog against the backend started for each test. Follow state is checked twice after a tap: at
 * once in the local DataBaseHelper, and on the server through follows, polled with waitFor because
 * the request ends later. setUp signs out of Firebase, so tests that need a user call signIn and
 * read the uid from UserStatus. Error paths stop the backend, put DataLayerTest.failing on its
 * port, or remove the active network.
 */
package com.application.tamilstatusdp;

import static com.application.tamilstatusdp.AccountAndPostTest.frame;
import static com.application.tamilstatusdp.AccountAndPostTest.signIn;
import static com.application.tamilstatusdp.AccountAndPostTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.application.tamilstatusdp.api.MovieServiceOld;
import com.application.tamilstatusdp.api.RetrofitManager;
import com.application.tamilstatusdp.models.UserDetail;
import com.application.tamilstatusdp.utils.UserStatus;
import com.google.firebase.auth.FirebaseAuth;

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

import backend.Backend;

/** Your profile, another user's, followers and following, and reports, on the local backend. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfilesTest {
    Backend backend;
    Application context;
    MovieServiceOld service;

    @Before
    public void setUp() throws Exception {
        ShadowChoreographer.setPaused(true);
        context = RuntimeEnvironment.getApplication();
        backend = DataLayerTest.startBackend(context);
        service = new RetrofitManager(context).getRetrofit().create(MovieServiceOld.class);
        FirebaseAuth.getInstance().signOut();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    static String text(View root, int id) {
        // Throws ClassCastException if the view with that id is not a TextView.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    boolean follows(String follower, String followed) throws Exception {
        // Only page 1 of the follower's follow list is searched, so a user further down counts as
        // not followed.
        for (UserDetail user : service.getFollows(follower, 1).execute().body()) {
            if (user.getUid().equals(followed)) return true;
        }
        return false;
    }

    @Test
    public void ownProfileSignedOutThenIn() throws Exception {
        View page = Robolectric.buildActivity(DashBoard.class, new Intent(context, DashBoard.class).putExtra("fragment", 1)).setup().get()
                .findViewById(R.id.container);
        // Signed out, the own-profile section shows the login layout with its Google button.
        assertEquals(View.VISIBLE, page.findViewById(R.id.login_layout).getVisibility());
        assertTrue(page.findViewById(R.id.login_button_google_layout).isShown());

        signIn(context, "kavi@example.com");
        // As the calls in this file use it, updateFollow takes the followed user first: this gives
        // the signed-in user one follower, which total_followers must come to show.
        service.updateFollow(UserStatus.getUid(context), "u2", 0).execute();
        DashBoard dashBoard = Robolectric.buildActivity(DashBoard.class, new Intent(context, DashBoard.class).putExtra("fragment", 1)).setup().get();
        View mine = dashBoard.findViewById(R.id.container);
        assertEquals("kavi", text(mine, R.id.user_name));
        assertFalse(mine.findViewById(R.id.login_button_google_layout).isShown());
        assertFalse(mine.findViewById(R.id.loginshare).isShown());
        assertFalse(mine.findViewById(R.id.loginsetting).isShown());
        waitFor(() -> text(mine, R.id.total_followers).equals("1"));

        // The followers counter opens FollowActivity for the own uid with what 0; the extra's
        // default of 1 proves 0 was set.
        mine.findViewById(R.id.followersview).performClick();
        Intent list = shadowOf(dashBoard).getNextStartedActivity();
        assertEquals(FollowActivity.class.getName(), list.getComponent().getClassName());
        assertEquals(UserStatus.getUid(context), list.getStringExtra("uid"));
        assertEquals(0, list.getIntExtra("what", 1));
    }

    @Test
    public void followersListFollowAndOpenAUser() throws Exception {
        signIn(context, "kavi@example.com");
        String me = UserStatus.getUid(context);
        FollowActivity activity = Robolectric.buildActivity(FollowActivity.class,
                new Intent(context, FollowActivity.class).putExtra("what", 0).putExtra("uid", "u1")).setup().get();
        RecyclerView list = activity.findViewById(R.id.main_recycler);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        frame();
        View row = list.getLayoutManager().findViewByPosition(0);
        assertEquals("கார்த்திக்", text(row, R.id.user_name));

        // The row's button follows: local state changes at once and the server's follow list soon
        // after; a second tap undoes both.
        row.findViewById(R.id.follow_btn).performClick();
        assertTrue(new DataBaseHelper(context).following("u3"));
        // A failed call is rethrown and ends the test rather than being polled as false.
        waitFor(() -> { try { return follows(me, "u3"); } catch (Exception e) { throw new RuntimeException(e); } });
        row.findViewById(R.id.follow_btn).performClick();
        assertFalse(new DataBaseHelper(context).following("u3"));
        waitFor(() -> { try { return !follows(me, "u3"); } catch (Exception e) { throw new RuntimeException(e); } });

        // Tapping the name opens UserProfile for that row's uid.
        row.findViewById(R.id.user_name).performClick();
        Intent profile = shadowOf(activity).getNextStartedActivity();
        assertEquals(UserProfile.class.getName(), profile.getComponent().getClassName());
        assertEquals("u3", profile.getStringExtra("uid"));
    }

    @Test
    public void unfollowingTwoRowsQuicklyLeavesTheThirdThenAFailedReport() throws Exception {
        signIn(context, "kavi@example.com");
        String me = UserStatus.getUid(context);
        // The signed-in user follows u1, u2 and u3 on the server and in the local table, so the
        // what 1 list for that uid shows three rows.
        for (String uid : new String[]{"u1", "u2", "u3"}) {
            service.updateFollow(uid, me, 0).execute();
            new DataBaseHelper(context).follow(uid);
        }
        FollowActivity activity = Robolectric.buildActivity(FollowActivity.class,
                new Intent(context, FollowActivity.class).putExtra("what", 1).putExtra("uid", me)).setup().get();
        RecyclerView list = activity.findViewById(R.id.main_recycler);
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        frame();
        list.getLayoutManager().findViewByPosition(0).findViewById(R.id.follow_btn).performClick();
        // The second tap comes before the app has handled the first reply.
        while (follows(me, "u1")) Thread.sleep(10);
        list.getLayoutManager().findViewByPosition(1).findViewById(R.id.follow_btn).performClick();
        // Both unfollowed rows must go, leaving only the third user.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        frame();
        View row = list.getLayoutManager().findViewByPosition(0);
        assertEquals("கார்த்திக்", text(row, R.id.user_name));

        // A report answered with an error is only logged.
        int port = new java.net.URL(backend.base).getPort();
        backend.stop();
        // The failing server takes the freed port, so the report request from this row gets an
        // error reply.
        com.sun.net.httpserver.HttpServer failing = DataLayerTest.failing(port);
        row.findViewById(R.id.card_option_button).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.buttun_send_report).performClick();
        waitFor(VideosTest::loggedError);
        failing.stop(0);
        backend.start(port);
    }

    @Test
    public void anotherUsersProfileFollowAndReport() throws Exception {
        signIn(context, "kavi@example.com");
        String me = UserStatus.getUid(context);
        UserProfile profile = Robolectric.buildActivity(UserProfile.class,
                new Intent(context, UserProfile.class).putExtra("uid", "u2")).setup().get();
        // u2's profile loads by name; the seed data gives u2 one follower.
        waitFor(() -> text(profile.getWindow().getDecorView(), R.id.user_name).equals("மீனா"));
        assertEquals("1", text(profile.getWindow().getDecorView(), R.id.total_followers));

        // Following from the profile updates the local table at once and the server's list later.
        profile.findViewById(R.id.follow_btn).performClick();
        assertTrue(new DataBaseHelper(context).following("u2"));
        waitFor(() -> { try { return follows(me, "u2"); } catch (Exception e) { throw new RuntimeException(e); } });

        profile.findViewById(R.id.reportp).performClick();
        Dialog report = ShadowDialog.getLatestDialog();
        // A reason is picked before sending; a successful report shows a toast and starts
        // DashBoard.
        report.findViewById(R.id.rb3).performClick();
        report.findViewById(R.id.buttun_send_report).performClick();
        waitFor(() -> "Submitted Successfully!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(DashBoard.class.getName(), shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void profileErrorRepliesAndFailedReports() throws Exception {
        signIn(context, "kavi@example.com");
        // No such user: the error reply is shown instead of crashing.
        UserProfile profile = Robolectric.buildActivity(UserProfile.class,
                new Intent(context, UserProfile.class).putExtra("uid", "nobody")).setup().get();
        waitFor(() -> context.getString(R.string.error_msg_unknown).equals(ShadowToast.getTextOfLatestToast()));

        // The report request fails: its progress dialog goes.
        backend.stop();
        profile.findViewById(R.id.reportp).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.buttun_send_report).performClick();
        // Right after the send tap the latest dialog is still showing; it must be gone once the
        // failure toast appears.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        waitFor(() -> "Something went wrong!".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // Offline: nothing is sent and the dialog goes at once.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        profile.findViewById(R.id.reportp).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.buttun_send_report).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
