/*
 * Binds the feature row's headline to the model's feature: the headline shows the feature's
 * spanned headline and is hidden when that headline is null. No fields are observed, so only
 * setViewmodel (bit 0x1) or invalidateAll (bit 0x2) mark work. executeBindings reads the model,
 * feature and headline afresh on each pass. A change inside the feature object shows up only after
 * one of those two calls is made again.
 */
package com.lanretix.android.newspass.databinding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lanretix.android.newspass.R;

public class ListrowFeatureBindingImpl extends ListrowFeatureBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // feature_image is found by id into slot 2; the headline (slot 1) and the root layout
        // (slot 0) are found by binding tags.
        sViewsWithIds.put(R.id.feature_image, 2);
    }

    public ListrowFeatureBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ListrowFeatureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0, since this layout registers no observable fields.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            );
        // These views were found by their binding tags, so the tags are cleared once lookup is
        // done.
        this.featureHeadline.setTag(null);
        this.layout_2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the catch-all; it and the view-model bit both fall in mask 0x3, so
                // either one refreshes the headline.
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
        // 20 is the id of the "viewmodel" variable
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
            // Bit 0x1 falls in mask 0x3, so the next pass re-reads the headline from this model.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered with updateRegistration, so no field change is routed here and
        // this always returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Spanned viewmodelFeatureGetSpannedHeadline = null;
        int viewmodelFeatureSpannedHeadlineViewGONEViewVISIBLE = 0;
        com.lanretix.android.newspass.viewmodel.TabArticleRowViewModel viewmodel = mViewmodel;
        boolean viewmodelFeatureSpannedHeadlineNull = false;
        com.lanretix.android.newspass.model.Feature viewmodelFeature = null;

        // Any bit of 0x3 recomputes the headline. Example: a null model, or a model whose feature
        // is null, leaves the headline null, so visibility becomes GONE and the text is cleared.
        if ((dirtyFlags & 0x3L) != 0) {


                if (viewmodel != null) {
                    // read Viewmodel.feature
                    viewmodelFeature = viewmodel.getFeature();
                }


                if (viewmodelFeature != null) {
                    // read Viewmodel.feature.getSpannedHeadline()
                    viewmodelFeatureGetSpannedHeadline = viewmodelFeature.getSpannedHeadline();
                }


                // read (Viewmodel.feature.getSpannedHeadline()) != (null)
                viewmodelFeatureSpannedHeadlineNull = (viewmodelFeatureGetSpannedHeadline) != (null);
            // Records the visibility branch in the local copy of the flags (0x8 visible, 0x4
            // gone), matching flags 2 and 3 of the mapping.
            if((dirtyFlags & 0x3L) != 0) {
                if(viewmodelFeatureSpannedHeadlineNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read (Viewmodel.feature.getSpannedHeadline()) != (null) ? View.VISIBLE : View.GONE
                viewmodelFeatureSpannedHeadlineViewGONEViewVISIBLE = ((viewmodelFeatureSpannedHeadlineNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Visibility and text come from the same headline value, so a hidden headline cannot
            // keep text from an earlier model, because the null text empties the view.
            this.featureHeadline.setVisibility(viewmodelFeatureSpannedHeadlineViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.featureHeadline, viewmodelFeatureGetSpannedHeadline);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel
        flag 1 (0x2L): null
        flag 2 (0x4L): Viewmodel.feature.getSpannedHeadline() != null ? View.VISIBLE : View.GONE
        flag 3 (0x8L): Viewmodel.feature.getSpannedHeadline() != null ? View.VISIBLE : View.GONE
    flag mapping end*/
}
