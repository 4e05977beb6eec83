/*
 * Gives typed access to the views of the activity_feature layout and holds the ToolbarViewModel
 * bound to it. Every static inflate and bind overload resolves to R.layout.activity_feature, using
 * DataBindingUtil's default component unless one is passed in. The library chooses the concrete
 * type from that layout id, and the result is cast to this class. setViewModel is left to the
 * subclass, which marks the binding dirty and schedules a rebind.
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

@SuppressWarnings("unused")
public abstract class ActivityFeatureBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final SwipeBackLayout swipeBack;

  /**
   * Typed as a ToolbarMultipleBinding for the included toolbar_multiple layout. The subclass
   * forwards mViewModel into it.
   */
  @NonNull
  public final ToolbarMultipleBinding toolbarBottom;

  @Bindable
  protected ToolbarViewModel mViewModel;

  /**
   * Views are passed in positionally by the subclass from its bindings array and are assigned
   * once.
   */
  protected ActivityFeatureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, SwipeBackLayout swipeBack, ToolbarMultipleBinding toolbarBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.swipeBack = swipeBack;
    this.toolbarBottom = toolbarBottom;
  }

  public abstract void setViewModel(@Nullable ToolbarViewModel viewModel);

  /**
   * Returns the last value given to setViewModel, or null.
   */
  @Nullable
  public ToolbarViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFeatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps an existing view, which must have been inflated from activity_feature.
   */
  public static ActivityFeatureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityFeatureBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_feature, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, with a null root and attachToRoot false, so the caller attaches
    // the root view.
    return (ActivityFeatureBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_feature, null, false, component);
  }

  @Deprecated
  public static ActivityFeatureBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityFeatureBinding)bind(component, view, R.layout.activity_feature);
  }
}
