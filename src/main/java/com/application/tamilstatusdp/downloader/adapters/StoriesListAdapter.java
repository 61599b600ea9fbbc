/*
 * Shows one Instagram account's stories as thumbnails taken from the first image candidate, with a
 * play icon for media_type 2. Taps go to StoryInterface with the row's current position and item.
 * Rows are plain holders over item_story, with views found by id at bind time.
 */
package com.application.tamilstatusdp.downloader.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.application.tamilstatusdp.R;
import com.application.tamilstatusdp.downloader.model.story.ItemModel;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * One Instagram account's stories as pictures, videos marked; a tap previews one.
 */
public class StoriesListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Activity context;
    private final List<ItemModel> stories;
    private final StoryInterface listener;

    public StoriesListAdapter(Activity context, List<ItemModel> stories, StoryInterface listener) {
        this.context = context;
        this.stories = stories;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_story, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemModel item = stories.get(position);
        // Only candidate 0 is loaded, so when image_versions2 is present its candidates must hold
        // at least one entry; if it is absent, an empty string is loaded.
        Glide.with(context).load(item.getImage_versions2() == null ? "" : item.getImage_versions2().getCandidates().get(0).getUrl()).into((ImageView) holder.itemView.findViewById(R.id.ivThumbnail));
        // media_type 2 shows the play icon; any other value, including 0 when the key was missing,
        // hides it.
        holder.itemView.findViewById(R.id.ivPlay).setVisibility(item.getMedia_type() == 2 ? View.VISIBLE : View.GONE);
        // The position is read at tap time, so a moved row reports its current place.
        holder.itemView.setOnClickListener(v -> listener.storyClick(holder.getBindingAdapterPosition(), stories.get(holder.getBindingAdapterPosition())));
    }

    @Override
    public int getItemCount() {
        return stories.size();
    }
}
