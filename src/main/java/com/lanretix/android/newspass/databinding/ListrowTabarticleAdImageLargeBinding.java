/*
 * Binding holder for listrow_tabarticle_ad_image_large that exposes six views and a bindable
 * TabArticleRowViewModel variable. The feed name, publish time and title views each get their own
 * field, next to the icon, the feedback image and an inner ConstraintLayout. The bind and inflate
 * overloads without a component pass DataBindingUtil's default component to the deprecated ones.
 * Those call the ViewDataBinding helpers with R.layout.listrow_tabarticle_ad_image_large and cast
 * the result. setViewmodel is left to a subclass, and getViewmodel returns whatever that subclass
 * stored in mViewmodel.
 */
package com.lanretix.android.newspass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanretix.android.newspass.R;
import com.lanretix.android.newspass.viewmodel.TabArticleRowViewModel;

public abstract class ListrowTabarticleAdImageLargeBinding extends ViewDataBinding {

  @NonNull public final ImageView cellIcon;

  @NonNull public final TextView feedName;

  @NonNull public final ImageView feedback;

  @NonNull public final ConstraintLayout layout_2;

  @NonNull public final TextView publishedAt;

  @NonNull public final AppCompatTextView title;

  @Bindable
  protected TabArticleRowViewModel mViewmodel;

  /**
   * _localFieldCount is passed to the base class unchanged. The six views arrive in the order the
   * subclass gives them and are kept as final fields, so they cannot be swapped after binding.
   */
  protected ListrowTabarticleAdImageLargeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView cellIcon, TextView feedName, ImageView feedback,
      ConstraintLayout layout_2, TextView publishedAt, AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cellIcon = cellIcon;
    this.feedName = feedName;
    this.feedback = feedback;
    this.layout_2 = layout_2;
    this.publishedAt = publishedAt;
    this.title = title;
  }

  public static ListrowTabarticleAdImageLargeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListrowTabarticleAdImageLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListrowTabarticleAdImageLargeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because the inherited helper returns the base ViewDataBinding type. The
    // layout id selects which binding the helper builds.
    return (ListrowTabarticleAdImageLargeBinding)bind(component, view, R.layout.listrow_tabarticle_ad_image_large);
  }

  @Deprecated
  @NonNull
  public static ListrowTabarticleAdImageLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent is used for layout parameters, and attachToRoot decides whether the row is added
    // to that parent right away.
    return (ListrowTabarticleAdImageLargeBinding)inflateInternal(inflater, R.layout.listrow_tabarticle_ad_image_large, root, attachToRoot, component);
  }

  @NonNull
  public static ListrowTabarticleAdImageLargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListrowTabarticleAdImageLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the row is returned detached, and the caller must
    // attach it.
    return (ListrowTabarticleAdImageLargeBinding)inflateInternal(inflater, R.layout.listrow_tabarticle_ad_image_large, null, false, component);
  }

  /**
   * Abstract, so a subclass decides how the model is stored and when the views are refreshed.
   */
  public abstract void setViewmodel(@Nullable TabArticleRowViewModel viewmodel);

  @Nullable
  public TabArticleRowViewModel getViewmodel() {
    // Returns only the stored field and does no lookup, so the result is null before any model is
    // set.
    return mViewmodel;
  }
}
