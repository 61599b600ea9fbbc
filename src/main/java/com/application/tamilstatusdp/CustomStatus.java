/*
 * Composes a status image from editable text laid over a template picture. The first template
 * shows at start, and a three-column grid of all six lets the user switch templates through
 * choose. Tapping save, share or post renders the card view holding both to a bitmap at that
 * moment, so the text and template on screen then are what is captured. Posting writes that bitmap
 * to the cache and starts PostVideo with it.
 */
package com.application.tamilstatusdp;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.application.tamilstatusdp.api.MovieServiceOld;
import com.application.tamilstatusdp.api.RetrofitManager;
import com.application.tamilstatusdp.customimage.TempleteAdapter;
import com.application.tamilstatusdp.customimage.TempletePojo;
import com.application.tamilstatusdp.utils.FontUtil;
import com.application.tamilstatusdp.utils.ImageUtil;
import com.application.tamilstatusdp.utils.ShareUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * A text ("status") written on a template, made into an image: saved, shared (with "shareurl"),
 * or, when the post sheet asked for it ("post"), posted as an image status.
 */
public class CustomStatus extends AppCompatActivity {
    /**
     * Drawable ids in display order; the grid labels number them from 1, so index 0 is labelled 1.
     */
    static final int[] TEMPLATES = {R.drawable.templete_1, R.drawable.templete_2, R.drawable.templete_3,
            R.drawable.templete_4, R.drawable.templete_5, R.drawable.templete_6};
    View card;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_status);
        // Falls back to the app's own link when the caller passes no shareurl.
        final String shareurl = getIntent().getStringExtra("shareurl") == null ? getString(R.string.appUrl) : getIntent().getStringExtra("shareurl");
        card = findViewById(R.id.card);
        EditText status = findViewById(R.id.status);
        status.setTypeface(FontUtil.getDefaultFont(this));
        if (getIntent().getStringExtra("status") != null) status.setText(getIntent().getStringExtra("status"));
        ((ImageView) findViewById(R.id.templete)).setImageResource(TEMPLATES[0]);

        List<TempletePojo> templates = new ArrayList<>();
        for (int i = 0; i < TEMPLATES.length; i++) templates.add(new TempletePojo(2, getString(R.string.templete) + " " + (i + 1), TEMPLATES[i]));
        TempleteAdapter adapter = new TempleteAdapter(this, true, new RetrofitManager(this).getRetrofit().create(MovieServiceOld.class), 2);
        RecyclerView list = findViewById(R.id.main_recycler);
        list.setLayoutManager(new GridLayoutManager(this, 3));
        list.setAdapter(adapter);
        adapter.addAll(templates);

        findViewById(R.id.save).setOnClickListener(v -> ShareUtil.saveImage(ImageUtil.getBitmapFromView(card), this));
        findViewById(R.id.share).setOnClickListener(v -> ShareUtil.shareImage(ImageUtil.getBitmapFromView(card), this, shareurl));
        View post = findViewById(R.id.post);
        // Hidden unless the caller set post to true, so a plain open offers only save and share.
        post.setVisibility(getIntent().getBooleanExtra("post", false) ? View.VISIBLE : View.GONE);
        post.setOnClickListener(v -> post(ImageUtil.getBitmapFromView(card)));
    }

    /**
     * Swaps the large template image for the chosen entry's getId() drawable; the typed text is
     * kept.
     */
    public void choose(TempletePojo templete) {
        ((ImageView) findViewById(R.id.templete)).setImageResource(templete.getId());
    }

    /** Hands the image to the post screen, as a shared image. */
    void post(Bitmap bitmap) {
        // The same cache file is overwritten on every post, and if writing fails the post screen
        // is not opened.
        File file = new File(getCacheDir(), "custom_status.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        // The authority must match a FileProvider declared for the cache directory, or
        // getUriForFile throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(this, "com.application.tamilstatusdp", file);
        Intent intent = new Intent(this, PostVideo.class).setAction(Intent.ACTION_SEND).setType("image/png")
                .putExtra(Intent.EXTRA_STREAM, uri).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(intent);
    }
}
