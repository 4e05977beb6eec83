/*
 * Declares the public binding type for overlay_ad_feedback_hide_layout, holding its two TextViews
 * as final fields. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or bind
 * with that layout id, and those taking no component pass DataBindingUtil.getDefaultComponent().
 * The concrete subclass supplies the located views through the protected constructor.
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

public abstract class OverlayAdFeedbackHideLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView adFeedbackHideMessage;

  @NonNull
  public final TextView adFeedbackHideTitle;

  /**
   * Receives views already found by the subclass; _localFieldCount is the number of observables
   * the subclass watches, 0 for OverlayAdFeedbackHideLayoutBindingImpl.
   */
  protected OverlayAdFeedbackHideLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView adFeedbackHideMessage, TextView adFeedbackHideTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adFeedbackHideMessage = adFeedbackHideMessage;
    this.adFeedbackHideTitle = adFeedbackHideTitle;
  }

  /**
   * With attachToRoot false, the parent only supplies layout parameters and the caller adds the
   * root view.
   */
  @NonNull
  public static OverlayAdFeedbackHideLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attachment, so the caller must place the root view itself.
   */
  @NonNull
  public static OverlayAdFeedbackHideLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OverlayAdFeedbackHideLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OverlayAdFeedbackHideLayoutBinding>inflateInternal(inflater, R.layout.overlay_ad_feedback_hide_layout, null, false, component);
  }

  @NonNull
  @Deprecated
  public static OverlayAdFeedbackHideLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OverlayAdFeedbackHideLayoutBinding>inflateInternal(inflater, R.layout.overlay_ad_feedback_hide_layout, root, attachToRoot, component);
  }

  /**
   * Binds a view already inflated from this layout, using the default component, and casts the
   * result to this type.
   */
  public static OverlayAdFeedbackHideLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OverlayAdFeedbackHideLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (OverlayAdFeedbackHideLayoutBinding)bind(component, view, R.layout.overlay_ad_feedback_hide_layout);
  }
}
