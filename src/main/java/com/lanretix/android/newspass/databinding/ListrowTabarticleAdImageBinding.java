/*
 * Binding holder for listrow_tabarticle_ad_image that exposes five views as public fields plus a
 * bindable TabArticleRowViewModel variable. The static bind and inflate overloads without a
 * component pass DataBindingUtil's default component to the deprecated ones. Those call the
 * ViewDataBinding helpers with R.layout.listrow_tabarticle_ad_image and cast the result. The
 * subclass implements setViewmodel and must store the model in mViewmodel, because getViewmodel
 * reads only that field. The views show a new model only after the subclass's next binding pass.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanretix.android.newspass.R;
import com.lanretix.android.newspass.viewmodel.TabArticleRowViewModel;

public abstract class ListrowTabarticleAdImageBinding extends ViewDataBinding {

  @NonNull public final ImageView cellIcon;

  @NonNull public final ImageView feedback;

  @NonNull public final TextView hotTip;

  @NonNull public final LinearLayout ll;

  @NonNull public final TextView textView;

  @Bindable
  protected TabArticleRowViewModel mViewmodel;

  /**
   * The views arrive in the order the subclass passes them, and each is stored once in a final
   * field.
   */
  protected ListrowTabarticleAdImageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView cellIcon, ImageView feedback, TextView hotTip,
      LinearLayout ll, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cellIcon = cellIcon;
    this.feedback = feedback;
    this.hotTip = hotTip;
    this.ll = ll;
    this.textView = textView;
  }

  public static ListrowTabarticleAdImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListrowTabarticleAdImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListrowTabarticleAdImageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because the inherited helper returns the base ViewDataBinding type.
    return (ListrowTabarticleAdImageBinding)bind(component, view, R.layout.listrow_tabarticle_ad_image);
  }

  @Deprecated
  @NonNull
  public static ListrowTabarticleAdImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ListrowTabarticleAdImageBinding)inflateInternal(inflater, R.layout.listrow_tabarticle_ad_image, root, attachToRoot, component);
  }

  @NonNull
  public static ListrowTabarticleAdImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListrowTabarticleAdImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the row is returned detached, and the caller must
    // attach it.
    return (ListrowTabarticleAdImageBinding)inflateInternal(inflater, R.layout.listrow_tabarticle_ad_image, null, false, component);
  }

  /**
   * The implementation stores the model and schedules a rebind. Null is accepted.
   */
  public abstract void setViewmodel(@Nullable TabArticleRowViewModel viewmodel);

  @Nullable
  public TabArticleRowViewModel getViewmodel() {
    // Returns null until setViewmodel has been called.
    return mViewmodel;
  }
}
