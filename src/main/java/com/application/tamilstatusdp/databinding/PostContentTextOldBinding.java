/*
 * Keeps typed references to the views of the post_content_text_old layout, with a LinearLayout
 * root and five required children. The inflate overloads build the tree from the layout and pass
 * it to bind, which can also be used on a tree inflated elsewhere. bind checks each child in turn,
 * then either builds the instance through the private constructor or throws. A returned binding
 * therefore never holds a null field.
 */
package com.application.tamilstatusdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.application.tamilstatusdp.R;

public final class PostContentTextOldBinding {
  /**
   * Exposed through getRoot. bind casts it to LinearLayout first, so a wrong root type fails
   * before any child lookup.
   */
  private final LinearLayout rootView;

  /**
   * The same object as rootView. It is obtained by casting because findChildViewById only searches
   * below the root.
   */
  public final LinearLayout bodyWrapper;

  public final ImageView collapseImage;

  public final FrameLayout colors;

  public final RelativeLayout expandPost;

  public final TextView fullText;

  public final LinearLayout pattern;

  private PostContentTextOldBinding(LinearLayout rootView,
      LinearLayout bodyWrapper, ImageView collapseImage,
      FrameLayout colors, RelativeLayout expandPost, TextView fullText,
      LinearLayout pattern) {
    this.rootView = rootView;
    this.bodyWrapper = bodyWrapper;
    this.collapseImage = collapseImage;
    this.colors = colors;
    this.expandPost = expandPost;
    this.fullText = fullText;
    this.pattern = pattern;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static PostContentTextOldBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PostContentTextOldBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the parent shape the layout params.
    // Adding happens only through addView, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.post_content_text_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PostContentTextOldBinding bind(View rootView) {
    // Assigned before every lookup, so at each break it holds the ID of the view that was not
    // found.
    int id;
    // A failed lookup jumps past the return to the single throw below. The first missing view in
    // lookup order is the one reported.
    missingId: {
      LinearLayout bodyWrapper = (LinearLayout) rootView;

      id = R.id.collapseImage;
      ImageView collapseImage = ViewBindings.findChildViewById(rootView, id);
      if (collapseImage == null) {
        break missingId;
      }

      id = R.id.colors;
      FrameLayout colors = ViewBindings.findChildViewById(rootView, id);
      if (colors == null) {
        break missingId;
      }

      id = R.id.expandPost;
      RelativeLayout expandPost = ViewBindings.findChildViewById(rootView, id);
      if (expandPost == null) {
        break missingId;
      }

      id = R.id.full_text;
      TextView fullText = ViewBindings.findChildViewById(rootView, id);
      if (fullText == null) {
        break missingId;
      }

      id = R.id.pattern;
      LinearLayout pattern = ViewBindings.findChildViewById(rootView, id);
      if (pattern == null) {
        break missingId;
      }

      return new PostContentTextOldBinding((LinearLayout) rootView, bodyWrapper, collapseImage, colors,
          expandPost, fullText, pattern);
    }
    // getResourceName gives the full name of the missing ID, so a missing expandPost is reported
    // by its resource entry rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
