/*
 * Shows media files as square grid thumbnails loaded by Glide and, for videos, adds a duration
 * label. Each row binds the path at its position in mediaList. isVideo is set once per adapter and
 * decides whether the duration label is filled.
 */
package com.application.tamilstatusdp.mediapicker.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.application.tamilstatusdp.R;
import com.application.tamilstatusdp.mediapicker.utils.AppUtil;
import com.application.tamilstatusdp.mediapicker.utils.ScreenUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

public class MediaAdapter extends RecyclerView.Adapter<MediaAdapter.MyViewHolder> {
    private List<String> mediaList;
    private List<Boolean> selected;
    private Activity activity;
    /**
     * When true, each bound cell shows the video's duration; the flag is fixed for the life of the
     * adapter.
     */
    private boolean isVideo;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public TextView duration;

        public MyViewHolder(View view) {
            super(view);
            thumbnail = view.findViewById(R.id.iv_thumb);
            duration = view.findViewById(R.id.tv_duration);
        }
    }

    public MediaAdapter(Activity activity, List<String> mediaList, List<Boolean> selected, boolean isVideo) {
        this.mediaList = mediaList;
        this.activity = activity;
        this.selected = selected;
        this.isVideo = isVideo;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_image, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // The cell is a square one third of the screen width; for example, a 1080 px screen gives
        // 360 x 360.
        holder.thumbnail.getLayoutParams().width = ScreenUtil.getScreenWidth(activity) / 3;
        holder.thumbnail.getLayoutParams().height = ScreenUtil.getScreenWidth(activity) / 3;

        RequestOptions requestOptions;
        // Thumbnails are decoded at 300 x 300 and center-cropped. skipMemoryCache(true) keeps them
        // out of Glide's memory cache, so a rebound cell loads its thumbnail again instead of
        // taking it from memory.
        requestOptions = new RequestOptions().override(300, 300).centerCrop();
        requestOptions = requestOptions.skipMemoryCache(true);
        // The cross-fade animates each thumbnail in as its load completes.
        Glide.with(activity)
                .load("file://" + mediaList.get(position))
                .apply(requestOptions)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(holder.thumbnail);

        if (isVideo) {
            holder.duration.setVisibility(View.VISIBLE);
            holder.duration.setText(AppUtil.getVideoDuration(activity, "file://" + mediaList.get(position)));
        }
    }

    @Override
    public int getItemCount() {
        // One row for each path in mediaList.
        return mediaList.size();
    }
}
