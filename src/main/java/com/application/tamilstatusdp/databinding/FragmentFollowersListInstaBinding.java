/*
 * Holds the four required views of the fragment_followers_list_insta layout under a
 * CoordinatorLayout root: a FloatingActionButton, a Button, a RecyclerView and a
 * SwipeRefreshLayout. inflate builds the tree and hands its root to bind. bind finds each view by
 * id in order and either returns the holder or throws naming the first id not found.
 */
package com.application.tamilstatusdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.application.tamilstatusdp.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentFollowersListInstaBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton floatingloadmore;

  @NonNull
  public final Button islogedinornot;

  @NonNull
  public final RecyclerView recInstaFollowers;

  @NonNull
  public final SwipeRefreshLayout swiperefreshlayout;

  /**
   * Private; only bind constructs it, once all four lookups have returned non-null views.
   */
  private FragmentFollowersListInstaBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton floatingloadmore, @NonNull Button islogedinornot,
      @NonNull RecyclerView recInstaFollowers, @NonNull SwipeRefreshLayout swiperefreshlayout) {
    this.rootView = rootView;
    this.floatingloadmore = floatingloadmore;
    this.islogedinornot = islogedinornot;
    this.recInstaFollowers = recInstaFollowers;
    this.swiperefreshlayout = swiperefreshlayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFollowersListInstaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise parent.addView is called on
   * it.
   */
  @NonNull
  public static FragmentFollowersListInstaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the inflated root as the value passed to bind; attachment is done
    // separately below.
    View root = inflater.inflate(R.layout.fragment_followers_list_insta, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id tracks the lookup in progress; if islogedinornot were absent, floatingloadmore would be
   * found first, id would stay at R.id.islogedinornot and the last two lookups would be skipped.
   */
  @NonNull
  public static FragmentFollowersListInstaBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    missingId: {
      id = R.id.floatingloadmore;
      FloatingActionButton floatingloadmore = ViewBindings.findChildViewById(rootView, id);
      if (floatingloadmore == null) {
        break missingId;
      }

      id = R.id.islogedinornot;
      Button islogedinornot = ViewBindings.findChildViewById(rootView, id);
      if (islogedinornot == null) {
        break missingId;
      }

      id = R.id.rec_insta_followers;
      RecyclerView recInstaFollowers = ViewBindings.findChildViewById(rootView, id);
      if (recInstaFollowers == null) {
        break missingId;
      }

      id = R.id.swiperefreshlayout;
      SwipeRefreshLayout swiperefreshlayout = ViewBindings.findChildViewById(rootView, id);
      if (swiperefreshlayout == null) {
        break missingId;
      }

      // The cast requires the root to be a CoordinatorLayout; any other root type throws
      // ClassCastException here.
      return new FragmentFollowersListInstaBinding((CoordinatorLayout) rootView,
          floatingloadmore, islogedinornot, recInstaFollowers, swiperefreshlayout);
    }
    // Only reached through a break, with id holding the first missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
