/*
 * Fills the stock detail screen from a StockPriceViewModel through three observable fields:
 * stockPrice, stockDayRatio and stockDayRatioColor. Each field sits in its own observer slot (0,
 * 1, 2) with its own dirty bit (0x1, 0x2, 0x4). The model has bit 0x8 and full invalidation has
 * 0x10. onFieldChange sets a field's bit, and executeBindings uses masks that combine that bit
 * with 0x8 and 0x10. As a result, one field changing re-reads and redraws only the views built
 * from that field. Flags are read and written under the object's lock.
 */
package com.lanretix.android.newspass.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanretix.android.newspass.R;

public class StockPriceDetailBindingImpl extends StockPriceDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // link_text, copy_right and disclaimer take indices 9 to 11, after root 0 and unnamed text
        // views 1 to 8.
        sViewsWithIds.put(R.id.link_text, 9);
        sViewsWithIds.put(R.id.copy_right, 10);
        sViewsWithIds.put(R.id.disclaimer, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;

    public StockPriceDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: root, eight expression-bound text views and three id-tagged views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private StockPriceDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 appears in every mask below, so the first pass fills all views.
                mDirtyFlags = 0x10L;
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
        // Only this id is accepted; any other returns false and stores nothing.
        if (20 == variableId) {
            setViewmodel((com.lanretix.android.newspass.viewmodel.StockPriceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.lanretix.android.newspass.viewmodel.StockPriceViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x8 is in all three masks, so a new model re-reads every field.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each slot forwards its own bit to the shared helper onChangeViewmodelStockPrice; unknown
        // slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelStockPrice(fieldId, 0x1L);
            case 1 :
                return onChangeViewmodelStockPrice(fieldId, 0x2L);
            case 2 :
                return onChangeViewmodelStockPrice(fieldId, 0x4L);
        }
        return false;
    }
    /**
     * Only a whole-object change (field id 0) sets the bit; other field ids are ignored.
     */
    private boolean onChangeViewmodelStockPrice(int fieldId, long flag) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= flag;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the lock; bits set during the pass schedule a new rebind
            // instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.lanretix.android.newspass.viewmodel.StockPriceViewModel viewmodel = mViewmodel;
        androidx.databinding.ObservableField<com.lanretix.android.newspass.model.StockPrice> viewmodelStockPrice = null;
        androidx.databinding.ObservableField<java.lang.String> viewmodelStockDayRatio = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewmodelStockDayRatioColor = null;
        com.lanretix.android.newspass.model.StockPrice stockPrice = null;
        java.lang.String viewmodelStockDayRatioGet = null;
        java.lang.Integer viewmodelStockDayRatioColorGet = null;

        // 0x19 = stockPrice (0x1) + model (0x8) + full (0x10).
        if ((dirtyFlags & 0x19L) != 0) {
            if (viewmodel != null) {
                // read viewmodel.stockPrice
                viewmodelStockPrice = viewmodel.getStockPrice();
            }
            // Registering null when the model is absent drops the old field from slot 0, so a
            // detached model no longer marks this binding dirty.
            updateRegistration(0, viewmodelStockPrice);
            if (viewmodelStockPrice != null) {
                stockPrice = viewmodelStockPrice.get();
            }
        }
        // 0x1a = stockDayRatio (0x2) + 0x8 + 0x10.
        if ((dirtyFlags & 0x1aL) != 0) {
            if (viewmodel != null) {
                // read viewmodel.stockDayRatio
                viewmodelStockDayRatio = viewmodel.getStockDayRatio();
            }
            updateRegistration(1, viewmodelStockDayRatio);
            if (viewmodelStockDayRatio != null) {
                viewmodelStockDayRatioGet = viewmodelStockDayRatio.get();
            }
        }
        // 0x1c = stockDayRatioColor (0x4) + 0x8 + 0x10.
        if ((dirtyFlags & 0x1cL) != 0) {
            if (viewmodel != null) {
                // read viewmodel.stockDayRatioColor
                viewmodelStockDayRatioColor = viewmodel.getStockDayRatioColor();
            }
            updateRegistration(2, viewmodelStockDayRatioColor);
            if (viewmodelStockDayRatioColor != null) {
                viewmodelStockDayRatioColorGet = viewmodelStockDayRatioColor.get();
            }
        }
        // When stockPrice is null, each of the seven text views receives null text.
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, stockPrice != null ? stockPrice.getTargetName() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, stockPrice != null ? stockPrice.getCurrencySymbol() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, stockPrice != null ? stockPrice.getLatest() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, stockPrice != null ? stockPrice.getOpen() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, stockPrice != null ? stockPrice.getHigh() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, stockPrice != null ? stockPrice.getLow() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, stockPrice != null ? stockPrice.getDatetime() : null);
        }
        // Example: a stockDayRatio change sets 0x2; 0x2 & 0x1a is nonzero, but 0x2 & 0x19 and 0x2
        // & 0x1c are 0, so only this text is rewritten.
        if ((dirtyFlags & 0x1aL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewmodelStockDayRatioGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // The same view as the ratio text; safeUnbox turns a null color into 0, a fully
            // transparent color int.
            this.mboundView4.setTextColor(androidx.databinding.ViewDataBinding.safeUnbox(viewmodelStockDayRatioColorGet));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.stockPrice
        flag 1 (0x2L): viewmodel.stockDayRatio
        flag 2 (0x4L): viewmodel.stockDayRatioColor
        flag 3 (0x8L): viewmodel
        flag 4 (0x10L): null
    flag mapping end*/
}
