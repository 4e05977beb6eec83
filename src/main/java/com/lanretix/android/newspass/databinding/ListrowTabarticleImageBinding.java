/*
 * Abstract data binding for the listrow_tabarticle_image row layout. It holds final references to
 * six of the layout's views and a bindable TabArticleRowViewModel that a concrete subclass pushes
 * into those views through setViewmodel. The static inflate and bind overloads without a component
 * argument pass DataBindingUtil's default component to the deprecated overloads. Those overloads
 * go through ViewDataBinding, which inflates the layout or finds the binding for an existing view
 * tree.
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

public abstract class ListrowTabarticleImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cellIcon;

  @NonNull
  public final TextView hotTip;

  @NonNull
  public final ConstraintLayout layout_2;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final TextView time;

  @NonNull
  public final LinearLayout video;

  /**
   * Written by the subclass's setViewmodel and read back by getViewmodel, which returns null until
   * a viewmodel has been set.
   */
  @Bindable
  protected TabArticleRowViewModel mViewmodel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable slots to reserve for field
   * listeners; the concrete class passes 7, one per ObservableField it watches.
   */
  protected ListrowTabarticleImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cellIcon, TextView hotTip, ConstraintLayout layout2, LinearLayout ll, TextView time,
      LinearLayout video) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cellIcon = cellIcon;
    this.hotTip = hotTip;
    this.layout_2 = layout2;
    this.ll = ll;
    this.time = time;
    this.video = video;
  }

  public abstract void setViewmodel(@Nullable TabArticleRowViewModel viewmodel);

  @Nullable
  public TabArticleRowViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ListrowTabarticleImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListrowTabarticleImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListrowTabarticleImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.listrow_tabarticle_image and returns the binding created
    // for it; when attachToRoot is true the new row is added to root.
    return ViewDataBinding.<ListrowTabarticleImageBinding>inflateInternal(inflater, R.layout.listrow_tabarticle_image, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ListrowTabarticleImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false inflates the row detached from any parent, so no parent
    // supplies layout params.
    return ViewDataBinding.<ListrowTabarticleImageBinding>inflateInternal(inflater, R.layout.listrow_tabarticle_image, null, false, component);
  }

  public static ListrowTabarticleImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListrowTabarticleImageBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for a view tree already inflated from listrow_tabarticle_image;
    // the cast holds only for views from that layout.
    return (ListrowTabarticleImageBinding)bind(component, view, R.layout.listrow_tabarticle_image);
  }
}
