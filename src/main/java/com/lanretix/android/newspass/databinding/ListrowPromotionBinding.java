/*
 * Declares the promotion row's view model slot, typed as TabArticleRowViewModel, and the static
 * factories for listrow_promotion, with no public view handles. Factories without a component
 * argument forward to deprecated twins with DataBindingUtil's default component, and those twins
 * end in the library's inflateInternal or bind calls. A subclass implements setViewModel.
 * getViewModel returns the stored model, which is null before any call.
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
import com.lanretix.android.newspass.viewmodel.TabArticleRowViewModel;

public abstract class ListrowPromotionBinding extends ViewDataBinding {
  @Bindable
  protected TabArticleRowViewModel mViewModel;

  protected ListrowPromotionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // _localFieldCount is the count of observable slots the subclass registers.
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable TabArticleRowViewModel viewModel);

  @Nullable
  public TabArticleRowViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ListrowPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the parent only provides layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListrowPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListrowPromotionBinding>inflateInternal(inflater, R.layout.listrow_promotion, root, attachToRoot, component);
  }

  @NonNull
  public static ListrowPromotionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListrowPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the row is neither attached nor sized by a container.
    return ViewDataBinding.<ListrowPromotionBinding>inflateInternal(inflater, R.layout.listrow_promotion, null, false, component);
  }

  public static ListrowPromotionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListrowPromotionBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have come from listrow_promotion, because the layout id picks the binding
    // class.
    return (ListrowPromotionBinding)bind(component, view, R.layout.listrow_promotion);
  }
}
