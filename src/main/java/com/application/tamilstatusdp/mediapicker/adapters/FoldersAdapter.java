/*
 * Binds folders to square grid cells, each showing a folder name and a thumbnail that Glide loads
 * from a file path. folderNames and bitmapList are parallel lists read at the same position, and
 * the row count comes from folderNames alone.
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
import com.application.tamilstatusdp.mediapicker.utils.ScreenUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class FoldersAdapter extends RecyclerView.Adapter<FoldersAdapter.MyViewHolder> {
    /**
     * Thumbnail paths, one per folder, at the same index as folderNames. This list must be at
     * least as long as folderNames, or binding the extra rows throws.
     */
    private List<String> bitmapList;
    private Activity activity;

    private List<String> folderNames;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView title, count;
        public ImageView thumbnail;

        public MyViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.tv_title);
            count = view.findViewById(R.id.tv_count);
            thumbnail = view.findViewById(R.id.iv_thumb);
        }
    }

    public FoldersAdapter(Activity activity, List<String> folderNames, List<String> bitmapList) {
        this.folderNames = folderNames;
        this.bitmapList = bitmapList;
        this.activity = activity;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_folder, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Each cell is a square one third of the screen width; for example, a 1080 px wide screen
        // gives 360 x 360.
        holder.thumbnail.getLayoutParams().width = ScreenUtil.getScreenWidth(activity) / 3;
        holder.thumbnail.getLayoutParams().height = ScreenUtil.getScreenWidth(activity) / 3;
        holder.title.setText(folderNames.get(position));

        // Glide decodes each image at 300 x 300 and center-crops it to fill the square, whatever
        // the size of the source file.
        RequestOptions requestOptions = new RequestOptions();
        requestOptions = requestOptions.override(300, 300);
        requestOptions = requestOptions.centerCrop();

        Glide.with(activity)
                .load("file://" + bitmapList.get(position))
                .apply(requestOptions)
                .into(holder.thumbnail);
    }

    @Override
    public int getItemCount() {
        return folderNames.size();
    }
}
