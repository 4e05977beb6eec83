/*
 * Exposes the contentDispleasure TextView of the ad_feedback_reason layout, which the subclass
 * takes as the layout's root view. Static factories inflate the layout or attach to a view already
 * inflated from it. Factories without a component argument forward to their twins with
 * DataBindingUtil's default component.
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

public abstract class AdFeedbackReasonBinding extends ViewDataBinding {
  @NonNull
  public final TextView contentDispleasure;

  /**
   * The only view field; the subclass passes 0 observable slots.
   */
  protected AdFeedbackReasonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView contentDispleasure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentDispleasure = contentDispleasure;
  }

  @NonNull
  public static AdFeedbackReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdFeedbackReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdFeedbackReasonBinding>inflateInternal(inflater, R.layout.ad_feedback_reason, root, attachToRoot, component);
  }

  @NonNull
  public static AdFeedbackReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdFeedbackReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned TextView is unattached until
    // the caller adds it.
    return ViewDataBinding.<AdFeedbackReasonBinding>inflateInternal(inflater, R.layout.ad_feedback_reason, null, false, component);
  }

  public static AdFeedbackReasonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdFeedbackReasonBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base result, so the view must come from ad_feedback_reason.
    return (AdFeedbackReasonBinding)bind(component, view, R.layout.ad_feedback_reason);
  }
}
