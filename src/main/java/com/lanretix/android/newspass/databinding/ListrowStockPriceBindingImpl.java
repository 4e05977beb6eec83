/*
 * Fills a stock-price row from a TabArticleRowViewModel. The stock block shows the market name,
 * latest price and day ratio, and the exchange block shows the currency, latest rate and day
 * ratio; the viewmodel also colors both ratio texts. Nothing is observed, so the row refreshes
 * only when setViewmodel or invalidateAll sets a bit in mDirtyFlags and schedules a rebind.
 * executeBindings then takes the bits under the lock and rewrites all eight text and color
 * properties through plain getter calls. A change inside the viewmodel appears only after the next
 * such call.
 */
package com.lanretix.android.newspass.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanretix.android.newspass.R;

public class ListrowStockPriceBindingImpl extends ListrowStockPriceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 7, 8 and 9 hold the inner containers, found by id because no expression touches
        // them; slots 0 to 6 are the root and the six text views marked for binding.
        sViewsWithIds.put(R.id.constraintLayout, 7);
        sViewsWithIds.put(R.id.stock, 8);
        sViewsWithIds.put(R.id.exchange, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ListrowStockPriceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots, indices 0 to 9, are filled by mapBindings in one walk of the view tree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ListrowStockPriceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, because every value is read through a getter and not an observable.
        // Slot 1 is the stock title, 2 the stock latest, 3 the stock ratio, 4 the exchange title,
        // 5 the exchange latest and 6 the exchange ratio.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // Clears the marker tags that mapBindings used to find the bound views.
        this.exchangeDayRatio.setTag(null);
        this.exchangeLatest.setTag(null);
        this.exchangeTitle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.stockDayRatio.setTag(null);
        this.stockLatest.setTag(null);
        this.stockTitle.setTag(null);
        setRootTag(root);
        // First full pass, so the row is written even before a viewmodel is set; with none, every
        // text is set to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full refresh; assigning rather than ORing drops bit 0x1, which the
                // single mask 0x3 covers anyway.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 20 matches the id setViewmodel announces; any other id returns false and changes
        // nothing.
        if (20 == variableId) {
            setViewmodel((com.lanretix.android.newspass.viewmodel.TabArticleRowViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.lanretix.android.newspass.viewmodel.TabArticleRowViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x1 alone is enough: the only mask, 0x3, includes it, so any new viewmodel
            // rewrites every view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is ever registered, so no field change can arrive and nothing is scheduled
        // from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the bits in one locked step, so a setViewmodel during the pass
            // sets fresh bits and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String exchangeViewmodelExchangeRateLatest = null;
        int viewmodelGetExchangeDayRatioColorMboundView0ContextInt0 = 0;
        int viewmodelGetStockDayRatioColorMboundView0ContextInt0 = 0;
        java.lang.String exchangeViewmodelExchangeRateCurrency = null;
        java.lang.String viewmodelStockPriceMarket = null;
        java.lang.String viewmodelStockPriceLatest = null;
        com.lanretix.android.newspass.viewmodel.TabArticleRowViewModel viewmodel = mViewmodel;
        java.lang.String exchangeViewmodelExchangeDayRatio = null;
        com.lanretix.android.newspass.model.ExchangeRate exchange = null;
        com.lanretix.android.newspass.model.StockPrice viewmodelStockPrice = null;
        java.lang.String viewmodelStockDayRatio1 = null;

        // One mask serves all views: 0x3 is the viewmodel bit 0x1 plus the full-refresh bit 0x2.
        if ((dirtyFlags & 0x3L) != 0) {


            // A null viewmodel leaves every text null and both colors 0; the two colors are
            // resolved with the root view's context.
            if (viewmodel != null) {
                // read viewmodel.getExchangeDayRatioColor(mboundView0.getContext())
                viewmodelGetExchangeDayRatioColorMboundView0ContextInt0 = viewmodel.getExchangeDayRatioColor(getRoot().getContext());
                // read viewmodel.getStockDayRatioColor(mboundView0.getContext())
                viewmodelGetStockDayRatioColorMboundView0ContextInt0 = viewmodel.getStockDayRatioColor(getRoot().getContext());
                // read viewmodel.exchangeRate
                exchange = viewmodel.getExchangeRate();
                // read viewmodel.exchangeDayRatio
                exchangeViewmodelExchangeDayRatio = viewmodel.getExchangeDayRatio();
                // read viewmodel.stockDayRatio
                viewmodelStockDayRatio1 = viewmodel.getStockDayRatio();
                // read viewmodel.stockPrice
                viewmodelStockPrice = viewmodel.getStockPrice();
            }




            // A null exchange rate or stock price empties only its own block's title and latest
            // texts; the day-ratio texts come straight from the viewmodel and are still set.
            if (exchange != null) {
                // read viewmodel.exchangeRate.latest
                exchangeViewmodelExchangeRateLatest = exchange.getLatest();
                // read viewmodel.exchangeRate.currency
                exchangeViewmodelExchangeRateCurrency = exchange.getCurrency();
            }

            if (viewmodelStockPrice != null) {
                // read viewmodel.stockPrice.latest
                viewmodelStockPriceLatest = viewmodelStockPrice.getLatest();
                // read viewmodel.stockPrice.market
                viewmodelStockPriceMarket = viewmodelStockPrice.getMarket();
            }
        }
        // Writes all eight properties on every pass because reads and writes share the same mask;
        // the stock title shows the market and the exchange title shows the currency.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.exchangeDayRatio, exchangeViewmodelExchangeDayRatio);
            this.exchangeDayRatio.setTextColor(viewmodelGetExchangeDayRatioColorMboundView0ContextInt0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.exchangeLatest, exchangeViewmodelExchangeRateLatest);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.exchangeTitle, exchangeViewmodelExchangeRateCurrency);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stockDayRatio, viewmodelStockDayRatio1);
            this.stockDayRatio.setTextColor(viewmodelGetStockDayRatioColorMboundView0ContextInt0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stockLatest, viewmodelStockPriceLatest);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stockTitle, viewmodelStockPriceMarket);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel
        flag 1 (0x2L): null
    flag mapping end*/
}
