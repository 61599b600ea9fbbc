/*
 * View binding for include_sign_out that finds the SwitchCompat mute and the Button signOut under
 * a given root and keeps them with it. bind checks mute first, then sign_out, setting id before
 * each lookup, so a null result breaks out of the labelled block and the exception names the id
 * that was not found.
 */
package com.application.tamilstatusdp.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.application.tamilstatusdp.R;

/**
 * Binds the include_sign_out layout: the sign-out button and the mute switch.
 */
public final class IncludeSignOutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchCompat mute;

  @NonNull
  public final Button signOut;

  private IncludeSignOutBinding(@NonNull LinearLayout rootView, @NonNull SwitchCompat mute,
      @NonNull Button signOut) {
    this.rootView = rootView;
    this.mute = mute;
    this.signOut = signOut;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeSignOutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mute;
      // The lookup is limited to the children of rootView.
      SwitchCompat mute = ViewBindings.findChildViewById(rootView, id);
      if (mute == null) {
        break missingId;
      }

      id = R.id.sign_out;
      Button signOut = ViewBindings.findChildViewById(rootView, id);
      if (signOut == null) {
        break missingId;
      }

      // Reached only when both views were found; the root must be a LinearLayout or the cast
      // throws.
      return new IncludeSignOutBinding((LinearLayout) rootView, mute, signOut);
    }
    // If mute is missing, sign_out is never looked up and the message names mute.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
