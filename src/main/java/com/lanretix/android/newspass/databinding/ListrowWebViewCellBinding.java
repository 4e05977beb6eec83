/*
 * Holds final references to the views of the listrow_web_view_cell layout. These are a base
 * ConstraintLayout, a FrameLayout wrapping a WebView, a click-area View, and an error
 * ConstraintLayout with message and reload TextViews. The static inflate methods build an instance
 * by inflating that layout, and the bind methods wrap a view that is already inflated. The
 * overloads without a component argument pass DataBindingUtil's default component. The layout
 * declares no variables, so only the view fields are exposed.
 */
package com.lanretix.android.newspass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanretix.android.newspass.R;

@SuppressWarnings("unused")
public abstract class ListrowWebViewCellBinding extends ViewDataBinding {
  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout baseView;
  @NonNull
  public final android.view.View clickArea;
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout errorContainerView;
  @NonNull
  public final android.widget.TextView message;
  @NonNull
  public final android.widget.TextView reload;
  @NonNull
  public final android.webkit.WebView webView;
  @NonNull
  public final android.widget.FrameLayout webViewContainerView;

  /**
   * A subclass must pass the views in the order of these parameters, which matches the order of
   * the assignments below.
   */
  @SuppressWarnings("unchecked")
  protected ListrowWebViewCellBinding(Object _bindingComponent, View _root, int _localFieldCount
      , androidx.constraintlayout.widget.ConstraintLayout baseView, android.view.View clickArea,
      androidx.constraintlayout.widget.ConstraintLayout errorContainerView,
      android.widget.TextView message, android.widget.TextView reload,
      android.webkit.WebView webView, android.widget.FrameLayout webViewContainerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseView = baseView;
    this.clickArea = clickArea;
    this.errorContainerView = errorContainerView;
    this.message = message;
    this.reload = reload;
    this.webView = webView;
    this.webViewContainerView = webViewContainerView;
  }

  @NonNull
  public static ListrowWebViewCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListrowWebViewCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated row is added to root; with false, root only supplies
    // layout parameters, as in LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListrowWebViewCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ListrowWebViewCellBinding) ViewDataBinding.inflateInternal(inflater, R.layout.listrow_web_view_cell, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ListrowWebViewCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return (ListrowWebViewCellBinding) ViewDataBinding.inflateInternal(inflater, R.layout.listrow_web_view_cell, null, false, bindingComponent);
  }

  public static ListrowWebViewCellBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListrowWebViewCellBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout ID tells ViewDataBinding which binding to build for the view before the result is
    // cast to this type.
    return (ListrowWebViewCellBinding) bind(bindingComponent, view, R.layout.listrow_web_view_cell);
  }
}
