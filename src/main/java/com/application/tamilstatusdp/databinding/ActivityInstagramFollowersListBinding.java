/*
 * Binds the three required children of the followers list layout, which are a banner slider, a
 * bottom bar and a view pager, to final fields under a RelativeLayout root. The inflate overloads
 * create the tree and pass its root to bind. bind checks the views in the order banner, bottom
 * bar, pager and throws at the first one not found, so a returned binding never holds a null view.
 */
package com.application.tamilstatusdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.application.tamilstatusdp.R;
import com.smarteist.autoimageslider.SliderView;

import androidx.viewbinding.ViewBindings;

import me.ibrahimsn.lib.SmoothBottomBar;

public final class ActivityInstagramFollowersListBinding {
  private final RelativeLayout rootView;

  public final SliderView bannerContainer;

  public final SmoothBottomBar bottomNavBargallery;

  public final ViewPager viewpagergallery;

  private ActivityInstagramFollowersListBinding(RelativeLayout rootView,
      SliderView bannerContainer, SmoothBottomBar bottomNavBargallery,
      ViewPager viewpagergallery) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.bottomNavBargallery = bottomNavBargallery;
    this.viewpagergallery = viewpagergallery;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as passing a null parent and false, so the result is unattached.
   */
  public static ActivityInstagramFollowersListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityInstagramFollowersListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // A given parent only shapes layout parameters here; attaching happens in the next step, and
    // that step requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_instagram_followers_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout, because it is cast to that type once all lookups pass.
   */
  public static ActivityInstagramFollowersListBinding bind(View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
    // If both the bottom bar and the pager are absent, only the ID of the bottom bar is reported,
    // because the block is left at the first failure.
    missingId: {
      id = R.id.banner_container;
      SliderView bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.bottomNavBargallery;
      SmoothBottomBar bottomNavBargallery = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavBargallery == null) {
        break missingId;
      }

      id = R.id.viewpagergallery;
      ViewPager viewpagergallery = ViewBindings.findChildViewById(rootView, id);
      if (viewpagergallery == null) {
        break missingId;
      }

      return new ActivityInstagramFollowersListBinding((RelativeLayout) rootView, bannerContainer,
          bottomNavBargallery, viewpagergallery);
    }
    // At this point id still holds the ID of the failed lookup, and its resource name forms the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
