/*
 * Binds a StockPriceViewModel's exchange rate, day ratio and day ratio color onto the text views
 * of an exchange-rate detail layout. Setting the view model, or a new value in any of its three
 * observable fields, ORs a bit into mDirtyFlags and asks for a rebind. executeBindings then takes
 * and clears those bits under the lock and rewrites only the views whose bits are set. The
 * constructor maps the layout's 15 view slots into fields and ends with invalidateAll, so the
 * first pass writes every view. The three observable fields are tracked under local ids 0, 1 and
 * 2, which match flags 0x1, 0x2 and 0x4.
 */
package com.lanretix.android.newspass.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanretix.android.newspass.R;

public class ExchangeRateDetailBindingImpl extends ExchangeRateDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id are assigned slots 8 to 14 in the array that mapBindings fills.
        // The constructor reads those same indexes back when it hands the views to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.constraintLayout2, 8);
        sViewsWithIds.put(R.id.constraintLayout3, 9);
        sViewsWithIds.put(R.id.textView8, 10);
        sViewsWithIds.put(R.id.textView3, 11);
        sViewsWithIds.put(R.id.textView10, 12);
        sViewsWithIds.put(R.id.textView13, 13);
        sViewsWithIds.put(R.id.link_text, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ExchangeRateDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 15 must be one more than the highest slot index used (14), or reading
        // bindings[14] would fail.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ExchangeRateDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable fields this binding can register, ids 0 to 2. The
        // casts must follow the superclass constructor's parameter order, because each slot is
        // matched to a field by position.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            );
        // Only the views that executeBindings writes to, plus the root, get their tag reset to
        // null here after mapping.
        this.currencySymbol.setTag(null);
        this.lastUpdateDate.setTag(null);
        this.latest.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.stockPriceName.setTag(null);
        this.textView12.setTag(null);
        this.textView14.setTag(null);
        this.textView9.setTag(null);
        // Ties this binding to the root view, so a later lookup of the binding from that view
        // finds this instance.
        setRootTag(root);
        // Runs last so that every field is assigned before the first rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is flag 4. Every mask tested in executeBindings (0x1f, 0x19, 0x1a, 0x1c)
                // contains it, so this single bit makes all three view groups refresh. Assigning
                // the value rather than ORing it is enough for that reason.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // mDirtyFlags starts as all ones, so this reports pending work even before the first
            // pass, and it stays true until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 20 is accepted. Any other id leaves the binding untouched and returns
        // false, so the caller can tell the variable was not handled.
        if (20 == variableId) {
            setViewmodel((com.lanretix.android.newspass.viewmodel.StockPriceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable com.lanretix.android.newspass.viewmodel.StockPriceViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // 0x8 is part of 0x19, 0x1a and 0x1c, so a new view model refreshes the rate texts,
            // the ratio text and the ratio color in the next pass.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration in executeBindings. Returning true
        // marks that a rebind is needed, and unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onExchangeRateChanged((androidx.databinding.ObservableField<com.lanretix.android.newspass.model.ExchangeRate>) object, fieldId);
            case 1 :
                return onExchangeDayRatioChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onExchangeDayRatioColorChanged((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onExchangeRateChanged(androidx.databinding.ObservableField<com.lanretix.android.newspass.model.ExchangeRate> ViewmodelExchangeRate, int fieldId) {
        // A new value set on the ObservableField arrives as field id 0. Any other id is ignored
        // and does not dirty the binding.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onExchangeDayRatioChanged(androidx.databinding.ObservableField<java.lang.String> ViewmodelExchangeDayRatio, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onExchangeDayRatioColorChanged(androidx.databinding.ObservableField<java.lang.Integer> ViewmodelExchangeDayRatioColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one locked step. A change that lands while the
            // views are being written sets fresh bits and causes another pass, rather than being
            // wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer androidxDatabindingViewDataBindingSafeUnboxViewmodelExchangeDayRatioColorGet = null;
        java.lang.String viewmodelExchangeRateBidFromViewmodelExchangeRate = null;
        java.lang.String viewmodelExchangeRateCurrencySymbolFromViewmodelExchangeRate = null;
        java.lang.String viewmodelExchangeRateLatestFromViewmodelExchangeRate = null;
        java.lang.String viewmodelExchangeRateDatetimeFromViewmodelExchangeRate = null;
        java.lang.String viewmodelExchangeRateCurrencyFromViewmodelExchangeRate = null;
        androidx.databinding.ObservableField<com.lanretix.android.newspass.model.ExchangeRate> ViewmodelExchangeRate = null;
        com.lanretix.android.newspass.viewmodel.StockPriceViewModel Viewmodel = mViewmodel;
        com.lanretix.android.newspass.model.ExchangeRate viewmodelExchangeRateGet = null;
        java.lang.String viewmodelExchangeRateAskFromViewmodelExchangeRate = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewmodelExchangeDayRatioColor = 0;
        androidx.databinding.ObservableField<java.lang.String> ViewmodelExchangeDayRatio = null;
        java.lang.String viewmodelExchangeDayRatioGet2 = null;
        androidx.databinding.ObservableField<java.lang.Integer> ViewmodelExchangeDayRatioColor = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is 0x1 | 0x8 | 0x10: the exchange rate changed, the view model was replaced, or
            // everything was invalidated.
            if ((dirtyFlags & 0x19L) != 0) {
                    // read viewmodel != null
                    boolean viewmodelJavaLangObjectNull = false;



                    viewmodelJavaLangObjectNull = (Viewmodel) != (null);
                    if (viewmodelJavaLangObjectNull) {




                        // read viewmodel.exchangeRate
                        ViewmodelExchangeRate = Viewmodel.getExchangeRate();
                    }
                    // Points listener slot 0 at the current exchangeRate field, so later set()
                    // calls reach onExchangeRateChanged. When the view model is null, null is
                    // passed and the old listener is dropped.
                    updateRegistration(0, ViewmodelExchangeRate);


                    if (ViewmodelExchangeRate != null) {
                        // read viewmodel.exchangeRate.get()
                        viewmodelExchangeRateGet = ViewmodelExchangeRate.get();
                    }


                    if ((dirtyFlags & 0x19L) != 0) {
                        // When the view model, its field or the stored ExchangeRate is null, all
                        // six strings stay null and are written to the views as null.
                        if(viewmodelExchangeRateGet != null) {
                            // read viewmodel.exchangeRate.get().currency
                            viewmodelExchangeRateCurrencyFromViewmodelExchangeRate = viewmodelExchangeRateGet.getCurrency();
                            // read viewmodel.exchangeRate.get().ask
                            viewmodelExchangeRateAskFromViewmodelExchangeRate = viewmodelExchangeRateGet.getAsk();
                            // read viewmodel.exchangeRate.get().datetime
                            viewmodelExchangeRateDatetimeFromViewmodelExchangeRate = viewmodelExchangeRateGet.getDatetime();
                            // read viewmodel.exchangeRate.get().latest
                            viewmodelExchangeRateLatestFromViewmodelExchangeRate = viewmodelExchangeRateGet.getLatest();
                            // read viewmodel.exchangeRate.get().bid
                            viewmodelExchangeRateBidFromViewmodelExchangeRate = viewmodelExchangeRateGet.getBid();
                            // read viewmodel.exchangeRate.get().currencySymbol
                            viewmodelExchangeRateCurrencySymbolFromViewmodelExchangeRate = viewmodelExchangeRateGet.getCurrencySymbol();
                        }
                    }
            }
            // 0x1a is 0x2 | 0x8 | 0x10. The ratio text is re-read only for a ratio change, a new
            // view model or a full invalidation.
            if ((dirtyFlags & 0x1aL) != 0) {

                    // read viewmodel.exchangeDayRatio
                androidx.databinding.ObservableField<java.lang.String> viewmodelExchangeDayRatio = (Viewmodel != null) ? Viewmodel.getExchangeDayRatio() : null;
                    // read viewmodel.exchangeDayRatio.get()


                    ViewmodelExchangeDayRatio = viewmodelExchangeDayRatio;
                    updateRegistration(1, ViewmodelExchangeDayRatio);
                if (viewmodelExchangeDayRatio != null) {
                    viewmodelExchangeDayRatioGet2 = ViewmodelExchangeDayRatio.get();
                }
            }
            // 0x1c is 0x4 | 0x8 | 0x10, which is the same rule applied to the ratio color.
            if ((dirtyFlags & 0x1cL) != 0) {

                    // read viewmodel.exchangeDayRatioColor
                androidx.databinding.ObservableField<java.lang.Integer> viewmodelExchangeDayRatioColor = (Viewmodel != null) ? Viewmodel.getExchangeDayRatioColor() : null;
                    // read viewmodel.exchangeDayRatioColor.get()


                    ViewmodelExchangeDayRatioColor = viewmodelExchangeDayRatioColor;
                    updateRegistration(2, ViewmodelExchangeDayRatioColor);
                if (viewmodelExchangeDayRatioColor != null) {
                    androidxDatabindingViewDataBindingSafeUnboxViewmodelExchangeDayRatioColorGet = ViewmodelExchangeDayRatioColor.get();
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.exchangeDayRatioColor.get())
                    androidxDatabindingViewDataBindingSafeUnboxViewmodelExchangeDayRatioColor = androidx.databinding.ViewDataBinding.safeUnbox(androidxDatabindingViewDataBindingSafeUnboxViewmodelExchangeDayRatioColorGet);
            }
        }
        // The six rate strings go out together. currency fills stockPriceName, ask fills
        // textView12, bid fills textView14, and datetime fills lastUpdateDate.
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.currencySymbol, viewmodelExchangeRateCurrencySymbolFromViewmodelExchangeRate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lastUpdateDate, viewmodelExchangeRateDatetimeFromViewmodelExchangeRate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.latest, viewmodelExchangeRateLatestFromViewmodelExchangeRate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stockPriceName, viewmodelExchangeRateCurrencyFromViewmodelExchangeRate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView12, viewmodelExchangeRateAskFromViewmodelExchangeRate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView14, viewmodelExchangeRateBidFromViewmodelExchangeRate);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView9, viewmodelExchangeDayRatioGet2);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // textView9 shows the day ratio, and here its color is set from the separately
            // observed color field.
            this.textView9.setTextColor(androidxDatabindingViewDataBindingSafeUnboxViewmodelExchangeDayRatioColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.exchangeRate
        flag 1 (0x2L): viewmodel.exchangeDayRatio
        flag 2 (0x4L): viewmodel.exchangeDayRatioColor
        flag 3 (0x8L): viewmodel
        flag 4 (0x10L): null
    flag mapping end*/
}
