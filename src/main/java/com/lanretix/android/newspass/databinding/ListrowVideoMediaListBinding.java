/*
 * Typed access to the media list row layout listrow_video_media_list, exposing its RecyclerView as
 * the final mediaList field. Callers use that field to attach an adapter and layout manager, since
 * this binding sets neither. The inflate overloads reduce to ViewDataBinding.inflateInternal with
 * this layout id, and the bind overloads reduce to ViewDataBinding.bind. Without an explicit
 * component, DataBindingUtil.getDefaultComponent() is used.
 */
package com.lanretix.android.newspass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanretix.android.newspass.R;

public abstract class ListrowVideoMediaListBinding extends ViewDataBinding {
  /**
   * Non-null and set once; the binding pushes no data into it, so adapter and contents are the
   * caller's responsibility.
   */
  @NonNull
  public final RecyclerView mediaList;

  /**
   * The concrete subclass passes the view it found at slot 1 of its bindings array.
   */
  protected ListrowVideoMediaListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView mediaList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mediaList = mediaList;
  }

  /**
   * A parent with attachToRoot false only supplies layout params; the row stays unattached.
   */
  @NonNull
  public static ListrowVideoMediaListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListrowVideoMediaListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListrowVideoMediaListBinding>inflateInternal(inflater, R.layout.listrow_video_media_list, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, leaving attaching to the caller.
   */
  @NonNull
  public static ListrowVideoMediaListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListrowVideoMediaListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListrowVideoMediaListBinding>inflateInternal(inflater, R.layout.listrow_video_media_list, null, false, component);
  }

  /**
   * For a view already inflated from this layout, using the default component.
   */
  public static ListrowVideoMediaListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListrowVideoMediaListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListrowVideoMediaListBinding)bind(component, view, R.layout.listrow_video_media_list);
  }
}
