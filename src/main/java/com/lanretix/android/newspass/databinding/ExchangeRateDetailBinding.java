/*
 * Gives typed access to the exchange_rate_detail layout: two ConstraintLayouts and twelve
 * TextViews are public final fields, and there is one bindable StockPriceViewModel variable. The
 * static factories inflate or bind that layout id through ViewDataBinding. A subclass locates the
 * views, passes them to the constructor and implements setViewmodel; the model is kept in
 * mViewmodel, where rebinding reads it.
 */
package com.lanretix.android.newspass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanretix.android.newspass.R;
import com.lanretix.android.newspass.viewmodel.StockPriceViewModel;

public abstract class ExchangeRateDetailBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once in the constructor and marked non-null, so callers can use it
   * directly without a findViewById lookup.
   */
  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final TextView currencySymbol;

  @NonNull
  public final TextView lastUpdateDate;

  @NonNull
  public final TextView latest;

  @NonNull
  public final TextView linkText;

  @NonNull
  public final TextView stockPriceName;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  /**
   * Protected so that subclasses read it when binding. getViewmodel returns it unchanged, and it
   * stays null until setViewmodel is called.
   */
  @Bindable
  protected StockPriceViewModel mViewmodel;

  /**
   * The parameter order is fixed and matches the field order. A subclass must pass its views in
   * exactly this sequence, or fields will point at the wrong widgets. _localFieldCount is passed
   * to ViewDataBinding as the number of observable slots a subclass may register.
   */
  protected ExchangeRateDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3,
      TextView currencySymbol, TextView lastUpdateDate, TextView latest, TextView linkText,
      TextView stockPriceName, TextView textView10, TextView textView12, TextView textView13,
      TextView textView14, TextView textView3, TextView textView8, TextView textView9) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout2 = constraintLayout2;
    this.constraintLayout3 = constraintLayout3;
    this.currencySymbol = currencySymbol;
    this.lastUpdateDate = lastUpdateDate;
    this.latest = latest;
    this.linkText = linkText;
    this.stockPriceName = stockPriceName;
    this.textView10 = textView10;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.textView14 = textView14;
    this.textView3 = textView3;
    this.textView8 = textView8;
    this.textView9 = textView9;
  }

  @Nullable
  public StockPriceViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * Abstract here, so the concrete binding decides how a new model is recorded and applied to the
   * views.
   */
  public abstract void setViewmodel(@Nullable StockPriceViewModel viewmodel);

  /**
   * Supplies DataBindingUtil's default component and delegates to the four-argument overload
   * below. When attachToRoot is true the inflated tree is added to root.
   */
  @NonNull
  public static ExchangeRateDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExchangeRateDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is forwarded unchanged, and the layout id fixes which XML file is inflated.
    return ViewDataBinding.<ExchangeRateDetailBinding>inflateInternal(inflater, R.layout.exchange_rate_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ExchangeRateDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must add the returned root view
   * to a hierarchy.
   */
  @NonNull
  @Deprecated
  public static ExchangeRateDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ExchangeRateDetailBinding>inflateInternal(inflater, R.layout.exchange_rate_detail, null, false, component);
  }

  public static ExchangeRateDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Expects a view inflated from exchange_rate_detail, and the result is cast to this type.
   */
  @Deprecated
  public static ExchangeRateDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ExchangeRateDetailBinding)bind(component, view, R.layout.exchange_rate_detail);
  }
}
