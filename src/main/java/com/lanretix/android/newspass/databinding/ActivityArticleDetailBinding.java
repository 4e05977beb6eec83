/*
 * Gives typed access to the views of the activity_article_detail layout and holds the
 * ArticleDetailActivity bound to it. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_article_detail. The data binding
 * library therefore picks the concrete subclass from that layout id, and the result is cast to
 * this type. Callers then hand over the activity through the abstract setActivity, which the
 * subclass implements by marking itself dirty and scheduling a rebind.
 */
package com.lanretix.android.newspass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanretix.android.newspass.R;
import com.lanretix.android.newspass.activity.ArticleDetailActivity;
import com.lanretix.android.newspass.view.SwipeBackLayout;
import com.lanretix.android.newspass.view.overlayAd.OverlayAdView;

@SuppressWarnings("unused")
public abstract class ActivityArticleDetailBinding extends ViewDataBinding {
  /**
   * View fields are final and set once by the constructor from the views found in the inflated
   * layout, so they cannot be replaced after binding.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final OverlayAdView overlayAd;

  @NonNull
  public final FrameLayout overlayAdContainer;

  @NonNull
  public final SwipeBackLayout swipeBack;

  /**
   * This is a nested binding for an included layout rather than a plain View, so the toolbar's own
   * variables are set through it.
   */
  @NonNull
  public final ToolbarBottomBinding toolbarBottom;

  @NonNull
  public final View toolbarBottomShadow;

  @NonNull
  public final CoordinatorLayout view;

  @Bindable
  protected ArticleDetailActivity mActivity;

  /**
   * _localFieldCount tells the base class how many observed local fields to track; the subclass in
   * this package passes 1.
   */
  protected ActivityArticleDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, OverlayAdView overlayAd, FrameLayout overlayAdContainer,
      SwipeBackLayout swipeBack, ToolbarBottomBinding toolbarBottom, View toolbarBottomShadow,
      CoordinatorLayout view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.overlayAd = overlayAd;
    this.overlayAdContainer = overlayAdContainer;
    this.swipeBack = swipeBack;
    this.toolbarBottom = toolbarBottom;
    this.toolbarBottomShadow = toolbarBottomShadow;
    this.view = view;
  }

  public abstract void setActivity(@Nullable ArticleDetailActivity activity);

  /**
   * Returns null until setActivity has been called.
   */
  @Nullable
  public ArticleDetailActivity getActivity() {
    return mActivity;
  }

  /**
   * Same as the four-argument overload, but with DataBindingUtil's default component.
   */
  @NonNull
  public static ActivityArticleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityArticleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps an already inflated view instead of inflating one, so the view must come from
   * activity_article_detail.
   */
  public static ActivityArticleDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only because the library maps this layout id to a subclass of this binding.
   */
  @Deprecated
  @NonNull
  public static ActivityArticleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityArticleDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_article_detail, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityArticleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with a null root and attachToRoot false, so the caller must add the root
    // view to a parent itself.
    return (ActivityArticleDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_article_detail, null, false, component);
  }

  @Deprecated
  public static ActivityArticleDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityArticleDetailBinding)bind(component, view, R.layout.activity_article_detail);
  }
}
