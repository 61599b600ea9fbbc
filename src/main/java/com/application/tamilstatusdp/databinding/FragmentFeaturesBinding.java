/*
 * Holds the twelve CardView children of the fragment_features layout, all required, under a
 * LinearLayout root. inflate builds the tree and passes its root to bind. bind looks up each card
 * by id in a fixed order and returns a holder once all twelve are found, or otherwise throws with
 * the name of the first card absent. Fields are final and set once, so the holder describes
 * exactly the tree it was bound from.
 */
package com.application.tamilstatusdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.application.tamilstatusdp.R;

public final class FragmentFeaturesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView banner;

  @NonNull
  public final CardView downloader;

  @NonNull
  public final CardView dp;

  @NonNull
  public final CardView gallary;

  @NonNull
  public final CardView insta;

  @NonNull
  public final CardView news;

  @NonNull
  public final CardView quotes;

  @NonNull
  public final CardView sharchat;

  @NonNull
  public final CardView status;

  @NonNull
  public final CardView user;

  @NonNull
  public final CardView video;

  @NonNull
  public final CardView whatsapp;

  /**
   * Private; bind is the only caller, and only after checking all twelve cards for null.
   */
  private FragmentFeaturesBinding(@NonNull LinearLayout rootView, @NonNull CardView banner,
      @NonNull CardView downloader, @NonNull CardView dp, @NonNull CardView gallary,
      @NonNull CardView insta, @NonNull CardView news, @NonNull CardView quotes,
      @NonNull CardView sharchat, @NonNull CardView status, @NonNull CardView user,
      @NonNull CardView video, @NonNull CardView whatsapp) {
    this.rootView = rootView;
    this.banner = banner;
    this.downloader = downloader;
    this.dp = dp;
    this.gallary = gallary;
    this.insta = insta;
    this.news = news;
    this.quotes = quotes;
    this.sharchat = sharchat;
    this.status = status;
    this.user = user;
    this.video = video;
    this.whatsapp = whatsapp;
  }

  /**
   * Returns the LinearLayout root, the view a caller adds to its container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container and is left
   * unattached.
   */
  @NonNull
  public static FragmentFeaturesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeaturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching so the inflater returns the root itself, which bind
    // requires.
    View root = inflater.inflate(R.layout.fragment_features, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * All lookups share one id variable that is updated before each call, so the exception after the
   * block reports whichever card was sought last; if the layout had every card but whatsapp,
   * eleven lookups succeed and the message names whatsapp.
   */
  @NonNull
  public static FragmentFeaturesBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    missingId: {
      id = R.id.banner;
      CardView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.downloader;
      CardView downloader = ViewBindings.findChildViewById(rootView, id);
      if (downloader == null) {
        break missingId;
      }

      id = R.id.dp;
      CardView dp = ViewBindings.findChildViewById(rootView, id);
      if (dp == null) {
        break missingId;
      }

      id = R.id.gallary;
      CardView gallary = ViewBindings.findChildViewById(rootView, id);
      if (gallary == null) {
        break missingId;
      }

      id = R.id.insta;
      CardView insta = ViewBindings.findChildViewById(rootView, id);
      if (insta == null) {
        break missingId;
      }

      id = R.id.news;
      CardView news = ViewBindings.findChildViewById(rootView, id);
      if (news == null) {
        break missingId;
      }

      id = R.id.quotes;
      CardView quotes = ViewBindings.findChildViewById(rootView, id);
      if (quotes == null) {
        break missingId;
      }

      id = R.id.sharchat;
      CardView sharchat = ViewBindings.findChildViewById(rootView, id);
      if (sharchat == null) {
        break missingId;
      }

      // status is looked up ninth; if it is missing, the method stops before user, video and
      // whatsapp are searched.
      id = R.id.status;
      CardView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.user;
      CardView user = ViewBindings.findChildViewById(rootView, id);
      if (user == null) {
        break missingId;
      }

      id = R.id.video;
      CardView video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      id = R.id.whatsapp;
      CardView whatsapp = ViewBindings.findChildViewById(rootView, id);
      if (whatsapp == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException after all
      // cards were found.
      return new FragmentFeaturesBinding((LinearLayout) rootView, banner, downloader, dp, gallary,
          insta, news, quotes, sharchat, status, user, video, whatsapp);
    }
    // getResourceName gives the id in package:type/entry form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
