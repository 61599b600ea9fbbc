/*
 * Gives final references to the views of the activity_new_login layout: two RelativeLayout button
 * areas, a login_button_google_layout container, the loginnbuttons group, and the skip, top and
 * topview LinearLayouts. The inflate overloads produce the tree and call bind. bind searches for
 * all seven IDs in the order they are declared and throws a NullPointerException naming the first
 * one absent. Construction happens only after every search succeeds, so callers can use any field
 * without a null check.
 */
package com.application.tamilstatusdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.application.tamilstatusdp.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityNewLoginBinding {
  private final RelativeLayout rootView;

  public final RelativeLayout buttonLayoutGoogle;

  public final RelativeLayout buttonLayoutSkip;

  public final LinearLayout loginButtonGoogleLayout;

  public final RelativeLayout loginnbuttons;

  public final LinearLayout skip;

  public final LinearLayout top;

  public final LinearLayout topview;

  private ActivityNewLoginBinding(RelativeLayout rootView, RelativeLayout buttonLayoutGoogle,
      RelativeLayout buttonLayoutSkip, LinearLayout loginButtonGoogleLayout,
      RelativeLayout loginnbuttons, LinearLayout skip, LinearLayout top, LinearLayout topview) {
    this.rootView = rootView;
    this.buttonLayoutGoogle = buttonLayoutGoogle;
    this.buttonLayoutSkip = buttonLayoutSkip;
    this.loginButtonGoogleLayout = loginButtonGoogleLayout;
    this.loginnbuttons = loginnbuttons;
    this.skip = skip;
    this.top = top;
    this.topview = topview;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as passing a null parent and false, so nothing is attached.
   */
  public static ActivityNewLoginBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityNewLoginBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating without attaching keeps root as the layout's own RelativeLayout; a true
    // attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_new_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each ID must resolve to a view of the declared type; findChildViewById infers the target type,
   * so a wrong type shows up as a ClassCastException at the assignment and not as a missing view.
   */
  public static ActivityNewLoginBinding bind(View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
    // Both skip views are checked, button_layout_skip second and skip fifth, so if only skip is
    // missing, the error comes after four successful lookups.
    missingId: {
      id = R.id.button_layout_google;
      RelativeLayout buttonLayoutGoogle = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayoutGoogle == null) {
        break missingId;
      }

      id = R.id.button_layout_skip;
      RelativeLayout buttonLayoutSkip = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayoutSkip == null) {
        break missingId;
      }

      id = R.id.login_button_google_layout;
      LinearLayout loginButtonGoogleLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginButtonGoogleLayout == null) {
        break missingId;
      }

      id = R.id.loginnbuttons;
      RelativeLayout loginnbuttons = ViewBindings.findChildViewById(rootView, id);
      if (loginnbuttons == null) {
        break missingId;
      }

      id = R.id.skip;
      LinearLayout skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      id = R.id.top;
      LinearLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.topview;
      LinearLayout topview = ViewBindings.findChildViewById(rootView, id);
      if (topview == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout; otherwise the cast throws even though every lookup
      // succeeded.
      return new ActivityNewLoginBinding((RelativeLayout) rootView, buttonLayoutGoogle,
          buttonLayoutSkip, loginButtonGoogleLayout, loginnbuttons, skip, top, topview);
    }
    // getResourceName gives the full name of the unresolved ID, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
