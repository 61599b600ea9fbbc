/*
 * Abstract data binding for items_whatsapp_view that exposes three ImageViews as public final
 * fields: ivThumbnail, ivPlay and ivDownload. inflate creates the view tree from the layout and
 * bind wraps a view already created from it; both give the layout id and default binding component
 * to ViewDataBinding, which returns the concrete subclass that fills the fields.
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
 * Data binding of items_whatsapp_view; DataBinderMapperImpl makes the ItemsWhatsappViewBindingImpl that holds its views.
 */
public abstract class ItemsWhatsappViewBinding extends ViewDataBinding {
  public final android.widget.ImageView ivThumbnail;
  public final android.widget.ImageView ivPlay;
  public final android.widget.ImageView ivDownload;

  protected ItemsWhatsappViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivThumbnail,
      android.widget.ImageView ivPlay,
      android.widget.ImageView ivDownload) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivThumbnail = ivThumbnail;
    this.ivPlay = ivPlay;
    this.ivDownload = ivDownload;
  }

  public static ItemsWhatsappViewBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated view is added to root, as with LayoutInflater.
    return ViewDataBinding.<ItemsWhatsappViewBinding>inflateInternal(inflater, R.layout.items_whatsapp_view, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemsWhatsappViewBinding bind(View view) {
    // The layout id lets the binding mapper pick the matching class for the given view.
    return (ItemsWhatsappViewBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.items_whatsapp_view);
  }
}
