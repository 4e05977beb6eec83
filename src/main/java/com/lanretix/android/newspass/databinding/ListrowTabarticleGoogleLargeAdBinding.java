/*
 * Gives callers typed ways to inflate or attach the list row layout
 * listrow_tabarticle_google_large_ad, which exposes no child views and no variables. Each inflate
 * overload ends in ViewDataBinding.inflateInternal and each bind overload in ViewDataBinding.bind,
 * always with this one layout id, and the result is cast to this type. The overloads without a
 * component argument fill in DataBindingUtil.getDefaultComponent(), while the deprecated ones take
 * the component from the caller.
 */
package com.lanretix.android.newspass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanretix.android.newspass.R;

public abstract class ListrowTabarticleGoogleLargeAdBinding extends ViewDataBinding {
  /**
   * _localFieldCount goes straight to ViewDataBinding, which sizes its observable-field listeners
   * by it.
   */
  protected ListrowTabarticleGoogleLargeAdBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * With a parent and attachToRoot false, the inflater builds layout params for the row from that
   * parent but does not add the row to it.
   */
  @NonNull
  public static ListrowTabarticleGoogleLargeAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListrowTabarticleGoogleLargeAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListrowTabarticleGoogleLargeAdBinding>inflateInternal(inflater, R.layout.listrow_tabarticle_google_large_ad, root, attachToRoot, component);
  }

  /**
   * Uses a null parent and attachToRoot false, so the row gets no parent-derived layout params and
   * the caller must add it to a container itself.
   */
  @NonNull
  public static ListrowTabarticleGoogleLargeAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListrowTabarticleGoogleLargeAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListrowTabarticleGoogleLargeAdBinding>inflateInternal(inflater, R.layout.listrow_tabarticle_google_large_ad, null, false, component);
  }

  /**
   * Meant for a view already inflated from this layout; the lookup runs with the default
   * component.
   */
  public static ListrowTabarticleGoogleLargeAdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListrowTabarticleGoogleLargeAdBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListrowTabarticleGoogleLargeAdBinding)bind(component, view, R.layout.listrow_tabarticle_google_large_ad);
  }
}
