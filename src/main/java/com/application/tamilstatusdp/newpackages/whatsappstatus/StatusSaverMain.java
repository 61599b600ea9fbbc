/*
 * Activity that lists the device's WhatsApp statuses in a three-column grid. It also holds two
 * static helpers, requestAccess and view, which HomeFragment uses too. The statuses list is the
 * only data the adapter reads: load clears it and refills it from HelperMethods.statuses() only
 * when UserStatus reports storage access, then notifies the adapter, so the grid, the grant layout
 * and the empty text all follow from that one call. Both grant buttons and pull to refresh lead
 * back to load.
 */
package com.application.tamilstatusdp.newpackages.whatsappstatus;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.application.tamilstatusdp.R;
import com.application.tamilstatusdp.databinding.ActivityStatusSaverMainBinding;
import com.application.tamilstatusdp.databinding.WaVideoListItemBinding;
import com.application.tamilstatusdp.statussaver.HelperMethods;
import com.application.tamilstatusdp.statussaver.ImageViewHolder;
import com.application.tamilstatusdp.statussaver.ImageViewer;
import com.application.tamilstatusdp.utils.UserStatus;
import com.bumptech.glide.Glide;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The statuses WhatsApp and WhatsApp Business keep on the device, newest first; pull to refresh.
 * Without access, the grant layout asks for it; a tapped status opens in ImageViewer.
 */
public class StatusSaverMain extends AppCompatActivity {
    ActivityStatusSaverMainBinding binding;
    /**
     * Filled only by load and read by StatusAdapter, which keeps no copy of its own.
     */
    final List<File> statuses = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityStatusSaverMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.toolbar.setTitle(R.string.whatsappstatus);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // The adapter must be set before load runs, because load calls
        // getAdapter().notifyDataSetChanged() and would throw on a null adapter.
        binding.recyclerView.setAdapter(new StatusAdapter());
        binding.swipeRecyclerViewlayout.setOnRefreshListener(this::load);
        binding.grantpermissionand11.setOnClickListener(v -> requestAccess(this, this::load));
        binding.grantpermissionand11business.setOnClickListener(v -> requestAccess(this, this::load));
        load();
    }

    void load() {
        // Stops the pull spinner at once, since the reload below runs in this same call.
        binding.swipeRecyclerViewlayout.setRefreshing(false);
        boolean granted = UserStatus.isStoragePermissionGranted(this);
        binding.grantlayout.setVisibility(granted ? View.GONE : View.VISIBLE);
        // Cleared even without access, so a revoked permission empties the grid instead of leaving
        // old files in it.
        statuses.clear();
        if (granted) statuses.addAll(HelperMethods.statuses());
        binding.recyclerView.getAdapter().notifyDataSetChanged();
        // The empty text shows only when access is granted, so it never sits under the grant
        // layout.
        binding.noresultfound.setVisibility(granted && statuses.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** Asks for the device's media, as the SDK it runs on names it; granted runs then. */
    public static void requestAccess(AppCompatActivity activity, Runnable granted) {
        // SDK versions above S_V2 (API 33 and later) ask for the media permissions; API 32 and
        // below ask for storage read and write.
        String[] permissions = Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2
                ? new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO}
                : new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        TedPermission.with(activity)
                .setPermissionListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        granted.run();
                    }

                    @Override
                    public void onPermissionDenied(List<String> deniedPermissions) {
                    }
                })
                .setDeniedMessage(activity.getString(R.string.permissiondenied))
                .setPermissions(permissions).check();
    }

    /** Opens the status in ImageViewer, as the lists do. */
    public static void view(AppCompatActivity activity, File file, int position) {
        Intent intent = new Intent(activity, ImageViewer.class);
        // The path goes under the pos key and the index under position, and both key names must
        // match what ImageViewer reads.
        intent.putExtra("pos", file.getAbsolutePath());
        intent.putExtra("position", position);
        activity.startActivity(intent);
    }

    class StatusAdapter extends RecyclerView.Adapter<ImageViewHolder> {
        @Override
        public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ImageViewHolder(WaVideoListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false).getRoot());
        }

        @Override
        public void onBindViewHolder(ImageViewHolder holder, int position) {
            File file = statuses.get(position);
            Glide.with(StatusSaverMain.this).load(file).into(holder.imageView);
            // Any name ending in .mp4 gets the play mark; every other file is shown as a picture.
            holder.itemView.findViewById(R.id.imageView_wa_play).setVisibility(file.getName().endsWith(".mp4") ? View.VISIBLE : View.GONE);
            // The position is read at click time, not at bind time, so the index stays right after
            // the list changes; it is NO_POSITION (-1) if the row is gone.
            holder.itemView.setOnClickListener(v -> view(StatusSaverMain.this, file, holder.getBindingAdapterPosition()));
        }

        @Override
        public int getItemCount() {
            return statuses.size();
        }
    }
}
