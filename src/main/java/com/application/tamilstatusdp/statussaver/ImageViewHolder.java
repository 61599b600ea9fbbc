/*
 * Keeps the two image views of one RecyclerView item, imageView_wa_image and imageView_wa_checked,
 * looked up once when the holder is created so binding does not search the layout again.
 */
package com.application.tamilstatusdp.statussaver;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.application.tamilstatusdp.R;

public class ImageViewHolder extends RecyclerView.ViewHolder {

    public ImageView imageView, imageViewCheck;

    public ImageViewHolder(View view) {
        super(view);
        this.imageView = view.findViewById(R.id.imageView_wa_image);
        this.imageViewCheck = view.findViewById(R.id.imageView_wa_checked);
    }

}
