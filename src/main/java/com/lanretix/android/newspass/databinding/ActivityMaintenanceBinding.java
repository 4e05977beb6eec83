/*
 * Declares the view fields and the bound MaintenanceActivity for the activity_maintenance layout.
 * Static bind and inflate entry points pass that layout's resource id to the base class and cast
 * the result. setActivity is left to the subclass, which records the change and requests a rebind.
 */
package com.lanretix.android.newspass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanretix.android.newspass.R;
import com.lanretix.android.newspass.activity.MaintenanceActivity;

public abstract class ActivityMaintenanceBinding extends ViewDataBinding {
  @NonNull
  public final TextView detail;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final Button reload;

  @NonNull
  public final TextView title;

  /**
   * Read back by getActivity and written by setActivity in the subclass.
   */
  @Bindable
  protected MaintenanceActivity mActivity;

  protected ActivityMaintenanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView detail, ImageView icon, Button reload, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detail = detail;
    this.icon = icon;
    this.reload = reload;
    this.title = title;
  }

  public abstract void setActivity(@Nullable MaintenanceActivity activity);

  @Nullable
  public MaintenanceActivity getActivity() {
    return mActivity;
  }

  /**
   * Overloads without a component fall back to DataBindingUtil's default component.
   */
  public static ActivityMaintenanceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMaintenanceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this type, so the view should come from the activity_maintenance
    // layout.
    return (ActivityMaintenanceBinding)bind(component, view, R.layout.activity_maintenance);
  }

  @NonNull
  public static ActivityMaintenanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMaintenanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityMaintenanceBinding)inflateInternal(inflater, R.layout.activity_maintenance, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMaintenanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMaintenanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return (ActivityMaintenanceBinding)inflateInternal(inflater, R.layout.activity_maintenance, null, false, component);
  }
}
