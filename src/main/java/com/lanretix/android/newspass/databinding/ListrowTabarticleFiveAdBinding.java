/*
 * Gives typed access to listrow_tabarticle_five_ad, exposing its image container, mark icon and
 * text views as final fields that the constructor sets once. inflate builds a new view tree from
 * the layout, and bind wraps one already inflated from it. The overloads without a component
 * argument fetch DataBindingUtil.getDefaultComponent() and delegate to the deprecated variants, so
 * every path ends in inflateInternal or the library's bind with the same layout id.
 */
package com.lanretix.android.newspass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanretix.android.newspass.R;

public abstract class ListrowTabarticleFiveAdBinding extends ViewDataBinding {
  @NonNull
  public final TextView adLabel;

  @NonNull
  public final TextView description;

  /**
   * A FrameLayout rather than an ImageView, so it holds child views instead of drawing an image
   * itself.
   */
  @NonNull
  public final FrameLayout image;

  @NonNull
  public final ImageView isMark;

  @NonNull
  public final TextView subText;

  @NonNull
  public final TextView title;

  /**
   * The TextView parameters are interchangeable to the compiler, so subclasses must keep this
   * order: adLabel, description, image, isMark, subText, title.
   */
  protected ListrowTabarticleFiveAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView adLabel,
      TextView description,
      FrameLayout image,
      ImageView isMark,
      TextView subText,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adLabel = adLabel;
    this.description = description;
    this.image = image;
    this.isMark = isMark;
    this.subText = subText;
    this.title = title;
  }

  @NonNull
  public static ListrowTabarticleFiveAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless the app registered one with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListrowTabarticleFiveAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the row joins root at once; with false, root only supplies layout
    // params.
    return ViewDataBinding.<ListrowTabarticleFiveAdBinding>inflateInternal(inflater, R.layout.listrow_tabarticle_five_ad, root, attachToRoot, component);
  }

  @NonNull
  public static ListrowTabarticleFiveAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListrowTabarticleFiveAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout_ attributes on the layout's root element are dropped until the
    // row is added to a container.
    return ViewDataBinding.<ListrowTabarticleFiveAdBinding>inflateInternal(inflater, R.layout.listrow_tabarticle_five_ad, null, false, component);
  }

  public static ListrowTabarticleFiveAdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListrowTabarticleFiveAdBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which concrete binding to build for the view.
    return (ListrowTabarticleFiveAdBinding)bind(component, view, R.layout.listrow_tabarticle_five_ad);
  }
}
