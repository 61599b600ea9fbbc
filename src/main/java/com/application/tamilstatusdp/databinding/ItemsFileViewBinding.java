/*
 * Abstract data binding for items_file_view that exposes four ImageViews as public final fields:
 * ivThumbnail, ivPlay, ivShare and ivDelete. inflate builds the view tree from the layout and bind
 * wraps a view already built from it; both use the default binding component and return the
 * concrete subclass made by ViewDataBinding.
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
 * Data binding of items_file_view; DataBinderMapperImpl makes the ItemsFileViewBindingImpl that holds its views.
 */
public abstract class ItemsFileViewBinding extends ViewDataBinding {
  public final android.widget.ImageView ivThumbnail;
  public final android.widget.ImageView ivPlay;
  public final android.widget.ImageView ivShare;
  public final android.widget.ImageView ivDelete;

  protected ItemsFileViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivThumbnail,
      android.widget.ImageView ivPlay,
      android.widget.ImageView ivShare,
      android.widget.ImageView ivDelete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivThumbnail = ivThumbnail;
    this.ivPlay = ivPlay;
    this.ivShare = ivShare;
    this.ivDelete = ivDelete;
  }

  public static ItemsFileViewBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root, as with LayoutInflater.
    return ViewDataBinding.<ItemsFileViewBinding>inflateInternal(inflater, R.layout.items_file_view, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemsFileViewBinding bind(View view) {
    // The layout id tells the binding mapper which class to build for this view.
    return (ItemsFileViewBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.items_file_view);
  }
}
