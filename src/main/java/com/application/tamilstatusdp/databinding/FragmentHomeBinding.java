/*
 * Abstract data binding for fragment_home that exposes three views as public final fields: the
 * SwipeRefreshLayout swipeRefreshLayout, the RecyclerView rvFileList and the TextView tvNoResult.
 * inflate builds the view tree and bind wraps one already built; both hand the layout id and
 * default component to ViewDataBinding, which creates the concrete subclass that fills these
 * fields.
 */
package com.application.tamilstatusdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.application.tamilstatusdp.R;

/**
 * Data binding of fragment_home; DataBinderMapperImpl makes the FragmentHomeBindingImpl that holds its views.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;
  public final androidx.recyclerview.widget.RecyclerView rvFileList;
  public final android.widget.TextView tvNoResult;

  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout,
      androidx.recyclerview.widget.RecyclerView rvFileList,
      android.widget.TextView tvNoResult) {
    super(_bindingComponent, _root, _localFieldCount);
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.rvFileList = rvFileList;
    this.tvNoResult = tvNoResult;
  }

  public static FragmentHomeBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new view to root, as with LayoutInflater.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentHomeBinding bind(View view) {
    // The layout id picks the binding class the mapper builds for this view.
    return (FragmentHomeBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_home);
  }
}
