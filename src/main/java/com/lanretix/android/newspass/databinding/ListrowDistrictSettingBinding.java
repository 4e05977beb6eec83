/*
 * Binding class for the district setting row layout, exposing its name text view and its row frame
 * layout as final fields. Overloads without a component take DataBindingUtil's default component
 * and pass it to the overloads that take one. Those inflate or bind
 * R.layout.listrow_district_setting through ViewDataBinding. A subclass constructor supplies the
 * views and the count of observed fields.
 */
package com.lanretix.android.newspass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanretix.android.newspass.R;

public abstract class ListrowDistrictSettingBinding extends ViewDataBinding {
  @NonNull
  public final TextView name;

  @NonNull
  public final FrameLayout row;

  /**
   * _localFieldCount sizes the observable slots; the concrete subclass shown passes 0, since this
   * layout observes nothing.
   */
  protected ListrowDistrictSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView name, FrameLayout row) {
    super(_bindingComponent, _root, _localFieldCount);
    this.name = name;
    this.row = row;
  }

  @NonNull
  public static ListrowDistrictSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, by way of the component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListrowDistrictSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListrowDistrictSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Shared end point of the inflate overloads; with attachToRoot false the root only supplies
    // layout parameters and the row is not added to it.
    return ViewDataBinding.<ListrowDistrictSettingBinding>inflateInternal(inflater, R.layout.listrow_district_setting, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ListrowDistrictSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListrowDistrictSettingBinding>inflateInternal(inflater, R.layout.listrow_district_setting, null, false, component);
  }

  public static ListrowDistrictSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListrowDistrictSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout and casts the result to this binding type.
    return (ListrowDistrictSettingBinding)bind(component, view, R.layout.listrow_district_setting);
  }
}
