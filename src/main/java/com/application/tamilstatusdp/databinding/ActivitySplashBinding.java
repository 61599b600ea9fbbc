/*
 * Binds the activity_splash layout: a RelativeLayout root, also exposed as activityIntro, holding
 * a features LinearLayout, six FrameLayouts, a ProgressBar and an ImageView. inflate produces the
 * tree and hands it to bind. bind checks each required child in order and either builds the
 * binding with fixed references or throws, naming the first missing id.
 */
package com.application.tamilstatusdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.application.tamilstatusdp.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the same object as rootView; bind fills both from the one reference.
   */
  @NonNull
  public final RelativeLayout activityIntro;

  @NonNull
  public final LinearLayout features;

  /**
   * The six FrameLayout fields from first to six come from independent lookups; bind relates them
   * only by their type.
   */
  @NonNull
  public final FrameLayout first;

  @NonNull
  public final FrameLayout five;

  @NonNull
  public final FrameLayout fourth;

  @NonNull
  public final ProgressBar introProgress;

  @NonNull
  public final ImageView logoSecur;

  @NonNull
  public final FrameLayout second;

  @NonNull
  public final FrameLayout six;

  @NonNull
  public final FrameLayout third;

  private ActivitySplashBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityIntro, @NonNull LinearLayout features,
      @NonNull FrameLayout first, @NonNull FrameLayout five, @NonNull FrameLayout fourth,
      @NonNull ProgressBar introProgress, @NonNull ImageView logoSecur,
      @NonNull FrameLayout second, @NonNull FrameLayout six, @NonNull FrameLayout third) {
    this.rootView = rootView;
    this.activityIntro = activityIntro;
    this.features = features;
    this.first = first;
    this.five = five;
    this.fourth = fourth;
    this.introProgress = introProgress;
    this.logoSecur = logoSecur;
    this.second = second;
    this.six = six;
    this.third = third;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root. Attaching, when asked for, happens on
    // the next line and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      // The cast comes first, before any child lookup, so a root that is not a RelativeLayout
      // throws ClassCastException even when children are also missing.
      RelativeLayout activityIntro = (RelativeLayout) rootView;

      // Checked in alphabetical id order, which differs from the field order first to six. With
      // five and third both absent, id is five at the break and only five is named.
      id = R.id.features;
      LinearLayout features = ViewBindings.findChildViewById(rootView, id);
      if (features == null) {
        break missingId;
      }

      id = R.id.first;
      FrameLayout first = ViewBindings.findChildViewById(rootView, id);
      if (first == null) {
        break missingId;
      }

      id = R.id.five;
      FrameLayout five = ViewBindings.findChildViewById(rootView, id);
      if (five == null) {
        break missingId;
      }

      id = R.id.fourth;
      FrameLayout fourth = ViewBindings.findChildViewById(rootView, id);
      if (fourth == null) {
        break missingId;
      }

      id = R.id.intro_progress;
      ProgressBar introProgress = ViewBindings.findChildViewById(rootView, id);
      if (introProgress == null) {
        break missingId;
      }

      id = R.id.logo_Secur;
      ImageView logoSecur = ViewBindings.findChildViewById(rootView, id);
      if (logoSecur == null) {
        break missingId;
      }

      id = R.id.second;
      FrameLayout second = ViewBindings.findChildViewById(rootView, id);
      if (second == null) {
        break missingId;
      }

      id = R.id.six;
      FrameLayout six = ViewBindings.findChildViewById(rootView, id);
      if (six == null) {
        break missingId;
      }

      id = R.id.third;
      FrameLayout third = ViewBindings.findChildViewById(rootView, id);
      if (third == null) {
        break missingId;
      }

      return new ActivitySplashBinding((RelativeLayout) rootView, activityIntro, features, first,
          five, fourth, introProgress, logoSecur, second, six, third);
    }
    // Only a break reaches here, and id still holds the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
