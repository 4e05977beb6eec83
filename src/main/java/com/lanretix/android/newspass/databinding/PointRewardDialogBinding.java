/*
 * Declares the public binding type for point_reward_dialog, exposing its detail Button and a
 * @Bindable PointRewardDialogFragment variable. setFragment is abstract so the concrete subclass
 * can store the value and schedule a rebind, while getFragment just returns mFragment. The inflate
 * and bind overloads all resolve to this layout id, using the default component when none is
 * given.
 */
package com.lanretix.android.newspass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanretix.android.newspass.R;
import com.lanretix.android.newspass.fragment.dialog.PointRewardDialogFragment;

public abstract class PointRewardDialogBinding extends ViewDataBinding {
  @NonNull
  public final Button detailButton;

  /**
   * Current fragment for the layout's expressions; null until setFragment is called.
   */
  @Bindable
  protected PointRewardDialogFragment mFragment;

  /**
   * Stores the button found by the subclass; _localFieldCount goes to the base class unchanged.
   */
  protected PointRewardDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button detailButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailButton = detailButton;
  }

  public abstract void setFragment(@Nullable PointRewardDialogFragment Fragment);

  @Nullable
  public PointRewardDialogFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static PointRewardDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PointRewardDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PointRewardDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PointRewardDialogBinding>inflateInternal(inflater, R.layout.point_reward_dialog, null, false, component);
  }

  @NonNull
  @Deprecated
  public static PointRewardDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PointRewardDialogBinding>inflateInternal(inflater, R.layout.point_reward_dialog, root, attachToRoot, component);
  }

  /**
   * Binds a view already inflated from point_reward_dialog and casts the result to this type.
   */
  public static PointRewardDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PointRewardDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (PointRewardDialogBinding)bind(component, view, R.layout.point_reward_dialog);
  }
}
