/*
 * Gives typed access to the listrow_query_tag layout, exposing its one TextView as the final field
 * tag. The static inflate overloads build a fresh view tree from the layout, while bind wraps a
 * tree already inflated from it. Each overload without a component argument fetches
 * DataBindingUtil.getDefaultComponent() and forwards to its deprecated twin that takes one.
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

public abstract class ListrowQueryTagBinding extends ViewDataBinding {
  /**
   * Final and assigned once in the constructor, so it stays the same TextView for the life of the
   * binding.
   */
  @NonNull
  public final TextView tag;

  protected ListrowQueryTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tag = tag;
  }

  @NonNull
  public static ListrowQueryTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListrowQueryTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params for the new row; the row is added to root only when attachToRoot
    // is true.
    return ViewDataBinding.<ListrowQueryTagBinding>inflateInternal(inflater, R.layout.listrow_query_tag, root, attachToRoot, component);
  }

  @NonNull
  public static ListrowQueryTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListrowQueryTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout_ attributes on the layout's root element are not applied until
    // the row is added to a container.
    return ViewDataBinding.<ListrowQueryTagBinding>inflateInternal(inflater, R.layout.listrow_query_tag, null, false, component);
  }

  public static ListrowQueryTagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListrowQueryTagBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which concrete binding to build for the view, and the result
    // is cast to this abstract type.
    return (ListrowQueryTagBinding)bind(component, view, R.layout.listrow_query_tag);
  }
}
