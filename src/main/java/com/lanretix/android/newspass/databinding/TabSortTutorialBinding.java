/*
 * Gives typed access to the tab_sort_tutorial layout: it exposes the background view and the
 * button, and its static methods either inflate that layout or bind a view that is already
 * inflated. Every inflate and bind path ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.tab_sort_tutorial. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). The concrete subclass supplies the two views through the
 * protected constructor.
 */
package com.lanretix.android.newspass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanretix.android.newspass.R;

public abstract class TabSortTutorialBinding extends ViewDataBinding {
  @NonNull
  public final View background;

  @NonNull
  public final Button button;

  /**
   * The subclass passes in the views it found in the inflated tree. _localFieldCount is how many
   * observable fields the binding watches, and TabSortTutorialBindingImpl passes zero.
   */
  protected TabSortTutorialBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View background,
      Button button) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.button = button;
  }

  @NonNull
  public static TabSortTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TabSortTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TabSortTutorialBinding>inflateInternal(inflater, R.layout.tab_sort_tutorial, root, attachToRoot, component);
  }

  @NonNull
  public static TabSortTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TabSortTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, LayoutInflater does not resolve the root's layout
    // params against any container. Use the three-argument form when the parent is known.
    return ViewDataBinding.<TabSortTutorialBinding>inflateInternal(inflater, R.layout.tab_sort_tutorial, null, false, component);
  }

  public static TabSortTutorialBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TabSortTutorialBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from tab_sort_tutorial, because the lookup in bind
    // is keyed by that layout id.
    return (TabSortTutorialBinding)bind(component, view, R.layout.tab_sort_tutorial);
  }
}
