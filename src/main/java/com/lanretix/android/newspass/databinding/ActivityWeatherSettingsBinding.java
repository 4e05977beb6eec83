/*
 * Exposes four views of the activity_weather_settings layout as typed fields and holds the
 * WeatherSettingsActivity whose observable fields drive them. Callers obtain instances through the
 * static inflate and bind methods, which pass this layout resource to the ViewDataBinding helpers.
 * The subclass ActivityWeatherSettingsBindingImpl fills the fields and implements setActivity.
 */
package com.lanretix.android.newspass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanretix.android.newspass.R;
import com.lanretix.android.newspass.activity.WeatherSettingsActivity;

public abstract class ActivityWeatherSettingsBinding extends ViewDataBinding {
  @NonNull
  public final TextView areaName;

  @NonNull
  public final ListView list;

  @NonNull
  public final LinearLayout noSelectedArea;

  @NonNull
  public final LinearLayout selectedArea;

  /**
   * Written by the subclass's setActivity; it stays null until a caller sets it, and getActivity
   * returns it unchanged.
   */
  @Bindable
  protected WeatherSettingsActivity mActivity;

  /**
   * The view arguments are cast from the mapped bindings array. _localFieldCount sizes the
   * observer table, and the subclass passes 3.
   */
  protected ActivityWeatherSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView areaName, ListView list, LinearLayout noSelectedArea,
      LinearLayout selectedArea) {
    super(_bindingComponent, _root, _localFieldCount);
    this.areaName = areaName;
    this.list = list;
    this.noSelectedArea = noSelectedArea;
    this.selectedArea = selectedArea;
  }

  /**
   * Implemented by the subclass, which marks every activity-dependent expression dirty and
   * requests a rebind.
   */
  public abstract void setActivity(@Nullable WeatherSettingsActivity activity);

  @Nullable
  public WeatherSettingsActivity getActivity() {
    return mActivity;
  }

  /**
   * Inflates with no parent and uses the default component set on DataBindingUtil.
   */
  @NonNull
  public static ActivityWeatherSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWeatherSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWeatherSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_weather_settings and returns the binding that the
    // registered mapper creates for it.
    return ViewDataBinding.<ActivityWeatherSettingsBinding>inflateInternal(inflater, R.layout.activity_weather_settings, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityWeatherSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWeatherSettingsBinding>inflateInternal(inflater, R.layout.activity_weather_settings, null, false, component);
  }

  /**
   * The view must be the root of activity_weather_settings. Uses the default component.
   */
  public static ActivityWeatherSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWeatherSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityWeatherSettingsBinding)bind(component, view, R.layout.activity_weather_settings);
  }
}
