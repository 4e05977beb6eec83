/*
 * Exposes the nine id-carrying views of the listrow_stock_price layout and the row viewmodel that
 * feeds them. The views form a stock block and an exchange-rate block, each with title,
 * latest-value and day-ratio texts. A binding comes from inflating that layout or from wrapping a
 * view already inflated from it. Each factory ends in inflateInternal or the base bind with the
 * layout id, using the default component when none is passed. The concrete subclass provides
 * setViewmodel and fills the views.
 */
package com.lanretix.android.newspass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanretix.android.newspass.R;
import com.lanretix.android.newspass.viewmodel.TabArticleRowViewModel;

public abstract class ListrowStockPriceBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout exchange;

  @NonNull
  public final AppCompatTextView exchangeDayRatio;

  @NonNull
  public final AppCompatTextView exchangeLatest;

  @NonNull
  public final AppCompatTextView exchangeTitle;

  @NonNull
  public final ConstraintLayout stock;

  @NonNull
  public final AppCompatTextView stockDayRatio;

  @NonNull
  public final AppCompatTextView stockLatest;

  @NonNull
  public final AppCompatTextView stockTitle;

  /**
   * Set only through the subclass's setViewmodel and read back by getViewmodel; null until the
   * first call.
   */
  @Bindable
  protected TabArticleRowViewModel mViewmodel;

  /**
   * Receives the views already found and cast by the subclass; _localFieldCount tells the base how
   * many observables it may watch, and the subclass passes zero.
   */
  protected ListrowStockPriceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout, ConstraintLayout exchange,
      AppCompatTextView exchangeDayRatio, AppCompatTextView exchangeLatest,
      AppCompatTextView exchangeTitle, ConstraintLayout stock, AppCompatTextView stockDayRatio,
      AppCompatTextView stockLatest, AppCompatTextView stockTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.exchange = exchange;
    this.exchangeDayRatio = exchangeDayRatio;
    this.exchangeLatest = exchangeLatest;
    this.exchangeTitle = exchangeTitle;
    this.stock = stock;
    this.stockDayRatio = stockDayRatio;
    this.stockLatest = stockLatest;
    this.stockTitle = stockTitle;
  }

  public abstract void setViewmodel(@Nullable TabArticleRowViewModel viewmodel);

  @Nullable
  public TabArticleRowViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ListrowStockPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot false, the parent's layout params apply but the row is
    // not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListrowStockPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListrowStockPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches.
    return ViewDataBinding.<ListrowStockPriceBinding>inflateInternal(inflater, R.layout.listrow_stock_price, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ListrowStockPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListrowStockPriceBinding>inflateInternal(inflater, R.layout.listrow_stock_price, root, attachToRoot, component);
  }

  public static ListrowStockPriceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListrowStockPriceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from listrow_stock_price.
    return (ListrowStockPriceBinding)bind(component, view, R.layout.listrow_stock_price);
  }
}
