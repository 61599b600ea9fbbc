/*
 * Abstract data binding for activity_full_view that exposes the four image views ivImage, ivShare,
 * ivDelete and ivClose as public final fields. The static inflate and bind methods pass the layout
 * id and the default binding component to ViewDataBinding, which builds the concrete subclass;
 * callers then read the fields directly.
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
 * Data binding of activity_full_view; DataBinderMapperImpl makes the ActivityFullViewBindingImpl that holds its views.
 */
public abstract class ActivityFullViewBinding extends ViewDataBinding {
  public final android.widget.ImageView ivImage;
  public final android.widget.ImageView ivShare;
  public final android.widget.ImageView ivDelete;
  public final android.widget.ImageView ivClose;

  protected ActivityFullViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivImage,
      android.widget.ImageView ivShare,
      android.widget.ImageView ivDelete,
      android.widget.ImageView ivClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
    this.ivShare = ivShare;
    this.ivDelete = ivDelete;
    this.ivClose = ivClose;
  }

  public static ActivityFullViewBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root, as with LayoutInflater; root may
    // be null only when it is false.
    return ViewDataBinding.<ActivityFullViewBinding>inflateInternal(inflater, R.layout.activity_full_view, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityFullViewBinding bind(View view) {
    // The layout id tells the binding mapper which binding class to build for a view that already
    // exists.
    return (ActivityFullViewBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_full_view);
  }
}
