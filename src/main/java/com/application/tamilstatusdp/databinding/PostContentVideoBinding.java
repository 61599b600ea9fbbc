/*
 * Keeps typed references to the views of the post_content_video layout, whose RelativeLayout root
 * holds two images and a circular progress bar. The inflate overloads build the tree and pass it
 * to bind. bind finds the three required children in order and returns an instance only when all
 * of them exist; otherwise it throws, naming the first one missing.
 */
package com.application.tamilstatusdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;

import com.application.tamilstatusdp.R;
import com.budiyev.android.circularprogressbar.CircularProgressBar;

public final class PostContentVideoBinding {
  /**
   * Returned by getRoot. bind casts the root to RelativeLayout, so any other root type fails with
   * ClassCastException.
   */
  private final RelativeLayout rootView;

  /**
   * The same object as rootView, taken from the cast root because the child search never matches
   * the root.
   */
  public final RelativeLayout bodyWrapper;

  public final ImageView image;

  public final ImageView play;

  public final CircularProgressBar progressBar;

  private PostContentVideoBinding(RelativeLayout rootView,
      RelativeLayout bodyWrapper, ImageView image, ImageView play,
      CircularProgressBar progressBar) {
    this.rootView = rootView;
    this.bodyWrapper = bodyWrapper;
    this.image = image;
    this.play = play;
    this.progressBar = progressBar;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static PostContentVideoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PostContentVideoBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView, since the inflater itself never
    // attaches.
    View root = inflater.inflate(R.layout.post_content_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PostContentVideoBinding bind(View rootView) {
    // Updated before each lookup so the error path can name whichever view was missing.
    int id;
    missingId: {
      RelativeLayout bodyWrapper = (RelativeLayout) rootView;

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.play;
      ImageView play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // The view is typed through the receiving variable, so a view with this ID of another class
      // causes a ClassCastException rather than a null.
      CircularProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new PostContentVideoBinding((RelativeLayout) rootView, bodyWrapper, image, play,
          progressBar);
    }
    // If image is absent, the lookups stop there and the message names the image entry, even when
    // play and progressBar are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
