/*
 * Gives a fragment typed access to the views of the fragment_omikuji layout and to an
 * OmikujiViewModel variable, while a subclass decides how setViewModel applies that variable to
 * the views. Every inflate and bind overload ends in a base-class call with the fragment_omikuji
 * layout id and a binding component, which is either the default one or one the caller passes. The
 * view references are fixed when the object is built, and getViewModel returns whatever the
 * subclass last stored.
 */
package com.lanretix.android.newspass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanretix.android.newspass.R;
import com.lanretix.android.newspass.view.overlayAd.OverlayAdView;
import com.lanretix.android.newspass.viewmodel.OmikujiViewModel;

public abstract class FragmentOmikujiBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  /**
   * This holds the binding of an included layout, not a plain view, so the error layout's own
   * views are reached through it.
   */
  @NonNull
  public final ErrorViewBinding error;

  @NonNull
  public final OverlayAdView overlayAd;

  @NonNull
  public final FrameLayout overlayAdContainer;

  @NonNull
  public final View toolbarBottomShadow;

  /**
   * Only a subclass's setViewModel writes this field. It is null until the first call.
   */
  @Bindable
  protected OmikujiViewModel mViewModel;

  /**
   * The base class uses _localFieldCount to size its table of observed fields. Each view argument
   * is stored unchanged.
   */
  protected FragmentOmikujiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, ErrorViewBinding error, OverlayAdView overlayAd,
      FrameLayout overlayAdContainer, View toolbarBottomShadow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.error = error;
    this.overlayAd = overlayAd;
    this.overlayAdContainer = overlayAdContainer;
    this.toolbarBottomShadow = toolbarBottomShadow;
  }

  public abstract void setViewModel(@Nullable OmikujiViewModel viewModel);

  @Nullable
  public OmikujiViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentOmikujiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component, then goes through the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentOmikujiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOmikujiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attach, so the inflated view comes back detached from any
    // parent.
    return ViewDataBinding.<FragmentOmikujiBinding>inflateInternal(inflater, R.layout.fragment_omikuji, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentOmikujiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOmikujiBinding>inflateInternal(inflater, R.layout.fragment_omikuji, root, attachToRoot, component);
  }

  public static FragmentOmikujiBinding bind(@NonNull View view) {
    // Expects a view already inflated from fragment_omikuji. If the existing binding on it is of
    // another type, the cast throws ClassCastException.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOmikujiBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentOmikujiBinding)bind(component, view, R.layout.fragment_omikuji);
  }
}
