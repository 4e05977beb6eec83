/*
 * Declares the binding for the activity_stock_price layout. It exposes the container, the
 * swipe-back root and a nested toolbar binding, holds the bindable toolbar view model, and offers
 * static inflate and bind factories. The overloads without a component fill in DataBindingUtil's
 * default component and delegate to the component-taking forms, which inflate or bind against
 * R.layout.activity_stock_price.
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

public abstract class ActivityStockPriceBinding extends ViewDataBinding {
  public final androidx.constraintlayout.widget.ConstraintLayout container;

  public final com.lanretix.android.newspass.view.SwipeBackLayout swipeBack;

  /**
   * A nested binding for an included layout rather than a plain view; its own view model is fed
   * from mToolbar during binding.
   */
  public final com.lanretix.android.newspass.databinding.ToolbarMultipleBinding toolbarBottom;

  /**
   * Stored by the subclass's setToolbar and returned by getToolbar; it may be null.
   */
  @Bindable
  protected com.lanretix.android.newspass.viewmodel.ToolbarViewModel mToolbar;

  protected ActivityStockPriceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout container,
      com.lanretix.android.newspass.view.SwipeBackLayout swipeBack,
      com.lanretix.android.newspass.databinding.ToolbarMultipleBinding toolbarBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.swipeBack = swipeBack;
    this.toolbarBottom = toolbarBottom;
  }

  /**
   * The implementation stores the value, marks it dirty and requests a rebind.
   */
  public abstract void setToolbar(
      @Nullable com.lanretix.android.newspass.viewmodel.ToolbarViewModel Toolbar);

  @Nullable
  public com.lanretix.android.newspass.viewmodel.ToolbarViewModel getToolbar() {
    return mToolbar;
  }

  @NonNull
  public static ActivityStockPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityStockPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityStockPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the concrete binding created for this layout, cast to this type.
    return ViewDataBinding.<ActivityStockPriceBinding>inflateInternal(inflater, R.layout.activity_stock_price, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityStockPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller adds the root view itself.
    return ViewDataBinding.<ActivityStockPriceBinding>inflateInternal(inflater, R.layout.activity_stock_price, null, false, component);
  }

  public static ActivityStockPriceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStockPriceBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityStockPriceBinding)ViewDataBinding.bind(component, view, R.layout.activity_stock_price);
  }
}
