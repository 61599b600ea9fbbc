/*
 * Ties the swipe-to-refresh container and the web view of the login layout to final fields under a
 * RelativeLayout root. inflate builds the tree and hands it to bind. bind requires both children
 * to exist and throws a NullPointerException naming the first one missing.
 */
package com.application.tamilstatusdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.application.tamilstatusdp.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityLoginBinding {
  private final RelativeLayout rootView;

  public final SwipeRefreshLayout swipeRefreshLayout;

  public final WebView webView;

  private ActivityLoginBinding(RelativeLayout rootView, SwipeRefreshLayout swipeRefreshLayout,
      WebView webView) {
    this.rootView = rootView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.webView = webView;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to passing a null parent and false, so the returned root is not attached to
   * anything.
   */
  public static ActivityLoginBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityLoginBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent only provides layout parameters during inflation; adding to it happens afterwards
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The refresh container is checked first, so if both views are absent the message names it and
   * not the web view.
   */
  public static ActivityLoginBinding bind(View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast requires the top-level view of the layout to be a RelativeLayout.
      return new ActivityLoginBinding((RelativeLayout) rootView, swipeRefreshLayout, webView);
    }
    // id holds the ID whose lookup returned null, and its resource name is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
