/*
 * Holds typed references to the seven views of the activity_reward_detail layout (two TextViews,
 * four AppCompatTextViews and one ImageView), plus a bindable PointRewardViewModel. setViewModel
 * is left to subclasses, which store the model and decide how it reaches the views; getViewModel
 * returns the stored reference, null until set. The static inflate and bind overloads create the
 * binding from a LayoutInflater or an inflated view, and those without a component argument use
 * the default DataBindingComponent.
 */
package com.lanretix.android.newspass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanretix.android.newspass.R;
import com.lanretix.android.newspass.viewmodel.PointRewardViewModel;

public abstract class ActivityRewardDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView actionButton;

  @NonNull
  public final AppCompatTextView attentionText;

  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final TextView detailButton;

  @NonNull
  public final AppCompatTextView linkText;

  @NonNull
  public final AppCompatTextView messageText;

  @NonNull
  public final AppCompatTextView titleText;

  @Bindable
  protected PointRewardViewModel mViewModel;

  /**
   * The views come in alphabetical order of their names, and a subclass must keep that order:
   * swapping two AppCompatTextView arguments still compiles but wires the wrong view.
   */
  protected ActivityRewardDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView actionButton,
      AppCompatTextView attentionText,
      ImageView bannerImage,
      TextView detailButton,
      AppCompatTextView linkText,
      AppCompatTextView messageText,
      AppCompatTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.attentionText = attentionText;
    this.bannerImage = bannerImage;
    this.detailButton = detailButton;
    this.linkText = linkText;
    this.messageText = messageText;
    this.titleText = titleText;
  }

  public abstract void setViewModel(@Nullable PointRewardViewModel viewModel);

  @Nullable
  public PointRewardViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityRewardDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing attachToRoot true adds the inflated view to root; false uses root only for layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRewardDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRewardDetailBinding>inflateInternal(inflater, R.layout.activity_reward_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRewardDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRewardDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent returns the root detached, without parent layout params.
    return ViewDataBinding.<ActivityRewardDetailBinding>inflateInternal(inflater, R.layout.activity_reward_detail, null, false, component);
  }

  public static ActivityRewardDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRewardDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view inflated from activity_reward_detail.
    return (ActivityRewardDetailBinding)bind(component, view, R.layout.activity_reward_detail);
  }
}
