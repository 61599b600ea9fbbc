/*
 * Binds the activity_status_saver layout: a LinearLayout root with a single required FrameLayout,
 * frameContainer, found beneath it. inflate hands the new tree to bind, which either returns the
 * binding or throws, naming frameContainer's id when it is absent.
 */
package com.application.tamilstatusdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.application.tamilstatusdp.R;

public final class ActivityStatusSaverBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameContainer;

  private ActivityStatusSaverBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frameContainer) {
    this.rootView = rootView;
    this.frameContainer = frameContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStatusSaverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStatusSaverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the inflated root. Attaching is done below
    // and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_status_saver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStatusSaverBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.frameContainer;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      // The root is cast only after the lookup, so a missing frameContainer is reported before a
      // non-LinearLayout root would throw ClassCastException.
      return new ActivityStatusSaverBinding((LinearLayout) rootView, frameContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
