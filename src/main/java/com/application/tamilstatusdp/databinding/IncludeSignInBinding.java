/*
 * View binding for include_sign_in that finds the SwitchCompat mute and the Button signIn under a
 * given root and keeps them with that root. bind records each id before its lookup, so when a
 * lookup returns null the labelled block is left and the exception names the missing resource.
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
 * Binds the include_sign_in layout: the sign-in button and the mute switch.
 */
public final class IncludeSignInBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchCompat mute;

  @NonNull
  public final Button signIn;

  private IncludeSignInBinding(@NonNull LinearLayout rootView, @NonNull SwitchCompat mute,
      @NonNull Button signIn) {
    this.rootView = rootView;
    this.mute = mute;
    this.signIn = signIn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeSignInBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mute;
      // findChildViewById searches only inside rootView.
      SwitchCompat mute = ViewBindings.findChildViewById(rootView, id);
      if (mute == null) {
        break missingId;
      }

      id = R.id.sign_in;
      Button signIn = ViewBindings.findChildViewById(rootView, id);
      if (signIn == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another type throws ClassCastException.
      return new IncludeSignInBinding((LinearLayout) rootView, mute, signIn);
    }
    // id still holds the id whose lookup failed; for example, a missing sign_in gives a message
    // ending in that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
