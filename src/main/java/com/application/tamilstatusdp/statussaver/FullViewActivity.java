/*
 * Activity that shows one file, given by the absolute path in the path extra, and offers share,
 * delete and close. share is static so that HistoryFragment's rows can reuse it.
 */
package com.application.tamilstatusdp.statussaver;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.application.tamilstatusdp.databinding.ActivityFullViewBinding;
import com.bumptech.glide.Glide;

import java.io.File;

/**
 * One saved file, full screen ("path"): share it, delete it, or close.
 */
public class FullViewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityFullViewBinding binding = ActivityFullViewBinding.inflate(getLayoutInflater(), null, false);
        setContentView(binding.getRoot());
        // The path extra must be set, since new File(null) throws a NullPointerException.
        File file = new File(getIntent().getStringExtra("path"));
        Glide.with(this).load(file).into(binding.ivImage);
        binding.ivShare.setOnClickListener(v -> share(this, file));
        binding.ivDelete.setOnClickListener(v -> {
            // The activity closes after the delete, and HistoryFragment reloads its list in
            // onResume.
            file.delete();
            finish();
        });
        binding.ivClose.setOnClickListener(v -> finish());
    }

    /** Sends the file to the app the user picks. */
    static void share(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(file.getName().endsWith(".mp4") ? "video/*" : "image/*");
        // The authority must match the app's declared FileProvider, and the file must lie under
        // its configured paths, or getUriForFile throws IllegalArgumentException.
        intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, "com.application.tamilstatusdp", file));
        // Lets the chosen app read the content URI it receives.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(intent, null));
    }
}
