/*
 * Gives typed access to the fragment_follow_tutorial layout, exposing a Button and two plain Views
 * named emptyFollow1 and emptyFollow2. The constructor stores each view once. The inflate and bind
 * overloads resolve the layout id through ViewDataBinding, and the shorter forms default the
 * component to DataBindingUtil.getDefaultComponent().
 */
package com.lanretix.android.newspass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanretix.android.newspass.R;

public abstract class FragmentFollowTutorialBinding extends ViewDataBinding {
  @NonNull
  public final Button button;

  /**
   * Both emptyFollow views are typed only as View, so callers get just the base View API on them.
   */
  @NonNull
  public final View emptyFollow1;

  @NonNull
  public final View emptyFollow2;

  /**
   * Parameters come in field-name order, so button is first even though its mapped slot is the
   * last.
   */
  protected FragmentFollowTutorialBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button,
      View emptyFollow1,
      View emptyFollow2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.emptyFollow1 = emptyFollow1;
    this.emptyFollow2 = emptyFollow2;
  }

  /**
   * The parent gives the root its layout params, and attachToRoot decides whether the root is
   * added to it now.
   */
  @NonNull
  public static FragmentFollowTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFollowTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFollowTutorialBinding>inflateInternal(inflater, R.layout.fragment_follow_tutorial, root, attachToRoot, component);
  }

  /**
   * Returns a detached root, with no parent and no attach.
   */
  @NonNull
  public static FragmentFollowTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFollowTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFollowTutorialBinding>inflateInternal(inflater, R.layout.fragment_follow_tutorial, null, false, component);
  }

  public static FragmentFollowTutorialBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFollowTutorialBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentFollowTutorialBinding)bind(component, view, R.layout.fragment_follow_tutorial);
  }
}
