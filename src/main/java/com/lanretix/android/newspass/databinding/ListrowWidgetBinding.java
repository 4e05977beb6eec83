/*
 * Holds references to the views of the listrow_widget layout and to the two bindable variables
 * that feed them, a TabArticleRowViewModel and a WeatherNews. A ConstraintLayout, an image and a
 * label repeat as a group for coupon, kafun, movie, omikuji and virus. The remaining views are the
 * tenki containers and labels, high and low temperature, precipitation and three weather images.
 * The setters are abstract, so the layout's concrete subclass decides how a new value reaches the
 * views, while the getters only read the stored fields. The static inflate and bind methods build
 * an instance from listrow_widget or wrap an existing view.
 */
package com.lanretix.android.newspass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanretix.android.newspass.R;
import com.lanretix.android.newspass.model.WeatherNews;
import com.lanretix.android.newspass.viewmodel.TabArticleRowViewModel;

@SuppressWarnings("unused")
public abstract class ListrowWidgetBinding extends ViewDataBinding {
  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout coupon;
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView couponImg;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView couponLabel;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView highTemp;
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout kafun;
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView kafunImg;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView kafunLabel;
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView leftWeatherImage;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView lowTemp;
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView middleWeatherImage;
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout movie;
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView movieImg;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView movieLabel;
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout omikuji;
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView omikujiImg;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView omikujiLabel;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView precipitation;
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView rightWeatherImage;
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout tenki;
  @NonNull
  public final android.widget.LinearLayout tenkiImage;
  @NonNull
  public final android.widget.LinearLayout tenkiKion;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tenkiLabel;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tenkiNoSet;
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout virus;
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView virusImg;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView virusLabel;
  // variables
  @Bindable
  @Nullable
  protected TabArticleRowViewModel mViewmodel;
  @Bindable
  @Nullable
  protected WeatherNews mWeather;

  /**
   * The view parameters arrive in alphabetical order of field name, the order they are assigned
   * below; two views of the same type passed in swapped order would still compile but bind the
   * wrong view.
   */
  @SuppressWarnings("unchecked")
  protected ListrowWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount
      , androidx.constraintlayout.widget.ConstraintLayout coupon,
      androidx.appcompat.widget.AppCompatImageView couponImg,
      androidx.appcompat.widget.AppCompatTextView couponLabel,
      androidx.appcompat.widget.AppCompatTextView highTemp,
      androidx.constraintlayout.widget.ConstraintLayout kafun,
      androidx.appcompat.widget.AppCompatImageView kafunImg,
      androidx.appcompat.widget.AppCompatTextView kafunLabel,
      androidx.appcompat.widget.AppCompatImageView leftWeatherImage,
      androidx.appcompat.widget.AppCompatTextView lowTemp,
      androidx.appcompat.widget.AppCompatImageView middleWeatherImage,
      androidx.constraintlayout.widget.ConstraintLayout movie,
      androidx.appcompat.widget.AppCompatImageView movieImg,
      androidx.appcompat.widget.AppCompatTextView movieLabel,
      androidx.constraintlayout.widget.ConstraintLayout omikuji,
      androidx.appcompat.widget.AppCompatImageView omikujiImg,
      androidx.appcompat.widget.AppCompatTextView omikujiLabel,
      androidx.appcompat.widget.AppCompatTextView precipitation,
      androidx.appcompat.widget.AppCompatImageView rightWeatherImage,
      androidx.constraintlayout.widget.ConstraintLayout tenki, android.widget.LinearLayout tenkiImage,
      android.widget.LinearLayout tenkiKion, androidx.appcompat.widget.AppCompatTextView tenkiLabel,
      androidx.appcompat.widget.AppCompatTextView tenkiNoSet,
      androidx.constraintlayout.widget.ConstraintLayout virus,
      androidx.appcompat.widget.AppCompatImageView virusImg,
      androidx.appcompat.widget.AppCompatTextView virusLabel) {
    // The fields are final, so each binding instance stays tied to the views of the row it was
    // created for.
    super(_bindingComponent, _root, _localFieldCount);
    this.coupon = coupon;
    this.couponImg = couponImg;
    this.couponLabel = couponLabel;
    this.highTemp = highTemp;
    this.kafun = kafun;
    this.kafunImg = kafunImg;
    this.kafunLabel = kafunLabel;
    this.leftWeatherImage = leftWeatherImage;
    this.lowTemp = lowTemp;
    this.middleWeatherImage = middleWeatherImage;
    this.movie = movie;
    this.movieImg = movieImg;
    this.movieLabel = movieLabel;
    this.omikuji = omikuji;
    this.omikujiImg = omikujiImg;
    this.omikujiLabel = omikujiLabel;
    this.precipitation = precipitation;
    this.rightWeatherImage = rightWeatherImage;
    this.tenki = tenki;
    this.tenkiImage = tenkiImage;
    this.tenkiKion = tenkiKion;
    this.tenkiLabel = tenkiLabel;
    this.tenkiNoSet = tenkiNoSet;
    this.virus = virus;
    this.virusImg = virusImg;
    this.virusLabel = virusLabel;
  }

  /**
   * A subclass implements this; getViewmodel returns whatever this setter last stored, or null if
   * it was never called.
   */
  public abstract void setViewmodel(@Nullable TabArticleRowViewModel viewmodel);

  @Nullable
  public TabArticleRowViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * Same contract as setViewmodel, for the WeatherNews variable; the annotation allows null.
   */
  public abstract void setWeather(@Nullable WeatherNews weather);

  @Nullable
  public WeatherNews getWeather() {
    return mWeather;
  }

  /**
   * Inflates without a parent, so the caller attaches the returned root view itself.
   */
  @NonNull
  public static ListrowWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListrowWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes root and attachToRoot through unchanged; with attachToRoot false, root only supplies
    // layout parameters, as in LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListrowWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates listrow_widget and returns the binding built for it, cast here to
    // this abstract type.
    return (ListrowWidgetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.listrow_widget, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ListrowWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ListrowWidgetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.listrow_widget, null, false, bindingComponent);
  }

  public static ListrowWidgetBinding bind(@NonNull View view) {
    // Wraps a view already inflated from listrow_widget, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListrowWidgetBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast assumes the view was inflated from listrow_widget.
    return (ListrowWidgetBinding) bind(bindingComponent, view, R.layout.listrow_widget);
  }
}
