/*
 * Subclass of OldAdapterGridUpdated that changes only how rows are made. View types 2 and 3 get
 * the ImageFeed and VideoFeed holders with their item_grid layouts, and every other type is left
 * to the grid adapter's own onCreateViewHolder. Binding, data and item counts all stay with the
 * parent.
 */
package com.application.tamilstatusdp.oldadapterupdate;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.application.tamilstatusdp.R;
import com.application.tamilstatusdp.api.MovieServiceOld;

/**
 * The feed one post a row: the grid adapter's rows, which it makes only for two a row, made for
 * a single column too.
 */
public class OldAdapterUpdated extends OldAdapterGridUpdated {

    /**
     * All four arguments go to the parent unchanged.
     */
    public OldAdapterUpdated(Context context, boolean all, MovieServiceOld movieservice, int numofLines) {
        super(context, all, movieservice, numofLines);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == 2) return new ImageFeed(inflater.inflate(R.layout.item_grid_dp_up, parent, false));
        if (viewType == 3) return new VideoFeed(inflater.inflate(R.layout.item_grid_video, parent, false));
        return super.onCreateViewHolder(parent, viewType);
    }
}
