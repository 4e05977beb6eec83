/*
 * Exposes the city setting row's root LinearLayout as cityCell and its name TextView as final
 * fields. Static inflate methods build the row from listrow_city_setting, and bind methods attach
 * to a view already inflated from it. Overloads without a component argument pass
 * DataBindingUtil's default component to the deprecated overloads, which call
 * ViewDataBinding.inflateInternal or bind. The concrete subclass finds both views and calls the
 * protected constructor.
 */
package com.lanretix.android.newspass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanretix.android.newspass.R;

public abstract class ListrowCitySettingBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout cityCell;

  @NonNull
  public final TextView name;

  protected ListrowCitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout cityCell,
      TextView name) {
    // The superclass is set up before the view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.cityCell = cityCell;
    this.name = name;
  }

  @NonNull
  public static ListrowCitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fetches the default component on each call and delegates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListrowCitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the row is not added.
    return ViewDataBinding.<ListrowCitySettingBinding>inflateInternal(inflater, R.layout.listrow_city_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ListrowCitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListrowCitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent layout parameters.
    return ViewDataBinding.<ListrowCitySettingBinding>inflateInternal(inflater, R.layout.listrow_city_setting, null, false, component);
  }

  public static ListrowCitySettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListrowCitySettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class; view should be the root of listrow_city_setting for
    // the cast.
    return (ListrowCitySettingBinding)bind(component, view, R.layout.listrow_city_setting);
  }
}
