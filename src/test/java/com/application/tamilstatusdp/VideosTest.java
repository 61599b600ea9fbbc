/*
 * Tests the video feed and the video screen against the local backend. videos() reads page 1 of
 * the "ta" list synchronously through the app's own Retrofit service, and the tests compare
 * screens and counts against it. open() starts VideoActivity with one video serialised to JSON in
 * the "video" extra and records its controller so tearDown can release every player. card lays the
 * screen out and returns the card at a position. The tests cover the feed loading, a video playing
 * from the backend, like, category, report (including a failing server) and the share sheet's
 * download.
 */
package com.application.tamilstatusdp;

import static com.application.tamilstatusdp.AccountAndPostTest.frame;
import static com.application.tamilstatusdp.AccountAndPostTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.application.tamilstatusdp.api.MovieServiceOld;
import com.application.tamilstatusdp.api.RetrofitManager;
import com.application.tamilstatusdp.models.StatusReadNew;
import com.application.tamilstatusdp.utils.NewLikeManager;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.List;

import backend.Backend;

/** The video feed, playing one, and its like, share, report and category, on the local backend. */
@RunWith(RobolectricTestRunner.class)
public class VideosTest {
    Backend backend;
    Application context;
    MovieServiceOld service;

    @Before
    public void setUp() throws Exception {
        StatusSaverTest.downloadsInsideExternalStorage();
        context = RuntimeEnvironment.getApplication();
        backend = DataLayerTest.startBackend(context);
        // The service is built only after the backend has started, through the same
        // RetrofitManager the app uses.
        service = new RetrofitManager(context).getRetrofit().create(MovieServiceOld.class);
    }

    /** The video screens this test opened; each one's player is released at the end. */
    final List<ActivityController<VideoActivity>> opened = new java.util.ArrayList<>();

    @After
    public void tearDown() {
        // Pause, stop and destroy run in that order for each screen, taking its player through the
        // end of its lifecycle before the backend goes away.
        for (ActivityController<VideoActivity> controller : opened) controller.pause().stop().destroy();
        backend.stop();
    }

