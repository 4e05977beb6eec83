/*
 * Gives typed access to the confirm_auid_permission layout and its single Button. Each inflate
 * overload routes to ViewDataBinding.inflateInternal with that layout id, and each bind overload
 * casts the result of the base bind. The shorter forms fill in DataBindingUtil's default
 * component, and the button field is set once in the constructor.
 */
package com.lanretix.android.newspass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanretix.android.newspass.R;

public abstract class ConfirmAuidPermissionBinding extends ViewDataBinding {
  /**
   * The layout's button, fixed at construction and never reassigned.
   */
  @NonNull
  public final Button button;

  protected ConfirmAuidPermissionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
  }

  /**
   * The parent lends layout params to the inflated root, which is added to it only when
   * attachToRoot is true.
   */
  @NonNull
  public static ConfirmAuidPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConfirmAuidPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ConfirmAuidPermissionBinding>inflateInternal(inflater, R.layout.confirm_auid_permission, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with no parent and no attach.
   */
  @NonNull
  public static ConfirmAuidPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConfirmAuidPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ConfirmAuidPermissionBinding>inflateInternal(inflater, R.layout.confirm_auid_permission, null, false, component);
  }

  /**
   * Expects the root view of confirm_auid_permission, and the result is cast to this type.
   */
  public static ConfirmAuidPermissionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ConfirmAuidPermissionBinding bind(@NonNull View view, @Nullable Object component) {
    return (ConfirmAuidPermissionBinding)bind(component, view, R.layout.confirm_auid_permission);
  }
}
