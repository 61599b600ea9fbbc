/*
 * Abstract data binding for dialog_whatsapp_permission that exposes its two buttons, btnAllow and
 * btnCancel, as public final fields. inflate builds a fresh view tree from the layout, while bind
 * wraps a view already inflated from it; both use the default binding component and return the
 * concrete subclass built by the binding mapper.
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
 * Data binding of dialog_whatsapp_permission; DataBinderMapperImpl makes the DialogWhatsappPermissionBindingImpl that holds its views.
 */
public abstract class DialogWhatsappPermissionBinding extends ViewDataBinding {
  public final android.widget.Button btnAllow;
  public final android.widget.Button btnCancel;

  protected DialogWhatsappPermissionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnAllow,
      android.widget.Button btnCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAllow = btnAllow;
    this.btnCancel = btnCancel;
  }

  public static DialogWhatsappPermissionBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the new view is added to root, as with LayoutInflater.
    return ViewDataBinding.<DialogWhatsappPermissionBinding>inflateInternal(inflater, R.layout.dialog_whatsapp_permission, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static DialogWhatsappPermissionBinding bind(View view) {
    // The layout id selects the binding class built for the given view.
    return (DialogWhatsappPermissionBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_whatsapp_permission);
  }
}
