/*
 * Gives typed access to the six views of one hourly weather cell: the time and temperature texts,
 * a left, middle and right weather icon, and the LinearLayout that holds the icons. The layout has
 * no bindable variables, so callers fill the views directly. They get the binding from an inflate
 * or bind factory, and every one of these uses the hourly_weather_cell layout.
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

public abstract class HourlyWeatherCellBinding extends ViewDataBinding {
  @NonNull
  public final ImageView weatherImageLeft;

  @NonNull
  public final ImageView weatherImageMiddle;

  @NonNull
  public final ImageView weatherImageRight;

  @NonNull
  public final LinearLayout weatherImages;

  @NonNull
  public final TextView weatherTemperature;

  @NonNull
  public final TextView weatherTime;

  /**
   * Stores each view once; the subclass decides which mapped slot becomes which field.
   */
  protected HourlyWeatherCellBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView weatherImageLeft, ImageView weatherImageMiddle, ImageView weatherImageRight,
      LinearLayout weatherImages, TextView weatherTemperature, TextView weatherTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.weatherImageLeft = weatherImageLeft;
    this.weatherImageMiddle = weatherImageMiddle;
    this.weatherImageRight = weatherImageRight;
    this.weatherImages = weatherImages;
    this.weatherTemperature = weatherTemperature;
    this.weatherTime = weatherTime;
  }

  @NonNull
  public static HourlyWeatherCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The short overloads supply DataBindingUtil's default component and forward to the deprecated
    // forms.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HourlyWeatherCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HourlyWeatherCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached (null parent, attachToRoot false), leaving the caller to attach the cell.
    return ViewDataBinding.<HourlyWeatherCellBinding>inflateInternal(inflater, R.layout.hourly_weather_cell, null, false, component);
  }

  @Deprecated
  @NonNull
  public static HourlyWeatherCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HourlyWeatherCellBinding>inflateInternal(inflater, R.layout.hourly_weather_cell, root, attachToRoot, component);
  }

  /**
   * Use this on a view already inflated from hourly_weather_cell, such as a recycled cell; the
   * returned fields then point into that view tree.
   */
  public static HourlyWeatherCellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HourlyWeatherCellBinding bind(@NonNull View view, @Nullable Object component) {
    return (HourlyWeatherCellBinding)bind(component, view, R.layout.hourly_weather_cell);
  }
}
