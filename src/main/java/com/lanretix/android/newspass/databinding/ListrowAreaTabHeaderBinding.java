/*
 * Exposes the area name and change-area text views of the area tab header row. It supplies inflate
 * and bind entry points for R.layout.listrow_area_tab_header. The overloads without a component
 * add DataBindingUtil.getDefaultComponent() and forward to the overloads that take one, which call
 * inflateInternal or the base bind.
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

public abstract class ListrowAreaTabHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView areaName;

  @NonNull
  public final TextView changeArea;

  /**
   * Stores the two text views that the subclass passes in; both are declared non-null.
   */
  protected ListrowAreaTabHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView areaName,
      TextView changeArea) {
    super(_bindingComponent, _root, _localFieldCount);
    this.areaName = areaName;
    this.changeArea = changeArea;
  }

  @NonNull
  public static ListrowAreaTabHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent so layout parameters can be derived from it, and attachToRoot
    // decides whether the row is also added to that parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListrowAreaTabHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListrowAreaTabHeaderBinding>inflateInternal(inflater, R.layout.listrow_area_tab_header, root, attachToRoot, component);
  }

  @NonNull
  public static ListrowAreaTabHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListrowAreaTabHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the row comes back detached, ready to be added to a
    // list or container by the caller.
    return ViewDataBinding.<ListrowAreaTabHeaderBinding>inflateInternal(inflater, R.layout.listrow_area_tab_header, null, false, component);
  }

  public static ListrowAreaTabHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListrowAreaTabHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated rather than creating one; the cast expects that view
    // to come from listrow_area_tab_header.
    return (ListrowAreaTabHeaderBinding)bind(component, view, R.layout.listrow_area_tab_header);
  }
}
