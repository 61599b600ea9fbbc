/*
 * Keeps typed references to the 21 child views of the post_meta_layout layout, a LinearLayout root
 * that holds the post's action buttons, counters, time and type labels and a progress area. The
 * inflate overloads build the tree from the layout and hand it to bind; bind can also wrap a tree
 * inflated elsewhere. bind looks up every child in a fixed order inside a labeled block and stops
 * at the first one missing, throwing a NullPointerException with that ID's resource name. Only
 * when all 21 are found does it cast the root and call the private constructor, so every field of
 * a returned binding is set and final.
 */
package com.application.tamilstatusdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.application.tamilstatusdp.R;

public final class PostMetaLayoutBinding {
  /**
   * Reachable only through getRoot. Unlike the other fields it is not taken from a lookup but from
   * the view passed to bind.
   */
  private final LinearLayout rootView;

  public final ImageView favView;

  public final LinearLayout feedbottomWrapper;

  public final ImageView frameView;

  public final LinearLayout frameViewll;

  public final ImageView likeView;

  public final LinearLayout likeViewll;

  public final LinearLayout postFavButton;

  public final TextView postLike;

  public final TextView postShare;

  public final LinearLayout postShareButton;

  public final LinearLayout postShareInstaButton;

  public final LinearLayout postShareWhatsButton;

  public final TextView postTime;

  public final TextView postType;

  /**
   * Held with its label and container below as three separate fields. Each of them must be present
   * in the layout, or bind throws.
   */
  public final ProgressBar progressBarFragementVideo;

  /**
   * Typed as FrameLayout despite its name. The lookup assigns to this type, so the view with this
   * ID must be a FrameLayout or a ClassCastException follows.
   */
  public final FrameLayout relativeLayoutProgressFragementVideo;

  public final ImageView shareInstaView;

  public final ImageView shareView;

  public final ImageView shareWhatsView;

  public final TextView textViewProgressFragementVideo;

  public final RelativeLayout viewsAndDate;