    List<StatusReadNew> videos() {
        try {
            // execute() blocks on the calling thread. The IOException is rethrown unchecked so
            // that waitFor lambdas can call videos() directly.
            return service.getVideo(1, "ta").execute().body().getResults();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    ActivityController<VideoActivity> open(StatusReadNew video) {
        ActivityController<VideoActivity> controller = Robolectric.buildActivity(VideoActivity.class,
                new Intent(context, VideoActivity.class).putExtra("video", new Gson().toJson(video))).setup();
        opened.add(controller);
        return controller;
    }

    View card(VideoActivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.main_recycler);
        // Layout comes first so the list has laid-out rows; findViewByPosition still returns null
        // for a position that is off screen.
        StartApp.layOut(activity);
        return list.getLayoutManager().findViewByPosition(position);
    }

    @Test
    public void videoFeedOpensAVideoThatPlaysAndPagesOn() throws Exception {
        // Page 3 is the video feed, matching the page table in StartTest.
        DashBoard dashBoard = Robolectric.buildActivity(DashBoard.class, new Intent(context, DashBoard.class).putExtra("fragment", 3)).setup().get();
        // The feed is ready once it lists at least as many items as page 1 of the backend holds.
        waitFor(() -> HomeFeedsTest.list(dashBoard.getWindow().getDecorView()) != null
                && HomeFeedsTest.count(HomeFeedsTest.list(dashBoard.getWindow().getDecorView())) >= videos().size());

        StatusReadNew first = videos().get(0);
        ActivityController<VideoActivity> controller = open(first);
        VideoActivity activity = controller.get();
        assertTrue(activity.player.getCurrentMediaItem().playbackProperties.uri.toString().startsWith("http://127.0.0.1:"));
        RecyclerView list = activity.findViewById(R.id.main_recycler);
        // More than one item means further videos were loaded after the opened one.
        waitFor(() -> list.getAdapter().getItemCount() > 1);
    }

    @Test
    public void likeReportAndCategory() throws Exception {
        // The app's own video, without a poster: its badge opens the category.
        StatusReadNew video = videos().stream().filter(v -> v.getUid() == null || v.getUid().isEmpty()).findFirst().get();
        VideoActivity activity = open(video).get();
        View card = card(activity, 0);
        // The share count is shown as the number followed by " Shares".
        assertEquals(video.getSharecount() + " Shares", ((android.widget.TextView) card.findViewById(R.id.share_count)).getText().toString());
        card.findViewById(R.id.like).performClick();
        assertTrue(NewLikeManager.getLike(context, video.getId()));
        // The like is stored locally at once, while the backend's like count catches up later, so
        // the count is waited for.
        waitFor(() -> videos().stream().anyMatch(v -> v.getId() == video.getId() && v.getLikecount() == video.getLikecount() + 1));

        card.findViewById(R.id.user_image).performClick();
        Intent category = shadowOf(activity).getNextStartedActivity();
        assertEquals(CatPostNew.class.getName(), category.getComponent().getClassName());
        assertEquals(video.getCat(), category.getIntExtra("cat", 0));
        // The category screen is opened with the video's cat and page 1.
        assertEquals(1, category.getIntExtra("page", 0));

        RecyclerView list = activity.findViewById(R.id.main_recycler);
        waitFor(() -> list.getAdapter().getItemCount() > 1);
        int before = list.getAdapter().getItemCount();
        android.net.Uri reported = activity.player.getCurrentMediaItem().playbackProperties.uri;
        card(activity, 0).findViewById(R.id.report_button).performClick();
        // The reasons sit on the dialog's own light background, not on the black screen.
        assertEquals(android.graphics.Color.WHITE, ((android.graphics.drawable.ColorDrawable) ((View) ShadowDialog.getLatestDialog()
                .findViewById(R.id.radioGroup).getParent()).getBackground()).getColor());
        ShadowDialog.getLatestDialog().findViewById(R.id.buttun_send_report).performClick();
        // The reported video's card is removed, so the list is one shorter.
        assertEquals(before - 1, list.getAdapter().getItemCount());
        // The card now shown in the reported one's place plays.
        assertEquals(0, activity.playing);
        assertNotEquals(reported, activity.player.getCurrentMediaItem().playbackProperties.uri);

        // A report answered with an error is only logged.
        int port = new java.net.URL(backend.base).getPort();
        backend.stop();
        // The failing server answers with errors. waitFor then lasts until the report callback has
        // logged "error".
        com.sun.net.httpserver.HttpServer failing = DataLayerTest.failing(port);
        card(activity, 0).findViewById(R.id.report_button).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.buttun_send_report).performClick();
        waitFor(VideosTest::loggedError);
        failing.stop(0);
        // The backend is restarted on the same port, so tearDown finds a running server to stop.
        backend.start(port);
    }

    /** The report callbacks log the reply they read, "error" when there is none. */
    static boolean loggedError() {
        // ShadowLog keeps every Log call made in the test, grouped by tag.
        return org.robolectric.shadows.ShadowLog.getLogsForTag("MaiData").stream().anyMatch(log -> log.msg.equals("error"));
    }

    @Test
    public void shareDownloadsOnceAndCountsOnce() throws Exception {
        StatusReadNew video = videos().get(0);
        VideoActivity activity = open(video).get();
        card(activity, 0).findViewById(R.id.share).performClick();
        // Fragment transactions are committed asynchronously, so they are executed first or the
        // sheet would not yet be found by its tag.
        activity.getSupportFragmentManager().executePendingTransactions();
        DialogFragment sheet = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("BottomSheet Fragment");
        sheet.getDialog().findViewById(R.id.download).performClick();
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "TamilStatusDP");
        // Exactly one file in the folder shows that the download ran once.
        waitFor(() -> folder.list() != null && folder.list().length == 1);
        // The backend's share count for the video rises by exactly one.
        waitFor(() -> videos().get(0).getSharecount() == video.getSharecount() + 1);
    }
}
