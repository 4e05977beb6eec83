/*
 * Gives typed access to the error_view layout: the detail and title text views and the reload
 * button are public fields, and there is one bindable ErrorViewModel variable. Every static
 * inflate or bind factory ends in ViewDataBinding's inflateInternal or bind for that layout id. A
 * subclass locates the views, passes them to the constructor and implements setViewmodel; the
 * model is kept in mViewmodel for rebinding.
 */
package com.lanretix.android.newspass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanretix.android.newspass.R;
import com.lanretix.android.newspass.viewmodel.ErrorViewModel;

public abstract class ErrorViewBinding extends ViewDataBinding {
  /**
   * Set once by the constructor from the views a subclass located, so each field stays tied to
   * this inflated tree.
   */
  @NonNull
  public final TextView detail;

  @NonNull
  public final Button reload;

  @NonNull
  public final TextView title;

  /**
   * Read during rebinding. getViewmodel returns it unchanged, and it stays null until setViewmodel
   * runs.
   */
  @Bindable
  protected ErrorViewModel mViewmodel;

  /**
   * Subclasses must pass the views in the order detail, reload, title. Swapping two arguments
   * would assign the wrong widgets to the fields.
   */
  protected ErrorViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView detail, Button reload, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detail = detail;
    this.reload = reload;
    this.title = title;
  }

  @Nullable
  public ErrorViewModel getViewmodel() {
    return mViewmodel;
  }

  public abstract void setViewmodel(@Nullable ErrorViewModel viewmodel);

  @NonNull
  public static ErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true the inflated tree is added to root. The component argument is
   * forwarded unchanged.
   */
  @NonNull
  @Deprecated
  public static ErrorViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ErrorViewBinding>inflateInternal(inflater, R.layout.error_view, root, attachToRoot, component);
  }

  @NonNull
  public static ErrorViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller attaches the returned root
   * itself.
   */
  @NonNull
  @Deprecated
  public static ErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ErrorViewBinding>inflateInternal(inflater, R.layout.error_view, null, false, component);
  }

  /**
   * Binds a view already inflated from error_view, using the default component.
   */
  public static ErrorViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ErrorViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ErrorViewBinding)bind(component, view, R.layout.error_view);
  }
}
