/*
 * Exposes the five views of the listrow_synapse_menu layout as public fields: a row container with
 * an icon, a name, a notification and a badge. The layout declares no variables, so callers fill
 * these fields directly. Instances come from inflating the layout or from wrapping a view inflated
 * from it. Each path ends in inflateInternal or the base bind with that layout id, using the
 * default component when none is passed.
 */
package com.lanretix.android.newspass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanretix.android.newspass.R;

public abstract class ListrowSynapseMenuBinding extends ViewDataBinding {
  /**
   * No setter feeds these views; callers write to them directly after inflating or binding.
   */
  @NonNull
  public final TextView badge;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView notification;

  @NonNull
  public final LinearLayout row;

  /**
   * The views arrive already found and cast by the subclass from its binding array.
   */
  protected ListrowSynapseMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView badge, ImageView icon, TextView name, TextView notification, LinearLayout row) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badge = badge;
    this.icon = icon;
    this.name = name;
    this.notification = notification;
    this.row = row;
  }

  @NonNull
  public static ListrowSynapseMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListrowSynapseMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListrowSynapseMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches.
    return ViewDataBinding.<ListrowSynapseMenuBinding>inflateInternal(inflater, R.layout.listrow_synapse_menu, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ListrowSynapseMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListrowSynapseMenuBinding>inflateInternal(inflater, R.layout.listrow_synapse_menu, root, attachToRoot, component);
  }

  public static ListrowSynapseMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListrowSynapseMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from listrow_synapse_menu.
    return (ListrowSynapseMenuBinding)bind(component, view, R.layout.listrow_synapse_menu);
  }
}
