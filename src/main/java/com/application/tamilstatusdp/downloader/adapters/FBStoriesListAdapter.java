/*
 * Shows Facebook stories as thumbnails loaded with Glide from each story's first attachment, with
 * the play icon visible only for videos. A tap passes the row's position and story to
 * FBStoryInterface. Rows are plain holders over item_story, and their views are looked up by id at
 * bind time.
 */
package com.application.tamilstatusdp.downloader.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.application.tamilstatusdp.R;
import com.application.tamilstatusdp.downloader.model.FBStoryModel.NodeModel;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * One Facebook account's stories as pictures, videos marked; a tap previews one.
 */
public class FBStoriesListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final List<NodeModel> stories;
    private final FBStoryInterface listener;

    public FBStoriesListAdapter(Context context, List<NodeModel> stories, FBStoryInterface listener) {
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
        NodeModel item = stories.get(position);
        // Only attachment 0 is used, so every story must have at least one attachment. The
        // thumbnail address is the "uri" member of previewImage, and a story without previewImage
        // loads an empty string instead.
        Glide.with(context).load(item.getNodeDataModel().getAttachmentsList().get(0).getMediaDataModel().getPreviewImage() == null ? "" : item.getNodeDataModel().getAttachmentsList().get(0).getMediaDataModel().getPreviewImage().get("uri").getAsString()).into((ImageView) holder.itemView.findViewById(R.id.ivThumbnail));
        // A __typename of "Video", compared ignoring case, shows the play icon; GONE also frees
        // its space in the layout.
        holder.itemView.findViewById(R.id.ivPlay).setVisibility("Video".equalsIgnoreCase(item.getNodeDataModel().getAttachmentsList().get(0).getMediaDataModel().get__typename()) ? View.VISIBLE : View.GONE);
        // The position is read at tap time, so a row that has moved since it was bound reports its
        // current place.
        holder.itemView.setOnClickListener(v -> listener.fbStoryClick(holder.getBindingAdapterPosition(), stories.get(holder.getBindingAdapterPosition())));
    }

    @Override
    public int getItemCount() {
        return stories.size();
    }
}
