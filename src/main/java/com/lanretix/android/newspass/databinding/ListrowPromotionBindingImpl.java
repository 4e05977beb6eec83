/*
 * Binds a promotion row: an ImageView for the promotion image and two TextViews for its title and
 * period, inside a FrameLayout root. All three values come from the view model's plain Promotion
 * object, which is read once per pass and not observed. Only setViewModel (bit 0x1) or
 * invalidateAll (bit 0x2) trigger a refresh. executeBindings snapshots and clears the flags under
 * the lock, reads the three strings, then applies all of them together.
 */
package com.lanretix.android.newspass.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ListrowPromotionBindingImpl extends ListrowPromotionBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ListrowPromotionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, holding the root, the image and the two texts, found by layout tags since
        // sViewsWithIds is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ListrowPromotionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, because the promotion values are read directly rather than registered
        // as observables.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        // Clears the tag mapBindings read to locate this view.
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 means a full rebind and makes the 0x3 mask in executeBindings match.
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
        // Only id 19, the id setViewModel passes to notifyPropertyChanged, is accepted. Other ids
        // return false, and a wrong type under id 19 fails at the cast.
        if (19 == variableId) {
            setViewModel((com.lanretix.android.newspass.viewmodel.TabArticleRowViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lanretix.android.newspass.viewmodel.TabArticleRowViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Setting 0x1 is the only way a new promotion reaches the views. Changing fields on
            // the same Promotion object sets no bit and stays unseen until the model is set again
            // or invalidateAll runs.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no local field was registered that could report a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanretix.android.newspass.viewmodel.TabArticleRowViewModel viewModel = mViewModel;
        com.lanretix.android.newspass.model.Promotion viewModelPromotion = null;
        java.lang.String viewModelPromotionImageUrl = null;
        java.lang.String viewModelPromotionTitle = null;
        java.lang.String viewModelPromotionPeriod = null;

        // 0x3 is 0x2 | 0x1, so this pass runs on a full rebind or a new view model.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.promotion
                    viewModelPromotion = viewModel.getPromotion();
                }


                // If either the model or its promotion is null, all three strings stay null and
                // are pushed to the views as null.
                if (viewModelPromotion != null) {
                    // read viewModel.promotion.imageUrl
                    viewModelPromotionImageUrl = viewModelPromotion.getImageUrl();
                    // read viewModel.promotion.title
                    viewModelPromotionTitle = viewModelPromotion.getTitle();
                    // read viewModel.promotion.period
                    viewModelPromotionPeriod = viewModelPromotion.getPeriod();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            com.lanretix.android.newspass.extension.ImageViewExt.loadImage(this.mboundView1, viewModelPromotionImageUrl);
            // The title goes to the first TextView and the period goes to the second.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelPromotionTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelPromotionPeriod);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
