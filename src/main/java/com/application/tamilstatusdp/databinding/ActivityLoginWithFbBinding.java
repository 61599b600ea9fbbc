/*
 * Holds the progress bar and the web view of the activity_login_with_fb layout, and holds the root
 * FrameLayout a second time as webviewFrame. bind looks up the progress bar and then the web view,
 * and throws at the first one absent. It uses the root itself as the frame without a lookup.
 */
package com.application.tamilstatusdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.application.tamilstatusdp.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityLoginWithFbBinding {
  private final FrameLayout rootView;

  public final ProgressBar progressBar;

  public final WebView webView;

  /**
   * This is the same object as the private root.
   */
  public final FrameLayout webviewFrame;

  private ActivityLoginWithFbBinding(FrameLayout rootView, ProgressBar progressBar, WebView webView,
      FrameLayout webviewFrame) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.webView = webView;
    this.webviewFrame = webviewFrame;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static ActivityLoginWithFbBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityLoginWithFbBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attaching, when requested, happens after inflation, so bind always receives the FrameLayout
    // and not the parent; the parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_login_with_fb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a FrameLayout; it is cast twice below, and any other type throws
   * ClassCastException.
   */
  public static ActivityLoginWithFbBinding bind(View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // No ID is searched here, so this step can never reach the missing-view path.
      FrameLayout webviewFrame = (FrameLayout) rootView;

      // The root fills two argument positions, the private root and webviewFrame.
      return new ActivityLoginWithFbBinding((FrameLayout) rootView, progressBar, webView,
          webviewFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
