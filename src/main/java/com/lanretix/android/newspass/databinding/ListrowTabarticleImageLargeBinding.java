/*
 * Abstract data binding for the listrow_tabarticle_image_large row layout. It holds final
 * references to seven views, among them feedBack, feedName and an AppCompatTextView title, plus a
 * bindable TabArticleRowViewModel that a concrete subclass pushes into them through setViewmodel.
 * The inflate and bind overloads without a component argument pass DataBindingUtil's default
 * component to the deprecated overloads. Those overloads inflate
 * R.layout.listrow_tabarticle_image_large or attach to a view tree already inflated from it.
 */
package com.lanretix.android.newspass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public abstract class ListrowTabarticleImageLargeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cellIcon;

  @NonNull
  public final FrameLayout feedBack;

  @NonNull
  public final TextView feedName;

  @NonNull
  public final ConstraintLayout layout_2;

  @NonNull
  public final TextView time;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final LinearLayout video;

  /**
   * Written by the subclass's setViewmodel; getViewmodel returns null until one has been set.
   */
  @Bindable
  protected TabArticleRowViewModel mViewmodel;

  /**
   * _localFieldCount reserves observable slots in ViewDataBinding for the subclass's field
   * listeners; the view arguments are stored as-is in the final fields.
   */
  protected ListrowTabarticleImageLargeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView cellIcon, FrameLayout feedBack, TextView feedName,
      ConstraintLayout layout2, TextView time, AppCompatTextView title, LinearLayout video) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cellIcon = cellIcon;
    this.feedBack = feedBack;
    this.feedName = feedName;
    this.layout_2 = layout2;
    this.time = time;
    this.title = title;
    this.video = video;
  }

  public abstract void setViewmodel(@Nullable TabArticleRowViewModel viewmodel);

  @Nullable
  public TabArticleRowViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ListrowTabarticleImageLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListrowTabarticleImageLargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListrowTabarticleImageLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the large row layout and returns its binding; when attachToRoot is
    // true the row is added to root.
    return ViewDataBinding.<ListrowTabarticleImageLargeBinding>inflateInternal(inflater, R.layout.listrow_tabarticle_image_large, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ListrowTabarticleImageLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false inflate the row detached, with no parent to supply layout params.
    return ViewDataBinding.<ListrowTabarticleImageLargeBinding>inflateInternal(inflater, R.layout.listrow_tabarticle_image_large, null, false, component);
  }

  public static ListrowTabarticleImageLargeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListrowTabarticleImageLargeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Finds or creates the binding for a view already inflated from
    // listrow_tabarticle_image_large; the cast holds only for that layout.
    return (ListrowTabarticleImageLargeBinding)bind(component, view, R.layout.listrow_tabarticle_image_large);
  }
}
