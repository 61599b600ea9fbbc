/*
 * Checks how the app starts and how the dashboard switches pages, under Robolectric. launch
 * resolves the package's launcher intent, merges in optional extras and builds that activity the
 * way the home screen would; StartApp uses it too. The first test clicks skip on the intro and
 * checks that DashBoard is started. With index 1 the same launcher shows the splash instead, which
 * after SPLASH_TIME starts DashBoard on UserFragment. The second test waits for the home feed to
 * fill from the local backend, then sets every page from 4 down to 0 and checks what each one
 * shows.
 */
package com.application.tamilstatusdp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;


@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** Starts the manifest's launcher the way the home screen does. */
    static Activity launch(Intent extras) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage returns null if the manifest has no launcher activity, and the
        // getComponent call below would then throw a NullPointerException.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Only the argument's extras are copied; its action and component are ignored.
        if (extras != null) launch.putExtras(extras);
        Class<? extends Activity> type = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, launch).setup().get();
    }

    @Test
    public void launcherShowsTheIntroOnceThenTheSplash() throws Exception {
        // Without extras, the launcher shows a skip view, and clicking it starts DashBoard.
        Activity intro = launch(null);
        intro.findViewById(R.id.linear_layout_skip).performClick();
        assertEquals(DashBoard.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());

        // With index 1 the screen has no skip view. Idling the main looper for SPLASH_TIME ms runs
        // the delayed start.
        Activity splash = launch(new Intent().putExtra("index", 1));
        assertNull(splash.findViewById(R.id.linear_layout_skip));
        ShadowLooper.idleMainLooper(SplashActivity.SPLASH_TIME, java.util.concurrent.TimeUnit.MILLISECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(DashBoard.class.getName(), next.getComponent().getClassName());
        // The default of 0 makes a missing "fragment" extra fail this check instead of passing by
        // chance.
        assertEquals(1, next.getIntExtra("fragment", 0));
        DashBoard dashBoard = Robolectric.buildActivity(DashBoard.class, next).setup().get();
        assertEquals(com.application.tamilstatusdp.Fragments.UserFragment.class,
                dashBoard.getSupportFragmentManager().findFragmentById(R.id.container).getClass());
    }

    @Test
    public void dashBoardShowsEachPageAndTheHomeFeedLoads() throws Exception {
        // With the choreographer paused, frame callbacks run only when the test advances them.
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        backend.Backend backend = DataLayerTest.startBackend(RuntimeEnvironment.getApplication());
        DashBoard dashBoard = Robolectric.buildActivity(DashBoard.class).setup().get();
        androidx.fragment.app.FragmentManager pages = dashBoard.getSupportFragmentManager();
        // The feed counts as loaded once the main_recycler list has an adapter with at least one
        // item, which means backend data has arrived.
        AccountAndPostTest.waitFor(() -> {
            android.view.View feed = dashBoard.findViewById(R.id.main_recycler);
            return feed instanceof androidx.recyclerview.widget.RecyclerView
                    && ((androidx.recyclerview.widget.RecyclerView) feed).getAdapter() != null
                    && ((androidx.recyclerview.widget.RecyclerView) feed).getAdapter().getItemCount() > 0;
        });
        // The array is indexed by page number. Page 2 has no container class: it is checked
        // through a fragment tagged "post".
        Class<?>[] expected = {com.application.tamilstatusdp.Fragments.OwnFragmentOnline.class, com.application.tamilstatusdp.Fragments.UserFragment.class,
                null, com.application.tamilstatusdp.Fragments.VideoFeed.class, com.application.tamilstatusdp.Fragments.AllCategoryNew.class};
        // Walking from 4 down to 0 makes every call change the page. It ends on page 0.
        for (int page = 4; page >= 0; page--) {
            dashBoard.setFragment(page);
            AccountAndPostTest.frame();
            if (expected[page] == null) {
                assertNotNull(pages.findFragmentByTag("post"));
            } else {
                assertEquals(expected[page], pages.findFragmentById(R.id.container).getClass());
            }
        }
        backend.stop();
    }
}
