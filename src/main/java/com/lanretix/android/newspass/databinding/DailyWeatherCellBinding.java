/*
 * Gives typed access to the daily_weather_cell layout through ten views: date and week-date
 * TextViews, a color bar View, three ImageViews (left, middle, right), high and low temperature
 * TextViews, and a precipitation TextView with its title. The constructor stores each view once in
 * a final field. The static inflate and bind overloads resolve that layout through
 * ViewDataBinding, using DataBindingUtil's default component in the shorter forms.
 */
package com.lanretix.android.newspass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanretix.android.newspass.R;

public abstract class DailyWeatherCellBinding extends ViewDataBinding {
  @NonNull
  public final TextView weatherChangeOfPrecipitation;

  @NonNull
  public final TextView weatherChangeOfPrecipitationTitle;

  /**
   * Typed only as View, so callers get no widget-specific methods on it.
   */
  @NonNull
  public final View weatherColorBar;

  @NonNull
  public final TextView weatherDate;

  @NonNull
  public final TextView weatherHighTemperature;

  @NonNull
  public final ImageView weatherImageLeft;

  @NonNull
  public final ImageView weatherImageMiddle;

  @NonNull
  public final ImageView weatherImageRight;

  @NonNull
  public final TextView weatherLowTemperature;

  @NonNull
  public final TextView weatherWeekDate;

  /**
   * Parameters come in alphabetical order of field name. So weatherChangeOfPrecipitation comes
   * first, even though it sits last among the mapped slots.
   */
  protected DailyWeatherCellBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView weatherChangeOfPrecipitation,
      TextView weatherChangeOfPrecipitationTitle,
      View weatherColorBar,
      TextView weatherDate,
      TextView weatherHighTemperature,
      ImageView weatherImageLeft,
      ImageView weatherImageMiddle,
      ImageView weatherImageRight,
      TextView weatherLowTemperature,
      TextView weatherWeekDate) {
    // The local field count is passed through unchanged, and the fields below never change after
    // this constructor.
    super(_bindingComponent, _root, _localFieldCount);
    this.weatherChangeOfPrecipitation = weatherChangeOfPrecipitation;
    this.weatherChangeOfPrecipitationTitle = weatherChangeOfPrecipitationTitle;
    this.weatherColorBar = weatherColorBar;
    this.weatherDate = weatherDate;
    this.weatherHighTemperature = weatherHighTemperature;
    this.weatherImageLeft = weatherImageLeft;
    this.weatherImageMiddle = weatherImageMiddle;
    this.weatherImageRight = weatherImageRight;
    this.weatherLowTemperature = weatherLowTemperature;
    this.weatherWeekDate = weatherWeekDate;
  }

  /**
   * The parent supplies layout params for the cell's root, and attachToRoot decides whether the
   * root is added to it immediately.
   */
  @NonNull
  public static DailyWeatherCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DailyWeatherCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DailyWeatherCellBinding>inflateInternal(inflater, R.layout.daily_weather_cell, root, attachToRoot, component);
  }

  /**
   * A detached inflate with no parent, so the root gets no parent layout params.
   */
  @NonNull
  public static DailyWeatherCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DailyWeatherCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DailyWeatherCellBinding>inflateInternal(inflater, R.layout.daily_weather_cell, null, false, component);
  }

  /**
   * Expects view to be the root of daily_weather_cell, and the result is cast to this type.
   */
  public static DailyWeatherCellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DailyWeatherCellBinding bind(@NonNull View view, @Nullable Object component) {
    return (DailyWeatherCellBinding)bind(component, view, R.layout.daily_weather_cell);
  }
}
