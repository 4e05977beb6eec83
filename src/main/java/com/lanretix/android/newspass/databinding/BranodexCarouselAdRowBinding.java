/*
 * Gives typed access to a carousel ad row: four views taken from the branodex_carousel_ad_row
 * layout, and four bindable values (caption text, a length-capped caption, an image URL and a
 * click listener). Callers get an instance from one of the inflate or bind factories. Each factory
 * ends in the data binding library's inflateInternal or bind with the same layout id. Values are
 * then pushed in through the setters, which are abstract here and implemented by a subclass.
 */
package com.lanretix.android.newspass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanretix.android.newspass.R;

/**
 * Binding for branodex_carousel_ad_row. It holds the four views and four bindable values. The
 * setters are abstract, so changes only take effect through the concrete subclass.
 */
public abstract class BranodexCarouselAdRowBinding extends ViewDataBinding {
  /**
   * Each view reference is fixed at construction from the slot the subclass maps to it, so it
   * stays valid for the whole life of the binding.
   */
  @NonNull
  public final AppCompatTextView caption;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatTextView maxLengthCaptionArea;

  /**
   * These fields hold the last value passed to a setter and stay null until one is called; the
   * getters below read them directly.
   */
  @Bindable
  protected String mCaptionText;

  @Bindable
  protected String mImageUrl;

  @Bindable
  protected String mMaxLengthCaption;

  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * Passes the number of observed fields up to ViewDataBinding so the base class can track that
   * many observables; the carousel subclass passes zero because none of its values are observable.
   */
  protected BranodexCarouselAdRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView caption, CardView cardView, AppCompatImageView image,
      AppCompatTextView maxLengthCaptionArea) {
    super(_bindingComponent, _root, _localFieldCount);
    this.caption = caption;
    this.cardView = cardView;
    this.image = image;
    this.maxLengthCaptionArea = maxLengthCaptionArea;
  }

  public abstract void setCaptionText(@Nullable String captionText);

  public abstract void setMaxLengthCaption(@Nullable String maxLengthCaption);

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public String getCaptionText() {
    return mCaptionText;
  }

  public abstract void setImageUrl(@Nullable String imageUrl);

  @Nullable
  public String getMaxLengthCaption() {
    return mMaxLengthCaption;
  }

  @Nullable
  public String getImageUrl() {
    return mImageUrl;
  }

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static BranodexCarouselAdRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Both short overloads fill in DataBindingUtil's default component and forward to the
    // deprecated forms, so all four inflate paths use the same layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BranodexCarouselAdRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BranodexCarouselAdRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and attachToRoot false, so the row comes back detached and the caller
    // must add it to a parent itself.
    return ViewDataBinding.<BranodexCarouselAdRowBinding>inflateInternal(inflater, R.layout.branodex_carousel_ad_row, null, false, component);
  }

  @Deprecated
  @NonNull
  public static BranodexCarouselAdRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BranodexCarouselAdRowBinding>inflateInternal(inflater, R.layout.branodex_carousel_ad_row, root, attachToRoot, component);
  }

  /**
   * The view must be the root of an inflated branodex_carousel_ad_row, for example a reused list
   * row.
   */
  public static BranodexCarouselAdRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view was inflated from branodex_carousel_ad_row, which is the layout id
   * passed to bind.
   */
  @Deprecated
  public static BranodexCarouselAdRowBinding bind(@NonNull View view, @Nullable Object component) {
    return (BranodexCarouselAdRowBinding)bind(component, view, R.layout.branodex_carousel_ad_row);
  }
}