  private PostMetaLayoutBinding(LinearLayout rootView, ImageView favView,
      LinearLayout feedbottomWrapper, ImageView frameView,
      LinearLayout frameViewll, ImageView likeView,
      LinearLayout likeViewll, LinearLayout postFavButton,
      TextView postLike, TextView postShare,
      LinearLayout postShareButton, LinearLayout postShareInstaButton,
      LinearLayout postShareWhatsButton, TextView postTime,
      TextView postType, ProgressBar progressBarFragementVideo,
      FrameLayout relativeLayoutProgressFragementVideo, ImageView shareInstaView,
      ImageView shareView, ImageView shareWhatsView,
      TextView textViewProgressFragementVideo, RelativeLayout viewsAndDate) {
    this.rootView = rootView;
    this.favView = favView;
    this.feedbottomWrapper = feedbottomWrapper;
    this.frameView = frameView;
    this.frameViewll = frameViewll;
    this.likeView = likeView;
    this.likeViewll = likeViewll;
    this.postFavButton = postFavButton;
    this.postLike = postLike;
    this.postShare = postShare;
    this.postShareButton = postShareButton;
    this.postShareInstaButton = postShareInstaButton;
    this.postShareWhatsButton = postShareWhatsButton;
    this.postTime = postTime;
    this.postType = postType;
    this.progressBarFragementVideo = progressBarFragementVideo;
    this.relativeLayoutProgressFragementVideo = relativeLayoutProgressFragementVideo;
    this.shareInstaView = shareInstaView;
    this.shareView = shareView;
    this.shareWhatsView = shareWhatsView;
    this.textViewProgressFragementVideo = textViewProgressFragementVideo;
    this.viewsAndDate = viewsAndDate;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static PostMetaLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false the root is returned unattached. With true the parent must be
   * non-null, since addView is called on it directly.
   */
  public static PostMetaLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, even when the caller asks for it; the parent is used only for
    // layout params, and the explicit addView does the attaching.
    View root = inflater.inflate(R.layout.post_meta_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PostMetaLayoutBinding bind(View rootView) {
    // Assigned before each of the 21 lookups. When a break happens it holds the ID of the view
    // that was not found, which the error path turns into a name.
    int id;
    // There is no up-front cast of the root here. A root that is not a LinearLayout is only caught
    // by the cast at construction, after all lookups have succeeded.
    missingId: {
      id = R.id.favView;
      // findChildViewById searches the root's descendants and returns null when the ID is absent.
      // Each null check breaks to the shared throw instead of throwing in place.
      ImageView favView = ViewBindings.findChildViewById(rootView, id);
      if (favView == null) {
        break missingId;
      }

      id = R.id.feedbottom_wrapper;
      LinearLayout feedbottomWrapper = ViewBindings.findChildViewById(rootView, id);
      if (feedbottomWrapper == null) {
        break missingId;
      }

      id = R.id.frameView;
      ImageView frameView = ViewBindings.findChildViewById(rootView, id);
      if (frameView == null) {
        break missingId;
      }

      id = R.id.frameViewll;
      LinearLayout frameViewll = ViewBindings.findChildViewById(rootView, id);
      if (frameViewll == null) {
        break missingId;
      }

      id = R.id.likeView;
      ImageView likeView = ViewBindings.findChildViewById(rootView, id);
      if (likeView == null) {
        break missingId;
      }

      id = R.id.likeViewll;
      LinearLayout likeViewll = ViewBindings.findChildViewById(rootView, id);
      if (likeViewll == null) {
        break missingId;
      }

      id = R.id.postFavButton;
      LinearLayout postFavButton = ViewBindings.findChildViewById(rootView, id);
      if (postFavButton == null) {
        break missingId;
      }

      id = R.id.post_like;
      TextView postLike = ViewBindings.findChildViewById(rootView, id);
      if (postLike == null) {
        break missingId;
      }

      id = R.id.post_share;
      TextView postShare = ViewBindings.findChildViewById(rootView, id);
      if (postShare == null) {
        break missingId;
      }

      id = R.id.postShareButton;
      LinearLayout postShareButton = ViewBindings.findChildViewById(rootView, id);
      if (postShareButton == null) {
        break missingId;
      }

      id = R.id.postShareInstaButton;
      LinearLayout postShareInstaButton = ViewBindings.findChildViewById(rootView, id);
      if (postShareInstaButton == null) {
        break missingId;
      }

      id = R.id.postShareWhatsButton;
      LinearLayout postShareWhatsButton = ViewBindings.findChildViewById(rootView, id);
      if (postShareWhatsButton == null) {
        break missingId;
      }

      id = R.id.post_time;
      TextView postTime = ViewBindings.findChildViewById(rootView, id);
      if (postTime == null) {
        break missingId;
      }

      id = R.id.post_type;
      TextView postType = ViewBindings.findChildViewById(rootView, id);
      if (postType == null) {
        break missingId;
      }

      id = R.id.progress_bar_fragement_video;
      ProgressBar progressBarFragementVideo = ViewBindings.findChildViewById(rootView, id);
      if (progressBarFragementVideo == null) {
        break missingId;
      }

      id = R.id.relative_layout_progress_fragement_video;
      FrameLayout relativeLayoutProgressFragementVideo = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutProgressFragementVideo == null) {
        break missingId;
      }

      id = R.id.shareInstaView;
      ImageView shareInstaView = ViewBindings.findChildViewById(rootView, id);
      if (shareInstaView == null) {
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

      id = R.id.text_view_progress_fragement_video;
      TextView textViewProgressFragementVideo = ViewBindings.findChildViewById(rootView, id);
      if (textViewProgressFragementVideo == null) {
        break missingId;
      }

      id = R.id.views_and_date;
      RelativeLayout viewsAndDate = ViewBindings.findChildViewById(rootView, id);
      if (viewsAndDate == null) {
        break missingId;
      }

      // Reached only when all 21 lookups returned views. The cast here throws ClassCastException
      // if the root is not a LinearLayout, even though every child was found.
      return new PostMetaLayoutBinding((LinearLayout) rootView, favView, feedbottomWrapper,
          frameView, frameViewll, likeView, likeViewll, postFavButton, postLike, postShare,
          postShareButton, postShareInstaButton, postShareWhatsButton, postTime, postType,
          progressBarFragementVideo, relativeLayoutProgressFragementVideo, shareInstaView, shareView,
          shareWhatsView, textViewProgressFragementVideo, viewsAndDate);
    }
    // Lookups run in a fixed order, so if both shareView and viewsAndDate are missing, shareView
    // is named because it is checked first. The message carries the full resource name of that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
