/*
 * Gives typed access to the activity_omikuji layout: a FrameLayout container, a SwipeBackLayout,
 * the included bottom toolbar's binding and a bindable ToolbarViewModel. Subclasses implement
 * setViewModel, storing the model and choosing how it reaches the views; getViewModel hands back
 * that stored reference, or null before any is set. Static inflate and bind overloads create the
 * binding from an inflater or an existing view, and those lacking a component fall back to the
 * default DataBindingComponent.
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
import com.lanretix.android.newspass.view.SwipeBackLayout;
import com.lanretix.android.newspass.viewmodel.ToolbarViewModel;

public abstract class ActivityOmikujiBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final SwipeBackLayout swipeBack;

  /**
   * Held as a binding, not a view, so the included toolbar layout is bound on its own and can be
   * given the model separately.
   */
  @NonNull
  public final ToolbarBottomBinding toolbarBottom;

  @Bindable
  protected ToolbarViewModel mViewModel;

  protected ActivityOmikujiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container,
      SwipeBackLayout swipeBack,
      ToolbarBottomBinding toolbarBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.swipeBack = swipeBack;
    this.toolbarBottom = toolbarBottom;
  }

  public abstract void setViewModel(@Nullable ToolbarViewModel viewModel);

  @Nullable
  public ToolbarViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityOmikujiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOmikujiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; with attachToRoot false it only supplies layout params and the view is
    // returned unattached.
    return ViewDataBinding.<ActivityOmikujiBinding>inflateInternal(inflater, R.layout.activity_omikuji, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOmikujiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOmikujiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityOmikujiBinding>inflateInternal(inflater, R.layout.activity_omikuji, null, false, component);
  }

  public static ActivityOmikujiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOmikujiBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast presumes the view came from activity_omikuji.
    return (ActivityOmikujiBinding)bind(component, view, R.layout.activity_omikuji);
  }
}
