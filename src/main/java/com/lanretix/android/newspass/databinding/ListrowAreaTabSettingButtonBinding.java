/*
 * Exposes the two views of the area-tab setting button row, a LinearLayout named buttonAuto and a
 * TextView named name, as final fields. Static inflate and bind methods create or attach a binding
 * for listrow_area_tab_setting_button. The overloads without a component argument pass
 * DataBindingUtil's default component to the deprecated ones, which call inflateInternal or bind
 * on ViewDataBinding. A concrete subclass finds the two views and calls the protected constructor
 * with them.
 */
package com.lanretix.android.newspass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanretix.android.newspass.R;

public abstract class ListrowAreaTabSettingButtonBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout buttonAuto;

  @NonNull
  public final TextView name;

  protected ListrowAreaTabSettingButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout buttonAuto,
      TextView name) {
    // The superclass stores the component, root view and observed-field count before the view
    // fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonAuto = buttonAuto;
    this.name = name;
  }

  @NonNull
  public static ListrowAreaTabSettingButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Looks up the default component on each call, so a default set later is picked up by new
    // bindings.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListrowAreaTabSettingButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the row is added to root; when false root only contributes layout
    // parameters.
    return ViewDataBinding.<ListrowAreaTabSettingButtonBinding>inflateInternal(inflater, R.layout.listrow_area_tab_setting_button, root, attachToRoot, component);
  }

  @NonNull
  public static ListrowAreaTabSettingButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListrowAreaTabSettingButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned row is detached and has no parent layout
    // parameters.
    return ViewDataBinding.<ListrowAreaTabSettingButtonBinding>inflateInternal(inflater, R.layout.listrow_area_tab_setting_button, null, false, component);
  }

  public static ListrowAreaTabSettingButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListrowAreaTabSettingButtonBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses the layout id to pick the binding class; the cast expects view to be the root of this
    // layout.
    return (ListrowAreaTabSettingButtonBinding)bind(component, view, R.layout.listrow_area_tab_setting_button);
  }
}
