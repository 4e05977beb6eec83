/*
 * Base binding for the weather place row layout listrow_weather_place, carrying one bindable
 * String, the place name. Callers set it through the abstract setName, which the concrete subclass
 * implements to store the value and schedule a view update, and read it back with getName. The
 * inflate overloads reduce to ViewDataBinding.inflateInternal with this layout id, and the bind
 * overloads reduce to ViewDataBinding.bind. DataBindingUtil.getDefaultComponent() is used when no
 * component is passed.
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

public abstract class ListrowWeatherPlaceBinding extends ViewDataBinding {
  /**
   * Only the subclass's setName writes this; it may be null, and it starts null until set.
   */
  @Bindable
  protected String mName;

  protected ListrowWeatherPlaceBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Abstract so the implementation can flag the change and request a rebind along with storing the
   * value.
   */
  public abstract void setName(@Nullable String name);

  /**
   * Returns the stored value right away, even before the rebind has put it on screen.
   */
  @Nullable
  public String getName() {
    return mName;
  }

  /**
   * With attachToRoot false the parent only provides layout params for the row.
   */
  @NonNull
  public static ListrowWeatherPlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListrowWeatherPlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListrowWeatherPlaceBinding>inflateInternal(inflater, R.layout.listrow_weather_place, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must attach the returned row.
   */
  @NonNull
  public static ListrowWeatherPlaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListrowWeatherPlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListrowWeatherPlaceBinding>inflateInternal(inflater, R.layout.listrow_weather_place, null, false, component);
  }

  /**
   * Binds to an already inflated view of this layout using the default component.
   */
  public static ListrowWeatherPlaceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListrowWeatherPlaceBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListrowWeatherPlaceBinding)bind(component, view, R.layout.listrow_weather_place);
  }
}
