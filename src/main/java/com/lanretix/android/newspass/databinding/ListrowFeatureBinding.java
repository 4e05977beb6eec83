/*
 * Binding class for the feature row layout, exposing the headline text, the feature image and the
 * enclosing relative layout, plus a bindable TabArticleRowViewModel. Subclasses implement
 * setViewmodel to store the model and schedule a rebind, and getViewmodel returns whatever was
 * last stored. Overloads without a component use DataBindingUtil's default component. All of them
 * end in inflateInternal or bind with R.layout.listrow_feature.
 */
package com.lanretix.android.newspass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanretix.android.newspass.R;
import com.lanretix.android.newspass.viewmodel.TabArticleRowViewModel;

public abstract class ListrowFeatureBinding extends ViewDataBinding {
  @NonNull
  public final TextView featureHeadline;

  @NonNull
  public final ImageView featureImage;

  @NonNull
  public final RelativeLayout layout_2;

  @Bindable
  protected TabArticleRowViewModel mViewmodel;

  protected ListrowFeatureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView featureHeadline, ImageView featureImage, RelativeLayout layout_2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.featureHeadline = featureHeadline;
    this.featureImage = featureImage;
    this.layout_2 = layout_2;
  }

  /**
   * Implementations must store the model in mViewmodel and request a rebind, or the views will not
   * reflect it.
   */
  public abstract void setViewmodel(@Nullable TabArticleRowViewModel viewmodel);

  @Nullable
  public TabArticleRowViewModel getViewmodel() {
    // Null until a model is set, and after a null one is set.
    return mViewmodel;
  }

  @NonNull
  public static ListrowFeatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListrowFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListrowFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Shared end point of the inflate overloads: inflates R.layout.listrow_feature and returns the
    // binding for it.
    return ViewDataBinding.<ListrowFeatureBinding>inflateInternal(inflater, R.layout.listrow_feature, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ListrowFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListrowFeatureBinding>inflateInternal(inflater, R.layout.listrow_feature, null, false, component);
  }

  public static ListrowFeatureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListrowFeatureBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout and casts the result to this binding type.
    return (ListrowFeatureBinding)bind(component, view, R.layout.listrow_feature);
  }
}
