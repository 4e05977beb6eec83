/*
 * Exposes the copy_right, disclaimer and link_text text views of the stock_price_detail layout,
 * plus a bindable StockPriceViewModel. StockPriceDetailBindingImpl reads that model's observable
 * fields to fill the remaining views. The static inflate and bind methods all resolve to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id. The forms without a
 * component argument use DataBindingUtil.getDefaultComponent().
 */
package com.lanretix.android.newspass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanretix.android.newspass.R;
import com.lanretix.android.newspass.viewmodel.StockPriceViewModel;

public abstract class StockPriceDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView copyRight;

  @NonNull
  public final TextView disclaimer;

  @NonNull
  public final TextView linkText;

  /**
   * Lowercase "m" in the name matches the variable the layout declares; setViewmodel is the only
   * writer.
   */
  @Bindable
  protected StockPriceViewModel mViewmodel;

  protected StockPriceDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView copyRight,
      TextView disclaimer,
      TextView linkText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.copyRight = copyRight;
    this.disclaimer = disclaimer;
    this.linkText = linkText;
  }

  /**
   * The implementation stores the model, sets its dirty bit, notifies listeners and schedules a
   * rebind; null clears all bound text.
   */
  public abstract void setViewmodel(@Nullable StockPriceViewModel viewmodel);

  @Nullable
  public StockPriceViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static StockPriceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StockPriceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated root joins root immediately.
    return ViewDataBinding.<StockPriceDetailBinding>inflateInternal(inflater, R.layout.stock_price_detail, root, attachToRoot, component);
  }

  @NonNull
  public static StockPriceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StockPriceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: the caller must add getRoot() to a parent.
    return ViewDataBinding.<StockPriceDetailBinding>inflateInternal(inflater, R.layout.stock_price_detail, null, false, component);
  }

  public static StockPriceDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StockPriceDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever binding ViewDataBinding.bind finds; the view must come from
    // stock_price_detail.
    return (StockPriceDetailBinding)bind(component, view, R.layout.stock_price_detail);
  }
}
