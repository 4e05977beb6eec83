/*
 * Declares the view fields and view-model property of the large tab-article row, along with static
 * factories that produce a binding for it. A binding is made either by inflating
 * R.layout.listrow_tabarticle_large or by attaching to a view already inflated from that layout.
 * ListrowTabarticleLargeBindingImpl supplies setViewmodel and fills these fields from its view
 * slots.
 */
package com.lanretix.android.newspass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

/**
 * Holds the bound views as public final fields, so callers can reach them without findViewById.
 */
public abstract class ListrowTabarticleLargeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cellIcon;

  @NonNull
  public final TextView date;

  @NonNull
  public final LinearLayout duration;

  @NonNull
  public final TextView feedName;

  @NonNull
  public final ConstraintLayout layout_2;

  @NonNull
  public final ImageView play;

  /**
   * Written only through the subclass's setViewmodel; it is null until a model is set.
   */
  @Bindable
  protected TabArticleRowViewModel mViewmodel;

  /**
   * _localFieldCount is the number of observable field slots the subclass registers; the views are
   * those the subclass pulled out of its bindings array.
   */
  protected ListrowTabarticleLargeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cellIcon, TextView date, LinearLayout duration, TextView feedName,
      ConstraintLayout layout_2, ImageView play) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cellIcon = cellIcon;
    this.date = date;
    this.duration = duration;
    this.feedName = feedName;
    this.layout_2 = layout_2;
    this.play = play;
  }

  public abstract void setViewmodel(@Nullable TabArticleRowViewModel viewmodel);

  @Nullable
  public TabArticleRowViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * Uses the default binding component; attachToRoot decides whether the inflated row is added to
   * root.
   */
  @NonNull
  public static ListrowTabarticleLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Lets the caller pass its own binding component instead of the default one.
   */
  @Deprecated
  @NonNull
  public static ListrowTabarticleLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListrowTabarticleLargeBinding>inflateInternal(inflater, R.layout.listrow_tabarticle_large, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and without attaching, for callers that add the row themselves.
   */
  @NonNull
  public static ListrowTabarticleLargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListrowTabarticleLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListrowTabarticleLargeBinding>inflateInternal(inflater, R.layout.listrow_tabarticle_large, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one, using the
   * default component.
   */
  public static ListrowTabarticleLargeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListrowTabarticleLargeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListrowTabarticleLargeBinding)bind(component, view, R.layout.listrow_tabarticle_large);
  }
}
