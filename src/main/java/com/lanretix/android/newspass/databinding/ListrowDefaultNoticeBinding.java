/*
 * Declares typed handles for the default notice row, namely an icon, the ConstraintLayout
 * container, a divider and a time TextView, together with the row view model slot. Static
 * factories either inflate listrow_default_notice or attach to a view already inflated from it.
 * Each factory without a component argument forwards to its deprecated twin with DataBindingUtil's
 * default component, and each twin ends in the library's inflateInternal or bind call.
 * getViewmodel returns whatever a subclass's setViewmodel stored in mViewmodel, and it is null
 * until then.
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

public abstract class ListrowDefaultNoticeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cellIcon;

  @NonNull
  public final ConstraintLayout defaultNotice;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView time;

  @Bindable
  protected TabArticleRowViewModel mViewmodel;

  protected ListrowDefaultNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cellIcon,
      ConstraintLayout defaultNotice,
      View divider,
      TextView time) {
    // _localFieldCount tells the base class how many observable slots the subclass will register.
    super(_bindingComponent, _root, _localFieldCount);
    // The views come already cast from the subclass's bindings array, so the fields are final and
    // fixed for the life of the binding.
    this.cellIcon = cellIcon;
    this.defaultNotice = defaultNotice;
    this.divider = divider;
    this.time = time;
  }

  public abstract void setViewmodel(@Nullable TabArticleRowViewModel viewmodel);

  @Nullable
  public TabArticleRowViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ListrowDefaultNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the parent only supplies layout parameters and the row is not added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListrowDefaultNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListrowDefaultNoticeBinding>inflateInternal(inflater, R.layout.listrow_default_notice, root, attachToRoot, component);
  }

  @NonNull
  public static ListrowDefaultNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListrowDefaultNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the row is neither attached nor sized by a container's layout parameters.
    return ViewDataBinding.<ListrowDefaultNoticeBinding>inflateInternal(inflater, R.layout.listrow_default_notice, null, false, component);
  }

  public static ListrowDefaultNoticeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListrowDefaultNoticeBinding bind(@NonNull View view, @Nullable Object component) {
    // Works on a view already inflated from listrow_default_notice, and the layout id picks the
    // binding class to create.
    return (ListrowDefaultNoticeBinding)bind(component, view, R.layout.listrow_default_notice);
  }
}
