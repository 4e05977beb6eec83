/*
 * Binds the error layout: it shows the view model's title, description and reload-title observable
 * fields and picks a not-found or error icon from its boolean flag. It hides the root when there
 * is no view model and hides the reload button when its title is null. onFieldChange sets one
 * dirty bit per changed field, setViewmodel sets the model bit, and invalidateAll sets the
 * full-rebind bit. executeBindings then takes the bits under the lock, reads and re-registers only
 * the observables whose masks match, and writes only the views they feed.
 */
package com.lanretix.android.newspass.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import com.lanretix.android.newspass.R;

public class ErrorViewBindingImpl extends ErrorViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    /**
     * Created on the first bind that has a non-null view model and reused afterwards, so a rebind
     * only retargets it to the new model.
     */
    private OnClickListenerImpl mOnClickListener;

    // bits 0-3: observable fields of the view model, bit 4: view model, bit 5: full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ErrorViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings finds five views: the root at 0, the icon at 1, the title at 2, the detail
        // at 3 and the reload button at 4. The casts in the private constructor follow these
        // indices.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ErrorViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares four local observable slots, ids 0 to 3, which updateRegistration and
        // onFieldChange share.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.detail.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.reload.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Forces a first full bind so every view reflects the model, or its absence, before it is
        // shown.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 lies inside every mask used in executeBindings, so this single bit
                // re-evaluates all five view groups. Assigning it drops narrower bits that it
                // already covers.
                mDirtyFlags = 0x20L;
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
        // Only id 20 is accepted. Any other id returns false without touching state.
        if (20 == variableId) {
            setViewmodel((com.lanretix.android.newspass.viewmodel.ErrorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.lanretix.android.newspass.viewmodel.ErrorViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 4 also matches every mask (0x30, 0x31, 0x32, 0x34, 0x38). Each field is reached
            // through the model, so a new model means every observable must be fetched and
            // registered again.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is the reload title, 1 the
        // title, 2 the description and 3 the not-found flag. Any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelReloadTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewmodelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewmodelDescription((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewmodelIsNotfound((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelReloadTitle(androidx.databinding.ObservableField<java.lang.String> ViewmodelReloadTitle, int fieldId) {
        // Only fieldId 0 counts as a change here; any other id returns false and leaves the flags
        // alone. The three handlers below follow the same rule with bits 0x2, 0x4 and 0x8.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelTitle(androidx.databinding.ObservableField<java.lang.String> ViewmodelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelDescription(androidx.databinding.ObservableField<java.lang.String> ViewmodelDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelIsNotfound(androidx.databinding.ObservableBoolean ViewmodelIsNotfound, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot and resets the flags under the lock. Changes that arrive mid-pass
            // set new bits and schedule another pass instead of being cleared unseen.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanretix.android.newspass.viewmodel.ErrorViewModel Viewmodel = mViewmodel;
        java.lang.String viewmodelDescriptionGet = null;
        java.lang.String viewmodelReloadTitleGet = null;
        java.lang.String viewmodelTitleGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewmodelDescription = null;
        boolean viewmodelIsNotfoundGet = false;
        androidx.databinding.ObservableField<java.lang.String> viewmodelReloadTitle = null;
        androidx.databinding.ObservableBoolean viewmodelIsNotfound = null;
        androidx.databinding.ObservableField<java.lang.String> viewmodelTitle = null;
        boolean viewmodelIsReloadTitleVisible = false;
        boolean viewmodelIsNotNull = false;
        int viewmodelVISIBLEViewGONE = 0;
        android.graphics.drawable.Drawable viewmodelIsNotfoundViewmodelIconNotfoundViewmodelIconError = null;
        android.view.View.OnClickListener viewmodelJavaLangObjectOnTapReloadAndroidViewViewViewmodelOnClickListener = null;
        int viewReloadVISIBLEViewGONE = 0;

        // 0x3f covers bits 0 to 5, so no values are computed when nothing is dirty.
        if ((dirtyFlags & 0x3fL) != 0) {


            // This block depends only on the model reference, not on its observable fields, so
            // only the model bit and the full-rebind bit reach it.
            if ((dirtyFlags & 0x30L) != 0) {

                    if (Viewmodel != null) {
                        viewmodelJavaLangObjectOnTapReloadAndroidViewViewViewmodelOnClickListener = (((mOnClickListener == null) ? (mOnClickListener = new OnClickListenerImpl()) : mOnClickListener).setValue(Viewmodel));
                    }


                    viewmodelIsNotNull = (Viewmodel) != (null);
                if((dirtyFlags & 0x30L) != 0) {
                    if(viewmodelIsNotNull) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // For example, setViewmodel(null) gives GONE for the root and a null listener,
                    // which also clears any earlier click target on reload.
                    viewmodelVISIBLEViewGONE = ((viewmodelIsNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x31L) != 0) {

                    if (Viewmodel != null) {
                        viewmodelReloadTitle = Viewmodel.mReloadTitle;
                    }
                    // Re-registering slot 0 moves the change listener onto the current model's
                    // field, or drops it when the model or the field is null.
                    updateRegistration(0, viewmodelReloadTitle);


                    if (viewmodelReloadTitle != null) {
                        viewmodelReloadTitleGet = viewmodelReloadTitle.get();
                    }


                    // Only null is tested, so a null reload title hides the button while an empty
                    // string still shows it.
                    viewmodelIsReloadTitleVisible = (viewmodelReloadTitleGet) != (null);
                if((dirtyFlags & 0x31L) != 0) {
                    if(viewmodelIsReloadTitleVisible) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    viewReloadVISIBLEViewGONE = ((viewmodelIsReloadTitleVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (Viewmodel != null) {
                        viewmodelTitle = Viewmodel.mTitle;
                    }
                    // The title and description blocks follow the same pattern with slots 1 and 2.
                    // A null model or a null field leaves the text null.
                    updateRegistration(1, viewmodelTitle);


                    if (viewmodelTitle != null) {
                        viewmodelTitleGet = viewmodelTitle.get();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (Viewmodel != null) {
                        viewmodelDescription = Viewmodel.mDescription;
                    }
                    updateRegistration(2, viewmodelDescription);


                    if (viewmodelDescription != null) {
                        viewmodelDescriptionGet = viewmodelDescription.get();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (Viewmodel != null) {
                        viewmodelIsNotfound = Viewmodel.mIsNotfound;
                    }
                    updateRegistration(3, viewmodelIsNotfound);


                    // A missing model or flag reads as false, so the error icon is the fallback.
                    if (viewmodelIsNotfound != null) {
                        viewmodelIsNotfoundGet = viewmodelIsNotfound.get();
                    }
                if((dirtyFlags & 0x38L) != 0) {
                    if(viewmodelIsNotfoundGet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // The drawable is resolved through AppCompatResources with the icon view's
                    // context.
                    viewmodelIsNotfoundViewmodelIconNotfoundViewmodelIconError = AppCompatResources.getDrawable(mboundView1.getContext(), viewmodelIsNotfoundGet ? R.drawable.ic_notfound : R.drawable.ic_error);
            }
        }
        // Writes use the same masks as the reads. If only the description changes, the flags hold
        // 0x4: 0x3f passes, 0x30, 0x31, 0x32 and 0x38 fail, and 0x34 passes, so only detail's text
        // is rewritten.
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detail, viewmodelDescriptionGet);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            this.mboundView0.setVisibility(viewmodelVISIBLEViewGONE);
            this.reload.setOnClickListener(viewmodelJavaLangObjectOnTapReloadAndroidViewViewViewmodelOnClickListener);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView1, viewmodelIsNotfoundViewmodelIconNotfoundViewmodelIconError);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Visibility and text are set together because both come from the same reload-title
            // read.
            this.reload.setVisibility(viewReloadVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.reload, viewmodelReloadTitleGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewmodelTitleGet);
        }
    }
    public static class  OnClickListenerImpl implements android.view.View.OnClickListener {
        private com.lanretix.android.newspass.viewmodel.ErrorViewModel value;
        public OnClickListenerImpl setValue(com.lanretix.android.newspass.viewmodel.ErrorViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // This listener is installed only when setValue returned it for a non-null model, so
            // value is set whenever a click arrives.
            this.value.onTapReload(arg0); 
        }
    }
}
