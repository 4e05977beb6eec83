/*
 * Binding class for the follow-add button row layout, exposing its button frame layout and its
 * name text view as final fields. Overloads without a component take DataBindingUtil's default
 * component and pass it to the overloads that take one. Those inflate or bind
 * R.layout.listrow_follow_add_button through ViewDataBinding. No variables are declared, so the
 * class holds only the two views.
 */
package com.lanretix.android.newspass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanretix.android.newspass.R;

public abstract class ListrowFollowAddButtonBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout button;

  @NonNull
  public final TextView name;

  /**
   * Views come from the subclass constructor, which finds both by id; _localFieldCount sizes the
   * observable slots.
   */
  protected ListrowFollowAddButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout button, TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.name = name;
  }

  @NonNull
  public static ListrowFollowAddButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, by way of the component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListrowFollowAddButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListrowFollowAddButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Shared end point of the inflate overloads; with attachToRoot false the root only supplies
    // layout parameters.
    return ViewDataBinding.<ListrowFollowAddButtonBinding>inflateInternal(inflater, R.layout.listrow_follow_add_button, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ListrowFollowAddButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListrowFollowAddButtonBinding>inflateInternal(inflater, R.layout.listrow_follow_add_button, null, false, component);
  }

  public static ListrowFollowAddButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListrowFollowAddButtonBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout and casts the result to this binding type.
    return (ListrowFollowAddButtonBinding)bind(component, view, R.layout.listrow_follow_add_button);
  }
}
