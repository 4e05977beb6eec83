/*
 * Exposes the five views of the ad_feedback_bottom_sheet_layout layout as typed fields. Static
 * factories inflate that layout or attach to a view already inflated from it. The class holds no
 * bindable variables, so it only gives typed access to the views. Factories without a component
 * argument forward to their twins with DataBindingUtil's default component.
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
import androidx.recyclerview.widget.RecyclerView;

import com.lanretix.android.newspass.R;

/**
 * 広告フィードバック
 *
 */
public abstract class AdFeedbackBottomSheetLayoutBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final TextView message;

  @NonNull
  public final View nob;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView title;

  /**
   * Receives the views already located by the subclass, which passes 0 observable slots since
   * nothing here is observed.
   */
  protected AdFeedbackBottomSheetLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View divider, TextView message, View nob, RecyclerView recyclerView,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.message = message;
    this.nob = nob;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  @NonNull
  public static AdFeedbackBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdFeedbackBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent only supplies layout parameters, and the returned root is
    // left unattached.
    return ViewDataBinding.<AdFeedbackBottomSheetLayoutBinding>inflateInternal(inflater, R.layout.ad_feedback_bottom_sheet_layout, root, attachToRoot, component);
  }

  @NonNull
  public static AdFeedbackBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdFeedbackBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdFeedbackBottomSheetLayoutBinding>inflateInternal(inflater, R.layout.ad_feedback_bottom_sheet_layout, null, false, component);
  }

  public static AdFeedbackBottomSheetLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdFeedbackBottomSheetLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Works only for a view inflated from ad_feedback_bottom_sheet_layout, since the result is
    // cast to this layout's binding type.
    return (AdFeedbackBottomSheetLayoutBinding)bind(component, view, R.layout.ad_feedback_bottom_sheet_layout);
  }
}
