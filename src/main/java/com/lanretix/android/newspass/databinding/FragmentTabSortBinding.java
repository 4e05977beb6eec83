/*
 * Declares the typed handle for the fragment_tab_sort layout. It holds the layout's RecyclerView
 * and a TabSortFragment variable that a subclass sets. The static inflate overloads all lead to
 * inflateInternal with that layout id, and fill in DataBindingUtil's default component when none
 * is given. bind attaches to a view that has already been inflated. Callers get an instance from
 * these factories rather than the constructor, then call setFragment.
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
import androidx.recyclerview.widget.RecyclerView;

import com.lanretix.android.newspass.R;
import com.lanretix.android.newspass.fragment.TabSortFragment;

public abstract class FragmentTabSortBinding extends ViewDataBinding {
  /**
   * Read back by getFragment; only the subclass's setFragment writes it.
   */
  @Bindable
  protected TabSortFragment mFragment;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * Runs the base setup first, then stores the view that the subclass pulled out of the inflated
   * hierarchy.
   */
  protected FragmentTabSortBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerview = recyclerview;
  }

  public abstract void setFragment(@Nullable TabSortFragment fragment);

  @Nullable
  public TabSortFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static FragmentTabSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as inflating with a null parent and attachToRoot false, which is what the overload it
   * calls passes.
   */
  @NonNull
  public static FragmentTabSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTabSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTabSortBinding>inflateInternal(inflater, R.layout.fragment_tab_sort, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentTabSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTabSortBinding>inflateInternal(inflater, R.layout.fragment_tab_sort, null, false, component);
  }

  /**
   * Wraps an existing view of this layout instead of inflating a new one; the result is cast to
   * this type.
   */
  public static FragmentTabSortBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTabSortBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentTabSortBinding)bind(component, view, R.layout.fragment_tab_sort);
  }
}
