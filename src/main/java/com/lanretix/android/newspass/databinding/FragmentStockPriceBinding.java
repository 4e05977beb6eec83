/*
 * Abstract binding for the stock price layout that exposes an included error view binding, a
 * progress bar and a recycler view, and holds a bindable stock price view model. The
 * non-deprecated factories pass the default binding component to the deprecated overloads, and
 * those inflate or bind R.layout.fragment_stock_price through ViewDataBinding. The subclass
 * implements how setViewmodel updates the views.
 */
package com.lanretix.android.newspass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanretix.android.newspass.R;
import com.lanretix.android.newspass.viewmodel.StockPriceDetailViewModel;

public abstract class FragmentStockPriceBinding extends ViewDataBinding {

    /**
     * Binding of the included error_view layout rather than a plain view; the subclass forwards
     * invalidation, lifecycle owner and execution to it.
     */
    @NonNull
    public final ErrorViewBinding error;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView recyclerview;

    /**
     * Bindable so listeners can observe it; only subclasses assign it, in setViewmodel.
     */
    @Bindable
    protected StockPriceDetailViewModel mViewmodel;

    protected FragmentStockPriceBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ErrorViewBinding error, ProgressBar progressBar, RecyclerView recyclerview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.error = error;
        this.progressBar = progressBar;
        this.recyclerview = recyclerview;
    }

    /**
     * Implementations must store the model and mark the bindings dirty so the error and progress
     * views follow the new model.
     */
    public abstract void setViewmodel(@Nullable StockPriceDetailViewModel viewmodel);

    @Nullable
    public StockPriceDetailViewModel getViewmodel() {
        return mViewmodel;
    }

    @NonNull
    public static FragmentStockPriceBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component, so callers need no component of their own.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentStockPriceBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the caller must attach the returned root view itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentStockPriceBinding bind(@NonNull View view) {
        // For a view already inflated from the stock price layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    @Deprecated
    public static FragmentStockPriceBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the inflated view is added to root or only takes its layout
        // params.
        return ViewDataBinding.<FragmentStockPriceBinding>inflateInternal(inflater, R.layout.fragment_stock_price, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FragmentStockPriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and no attach mean the root gets no parent layout params.
        return ViewDataBinding.<FragmentStockPriceBinding>inflateInternal(inflater, R.layout.fragment_stock_price, null, false, component);
    }

    @Deprecated
    public static FragmentStockPriceBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the base bind result, which assumes the view came from fragment_stock_price.
        return (FragmentStockPriceBinding)bind(component, view, R.layout.fragment_stock_price);
    }
}
