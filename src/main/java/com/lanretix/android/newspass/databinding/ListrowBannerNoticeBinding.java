/*
 * Exposes the banner notice row's root FrameLayout and its ImageView as final fields. Static
 * factories either inflate listrow_banner_notice or attach to a view already built from it.
 * Overloads without a component argument use DataBindingUtil's default component and delegate to
 * the deprecated overloads. Those call ViewDataBinding.inflateInternal or bind. The concrete
 * subclass finds both views and passes them to the protected constructor.
 */
package com.lanretix.android.newspass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanretix.android.newspass.R;

public abstract class ListrowBannerNoticeBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bannerNotice;

  @NonNull
  public final ImageView bannerNoticeImage;

  protected ListrowBannerNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bannerNotice,
      ImageView bannerNoticeImage) {
    // The superclass is set up with component, root and field count before the two views are
    // stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerNotice = bannerNotice;
    this.bannerNoticeImage = bannerNoticeImage;
  }

  @NonNull
  public static ListrowBannerNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fetches the default component each time before delegating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListrowBannerNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the row is added to root; otherwise root only gives layout
    // parameters.
    return ViewDataBinding.<ListrowBannerNoticeBinding>inflateInternal(inflater, R.layout.listrow_banner_notice, root, attachToRoot, component);
  }

  @NonNull
  public static ListrowBannerNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListrowBannerNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the row comes back detached and without parent layout parameters.
    return ViewDataBinding.<ListrowBannerNoticeBinding>inflateInternal(inflater, R.layout.listrow_banner_notice, null, false, component);
  }

  public static ListrowBannerNoticeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListrowBannerNoticeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class; view should be the root of listrow_banner_notice.
    return (ListrowBannerNoticeBinding)bind(component, view, R.layout.listrow_banner_notice);
  }
}
