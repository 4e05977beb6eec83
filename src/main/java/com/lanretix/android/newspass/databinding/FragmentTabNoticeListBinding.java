/*
 * Abstract binding for the notice-list tab layout. It holds the included ErrorViewBinding, the
 * RecyclerView and a bindable TabNoticeListViewModel slot, and leaves setViewModel to its
 * implementation. Every static inflate and bind overload ends in ViewDataBinding.inflateInternal
 * or bind with R.layout.fragment_tab_notice_list. When no component is given, the overloads use
 * DataBindingUtil.getDefaultComponent().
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
import com.lanretix.android.newspass.viewmodel.TabNoticeListViewModel;

public abstract class FragmentTabNoticeListBinding extends ViewDataBinding {
  @NonNull
  public final ErrorViewBinding error;

  @NonNull
  public final RecyclerView list;

  @Bindable
  protected TabNoticeListViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the implementation registers. The views
   * arrive already resolved from the inflated layout.
   */
  protected FragmentTabNoticeListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ErrorViewBinding error, RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.error = error;
    this.list = list;
  }

  /**
   * The implementation stores the model and schedules a rebind; views change only when bindings
   * execute.
   */
  public abstract void setViewModel(@Nullable TabNoticeListViewModel viewModel);

  @Nullable
  public TabNoticeListViewModel getViewModel() {
    // Returns the last model passed to setViewModel, or null if none has been set.
    return mViewModel;
  }

  @NonNull
  public static FragmentTabNoticeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTabNoticeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTabNoticeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and attachToRoot is false, so the returned root view is not attached to
    // anything.
    return ViewDataBinding.<FragmentTabNoticeListBinding>inflateInternal(inflater, R.layout.fragment_tab_notice_list, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentTabNoticeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root; otherwise root only
    // supplies layout parameters.
    return ViewDataBinding.<FragmentTabNoticeListBinding>inflateInternal(inflater, R.layout.fragment_tab_notice_list, root, attachToRoot, component);
  }

  public static FragmentTabNoticeListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTabNoticeListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build for the view. The cast expects a view
    // from fragment_tab_notice_list.
    return (FragmentTabNoticeListBinding)bind(component, view, R.layout.fragment_tab_notice_list);
  }
}
