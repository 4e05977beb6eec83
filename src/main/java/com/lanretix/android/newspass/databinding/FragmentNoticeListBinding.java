/*
 * Abstract binding for the notice list layout. It holds the included error view binding, a
 * RecyclerView named list and a SwipeRefreshLayout, with a NoticeListViewModel variable named vm.
 * setVm is abstract, so how the model reaches the views is decided by the concrete binding, while
 * getVm returns the stored field. The inflate overloads route to inflateInternal with
 * fragment_notice_list, and bind casts a binding over an existing view of that layout.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lanretix.android.newspass.R;
import com.lanretix.android.newspass.viewmodel.NoticeListViewModel;

public abstract class FragmentNoticeListBinding extends ViewDataBinding {
  @NonNull
  public final ErrorViewBinding error;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @Bindable
  protected NoticeListViewModel mVm;

  protected FragmentNoticeListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ErrorViewBinding error, RecyclerView list, SwipeRefreshLayout swipeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.error = error;
    this.list = list;
    this.swipeLayout = swipeLayout;
  }

  /**
   * Abstract; the concrete binding stores the model and schedules a rebind.
   */
  public abstract void setVm(@Nullable NoticeListViewModel vm);

  @Nullable
  public NoticeListViewModel getVm() {
    // Returns the last model set, or null before any call.
    return mVm;
  }

  @NonNull
  public static FragmentNoticeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is the same path as the deprecated overload with an
    // explicit one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNoticeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNoticeListBinding>inflateInternal(inflater, R.layout.fragment_notice_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNoticeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNoticeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller must place the returned root view.
    return ViewDataBinding.<FragmentNoticeListBinding>inflateInternal(inflater, R.layout.fragment_notice_list, null, false, component);
  }

  public static FragmentNoticeListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNoticeListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from fragment_notice_list.
    return (FragmentNoticeListBinding)bind(component, view, R.layout.fragment_notice_list);
  }
}
