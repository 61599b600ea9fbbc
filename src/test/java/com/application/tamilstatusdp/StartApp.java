/*
 * Runs the whole app under Robolectric against the local backend and follows the chain of screens
 * that the launcher starts, up to ten of them. Each screen gets three seconds of simulated
 * main-looper time, is laid out at 1080×1920, is drawn into a bitmap saved as a PNG named after
 * its activity class, and has its visible text printed. If the intro's skip view is present it is
 * clicked. The next started intent then names the activity that is built and set up for the
 * following round.
 */
package com.application.tamilstatusdp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import backend.Backend;

/**
 * The README's start: starts the local backend, launches the manifest's launcher, follows each screen that it starts, writes
 * a PNG of every screen to target/screens/ and prints the text that the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // The backend is running before the launcher is built, so the first screen's requests have
        // something to reach.
        Backend backend = DataLayerTest.startBackend(RuntimeEnvironment.getApplication());
        System.out.println("== local backend at " + backend.base);
        Activity screen = StartTest.launch(null);
        // At most ten screens are followed, which bounds the walk if screens keep starting one
        // another; it also ends as soon as a screen starts nothing.
        for (int i = 0; i < 10 && screen != null; i++) {
            // The backend answers in real time; the screen's clock moves with it.
            for (int tick = 0; tick < 30; tick++) {
                // Each tick advances the main looper by 100 ms of simulated time and then waits 20
                // ms of real time for replies from other threads. Thirty ticks give 3 s simulated
                // and about 0.6 s real.
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                Thread.sleep(20);
            }
            // The capture comes before the skip click, so the PNG shows the screen as it first
            // appeared.
            show(screen);
            // The first start shows the intro, which the user skips.
            if (screen.findViewById(R.id.linear_layout_skip) != null) screen.findViewById(R.id.linear_layout_skip).performClick();
            // The shadow hands out each started intent once, so a screen's earlier starts are not
            // seen again.
            Intent next = shadowOf(screen).getNextStartedActivity();
            if (next == null || next.getComponent() == null) break;
            // The class is resolved by name; asSubclass throws ClassCastException if the named
            // class is not an Activity.
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            // setup() takes the activity through create, start, resume and visible, so it is on
            // display before the next round of ticks.
            screen = Robolectric.buildActivity(type, next).setup().get();
        }
    }

    /** Lays the screen out at a phone's size, as the first frame does. */
    static View layOut(Activity activity) {
        // EXACTLY specs force the decor view to 1080×1920 pixels whatever the configured display
        // is. VideosTest.card also relies on this pass to get laid-out list children.
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return root;
    }

    static void show(Activity activity) throws Exception {
        View root = layOut(activity);
        // The bitmap matches the layout size, so the whole tree is drawn with no scaling; the
        // native graphics mode makes draw produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        // Files are named by the activity's simple class name, so a screen that is shown twice
        // overwrites its earlier PNG.
        File png = new File(dir, activity.getClass().getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        StringBuilder text = new StringBuilder();
        collectText(root, text);
        System.out.println("== " + activity.getClass().getSimpleName() + " (" + png + ")" + text);
    }

    static void collectText(View view, StringBuilder text) {
        // isShown is false when this view or any ancestor is not VISIBLE, so a hidden subtree is
        // skipped with all its children.
        if (!view.isShown()) return;
        // Empty texts are left out. The rest are appended in depth-first tree order, one per
        // indented line.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectText(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
