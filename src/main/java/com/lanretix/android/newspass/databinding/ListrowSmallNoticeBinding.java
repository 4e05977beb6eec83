/*
 * Exposes the views of the listrow_small_notice layout and its row viewmodel to callers, and
 * creates the binding either by inflating that layout or by attaching to a view already inflated
 * from it. Every factory ends in inflateInternal or the base bind with this layout id. When no
 * component is passed, it falls back to the default binding component. The concrete subclass
 * supplies setViewmodel and the logic that refreshes the views.
 */
package com.lanretix.android.newspass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanretix.android.newspass.R;
import com.lanretix.android.newspass.viewmodel.TabArticleRowViewModel;

public abstract class ListrowSmallNoticeBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ConstraintLayout smallNotice;

  @NonNull
  public final TextView time;

  /**
   * Written only by the subclass's setViewmodel; getViewmodel returns whatever was last set, and
   * null until the first call.
   */
  @Bindable
  protected TabArticleRowViewModel mViewmodel;

  /**
   * The views arrive already found and cast by the subclass from its binding array;
   * _localFieldCount tells the base how many observables it may watch.
   */
  protected ListrowSmallNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, ImageView imageView2, ConstraintLayout smallNotice, TextView time) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.imageView2 = imageView2;
    this.smallNotice = smallNotice;
    this.time = time;
  }

  public abstract void setViewmodel(@Nullable TabArticleRowViewModel viewmodel);

  @Nullable
  public TabArticleRowViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ListrowSmallNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which stays null unless one was installed through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListrowSmallNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListrowSmallNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches, so no parent layout params are applied to the
    // row.
    return ViewDataBinding.<ListrowSmallNoticeBinding>inflateInternal(inflater, R.layout.listrow_small_notice, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ListrowSmallNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListrowSmallNoticeBinding>inflateInternal(inflater, R.layout.listrow_small_notice, root, attachToRoot, component);
  }

  public static ListrowSmallNoticeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListrowSmallNoticeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from listrow_small_notice.
    return (ListrowSmallNoticeBinding)bind(component, view, R.layout.listrow_small_notice);
  }
}
