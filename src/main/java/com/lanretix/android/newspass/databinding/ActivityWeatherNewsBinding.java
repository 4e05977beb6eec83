/*
 * Exposes the views of the activity_weather_news layout as typed final fields and holds the two
 * bindable variables, a WeatherNews and the WeatherNewsActivity. Callers get instances only
 * through the static inflate and bind methods, which pass the layout resource to the
 * ViewDataBinding helpers. The subclass ActivityWeatherNewsBindingImpl in this package fills the
 * fields from the mapped view hierarchy and implements the two setters. The getters return
 * whatever was last set, and they return null before any setter runs.
 */
package com.lanretix.android.newspass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanretix.android.newspass.R;
import com.lanretix.android.newspass.activity.WeatherNewsActivity;
import com.lanretix.android.newspass.model.WeatherNews;
import com.lanretix.android.newspass.view.WeatherGraphView;

public abstract class ActivityWeatherNewsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView dailyWeatherDate;

  @NonNull
  public final LinearLayout dailyWeatherView;

  @NonNull
  public final LinearLayout hourlyWeatherView;

  @NonNull
  public final RecyclerView menuList;

  @NonNull
  public final RecyclerView pickup;

  @NonNull
  public final AppCompatTextView precipitationTextView;

  @NonNull
  public final FrameLayout tenDaysWeatherContainer;

  @NonNull
  public final FrameLayout tenMinutesWeatherContainer;

  /**
   * Holds the binding object of the included video widget layout rather than a plain view. The
   * subclass forwards invalidation, the lifecycle owner and pending-binding checks to it, and it
   * toggles the visibility of its root view.
   */
  @NonNull
  public final VideoWidgetBinding video;

  @NonNull
  public final View weatherColorBar;

  @NonNull
  public final AppCompatTextView weatherDate;

  /**
   * Custom graph view from this app's view package; this binding only holds the reference and
   * never sets data on it.
   */
  @NonNull
  public final WeatherGraphView weatherGraph;

  @NonNull
  public final AppCompatTextView weatherHighTemperature;

  @NonNull
  public final ImageView weatherImageLeft;

  @NonNull
  public final ImageView weatherImageMiddle;

  @NonNull
  public final ImageView weatherImageRight;

  @NonNull
  public final LinearLayout weatherImages;

  @NonNull
  public final AppCompatTextView weatherLowTemperature;

  @NonNull
  public final AppCompatTextView weatherName;

  @NonNull
  public final AppCompatTextView weatherPlaceName;

  @NonNull
  public final AppCompatTextView weatherSummary;

  /**
   * Written directly by the subclass's setWeather; it stays null until a caller sets it.
   */
  @Bindable
  protected WeatherNews mWeather;

  /**
   * Supplies the showVideo flag and the click handler that the subclass reads while binding. When
   * it is null the video stays hidden and the click listener is cleared.
   */
  @Bindable
  protected WeatherNewsActivity mActivity;

  /**
   * _localFieldCount sizes the table of observed objects that ViewDataBinding keeps, and the
   * subclass passes 2 here. Each view argument is cast from a fixed slot of the mapped bindings
   * array, so the parameter order must match what the subclass passes.
   */
  protected ActivityWeatherNewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView dailyWeatherDate, LinearLayout dailyWeatherView,
      LinearLayout hourlyWeatherView, RecyclerView menuList, RecyclerView pickup,
      AppCompatTextView precipitationTextView, FrameLayout tenDaysWeatherContainer,
      FrameLayout tenMinutesWeatherContainer, VideoWidgetBinding video, View weatherColorBar,
      AppCompatTextView weatherDate, WeatherGraphView weatherGraph,
      AppCompatTextView weatherHighTemperature, ImageView weatherImageLeft,
      ImageView weatherImageMiddle, ImageView weatherImageRight, LinearLayout weatherImages,
      AppCompatTextView weatherLowTemperature, AppCompatTextView weatherName,
      AppCompatTextView weatherPlaceName, AppCompatTextView weatherSummary) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dailyWeatherDate = dailyWeatherDate;
    this.dailyWeatherView = dailyWeatherView;
    this.hourlyWeatherView = hourlyWeatherView;
    this.menuList = menuList;
    this.pickup = pickup;
    this.precipitationTextView = precipitationTextView;
    this.tenDaysWeatherContainer = tenDaysWeatherContainer;
    this.tenMinutesWeatherContainer = tenMinutesWeatherContainer;
    this.video = video;
    this.weatherColorBar = weatherColorBar;
    this.weatherDate = weatherDate;
    this.weatherGraph = weatherGraph;
    this.weatherHighTemperature = weatherHighTemperature;
    this.weatherImageLeft = weatherImageLeft;
    this.weatherImageMiddle = weatherImageMiddle;
    this.weatherImageRight = weatherImageRight;
    this.weatherImages = weatherImages;
    this.weatherLowTemperature = weatherLowTemperature;
    this.weatherName = weatherName;
    this.weatherPlaceName = weatherPlaceName;
    this.weatherSummary = weatherSummary;
  }

  /**
   * Implemented by the subclass. Passing null is allowed and clears the stored model.
   */
  public abstract void setWeather(@Nullable WeatherNews weather);

  @Nullable
  public WeatherNews getWeather() {
    return mWeather;
  }

  /**
   * Implemented by the subclass, which also marks the activity-dependent expressions dirty and
   * schedules a rebind.
   */
  public abstract void setActivity(@Nullable WeatherNewsActivity activity);

  @Nullable
  public WeatherNewsActivity getActivity() {
    return mActivity;
  }

  /**
   * Inflates with no parent and uses the component currently set as the default on
   * DataBindingUtil.
   */
  @NonNull
  public static ActivityWeatherNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the new hierarchy is added to root. With false, root only supplies
   * layout parameters for the inflated top view.
   */
  @NonNull
  public static ActivityWeatherNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWeatherNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_weather_news and returns the binding that the
    // registered mapper creates for it.
    return ViewDataBinding.<ActivityWeatherNewsBinding>inflateInternal(inflater, R.layout.activity_weather_news, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityWeatherNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false for attach, so the returned root view is not placed in any
    // hierarchy.
    return ViewDataBinding.<ActivityWeatherNewsBinding>inflateInternal(inflater, R.layout.activity_weather_news, null, false, component);
  }

  /**
   * Binds a view that is already inflated, and it must be the root of activity_weather_news. Uses
   * the default component.
   */
  public static ActivityWeatherNewsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWeatherNewsBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up the binding for the given layout id, and the cast narrows the result
    // to this type.
    return (ActivityWeatherNewsBinding)bind(component, view, R.layout.activity_weather_news);
  }
}
