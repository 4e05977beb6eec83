/*
 * Typed access to the version number row layout listrow_version_number, exposing its version
 * TextView as a final field that callers fill themselves. The inflate overloads reduce to
 * ViewDataBinding.inflateInternal with this layout id, either with a caller-given parent and
 * attach choice or with a null parent and no attaching. The bind overloads reduce to
 * ViewDataBinding.bind. When no component is given, DataBindingUtil.getDefaultComponent() supplies
 * it.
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

public abstract class ListrowVersionNumberBinding extends ViewDataBinding {
  /**
   * Non-null and fixed at construction; no binding writes to it, so its text is whatever the
   * caller last set.
   */
  @NonNull
  public final TextView version;

  /**
   * The subclass passes the view found at slot 1 of its bindings array as version.
   */
  protected ListrowVersionNumberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView version) {
    super(_bindingComponent, _root, _localFieldCount);
    this.version = version;
  }

  /**
   * Passing a parent with attachToRoot false gives the row parent-based layout params without
   * adding it.
   */
  @NonNull
  public static ListrowVersionNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListrowVersionNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListrowVersionNumberBinding>inflateInternal(inflater, R.layout.listrow_version_number, root, attachToRoot, component);
  }

  /**
   * Uses no parent at all, so the caller attaches the returned row.
   */
  @NonNull
  public static ListrowVersionNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListrowVersionNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListrowVersionNumberBinding>inflateInternal(inflater, R.layout.listrow_version_number, null, false, component);
  }

  /**
   * Binds to an already inflated view of this layout via the default component.
   */
  public static ListrowVersionNumberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListrowVersionNumberBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListrowVersionNumberBinding)bind(component, view, R.layout.listrow_version_number);
  }
}
