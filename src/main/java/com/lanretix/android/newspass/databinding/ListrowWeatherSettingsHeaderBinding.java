/*
 * Base binding for the weather settings header row layout listrow_weather_settings_header, holding
 * one bindable WeatherSettingsActivity. A caller hands the activity in through the abstract
 * setActivity and can read it back through getActivity. The inflate overloads reduce to
 * ViewDataBinding.inflateInternal with this layout id, either with a caller-given parent and
 * attach choice or with a null parent and no attaching. The bind overloads reduce to
 * ViewDataBinding.bind, and DataBindingUtil.getDefaultComponent() fills in a missing component.
 */
package com.lanretix.android.newspass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanretix.android.newspass.R;
import com.lanretix.android.newspass.activity.WeatherSettingsActivity;

public abstract class ListrowWeatherSettingsHeaderBinding extends ViewDataBinding {
  /**
   * Holds the activity supplied through setActivity; it is null until one is set.
   */
  @Bindable
  protected WeatherSettingsActivity mActivity;

  protected ListrowWeatherSettingsHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Abstract, so a concrete binding decides how storing the activity flags a change and updates
   * the views.
   */
  public abstract void setActivity(@Nullable WeatherSettingsActivity activity);

  /**
   * Returns the stored activity as is, or null if none has been set.
   */
  @Nullable
  public WeatherSettingsActivity getActivity() {
    return mActivity;
  }

  /**
   * A parent with attachToRoot false supplies layout params only; the header is not added to it.
   */
  @NonNull
  public static ListrowWeatherSettingsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListrowWeatherSettingsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListrowWeatherSettingsHeaderBinding>inflateInternal(inflater, R.layout.listrow_weather_settings_header, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the returned header is unattached and has no parent layout params.
   */
  @NonNull
  public static ListrowWeatherSettingsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListrowWeatherSettingsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListrowWeatherSettingsHeaderBinding>inflateInternal(inflater, R.layout.listrow_weather_settings_header, null, false, component);
  }

  /**
   * Expects a view inflated from this layout and uses the default component.
   */
  public static ListrowWeatherSettingsHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListrowWeatherSettingsHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind performs the lookup, and the cast narrows the result to this type.
    return (ListrowWeatherSettingsHeaderBinding)bind(component, view, R.layout.listrow_weather_settings_header);
  }
}
