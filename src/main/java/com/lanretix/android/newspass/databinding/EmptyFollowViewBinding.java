/*
 * Gives typed access to the empty_follow_view layout, with one bindable FollowFragment variable.
 * Every static inflate and bind factory ends in ViewDataBinding's inflateInternal or bind for that
 * layout id. A subclass implements setFragment, and the binding reads the stored fragment from
 * mFragment when it rebinds.
 */
package com.lanretix.android.newspass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanretix.android.newspass.R;
import com.lanretix.android.newspass.fragment.FollowFragment;

public abstract class EmptyFollowViewBinding extends ViewDataBinding {
  /**
   * Subclasses read this field when binding. getFragment returns it unchanged, and it stays null
   * until setFragment is called.
   */
  @Bindable
  protected FollowFragment mFragment;

  protected EmptyFollowViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @Nullable
  public FollowFragment getFragment() {
    return mFragment;
  }

  public abstract void setFragment(@Nullable FollowFragment fragment);

  /**
   * Uses the default binding component. When attachToRoot is true the inflated tree is added to
   * root; otherwise root only supplies layout params.
   */
  @NonNull
  public static EmptyFollowViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmptyFollowViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EmptyFollowViewBinding>inflateInternal(inflater, R.layout.empty_follow_view, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must add the returned root view
   * to a hierarchy.
   */
  @NonNull
  public static EmptyFollowViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmptyFollowViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<EmptyFollowViewBinding>inflateInternal(inflater, R.layout.empty_follow_view, null, false, component);
  }

  /**
   * Binds a view already inflated from empty_follow_view, using the default component.
   */
  public static EmptyFollowViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EmptyFollowViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (EmptyFollowViewBinding)bind(component, view, R.layout.empty_follow_view);
  }
}
