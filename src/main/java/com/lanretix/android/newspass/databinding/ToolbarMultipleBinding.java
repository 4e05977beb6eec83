/*
 * Holds typed references to the toolbar_multiple layout's home container, home icon, title and
 * root toolbar, together with the ToolbarViewModel variable. A subclass supplies the views through
 * the constructor and decides in setViewModel how a new model triggers a rebind. The static
 * inflate and bind methods create or attach a binding for that layout. The shorter overloads pass
 * DataBindingUtil's default component to the longer, deprecated ones.
 */
package com.lanretix.android.newspass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanretix.android.newspass.R;
import com.lanretix.android.newspass.viewmodel.ToolbarViewModel;

public abstract class ToolbarMultipleBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout home;

  @NonNull
  public final ImageView iconHome;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout toolbar;

  /**
   * Current model, null until setViewModel runs; getViewModel reads it back.
   */
  @Bindable
  protected ToolbarViewModel mViewModel;

  /**
   * The views are stored in the order given, so home, iconHome, title and toolbar must be passed
   * in this order.
   */
  protected ToolbarMultipleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout home, ImageView iconHome, TextView title, ConstraintLayout toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.home = home;
    this.iconHome = iconHome;
    this.title = title;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable ToolbarViewModel viewModel);

  @Nullable
  public ToolbarViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ToolbarMultipleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ToolbarMultipleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolbarMultipleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.toolbar_multiple and returns its binding; attachToRoot decides whether the
    // result is added to root.
    return ViewDataBinding.<ToolbarMultipleBinding>inflateInternal(inflater, R.layout.toolbar_multiple, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ToolbarMultipleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the result is never attached.
    return ViewDataBinding.<ToolbarMultipleBinding>inflateInternal(inflater, R.layout.toolbar_multiple, null, false, component);
  }

  public static ToolbarMultipleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolbarMultipleBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a toolbar_multiple layout for the cast to hold.
    return (ToolbarMultipleBinding)bind(component, view, R.layout.toolbar_multiple);
  }
}
