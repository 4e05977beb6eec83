/*
 * Gives typed access to the confirm_terms_tutorial layout, exposing its button, the term TextView
 * and a WebView. The constructor stores the three views once. Every inflate or bind overload
 * resolves the same layout id through ViewDataBinding, with the shorter overloads supplying
 * DataBindingUtil's default component.
 */
package com.lanretix.android.newspass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanretix.android.newspass.R;

public abstract class ConfirmTermsTutorialBinding extends ViewDataBinding {
  @NonNull
  public final Button button;

  @NonNull
  public final TextView term;

  /**
   * The WebView is exposed like any other view, and nothing here loads content into it.
   */
  @NonNull
  public final WebView webView;

  /**
   * Arguments arrive in field order (button, term, webView), not in the order of the layout's
   * mapped slots, where term is 1, web_view is 2 and button is 3.
   */
  protected ConfirmTermsTutorialBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button,
      TextView term,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.term = term;
    this.webView = webView;
  }

  /**
   * The parent gives the inflated root its layout params, and attachToRoot decides whether the
   * root is also added.
   */
  @NonNull
  public static ConfirmTermsTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConfirmTermsTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ConfirmTermsTutorialBinding>inflateInternal(inflater, R.layout.confirm_terms_tutorial, root, attachToRoot, component);
  }

  /**
   * Returns a detached root with no parent.
   */
  @NonNull
  public static ConfirmTermsTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConfirmTermsTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ConfirmTermsTutorialBinding>inflateInternal(inflater, R.layout.confirm_terms_tutorial, null, false, component);
  }

  public static ConfirmTermsTutorialBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ConfirmTermsTutorialBinding bind(@NonNull View view, @Nullable Object component) {
    return (ConfirmTermsTutorialBinding)bind(component, view, R.layout.confirm_terms_tutorial);
  }
}
