/*
 * Gives typed access to the area_tab_unset_view layout, which exposes only its root and no child
 * view fields. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or bind
 * with that layout id, and the shorter overloads pass DataBindingUtil's default component, so
 * callers mainly choose a parent and whether to attach.
 */
package com.lanretix.android.newspass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanretix.android.newspass.R;

public abstract class AreaTabUnsetViewBinding extends ViewDataBinding {
  protected AreaTabUnsetViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The parent supplies layout params for the inflated root, and when attachToRoot is true the
   * root is also added to it.
   */
  @NonNull
  public static AreaTabUnsetViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AreaTabUnsetViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AreaTabUnsetViewBinding>inflateInternal(inflater, R.layout.area_tab_unset_view, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and no attach, so the returned root is detached.
   */
  @NonNull
  public static AreaTabUnsetViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AreaTabUnsetViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AreaTabUnsetViewBinding>inflateInternal(inflater, R.layout.area_tab_unset_view, null, false, component);
  }

  public static AreaTabUnsetViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view should be the root of area_tab_unset_view, and the result is cast to this type.
   */
  @Deprecated
  public static AreaTabUnsetViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (AreaTabUnsetViewBinding)bind(component, view, R.layout.area_tab_unset_view);
  }
}
