/*
 * Declares the data-binding view holder for the activity_login_fb layout and exposes its refresh
 * container and web view as final fields. Every inflate and bind overload passes the layout ID to
 * the inflateInternal or bind method of ViewDataBinding. When no component is passed, the
 * overloads use the default component from DataBindingUtil. A subclass such as
 * ActivityLoginFbBindingImpl supplies the two views through the protected constructor.
 */
package com.application.tamilstatusdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.application.tamilstatusdp.R;

public abstract class ActivityLoginFbBinding extends ViewDataBinding {
  public final SwipeRefreshLayout swipeRefreshLayout;

  public final WebView webView;

  /**
   * _localFieldCount goes to ViewDataBinding and sets how many observable local fields it tracks;
   * the two views are stored exactly as passed.
   */
  protected ActivityLoginFbBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwipeRefreshLayout swipeRefreshLayout, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.webView = webView;
  }

  /**
   * root may be null; attachToRoot decides whether the inflated tree is added to it.
   */
  public static ActivityLoginFbBinding inflate(LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginFbBinding inflate(LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginFbBinding>inflateInternal(inflater, R.layout.activity_login_fb, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the tree is returned unattached.
   */
  public static ActivityLoginFbBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginFbBinding inflate(LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginFbBinding>inflateInternal(inflater, R.layout.activity_login_fb, null, false, component);
  }

  public static ActivityLoginFbBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginFbBinding bind(View view, @Nullable Object component) {
    // Passes the activity_login_fb layout ID along with the view and casts the resulting binding
    // to this type.
    return (ActivityLoginFbBinding)bind(component, view, R.layout.activity_login_fb);
  }
}
