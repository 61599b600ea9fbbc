/*
 * Binds the views of the magazine screen: a close button, a progress bar, an inner RelativeLayout,
 * a view pager with its dot indicator, and the root RelativeLayout reused as content. bind runs
 * five ID lookups in declaration order and fills content from the root between them. It throws an
 * exception naming the first absent view, so a returned binding has all six fields set.
 */
package com.application.tamilstatusdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.application.tamilstatusdp.R;
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

import androidx.viewbinding.ViewBindings;

public final class ActivityMagzineBinding {
  private final RelativeLayout rootView;

  public final ImageView close;

  /**
   * Not looked up by ID: this is the same RelativeLayout as the private root.
   */
  public final RelativeLayout content;

  public final ProgressBar mainProgress;

  /**
   * A separate RelativeLayout found by ID inside the root, distinct from content.
   */
  public final RelativeLayout mainview;

  public final ViewPager viewpager;

  public final WormDotsIndicator wormDotsIndicator;

  private ActivityMagzineBinding(RelativeLayout rootView, ImageView close, RelativeLayout content,
      ProgressBar mainProgress, RelativeLayout mainview, ViewPager viewpager,
      WormDotsIndicator wormDotsIndicator) {
    this.rootView = rootView;
    this.close = close;
    this.content = content;
    this.mainProgress = mainProgress;
    this.mainview = mainview;
    this.viewpager = viewpager;
    this.wormDotsIndicator = wormDotsIndicator;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivityMagzineBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityMagzineBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent only lends layout parameters here; when attachToParent is true, the parent must
    // be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_magzine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityMagzineBinding bind(View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
    // For example, with close and main_progress present but mainview missing, the block exits at
    // mainview, and viewpager and worm_dots_indicator are never searched.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // The cast happens before the later lookups, so a root that is not a RelativeLayout throws
      // ClassCastException even if a later view is also missing.
      RelativeLayout content = (RelativeLayout) rootView;

      id = R.id.main_progress;
      ProgressBar mainProgress = ViewBindings.findChildViewById(rootView, id);
      if (mainProgress == null) {
        break missingId;
      }

      id = R.id.mainview;
      RelativeLayout mainview = ViewBindings.findChildViewById(rootView, id);
      if (mainview == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      id = R.id.worm_dots_indicator;
      WormDotsIndicator wormDotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (wormDotsIndicator == null) {
        break missingId;
      }

      // content and the private root refer to one view passed in two argument positions.
      return new ActivityMagzineBinding((RelativeLayout) rootView, close, content, mainProgress,
          mainview, viewpager, wormDotsIndicator);
    }
    // Builds the message from the ID of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
