/*
 * Holds the four required views of the fragment_fact layout as final fields on a FrameLayout root,
 * including an AdView and a CardStackView under main_recycler. inflate turns the layout into a
 * view tree and hands its root to bind, which looks up each child in order and throws naming the
 * first id it cannot find.
 */
package com.application.tamilstatusdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.application.tamilstatusdp.R;
import com.google.android.gms.ads.AdView;
import com.yuyakaido.android.cardstackview.CardStackView;

public final class FragmentFactBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final ProgressBar mainProgress;

  @NonNull
  public final CardStackView mainRecycler;

  @NonNull
  public final RelativeLayout mainview;

  /**
   * Private so instances come only from bind, after all four lookups succeeded.
   */
  private FragmentFactBinding(@NonNull FrameLayout rootView, @NonNull AdView adView,
      @NonNull ProgressBar mainProgress, @NonNull CardStackView mainRecycler,
      @NonNull RelativeLayout mainview) {
    this.rootView = rootView;
    this.adView = adView;
    this.mainProgress = mainProgress;
    this.mainRecycler = mainRecycler;
    this.mainview = mainview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value, since bind needs the root rather than
    // parent; attachment then happens by hand when requested.
    View root = inflater.inflate(R.layout.fragment_fact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is set before each lookup, so after a break it holds the one that failed; for instance,
   * with adView and main_progress present but main_recycler absent, the exception names
   * main_recycler.
   */
  @NonNull
  public static FragmentFactBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    missingId: {
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.main_progress;
      ProgressBar mainProgress = ViewBindings.findChildViewById(rootView, id);
      if (mainProgress == null) {
        break missingId;
      }

      // The declared type is CardStackView, so a view with this id of another type fails with
      // ClassCastException here instead of reaching the null check.
      id = R.id.main_recycler;
      CardStackView mainRecycler = ViewBindings.findChildViewById(rootView, id);
      if (mainRecycler == null) {
        break missingId;
      }

      id = R.id.mainview;
      RelativeLayout mainview = ViewBindings.findChildViewById(rootView, id);
      if (mainview == null) {
        break missingId;
      }

      // rootView must be a FrameLayout, or this cast throws even though every child was found.
      return new FragmentFactBinding((FrameLayout) rootView, adView, mainProgress, mainRecycler,
          mainview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
