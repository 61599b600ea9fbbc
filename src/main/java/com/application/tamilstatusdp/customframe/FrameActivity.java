/*
 * Shows one status image inside a list of frame templates, where row 0 is the live card and
 * tapping a lower row moves that template up to row 0. The save, share and WhatsApp buttons all go
 * through framed(), which renders the card the adapter currently reports, so they act on the live
 * template at click time. The adapter is built in onCreate and refreshed in onResume, so details
 * entered in PersonalInfo, opened from the warning dialog, show on return.
 */
package com.application.tamilstatusdp.customframe;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.application.tamilstatusdp.R;
import com.application.tamilstatusdp.utils.BuisnessUtil;
import com.application.tamilstatusdp.utils.ImageUtil;
import com.application.tamilstatusdp.utils.ShareUtil;

import java.util.ArrayList;

/**
 * A status image ("image") in the business frames: the live template first, the others as
 * previews under it; a tapped preview becomes the live one. The framed card is saved or shared
 * (with "shareurl"). Without business details the warning leads to PersonalInfo.
 */
public class FrameActivity extends AppCompatActivity {
    /**
     * Created in onCreate and used by onResume, the click handlers and framed(), which all rely on
     * onCreate having set it first.
     */
    FramesAdapter adapter;
    /**
     * Null when the launching intent has no "shareurl" extra; passed unchanged to both share
     * actions.
     */
    String shareurl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frame);
        shareurl = getIntent().getStringExtra("shareurl");
        final ArrayList<Integer> order = new ArrayList<>();
        // Holds template numbers 1 through 13 in ascending order, so template 1 starts live at row
        // 0.
        for (int template = 1; template <= 13; template++) order.add(template);
        adapter = new FramesAdapter(this, order, getIntent().getStringExtra("image"), 0, "");
        final RecyclerView list = findViewById(R.id.main_recycler);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        list.addOnItemTouchListener(new FramesAdapter.RecyclerTouchListener(this, list, new FramesAdapter.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                // Row 0 is already live and a negative position matches no row, so both leave the
                // list unchanged.
                if (position <= 0) return;
                // Read before remove and add change the rows; with the starting order, tapping row
                // 4 picks template 5, which add then puts at row 0.
                int template = order.get(position);
                adapter.remove(position);
                adapter.add(0, template);
                // Brings the new live card into view, since the tapped row may have been far down
                // the list.
                list.scrollToPosition(0);
            }

            @Override
            public void onLongClick(View view, int position) {
            }
        }));
        // framed() runs on each click, so the saved or shared image is the card live at that
        // moment, not one captured earlier.
        findViewById(R.id.save).setOnClickListener(v -> ShareUtil.saveImage(framed(), this));
        findViewById(R.id.share).setOnClickListener(v -> ShareUtil.shareImage(framed(), this, shareurl));
        findViewById(R.id.whatsapp).setOnClickListener(v -> ShareUtil.shareImageWhatsapp(framed(), this, shareurl));
        // Checked once at creation; onResume refreshes the cards but does not show the warning
        // again.
        if (BuisnessUtil.getFirmName(this).isEmpty()) warn();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Business details may have changed in PersonalInfo.
        adapter.refresh();
    }

    /** The live template's card as it shows, with the app's promotion strip. */
    Bitmap framed() {
        Bitmap bitmap = ImageUtil.getBitmapFromView(adapter.getCurrentview());
        adapter.hideLogo();
        return bitmap;
    }

    void warn() {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_frame_warning);
        dialog.findViewById(R.id.frame_button).setOnClickListener(v -> {
            // Closed before PersonalInfo starts so it is not still open on return, when onResume
            // refreshes the cards.
            dialog.dismiss();
            startActivity(new Intent(this, PersonalInfo.class));
        });
        // This button only closes the dialog; the frames stay usable without business details.
        dialog.findViewById(R.id.imgclose).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }
}
