/*
 * Binds the activity_splash_new layout: a RelativeLayout root that doubles as activityIntro, with
 * four TextViews and two ImageViews found beneath it. Both inflate overloads funnel into bind, the
 * only caller of the private constructor, so every field of a returned instance is non-null and
 * set once.
 */
package com.application.tamilstatusdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.application.tamilstatusdp.R;

public final class ActivitySplashNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Aliases the root, since bind sets it from rootView itself rather than from a lookup.
   */
  @NonNull
  public final RelativeLayout activityIntro;

  @NonNull
  public final TextView appmoto1;

  @NonNull
  public final TextView appmoto2;

  @NonNull
  public final TextView apptitle;

  @NonNull
  public final ImageView bottomback;

  @NonNull
  public final ImageView logoSecur;

  @NonNull
  public final TextView singularity;

  private ActivitySplashNewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityIntro, @NonNull TextView appmoto1,
      @NonNull TextView appmoto2, @NonNull TextView apptitle, @NonNull ImageView bottomback,
      @NonNull ImageView logoSecur, @NonNull TextView singularity) {
    this.rootView = rootView;
    this.activityIntro = activityIntro;
    this.appmoto1 = appmoto1;
    this.appmoto2 = appmoto2;
    this.apptitle = apptitle;
    this.bottomback = bottomback;
    this.logoSecur = logoSecur;
    this.singularity = singularity;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and false, so the root gets no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_splash_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashNewBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      // The cast precedes the lookups, so a wrong root type surfaces as ClassCastException before
      // any missing child is reported.
      RelativeLayout activityIntro = (RelativeLayout) rootView;

      id = R.id.appmoto1;
      TextView appmoto1 = ViewBindings.findChildViewById(rootView, id);
      if (appmoto1 == null) {
        break missingId;
      }

      id = R.id.appmoto2;
      TextView appmoto2 = ViewBindings.findChildViewById(rootView, id);
      if (appmoto2 == null) {
        break missingId;
      }

      id = R.id.apptitle;
      TextView apptitle = ViewBindings.findChildViewById(rootView, id);
      if (apptitle == null) {
        break missingId;
      }

      id = R.id.bottomback;
      ImageView bottomback = ViewBindings.findChildViewById(rootView, id);
      if (bottomback == null) {
        break missingId;
      }

      // ActivitySplashBinding uses the same id name, but each binding searches only its own tree.
      id = R.id.logo_Secur;
      ImageView logoSecur = ViewBindings.findChildViewById(rootView, id);
      if (logoSecur == null) {
        break missingId;
      }

      id = R.id.singularity;
      TextView singularity = ViewBindings.findChildViewById(rootView, id);
      if (singularity == null) {
        break missingId;
      }

      return new ActivitySplashNewBinding((RelativeLayout) rootView, activityIntro, appmoto1,
          appmoto2, apptitle, bottomback, logoSecur, singularity);
    }
    // Reports only the first failure: if apptitle and singularity were both missing, the message
    // names apptitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
