/*
 * Declares the public binding type for point_reward_lottery, holding its ImageView, ProgressBar
 * and Button as final fields with no variables. Each inflate and bind overload resolves to
 * ViewDataBinding.inflateInternal or bind with that layout id, defaulting the component to
 * DataBindingUtil.getDefaultComponent(). The concrete subclass passes the located views into the
 * protected constructor.
 */
package com.lanretix.android.newspass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanretix.android.newspass.R;

public abstract class PointRewardLotteryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final ProgressBar indicator;

  @NonNull
  public final Button lotteryButton;

  /**
   * Stores the three views found by the subclass; _localFieldCount goes to the base class
   * unchanged.
   */
  protected PointRewardLotteryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, ProgressBar indicator, Button lotteryButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.indicator = indicator;
    this.lotteryButton = lotteryButton;
  }

  /**
   * attachToRoot decides whether the inflated root is added to the given parent or the parent only
   * supplies layout parameters.
   */
  @NonNull
  public static PointRewardLotteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attachment, so the caller must place the root view itself.
   */
  @NonNull
  public static PointRewardLotteryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PointRewardLotteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PointRewardLotteryBinding>inflateInternal(inflater, R.layout.point_reward_lottery, null, false, component);
  }

  @NonNull
  @Deprecated
  public static PointRewardLotteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PointRewardLotteryBinding>inflateInternal(inflater, R.layout.point_reward_lottery, root, attachToRoot, component);
  }

  /**
   * Binds a view already inflated from point_reward_lottery, using the default component.
   */
  public static PointRewardLotteryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PointRewardLotteryBinding bind(@NonNull View view, @Nullable Object component) {
    return (PointRewardLotteryBinding)bind(component, view, R.layout.point_reward_lottery);
  }
}
