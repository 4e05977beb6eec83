/*
 * Declares the binding for the overlay banner layout: five views exposed as final fields, plus an
 * OverlayAdData held in mData that concrete subclasses update through setData. Every static
 * factory ends in ViewDataBinding.inflateInternal or bind with R.layout.view_overlay_banner, so
 * the data binding library picks the concrete class for that layout. The shorter overloads pass
 * DataBindingUtil.getDefaultComponent() to the deprecated versions that take an explicit
 * component.
 */
package com.lanretix.android.newspass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanretix.android.newspass.R;
import com.lanretix.android.newspass.model.OverlayAdData;

public abstract class ViewOverlayBannerBinding extends ViewDataBinding {
  @NonNull
  public final TextView adLabel;

  @NonNull
  public final ImageView feedback;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView subtext;

  @NonNull
  public final TextView title;

  @Bindable
  protected OverlayAdData mData;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass will register;
   * the views arrive already cast from the mapped bindings array.
   */
  protected ViewOverlayBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView adLabel, ImageView feedback, ImageView image, TextView subtext, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adLabel = adLabel;
    this.feedback = feedback;
    this.image = image;
    this.subtext = subtext;
    this.title = title;
  }

  public abstract void setData(@Nullable OverlayAdData data);

  @Nullable
  public OverlayAdData getData() {
    return mData;
  }

  @NonNull
  public static ViewOverlayBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewOverlayBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ViewOverlayBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewOverlayBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewOverlayBannerBinding>inflateInternal(inflater, R.layout.view_overlay_banner, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewOverlayBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so no parent layout params are applied to the
    // root.
    return ViewDataBinding.<ViewOverlayBannerBinding>inflateInternal(inflater, R.layout.view_overlay_banner, null, false, component);
  }

  @Deprecated
  public static ViewOverlayBannerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from view_overlay_banner.
    return (ViewOverlayBannerBinding)bind(component, view, R.layout.view_overlay_banner);
  }
}
