/*
 * Exposes the views of the activity_web_view layout as typed fields, together with the two view
 * models that layout is bound to. Static factories either inflate the layout or attach to a view
 * already inflated from it. Each factory without a component argument forwards to its twin with
 * DataBindingUtil's default component, and the twins pass R.layout.activity_web_view to
 * ViewDataBinding's inflateInternal or bind. ActivityWebViewBindingImpl fills the fields through
 * the constructor and implements both setters, which mark the affected views for refresh.
 */
package com.lanretix.android.newspass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanretix.android.newspass.R;
import com.lanretix.android.newspass.view.SwipeBackLayout;
import com.lanretix.android.newspass.viewmodel.ToolbarViewModel;
import com.lanretix.android.newspass.viewmodel.WebViewViewModel;

public abstract class ActivityWebViewBinding extends ViewDataBinding {
  @NonNull
  public final SwipeBackLayout container;

  @NonNull
  public final FrameLayout contents;

  /**
   * A binding for the included error layout rather than a plain view, so that layout's views and
   * view model are reached through it.
   */
  @NonNull
  public final ErrorViewBinding error;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout toolbar;

  /**
   * Likewise a binding for the included bottom toolbar layout.
   */
  @NonNull
  public final ToolbarBottomBinding toolbarBottom;

  @NonNull
  public final WebView webView;

  /**
   * Read on each rebind. Assign it through setToolbarViewModel, because writing the field alone
   * sets no dirty flag and the views stay as they were.
   */
  @Bindable
  protected ToolbarViewModel mToolbarViewModel;

  @Bindable
  protected WebViewViewModel mViewmodel;

  /**
   * _localFieldCount is the number of observable slots the base class tracks for this binding;
   * ActivityWebViewBindingImpl passes 5.
   */
  protected ActivityWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwipeBackLayout container, FrameLayout contents, ErrorViewBinding error,
      ProgressBar progressBar, LinearLayout toolbar, ToolbarBottomBinding toolbarBottom,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.contents = contents;
    this.error = error;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.toolbarBottom = toolbarBottom;
    this.webView = webView;
  }

  @Nullable
  public WebViewViewModel getViewmodel() {
    return mViewmodel;
  }

  public abstract void setViewmodel(@Nullable WebViewViewModel viewmodel);

  @Nullable
  public ToolbarViewModel getToolbarViewModel() {
    return mToolbarViewModel;
  }

  public abstract void setToolbarViewModel(@Nullable ToolbarViewModel toolbarViewModel);

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWebViewBinding>inflateInternal(inflater, R.layout.activity_web_view, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the inflated root unattached, so the caller must add it to a
    // view hierarchy.
    return ViewDataBinding.<ActivityWebViewBinding>inflateInternal(inflater, R.layout.activity_web_view, null, false, component);
  }

  public static ActivityWebViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWebViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from activity_web_view, so that the base bind
    // returns this layout's binding type.
    return (ActivityWebViewBinding)bind(component, view, R.layout.activity_web_view);
  }
}
