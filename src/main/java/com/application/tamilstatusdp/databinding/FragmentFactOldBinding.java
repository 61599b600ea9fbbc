/*
 * Holds the four required views of the fragment_fact_old layout beneath a FrameLayout root: an
 * AdView, a ProgressBar, a RecyclerView under main_recycler and a RelativeLayout. The inflate
 * overloads build the tree from the layout and pass its root to bind. bind performs the id lookups
 * in declaration order and throws on the first one missing.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.application.tamilstatusdp.R;
import com.google.android.gms.ads.AdView;

public final class FragmentFactOldBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final ProgressBar mainProgress;

  @NonNull
  public final RecyclerView mainRecycler;

  @NonNull
  public final RelativeLayout mainview;

  /**
   * Reachable only from bind, so every field is non-null once an instance exists.
   */
  private FragmentFactOldBinding(@NonNull FrameLayout rootView, @NonNull AdView adView,
      @NonNull ProgressBar mainProgress, @NonNull RecyclerView mainRecycler,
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
  public static FragmentFactOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the parent must not be null, since the root is added through
   * parent.addView; if bind then throws, the root stays in parent.
   */
  @NonNull
  public static FragmentFactOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_fact_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run adView, main_progress, main_recycler, mainview; if only mainview is absent, three
   * views are found, id ends at R.id.mainview and the exception names it.
   */
  @NonNull
  public static FragmentFactOldBinding bind(@NonNull View rootView) {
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

      id = R.id.main_recycler;
      RecyclerView mainRecycler = ViewBindings.findChildViewById(rootView, id);
      if (mainRecycler == null) {
        break missingId;
      }

      id = R.id.mainview;
      RelativeLayout mainview = ViewBindings.findChildViewById(rootView, id);
      if (mainview == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; any other root type throws ClassCastException after
      // all four children were found.
      return new FragmentFactOldBinding((FrameLayout) rootView, adView, mainProgress, mainRecycler,
          mainview);
    }
    // Converts the failing id into its resource name so the message shows a readable name rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
