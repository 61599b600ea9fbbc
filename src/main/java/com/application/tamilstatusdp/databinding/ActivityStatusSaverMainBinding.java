/*
 * Binds the activity_status_saver_main layout, whose CoordinatorLayout root holds a
 * MaterialToolbar, a SwipeRefreshLayout, a RecyclerView, a TextView, two Buttons and a
 * LinearLayout. inflate feeds the new tree to bind. bind resolves the seven children in a fixed
 * order and builds the binding only when all are present; otherwise it throws, naming the first id
 * it could not find. The fields are final and set once in the private constructor.
 */
package com.application.tamilstatusdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.application.tamilstatusdp.R;
import com.google.android.material.appbar.MaterialToolbar;

public final class ActivityStatusSaverMainBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout grantlayout;

  @NonNull
  public final Button grantpermissionand11;

  @NonNull
  public final Button grantpermissionand11business;

  @NonNull
  public final TextView noresultfound;

  /**
   * Looked up by the id recycler_view, so renaming the id in the layout means changing that
   * lookup, not this field name.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Separate from recyclerView. bind does not check how the two views are nested, only that both
   * exist somewhere under the root.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRecyclerViewlayout;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivityStatusSaverMainBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout grantlayout, @NonNull Button grantpermissionand11,
      @NonNull Button grantpermissionand11business, @NonNull TextView noresultfound,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRecyclerViewlayout,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.grantlayout = grantlayout;
    this.grantpermissionand11 = grantpermissionand11;
    this.grantpermissionand11business = grantpermissionand11business;
    this.noresultfound = noresultfound;
    this.recyclerView = recyclerView;
    this.swipeRecyclerViewlayout = swipeRecyclerViewlayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStatusSaverMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStatusSaverMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Any parent given here only shapes the root's layout params. Attachment happens by hand
    // below, so the inflated root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.activity_status_saver_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStatusSaverMainBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      // The order runs from grantlayout first to toolbar last. If noresultfound and toolbar were
      // both missing, the exception names only noresultfound.
      id = R.id.grantlayout;
      LinearLayout grantlayout = ViewBindings.findChildViewById(rootView, id);
      if (grantlayout == null) {
        break missingId;
      }

      id = R.id.grantpermissionand11;
      // The found view is assigned directly to Button, so a view with this id of another type
      // throws ClassCastException rather than NullPointerException.
      Button grantpermissionand11 = ViewBindings.findChildViewById(rootView, id);
      if (grantpermissionand11 == null) {
        break missingId;
      }

      id = R.id.grantpermissionand11business;
      Button grantpermissionand11business = ViewBindings.findChildViewById(rootView, id);
      if (grantpermissionand11business == null) {
        break missingId;
      }

      id = R.id.noresultfound;
      TextView noresultfound = ViewBindings.findChildViewById(rootView, id);
      if (noresultfound == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRecyclerViewlayout;
      SwipeRefreshLayout swipeRecyclerViewlayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRecyclerViewlayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The CoordinatorLayout cast happens only after every lookup passes, so missing children are
      // reported before a wrong root type.
      return new ActivityStatusSaverMainBinding((CoordinatorLayout) rootView, grantlayout,
          grantpermissionand11, grantpermissionand11business, noresultfound, recyclerView,
          swipeRecyclerViewlayout, toolbar);
    }
    // getResourceName produces the package:type/name form of the failed id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
