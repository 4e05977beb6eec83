/*
 * Abstract binding for the listrow_selected_tab layout that exposes its seven views as public
 * final fields, filled by the constructor from the subclass. Every inflate and bind overload ends
 * in ViewDataBinding.inflateInternal or bind with R.layout.listrow_selected_tab. Overloads without
 * a component argument pass DataBindingUtil's default component.
 */
package com.lanretix.android.newspass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanretix.android.newspass.R;

public abstract class ListrowSelectedTabBinding extends ViewDataBinding {
  @NonNull
  public final View borderTop;

  @NonNull
  public final ImageView movebutton;

  @NonNull
  public final FrameLayout removableCell;

  @NonNull
  public final ImageView removeButton;

  @NonNull
  public final AppCompatTextView tabName;

  @NonNull
  public final FrameLayout unremovableCell;

  @NonNull
  public final AppCompatTextView unremovableTabName;

  /**
   * _localFieldCount sizes the base class's table of observed fields; the view arguments arrive
   * already located and cast by the subclass.
   */
  protected ListrowSelectedTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View borderTop, ImageView movebutton, FrameLayout removableCell, ImageView removeButton,
      AppCompatTextView tabName, FrameLayout unremovableCell, AppCompatTextView unremovableTabName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.borderTop = borderTop;
    this.movebutton = movebutton;
    this.removableCell = removableCell;
    this.removeButton = removeButton;
    this.tabName = tabName;
    this.unremovableCell = unremovableCell;
    this.unremovableTabName = unremovableTabName;
  }

  @NonNull
  public static ListrowSelectedTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Follows LayoutInflater's meaning of root and attachToRoot: with a parent but false, the
    // parent only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListrowSelectedTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListrowSelectedTabBinding>inflateInternal(inflater, R.layout.listrow_selected_tab, root, attachToRoot, component);
  }

  @NonNull
  public static ListrowSelectedTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListrowSelectedTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false means the inflated row is returned detached, without parent
    // layout params.
    return ViewDataBinding.<ListrowSelectedTabBinding>inflateInternal(inflater, R.layout.listrow_selected_tab, null, false, component);
  }

  public static ListrowSelectedTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListrowSelectedTabBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up the binding class for this layout id and creates it over the existing
    // view; the result is cast to this type.
    return (ListrowSelectedTabBinding)bind(component, view, R.layout.listrow_selected_tab);
  }
}
