/*
 * Binds the activity_setting layout, whose LinearLayout root also serves as rootLayout and whose
 * two included sub-layouts are wrapped in their own binding objects. bind finds each include by id
 * and passes the found view to the nested binding's bind, so the two fields hold bindings rather
 * than raw views.
 */
package com.application.tamilstatusdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.application.tamilstatusdp.R;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root returned by getRoot, since bind takes it from rootView by a cast
   * rather than by an id lookup.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final IncludeSignInBinding viewSignIn;

  @NonNull
  public final IncludeSignOutBinding viewSignOut;

  private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rootLayout,
      @NonNull IncludeSignInBinding viewSignIn, @NonNull IncludeSignOutBinding viewSignOut) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.viewSignIn = viewSignIn;
    this.viewSignOut = viewSignOut;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a LinearLayout fails with ClassCastException
      // ahead of any missing-id check.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.view_sign_in;
      View viewSignIn = ViewBindings.findChildViewById(rootView, id);
      if (viewSignIn == null) {
        break missingId;
      }
      // Each include is bound as soon as it is found, so sign-in is bound before view_sign_out is
      // even looked up.
      IncludeSignInBinding binding_viewSignIn = IncludeSignInBinding.bind(viewSignIn);

      id = R.id.view_sign_out;
      View viewSignOut = ViewBindings.findChildViewById(rootView, id);
      if (viewSignOut == null) {
        break missingId;
      }
      IncludeSignOutBinding binding_viewSignOut = IncludeSignOutBinding.bind(viewSignOut);

      return new ActivitySettingBinding((LinearLayout) rootView, rootLayout, binding_viewSignIn,
          binding_viewSignOut);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
