/*
 * Binds the views of the wa_video_list_item layout. inflate builds the view tree and hands it to
 * bind. bind looks up each required child by ID and packs them into an immutable holder whose root
 * is a CardView. If a child is missing, bind stops at the first one not found and throws a
 * NullPointerException naming that ID's resource.
 */
package com.application.tamilstatusdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.application.tamilstatusdp.R;

import androidx.viewbinding.ViewBindings;

public final class WaVideoListItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imageViewWaChecked;

  @NonNull
  public final ImageView imageViewWaImage;

  @NonNull
  public final ImageView imageViewWaPlay;

  @NonNull
  public final CardView mainClick;

  @NonNull
  public final ConstraintLayout waImageListItem;

  private WaVideoListItemBinding(@NonNull CardView rootView,
      @NonNull ImageView imageViewWaChecked, @NonNull ImageView imageViewWaImage,
      @NonNull ImageView imageViewWaPlay, @NonNull CardView mainClick,
      @NonNull ConstraintLayout waImageListItem) {
    this.rootView = rootView;
    this.imageViewWaChecked = imageViewWaChecked;
    this.imageViewWaImage = imageViewWaImage;
    this.imageViewWaPlay = imageViewWaPlay;
    this.mainClick = mainClick;
    this.waImageListItem = waImageListItem;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static WaVideoListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WaVideoListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the inflater itself never attaches the view; the root
    // is added by hand below only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.wa_video_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WaVideoListItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break out of this block leaves id
    // holding the first ID that was not found.
    missingId: {
      id = R.id.imageView_wa_checked;
      ImageView imageViewWaChecked = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewWaChecked == null) {
        break missingId;
      }

      id = R.id.imageView_wa_image;
      ImageView imageViewWaImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewWaImage == null) {
        break missingId;
      }

      id = R.id.imageView_wa_play;
      ImageView imageViewWaPlay = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewWaPlay == null) {
        break missingId;
      }

      // The root itself is the CardView, so mainClick and rootView are the same view; the cast
      // throws ClassCastException if the inflated root is another type.
      CardView mainClick = (CardView) rootView;

      id = R.id.wa_image_list_item;
      ConstraintLayout waImageListItem =
          (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (waImageListItem == null) {
        break missingId;
      }

      return new WaVideoListItemBinding((CardView) rootView, imageViewWaChecked, imageViewWaImage,
          imageViewWaPlay, mainClick, waImageListItem);
    }
    // Turns the numeric ID into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
