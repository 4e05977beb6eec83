/*
 * Declares the views of the listrow_tabarticle_adg layout and the viewmodel slot, leaving the
 * binding logic to a subclass that implements setViewmodel. Every inflate and bind overload
 * resolves to that one layout id. The overloads without a component pass DataBindingUtil's default
 * component.
 */
package com.lanretix.android.newspass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanretix.android.newspass.R;
import com.lanretix.android.newspass.viewmodel.TabArticleRowViewModel;

public abstract class ListrowTabarticleAdgBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adgMediaView;

  @NonNull
  public final LinearLayout ctaButton;

  @NonNull
  public final ConstraintLayout largeAdg;

  /**
   * normalAdg is a nested binding for an included layout, not a View; its root view is reached
   * through getRoot().
   */
  @NonNull
  public final ListrowTabarticleImageBinding normalAdg;

  @NonNull
  public final TextView publishedAt;

  @NonNull
  public final TextView socialContext;

  @NonNull
  public final TextView title;

  /**
   * mViewmodel is written by the subclass's setViewmodel and read here by getViewmodel.
   */
  @Bindable
  protected TabArticleRowViewModel mViewmodel;

  protected ListrowTabarticleAdgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adgMediaView, LinearLayout ctaButton, ConstraintLayout largeAdg,
      ListrowTabarticleImageBinding normalAdg, TextView publishedAt, TextView socialContext,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adgMediaView = adgMediaView;
    this.ctaButton = ctaButton;
    this.largeAdg = largeAdg;
    this.normalAdg = normalAdg;
    this.publishedAt = publishedAt;
    this.socialContext = socialContext;
    this.title = title;
  }

  public abstract void setViewmodel(@Nullable TabArticleRowViewModel viewmodel);

  @Nullable
  public TabArticleRowViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ListrowTabarticleAdgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot is passed through, so the inflated row is added to root only when it is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListrowTabarticleAdgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListrowTabarticleAdgBinding>inflateInternal(inflater, R.layout.listrow_tabarticle_adg, root, attachToRoot, component);
  }

  @NonNull
  public static ListrowTabarticleAdgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListrowTabarticleAdgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and false for attachToRoot, so the row is inflated detached.
    return ViewDataBinding.<ListrowTabarticleAdgBinding>inflateInternal(inflater, R.layout.listrow_tabarticle_adg, null, false, component);
  }

  public static ListrowTabarticleAdgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListrowTabarticleAdgBinding bind(@NonNull View view, @Nullable Object component) {
    // This cast holds only if the view was inflated from listrow_tabarticle_adg.
    return (ListrowTabarticleAdgBinding)bind(component, view, R.layout.listrow_tabarticle_adg);
  }
}
