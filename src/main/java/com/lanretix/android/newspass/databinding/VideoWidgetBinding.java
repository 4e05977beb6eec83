/*
 * Gives typed access to the single WebView of the video_widget layout and provides static methods
 * that inflate that layout or bind to a view already inflated from it. The overloads without a
 * component argument pass DataBindingUtil's default component to the deprecated ones, which call
 * into ViewDataBinding.
 */
package com.lanretix.android.newspass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanretix.android.newspass.R;

public abstract class VideoWidgetBinding extends ViewDataBinding {
  @NonNull
  public final WebView video;

  /**
   * Stores the WebView passed in by the subclass that located it in the layout.
   */
  protected VideoWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView video) {
    super(_bindingComponent, _root, _localFieldCount);
    this.video = video;
  }

  @NonNull
  public static VideoWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VideoWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VideoWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.video_widget. With attachToRoot false, the result gets layout params from
    // root but is not added to it.
    return ViewDataBinding.<VideoWidgetBinding>inflateInternal(inflater, R.layout.video_widget, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static VideoWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no parent layout params apply.
    return ViewDataBinding.<VideoWidgetBinding>inflateInternal(inflater, R.layout.video_widget, null, false, component);
  }

  public static VideoWidgetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VideoWidgetBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of a video_widget layout.
    return (VideoWidgetBinding)bind(component, view, R.layout.video_widget);
  }
}
