/*
 * Gives typed access to listrow_search_header, exposing its text and image views plus a
 * SearchHeaderViewModel property for the layout to read. inflate builds a new tree from the layout
 * and bind wraps an existing one, and each overload without a component asks
 * DataBindingUtil.getDefaultComponent() and delegates to its deprecated counterpart. setViewmodel
 * is left to the concrete subclass, which has to write mViewmodel for getViewmodel to return it.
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
import com.lanretix.android.newspass.viewmodel.SearchHeaderViewModel;

public abstract class ListrowSearchHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView icon;

  /**
   * Typed as an ImageView like icon, so the two are told apart only by position in the
   * constructor.
   */
  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final TextView mediaTitle;

  @NonNull
  public final TextView name;

  @Bindable
  protected SearchHeaderViewModel mViewmodel;

  /**
   * Subclasses pass views in the order description, icon, imageView4, mediaTitle, name; three
   * share the TextView type and two the ImageView type, so a swap would compile and misassign
   * them.
   */
  protected ListrowSearchHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView description,
      ImageView icon,
      ImageView imageView4,
      TextView mediaTitle,
      TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.icon = icon;
    this.imageView4 = imageView4;
    this.mediaTitle = mediaTitle;
    this.name = name;
  }

  public abstract void setViewmodel(@Nullable SearchHeaderViewModel viewmodel);

  @Nullable
  public SearchHeaderViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ListrowSearchHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListrowSearchHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root provides layout params; with attachToRoot true the row is also added to it.
    return ViewDataBinding.<ListrowSearchHeaderBinding>inflateInternal(inflater, R.layout.listrow_search_header, root, attachToRoot, component);
  }

  @NonNull
  public static ListrowSearchHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListrowSearchHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the layout_ attributes on the layout's root element are not applied.
    return ViewDataBinding.<ListrowSearchHeaderBinding>inflateInternal(inflater, R.layout.listrow_search_header, null, false, component);
  }

  public static ListrowSearchHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListrowSearchHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root of a listrow_search_header tree; the cast to this abstract type keeps the
    // concrete subclass hidden from callers.
    return (ListrowSearchHeaderBinding)bind(component, view, R.layout.listrow_search_header);
  }
}
