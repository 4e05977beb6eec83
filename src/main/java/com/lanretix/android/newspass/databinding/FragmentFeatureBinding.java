/*
 * Gives typed access to the fragment_feature layout: a container FrameLayout, the included error
 * view binding and a WebView, plus one bindable FeatureViewModel variable. The setter is abstract
 * and implemented by FragmentFeatureBindingImpl, which stores mViewmodel and schedules a rebind.
 * Every inflate and bind overload resolves to ViewDataBinding with the same layout id, using
 * DataBindingUtil.getDefaultComponent() when no component is passed.
 */
package com.lanretix.android.newspass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanretix.android.newspass.R;
import com.lanretix.android.newspass.viewmodel.FeatureViewModel;

public abstract class FragmentFeatureBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ErrorViewBinding error;

  @NonNull
  public final WebView webView;

  /**
   * Written only through setViewmodel and may be null, in which case the implementation hides the
   * error view.
   */
  @Bindable
  protected FeatureViewModel mViewmodel;

  protected FragmentFeatureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, ErrorViewBinding error, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.error = error;
    this.webView = webView;
  }

  public abstract void setViewmodel(@Nullable FeatureViewModel viewmodel);

  @Nullable
  public FeatureViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFeatureBinding>inflateInternal(inflater, R.layout.fragment_feature, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFeatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller adds the returned root view to a hierarchy itself.
    return ViewDataBinding.<FragmentFeatureBinding>inflateInternal(inflater, R.layout.fragment_feature, null, false, component);
  }

  public static FragmentFeatureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFeatureBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from fragment_feature.
    return (FragmentFeatureBinding)bind(component, view, R.layout.fragment_feature);
  }
}
