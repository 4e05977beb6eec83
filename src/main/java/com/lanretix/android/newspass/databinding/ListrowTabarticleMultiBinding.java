/*
 * Declares the row binding for the listrow_tabarticle_multi layout. Public final fields give
 * direct access to the row's views, and a protected field holds the TabArticleRowViewModel the row
 * displays. The static inflate methods create the layout and its binding in one step, while bind
 * wraps a view that is already inflated. The forms without a component pass the library's default
 * component. A subclass such as ListrowTabarticleMultiBindingImpl stores the viewmodel and
 * refreshes the views through the abstract setViewmodel.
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

public abstract class ListrowTabarticleMultiBinding extends ViewDataBinding {

  @NonNull
  public final ImageView cellIconCenter;

  @NonNull
  public final ImageView cellIconLeft;

  @NonNull
  public final ImageView cellIconRight;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final TextView hotTip;

  /**
   * Holds the layout's root view: ListrowTabarticleMultiBindingImpl passes slot 0 of its bindings
   * array here.
   */
  @NonNull
  public final ConstraintLayout layout_2;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView title;

  /**
   * Only a subclass writes this, inside setViewmodel, and getViewmodel returns it unchanged,
   * including null before the first set.
   */
  @Bindable
  protected TabArticleRowViewModel mViewmodel;

  protected ListrowTabarticleMultiBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView cellIconCenter, ImageView cellIconLeft,
      ImageView cellIconRight, ConstraintLayout constraintLayout4, TextView hotTip,
      ConstraintLayout layout_2, LinearLayout linearLayout, TextView title) {
    // _localFieldCount sets how many observable fields the subclass can watch;
    // ListrowTabarticleMultiBindingImpl passes 6.
    super(_bindingComponent, _root, _localFieldCount);
    this.cellIconCenter = cellIconCenter;
    this.cellIconLeft = cellIconLeft;
    this.cellIconRight = cellIconRight;
    this.constraintLayout4 = constraintLayout4;
    this.hotTip = hotTip;
    this.layout_2 = layout_2;
    this.linearLayout = linearLayout;
    this.title = title;
  }

  /**
   * ListrowTabarticleMultiBindingImpl stores the value, marks it dirty and requests a rebind, so
   * the views change on the next binding pass rather than inside this call.
   */
  public abstract void setViewmodel(@Nullable TabArticleRowViewModel viewmodel);

  @Nullable
  public TabArticleRowViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ListrowTabarticleMultiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the row is not added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListrowTabarticleMultiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListrowTabarticleMultiBinding>inflateInternal(inflater, R.layout.listrow_tabarticle_multi, root, attachToRoot, component);
  }

  @NonNull
  public static ListrowTabarticleMultiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListrowTabarticleMultiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view is neither attached nor given layout parameters from a
    // container.
    return ViewDataBinding.<ListrowTabarticleMultiBinding>inflateInternal(inflater, R.layout.listrow_tabarticle_multi, null, false, component);
  }

  public static ListrowTabarticleMultiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListrowTabarticleMultiBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from listrow_tabarticle_multi.
    return (ListrowTabarticleMultiBinding)bind(component, view, R.layout.listrow_tabarticle_multi);
  }
}
