/*
 * Binds the present campaign banner row, a FrameLayout root holding one ImageView. The image shows
 * the view model's bannerImage string, and a click on it calls onClickBanner. bannerImage is an
 * ObservableField registered in local slot 0, so changing it sets only bit 0x4. A new view model
 * sets 0x1 and invalidateAll sets 0x2. executeBindings snapshots and clears the flags under the
 * lock, then refreshes the listener and the image by mask.
 */
package com.lanretix.android.newspass.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ListrowPresentCampaignTopicBindingImpl extends ListrowPresentCampaignTopicBinding  {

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

    public ListrowPresentCampaignTopicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots, root and image, found by layout tags because sViewsWithIds is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ListrowPresentCampaignTopicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field for the bannerImage observable.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        // Clears the tag mapBindings read to find the image view.
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 means a full rebind and is part of both masks in executeBindings.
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
        // Only id 19 is accepted, the id setViewModel also reports through notifyPropertyChanged.
        // Other ids return false, and a wrong type under id 19 fails at the cast.
        if (19 == variableId) {
            setViewModel((com.lanretix.android.newspass.viewmodel.PresentCampaignViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lanretix.android.newspass.viewmodel.PresentCampaignViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 marks the model as replaced, so both the click listener and the image are
            // redone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is bannerImage, and fieldId 0 is the case the code treats as the whole value
        // changing. Other combinations are ignored and return false.
        if (localFieldId == 0 && fieldId == 0) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.lanretix.android.newspass.viewmodel.PresentCampaignViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelBannerImage = null;
        java.lang.String viewModelBannerImageGet = null;

        // 0x7 is 0x4 | 0x2 | 0x1, so the image is refreshed on a full rebind, on a new model, or
        // on a bannerImage change. With a null model, both the observable and the URL stay null.
        if ((dirtyFlags & 0x7L) != 0) {
                // read viewModel.bannerImage
                viewModelBannerImage = (viewModel != null) ? (viewModel.getBannerImage()) : (null);
                // Registering the current observable, or null, moves the change listener off any
                // previous model's field.
                updateRegistration(0, viewModelBannerImage);
                // read viewModel.bannerImage.get()
                viewModelBannerImageGet = (viewModelBannerImage != null) ? (viewModelBannerImage.get()) : (null);
        }

        // 0x3 leaves out bit 0x4 because the listener depends only on which model is set, and a
        // null model clears the listener.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView1.setOnClickListener(viewModel == null ? null : viewModel::onClickBanner);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The image view receives a null string when the model or its banner value is absent.
            com.lanretix.android.newspass.extension.ImageViewExt.setImage(this.mboundView1, viewModelBannerImageGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
        flag 2 (0x4L): viewModel.bannerImage
    flag mapping end*/
}
