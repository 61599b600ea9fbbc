/*
 * Gives typed access to the intro screen: a skip button area, a page indicator and a
 * ClickableViewPager for the slides. The root RelativeLayout itself serves as the slide container.
 * bind finds the three children by ID and stops with an exception at the first one missing. It
 * reuses the root for relativeLayoutSlide instead of searching for it.
 */
package com.application.tamilstatusdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.application.tamilstatusdp.R;
import com.application.tamilstatusdp.ui.ClickableViewPager;
import com.github.vivchar.viewpagerindicator.ViewPagerIndicator;

import androidx.viewbinding.ViewBindings;

public final class ActivityIntroBinding {
  private final RelativeLayout rootView;

  public final LinearLayout linearLayoutSkip;

  /**
   * Refers to the same object as the private root, so changes through either reference affect one
   * view.
   */
  public final RelativeLayout relativeLayoutSlide;

  public final ViewPagerIndicator viewPagerIndicator;

  public final ClickableViewPager viewPagerSlide;

  private ActivityIntroBinding(RelativeLayout rootView, LinearLayout linearLayoutSkip,
      RelativeLayout relativeLayoutSlide, ViewPagerIndicator viewPagerIndicator,
      ClickableViewPager viewPagerSlide) {
    this.rootView = rootView;
    this.linearLayoutSkip = linearLayoutSkip;
    this.relativeLayoutSlide = relativeLayoutSlide;
    this.viewPagerIndicator = viewPagerIndicator;
    this.viewPagerSlide = viewPagerSlide;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivityIntroBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityIntroBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches directly, so root is always the layout's own RelativeLayout and not
    // the parent; a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order skip area, indicator, pager; when several views are absent, only the
   * first in this order is named.
   */
  public static ActivityIntroBinding bind(View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.linear_layout_skip;
      LinearLayout linearLayoutSkip = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutSkip == null) {
        break missingId;
      }

      // No lookup is needed because the slide container is the root, so id is not updated here;
      // the cast throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout relativeLayoutSlide = (RelativeLayout) rootView;

      id = R.id.view_pager_indicator;
      ViewPagerIndicator viewPagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerIndicator == null) {
        break missingId;
      }

      id = R.id.view_pager_slide;
      ClickableViewPager viewPagerSlide = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerSlide == null) {
        break missingId;
      }

      // The root is passed twice, once as the private root and once as relativeLayoutSlide.
      return new ActivityIntroBinding((RelativeLayout) rootView, linearLayoutSkip, relativeLayoutSlide,
          viewPagerIndicator, viewPagerSlide);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
