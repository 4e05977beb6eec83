/*
 * Abstract binding for the listrow_settings layout that exposes its icon, its listrow container
 * and its name text as public final fields assigned in the constructor. Static inflate and bind
 * overloads create or attach the binding for R.layout.listrow_settings. Variants without a
 * component argument use DataBindingUtil's default component.
 */
package com.lanretix.android.newspass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanretix.android.newspass.R;

public abstract class ListrowSettingsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout listrow;

  @NonNull
  public final TextView name;

  /**
   * The subclass supplies the views already found and cast; _localFieldCount sizes the base
   * class's observed-field table.
   */
  protected ListrowSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, LinearLayout listrow, TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.listrow = listrow;
    this.name = name;
  }

  @NonNull
  public static ListrowSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot follow LayoutInflater's rules: attach to the parent only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListrowSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListrowSettingsBinding>inflateInternal(inflater, R.layout.listrow_settings, root, attachToRoot, component);
  }

  @NonNull
  public static ListrowSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListrowSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the row comes back detached and without parent layout params.
    return ViewDataBinding.<ListrowSettingsBinding>inflateInternal(inflater, R.layout.listrow_settings, null, false, component);
  }

  public static ListrowSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListrowSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // Creates this layout's binding over an existing view and casts the base result to this type.
    return (ListrowSettingsBinding)bind(component, view, R.layout.listrow_settings);
  }
}
