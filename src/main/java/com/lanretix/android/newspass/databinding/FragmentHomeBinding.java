/*
 * Gives typed access to the fragment_home layout: the ImageView addButton, a PagerSlidingTabStrip
 * and a NonSwipeableViewPager, plus one bindable HomeFragment variable. The view fields are fixed
 * in the constructor. The fragment variable is written through setFragment, which subclasses
 * implement, and read back through getFragment. Inflate and bind overloads resolve the layout id
 * through ViewDataBinding, and the shorter ones use DataBindingUtil's default component.
 */
package com.lanretix.android.newspass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanretix.android.newspass.R;
import com.lanretix.android.newspass.fragment.HomeFragment;
import com.lanretix.android.newspass.view.PagerSlidingTabStrip;
import com.lanretix.android.newspass.view.adapter.NonSwipeableViewPager;

public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addButton;

  @NonNull
  public final PagerSlidingTabStrip tabbar;

  @NonNull
  public final NonSwipeableViewPager viewpager;

  @Bindable
  protected HomeFragment mFragment;

  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView addButton,
      PagerSlidingTabStrip tabbar,
      NonSwipeableViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addButton = addButton;
    this.tabbar = tabbar;
    this.viewpager = viewpager;
  }

  /**
   * Subclasses decide how the new fragment is stored and whether a rebind is requested.
   */
  public abstract void setFragment(@Nullable HomeFragment fragment);

  /**
   * May return null if no fragment has been set.
   */
  @Nullable
  public HomeFragment getFragment() {
    return mFragment;
  }

  /**
   * The parent supplies layout params, and attachToRoot decides whether the root is added to it.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  /**
   * Returns a detached root with no parent.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
