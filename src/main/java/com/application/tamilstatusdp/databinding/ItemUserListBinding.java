/*
 * Abstract data binding for item_user_list that exposes the ImageView ivProfile and the TextViews
 * tvFullName and tvUserName as public final fields. inflate makes a new view tree and bind wraps
 * an existing one; both pass the layout id and default component to ViewDataBinding, which returns
 * the concrete subclass.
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
 * Data binding of item_user_list; DataBinderMapperImpl makes the ItemUserListBindingImpl that holds its views.
 */
public abstract class ItemUserListBinding extends ViewDataBinding {
  public final android.widget.ImageView ivProfile;
  public final android.widget.TextView tvFullName;
  public final android.widget.TextView tvUserName;

  protected ItemUserListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivProfile,
      android.widget.TextView tvFullName,
      android.widget.TextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivProfile = ivProfile;
    this.tvFullName = tvFullName;
    this.tvUserName = tvUserName;
  }

  public static ItemUserListBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the view is added to root, as with LayoutInflater.
    return ViewDataBinding.<ItemUserListBinding>inflateInternal(inflater, R.layout.item_user_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemUserListBinding bind(View view) {
    // The layout id lets the mapper choose the binding class for this view.
    return (ItemUserListBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_user_list);
  }
}
