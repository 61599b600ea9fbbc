/*
 * Tests the text-on-template screen and the business frame screen under Robolectric against the
 * local backend. setUp starts the backend, places Downloads inside external storage so
 * FileProvider can share from it, and installs a bare package named com.whatsapp so sharing can
 * target it. saved() counts files in Downloads/TamilStatusDP, where both screens save. The first
 * test picks the third template, then saves, shares and posts. The second checks the
 * missing-details dialog, then checks that the firm name and the logo gravity stored through
 * BuisnessUtil show in the live template and carry over to a new frame screen, and finally saves
 * and shares to WhatsApp.
 */
package com.application.tamilstatusdp;

import static com.application.tamilstatusdp.AccountAndPostTest.frame;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.application.tamilstatusdp.customframe.FrameActivity;
import com.application.tamilstatusdp.customframe.PersonalInfo;
import com.application.tamilstatusdp.utils.BuisnessUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import backend.Backend;

/** A text on templates, and a status image in the business frames: made, saved and shared. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TemplatesFramesTest {
    Backend backend;
    Application context;

    @Before
    public void setUp() throws Exception {
        ShadowChoreographer.setPaused(true);
        context = RuntimeEnvironment.getApplication();
        backend = DataLayerTest.startBackend(context);
        StatusSaverTest.downloadsInsideExternalStorage();
        // A PackageInfo with only a package name is enough for the package manager to report that
        // package installed.
        PackageInfo whatsapp = new PackageInfo();
        whatsapp.packageName = "com.whatsapp";
        shadowOf(context.getPackageManager()).installPackage(whatsapp);
    }

    @After
    public void tearDown() {
        // @After runs after failed tests too, so the backend is always stopped before the next
        // test starts another.
        backend.stop();
    }

    static int saved() {
        File[] files = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "TamilStatusDP").listFiles();
        // listFiles returns null while the folder does not yet exist; that counts as 0 saved
        // files.
        return files == null ? 0 : files.length;
    }

    @Test
    public void textOnATemplateSavedSharedAndPosted() throws Exception {
        CustomStatus custom = Robolectric.buildActivity(CustomStatus.class, new Intent(context, CustomStatus.class)
                .putExtra("status", "வணக்கம்").putExtra("post", true)).setup().get();
        // The "status" extra appears unchanged in the status text view.
        assertEquals("வணக்கம்", ((TextView) custom.findViewById(R.id.status)).getText().toString());
        RecyclerView list = custom.findViewById(R.id.main_recycler);
        frame();
        // Position 2 is the third template. Clicking its image sets the template drawable to
        // templete_3 and starts no screen.
        list.getLayoutManager().findViewByPosition(2).findViewById(R.id.image).performClick();
        assertEquals(R.drawable.templete_3, shadowOf(((ImageView) custom.findViewById(R.id.templete)).getDrawable()).getCreatedFromResId());
        assertTrue(shadowOf(custom).getNextStartedActivity() == null);

        custom.findViewById(R.id.save).performClick();
        // One save writes exactly one file into the folder.
        assertEquals(1, saved());
        custom.findViewById(R.id.share).performClick();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(custom).getNextStartedActivity().getAction());
        custom.findViewById(R.id.post).performClick();
        Intent post = shadowOf(custom).getNextStartedActivity();
        assertEquals(PostVideo.class.getName(), post.getComponent().getClassName());
        // Post starts PostVideo with the made image as an EXTRA_STREAM Uri.
        assertNotNull(post.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    @Config(qualifiers = "h900dp")
    public void framesWarnWithoutDetailsThenFrameKeepTheLogoAndShare() throws Exception {
        // The image comes from the local backend, and the same URL is passed as the share URL.
        String image = backend.base + "media/post/13.png";
        ActivityController<FrameActivity> controller = Robolectric.buildActivity(FrameActivity.class,
                new Intent(context, FrameActivity.class).putExtra("image", image).putExtra("shareurl", image)).setup();
        FrameActivity activity = controller.get();
        // Without firm details the screen opens a dialog whose frame_button leads to PersonalInfo.
        ShadowDialog.getLatestDialog().findViewById(R.id.frame_button).performClick();
        assertEquals(PersonalInfo.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        frame();
        // Back from PersonalInfo with the firm's details: the live template shows them.
        BuisnessUtil.setFirmName(context, "கடை");
        // Pausing and resuming runs onResume again, as a return from PersonalInfo would, so the
        // screen reads the firm name stored just before.
        controller.pause().resume();
        frame();
        RecyclerView list = activity.findViewById(R.id.main_recycler);
        View live = list.getLayoutManager().findViewByPosition(0);
        assertEquals("கடை", ((TextView) live.findViewById(R.id.txtName)).getText().toString());
        assertEquals(View.VISIBLE, live.findViewById(R.id.txtName).getVisibility());

        // A tapped preview becomes the live template.
        AccountAndPostTest.tap(list, 1);
        // After preview 1 is tapped, the adapter reports view type 2 for position 0.
        assertEquals(2, ((com.application.tamilstatusdp.customframe.FramesAdapter) list.getAdapter()).getMyItemViewType(0));
        live = list.getLayoutManager().findViewByPosition(0);

        // The logo moves right, and the next frame keeps it there.
        live.findViewById(R.id.vRight).performClick();
        // The right button stores 3 as the logo gravity. A new FrameActivity reads it and places
        // the logo with Gravity.RIGHT.
        assertEquals(3, BuisnessUtil.getLogoGravity(context));
        FrameActivity again = Robolectric.buildActivity(FrameActivity.class,
                new Intent(context, FrameActivity.class).putExtra("image", image)).setup().get();
        frame();
        View logo = ((RecyclerView) again.findViewById(R.id.main_recycler)).getLayoutManager().findViewByPosition(0).findViewById(R.id.imgLogo);
        assertEquals(Gravity.RIGHT, ((FrameLayout.LayoutParams) logo.getLayoutParams()).gravity);

        activity.findViewById(R.id.save).performClick();
        assertEquals(1, saved());
        activity.findViewById(R.id.whatsapp).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The chooser wraps a send intent addressed to com.whatsapp, the package installed in
        // setUp.
        assertEquals("com.whatsapp", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getPackage());
    }
}
