/*
 * Gives typed access to the one TextView in the area search row layout, plus static factories that
 * inflate that layout or attach to a view already inflated from it. The overloads without a
 * component argument fetch the library's default binding component and pass it to the deprecated
 * overloads that take one. Those overloads call ViewDataBinding.inflateInternal or bind with the
 * listrow_area_tab_search layout id. The concrete subclass locates the view and hands it to the
 * protected constructor.
 */
package com.lanretix.android.newspass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanretix.android.newspass.R;

public abstract class ListrowAreaTabSearchBinding extends ViewDataBinding {
  @NonNull
  public final TextView name;

  protected ListrowAreaTabSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView name) {
    // _localFieldCount is the number of observed fields the superclass tracks; the subclass passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.name = name;
  }

  @NonNull
  public static ListrowAreaTabSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListrowAreaTabSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated row is not
    // added to it.
    return ViewDataBinding.<ListrowAreaTabSearchBinding>inflateInternal(inflater, R.layout.listrow_area_tab_search, root, attachToRoot, component);
  }

  @NonNull
  public static ListrowAreaTabSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListrowAreaTabSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false: the row is inflated detached and without parent layout
    // parameters.
    return ViewDataBinding.<ListrowAreaTabSearchBinding>inflateInternal(inflater, R.layout.listrow_area_tab_search, null, false, component);
  }

  public static ListrowAreaTabSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListrowAreaTabSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class is built, so view is expected to be the root of
    // listrow_area_tab_search.
    return (ListrowAreaTabSearchBinding)bind(component, view, R.layout.listrow_area_tab_search);
  }
}
