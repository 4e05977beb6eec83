/*
 * Gives typed access to the error layout. The layout embeds an error_view layout, exposed as the
 * error child binding, and carries an ArticleListViewModel as its one bindable value. Instances
 * come from the inflate or bind factories, all tied to layout_error. A subclass turns setViewmodel
 * into updates of the child.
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
import com.lanretix.android.newspass.viewmodel.ArticleListViewModel;

public abstract class LayoutErrorBinding extends ViewDataBinding {
  /**
   * This is the included layout's own binding, not a plain view, so its variables are set through
   * it rather than through this class's fields.
   */
  @NonNull
  public final ErrorViewBinding error;

  /**
   * Null until setViewmodel runs; getViewmodel returns this field as it is.
   */
  @Bindable
  protected ArticleListViewModel mViewmodel;

  protected LayoutErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ErrorViewBinding error) {
    super(_bindingComponent, _root, _localFieldCount);
    this.error = error;
  }

  public abstract void setViewmodel(@Nullable ArticleListViewModel viewmodel);

  @Nullable
  public ArticleListViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static LayoutErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // itself.
    return ViewDataBinding.<LayoutErrorBinding>inflateInternal(inflater, R.layout.layout_error, null, false, component);
  }

  @Deprecated
  @NonNull
  public static LayoutErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutErrorBinding>inflateInternal(inflater, R.layout.layout_error, root, attachToRoot, component);
  }

  /**
   * The view must be the root of a layout_error inflation for the cast in the two-argument form to
   * hold.
   */
  public static LayoutErrorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutErrorBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutErrorBinding)bind(component, view, R.layout.layout_error);
  }
}
