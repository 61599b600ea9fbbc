/*
 * Holds direct references to the views of the image viewer layout: the photo, the toolbar, the ad
 * container and the like and share button groups. Either inflate overload builds the view tree and
 * passes it to bind. bind looks up each required child by ID in a fixed order and stops at the
 * first one that is absent, throwing an exception that names it. The private constructor runs only
 * when all nine children are found, so every public field of a returned instance is non-null and
 * belongs to the tree returned by getRoot.
 */
package com.application.tamilstatusdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.application.tamilstatusdp.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityImageViewerBinding {
  /**
   * The top-level view of the inflated layout; it is kept private, and callers reach it only
   * through getRoot to attach or display it.
   */
  private final CoordinatorLayout rootView;

  public final FrameLayout adView;

  public final LinearLayout feedBottomWrapper;

  public final ImageView likeView;

  public final ImageView photo;

  public final LinearLayout postShareButton;

  public final LinearLayout postShareWhatsButton;

  public final ImageView shareView;

  public final ImageView shareWhatsView;

  public final Toolbar toolbar;

  private ActivityImageViewerBinding(CoordinatorLayout rootView, FrameLayout adView,
      LinearLayout feedBottomWrapper, ImageView likeView, ImageView photo,
      LinearLayout postShareButton, LinearLayout postShareWhatsButton, ImageView shareView,
      ImageView shareWhatsView, Toolbar toolbar) {
    this.rootView = rootView;
    this.adView = adView;
    this.feedBottomWrapper = feedBottomWrapper;
    this.likeView = likeView;
    this.photo = photo;
    this.postShareButton = postShareButton;
    this.postShareWhatsButton = postShareWhatsButton;
    this.shareView = shareView;
    this.shareWhatsView = shareWhatsView;
    this.toolbar = toolbar;
  }

  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and stays
   * detached until the caller places it.
   */
  public static ActivityImageViewerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityImageViewerBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, so the parent only supplies
    // layout parameters; inflating with true would return the parent instead of the layout's own
    // root, and bind needs the root.
    View root = inflater.inflate(R.layout.activity_image_viewer, parent, false);
    // When attachToParent is true, parent must be non-null or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves views only within the subtree of rootView; rootView must be the layout's
   * CoordinatorLayout, since the final cast throws ClassCastException for any other root type.
   */
  public static ActivityImageViewerBinding bind(View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
    // The labeled block lets every failed lookup jump to the error path while id still holds the
    // ID being searched; if photo is absent, id equals R.id.photo and the IDs after it are never
    // checked.
    missingId: {
      id = R.id.adView;
      FrameLayout adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.feed_bottom_wrapper;
      LinearLayout feedBottomWrapper = ViewBindings.findChildViewById(rootView, id);
      if (feedBottomWrapper == null) {
        break missingId;
      }

      id = R.id.likeView;
      ImageView likeView = ViewBindings.findChildViewById(rootView, id);
      if (likeView == null) {
        break missingId;
      }

      id = R.id.photo;
      ImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.postShareButton;
      LinearLayout postShareButton = ViewBindings.findChildViewById(rootView, id);
      if (postShareButton == null) {
        break missingId;
      }

      id = R.id.postShareWhatsButton;
      LinearLayout postShareWhatsButton = ViewBindings.findChildViewById(rootView, id);
      if (postShareWhatsButton == null) {
        break missingId;
      }

      id = R.id.shareView;
      ImageView shareView = ViewBindings.findChildViewById(rootView, id);
      if (shareView == null) {
        break missingId;
      }

      id = R.id.shareWhatsView;
      ImageView shareWhatsView = ViewBindings.findChildViewById(rootView, id);
      if (shareWhatsView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed, which is why every field can be final and
      // non-null.
      return new ActivityImageViewerBinding((CoordinatorLayout) rootView, adView, feedBottomWrapper,
          likeView, photo, postShareButton, postShareWhatsButton, shareView, shareWhatsView,
          toolbar);
    }
    // getResourceName turns the numeric ID into its full resource name for the message; an
    // exception is thrown instead of returning a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
