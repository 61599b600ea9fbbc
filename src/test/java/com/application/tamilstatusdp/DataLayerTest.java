/*
 * Exercises the app's networking and local database without any screens. Each test starts the
 * local backend, builds MovieServiceOld from RetrofitManager, and calls it synchronously with
 * execute(). The tests check paging, filtering, count updates, the cached client's offline
 * answers, error codes, and DataBaseHelper's saved posts and follows. startBackend and failing are
 * static helpers the other test classes share.
 */
package com.application.tamilstatusdp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.application.tamilstatusdp.api.MovieService;
import com.application.tamilstatusdp.api.MovieServiceOld;
import com.application.tamilstatusdp.api.RetrofitManager;
import com.application.tamilstatusdp.models.AllMainStatus;
import com.application.tamilstatusdp.models.StatusReadNew;
import com.application.tamilstatusdp.models.TrendCatStatus;

import backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import retrofit2.Response;

/** The data layer through the app's own RetrofitManager and models, on the local backend. */
@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {
    Backend backend;
    Context context;
    MovieServiceOld service;

    /** Starts the local backend and points the app's base-URL setting at it. */
    public static Backend startBackend(Context context) throws Exception {
        // Port 0 asks for any free port; base then carries the address actually chosen.
        Backend backend = new Backend().start(0);
        // commit() writes at once rather than in the background, so the address is stored before
        // the caller builds RetrofitManager.
        context.getSharedPreferences("settings", Context.MODE_PRIVATE).edit().putString("base_url", backend.base).commit();
        return backend;
    }

    /** Answers every call on the port with a server error, as a failing backend does. */
    public static com.sun.net.httpserver.HttpServer failing(int port) throws java.io.IOException {
        // Bound to the loopback address on the given port; a backlog of 0 leaves the queue length
        // to the system default.
        com.sun.net.httpserver.HttpServer server = com.sun.net.httpserver.HttpServer.create(
                new java.net.InetSocketAddress(java.net.InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            // A response length of -1 sends the 500 status with no body.
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        server.start();
        return server;
    }

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        backend = startBackend(context);
        service = new RetrofitManager(context).getRetrofit().create(MovieServiceOld.class);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void feedPagesUntilPastTheLast() throws Exception {
        AllMainStatus first = service.getOwnStatusNew(1, 0, 1).execute().body();
        // The seeded feed holds 12 posts at 10 per page: page 1 has 10, page 2 has the other 2,
        // and total_pages is 2.
        assertEquals(10, first.getResults().size());
        assertEquals(2, (int) first.getTotal_pages());
        assertEquals(12, (int) first.getTotal_posts());
        assertEquals(2, service.getOwnStatusNew(2, 0, 1).execute().body().getResults().size());
        // A page past the last still answers 200, with an empty result list rather than an error.
        Response<AllMainStatus> past = service.getOwnStatusNew(3, 0, 1).execute();
        assertEquals(200, past.code());
        assertTrue(past.body().getResults().isEmpty());
    }

    @Test
    public void filtersByTypeCategoryAndFollows() throws Exception {
        List<StatusReadNew> posts = service.getOwnStatusNewTypeCat(1, 2, 3).execute().body().getResults();
        assertFalse(posts.isEmpty());
        for (StatusReadNew post : posts) {
            assertEquals(2, post.getType());
            assertEquals(3, post.getCat());
            // Filtering by type 2 and category 3 returns only matching posts, and every status
            // address points into the backend's media/ path.
            assertTrue(post.getStatus().startsWith(backend.base + "media/"));
        }
        // Every post in u1's following feed is by u2, named மீனா; the loop checks nothing if the
        // list comes back empty.
        for (StatusReadNew post : service.getUserFollowingStaus(1, "u1", "k").execute().body().getResults()) {
            assertEquals("u2", post.getUid());
            assertEquals("மீனா", post.getName());
        }
    }

    @Test
    public void countUpdateShowsOnTheNextRead() throws Exception {
        // A second service interface created from the same Retrofit instance.
        MovieService detail = new RetrofitManager(context).getRetrofit().create(MovieService.class);
        StatusReadNew post = service.getOwnStatusNew(1, 0, 1).execute().body().getResults().get(0);
        // Setting the like count to 42 replies "DONE"; the next category read lists this post
        // first and shows 42.
        assertEquals("DONE", detail.updateCount(post.getId(), 1, 42).execute().body());
        TrendCatStatus related = detail.getTrendCatStatus(post.getCat(), 1, "ta").execute().body();
        assertEquals(post.getId(), related.getResults().get(0).getId());
        assertEquals(42, related.getResults().get(0).getLikecount());
    }

    @Test
    public void cachedServiceAnswersOfflineFromTheLastReply() throws Exception {
        MovieServiceOld cached = new RetrofitManager(context).getCachedRetrofit().create(MovieServiceOld.class);
        // The online call fills the cache; the backend is then stopped and the network removed,
        // and the same request returns the same number of categories.
        int online = cached.getAllCat().execute().body().getCategory().size();
        backend.stop();
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertEquals(online, cached.getAllCat().execute().body().getCategory().size());
    }

    @Test
    public void unknownUserOrPostIsAnErrorReply() throws Exception {
        Response<?> user = service.userDetails("nobody", 1).execute();
        // An unknown user returns 404 with a null body, and a count update for post 999 returns
        // 404 too.
        assertEquals(404, user.code());
        assertNull(user.body());
        assertEquals(404, service.updateCount(999, 0, 1).execute().code());
    }

    @Test
    public void savedPostsAndFollowsRoundTrip() throws Exception {
        DataBaseHelper db = new DataBaseHelper(context);
        StatusReadNew post = service.getOwnStatusNew(1, 0, 1).execute().body().getResults().get(0);
        // Saving and clearing with the same second argument (2) both report true, and the list
        // empties after the clear.
        assertTrue(db.addSaved(post, 2));
        assertEquals(post.getStatus(), db.getSaved().get(0).getStatus());
        assertTrue(db.clearSaved(post.getId(), 2));
        assertTrue(db.getSaved().isEmpty());

        db.follow("u2");
        assertTrue(db.following("u2"));
        db.unfollow("u2");
        assertFalse(db.following("u2"));
        // No category row exists in this test's database, so category 1's name comes back as an
        // empty string.
        assertEquals("", db.getCatName(1));
    }
}
