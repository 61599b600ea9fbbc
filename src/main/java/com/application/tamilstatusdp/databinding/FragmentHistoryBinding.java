/*
 * Abstract data binding for fragment_history that exposes the list rvFileList and the text view
 * tvNoResult as public final fields. inflate creates the view tree and bind wraps an existing one;
 * both pass the layout id and the default component to ViewDataBinding, which returns the concrete
 * subclass.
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
 * Data binding of fragment_history; DataBinderMapperImpl makes the FragmentHistoryBindingImpl that holds its views.
 */
public abstract class FragmentHistoryBinding extends ViewDataBinding {
  public final androidx.recyclerview.widget.RecyclerView rvFileList;
  public final android.widget.TextView tvNoResult;

  protected FragmentHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView rvFileList,
      android.widget.TextView tvNoResult) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvFileList = rvFileList;
    this.tvNoResult = tvNoResult;
  }

  public static FragmentHistoryBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root, as with LayoutInflater.
    return ViewDataBinding.<FragmentHistoryBinding>inflateInternal(inflater, R.layout.fragment_history, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentHistoryBinding bind(View view) {
    // The layout id tells the mapper which binding class matches this view.
    return (FragmentHistoryBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_history);
  }
}
