/*
 * Exposes the date text view and the reload_area layout of the stock_price_detail_header layout as
 * typed fields. No variables are declared. The static inflate and bind methods resolve to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id. The forms without a
 * component argument use DataBindingUtil.getDefaultComponent().
 */
package com.lanretix.android.newspass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanretix.android.newspass.R;

public abstract class StockPriceDetailHeaderBinding extends ViewDataBinding {
  /**
   * Taken from the view whose id is date.
   */
  @NonNull
  public final TextView date;

  /**
   * A LinearLayout, not a button; click handling on it is up to callers.
   */
  @NonNull
  public final LinearLayout reloadArea;

  /**
   * Views arrive already found by the subclass; this constructor only stores them.
   */
  protected StockPriceDetailHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView date,
      LinearLayout reloadArea) {
    super(_bindingComponent, _root, _localFieldCount);
    this.date = date;
    this.reloadArea = reloadArea;
  }

  @NonNull
  public static StockPriceDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StockPriceDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StockPriceDetailHeaderBinding>inflateInternal(inflater, R.layout.stock_price_detail_header, root, attachToRoot, component);
  }

  @NonNull
  public static StockPriceDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StockPriceDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, so the caller attaches getRoot().
    return ViewDataBinding.<StockPriceDetailHeaderBinding>inflateInternal(inflater, R.layout.stock_price_detail_header, null, false, component);
  }

  public static StockPriceDetailHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StockPriceDetailHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from stock_price_detail_header for the cast to hold.
    return (StockPriceDetailHeaderBinding)bind(component, view, R.layout.stock_price_detail_header);
  }
}
