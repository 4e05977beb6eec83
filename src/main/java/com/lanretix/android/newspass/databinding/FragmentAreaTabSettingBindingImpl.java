/*
 * Drives the visibility of one ProgressBar, inside a RelativeLayout that also holds a
 * RecyclerView, from the view model's indicator flag. Setting the view model, or a change to its
 * observed indicator field, sets bits in mDirtyFlags and requests a rebind. executeBindings then
 * takes and clears those bits under the lock, re-reads the flag and shows or hides the bar. The
 * fragment reference is only stored and never marks anything dirty.
 */
package com.lanretix.android.newspass.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentAreaTabSettingBindingImpl extends FragmentAreaTabSettingBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The RecyclerView is found by id and put in slot 2 of the three-slot array that
        // mapBindings fills. Slots 0 and 1 hold the root and the ProgressBar, which are found
        // through their binding tags.
        sViewsWithIds.put(com.lanretix.android.newspass.R.id.recyclerview, 2);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView1;

    public FragmentAreaTabSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentAreaTabSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is reserved. Slot 0 is used by executeBindings to observe the
        // indicator field.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing the tags removes the markers that mapBindings used to locate these views.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Starts with a full rebind pending so the bar gets its first visibility even if no view
        // model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the invalidate-all bit. It lies inside the 0xd mask tested by
                // executeBindings, so the indicator is re-read on the next pass.
                mDirtyFlags = 0x8L;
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
        // Ids other than 9 and 20 return false instead of throwing, so callers can probe which
        // variables this layout accepts.
        if (9 == variableId) {
            setFragment((com.lanretix.android.newspass.fragment.AreaTabSettingFragment) variable);
        }
        else if (20 == variableId) {
            setViewmodel((com.lanretix.android.newspass.viewmodel.AreaTabSettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.lanretix.android.newspass.fragment.AreaTabSettingFragment Fragment) {
        // Only stored: no dirty bit and no rebind, because no binding expression here reads the
        // fragment.
        this.mFragment = Fragment;
    }
    @Override
    public void setViewmodel(@Nullable com.lanretix.android.newspass.viewmodel.AreaTabSettingViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x4 marks the view model as replaced and falls inside the 0xd mask, so the next
            // pass re-reads its indicator field.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered field; every other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelIndicatorVisibility((androidx.databinding.ObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelIndicatorVisibility(androidx.databinding.ObservableField ViewmodelIndicatorVisibility, int fieldId) {
        // Field id 0 means the whole observable changed, and returning true makes the base class
        // schedule a rebind. Other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and resetting under the lock means a change that arrives during this pass
            // sets fresh bits and causes another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanretix.android.newspass.viewmodel.AreaTabSearchViewModel viewmodel = mViewmodel;
        androidx.databinding.ObservableField<java.lang.Boolean> viewmodelIndicatorVisibility = null;
        boolean viewmodelIndicatorVisibilityGet = false;
        int viewmodelIndicatorVisibilityGetViewVISIBLEViewGONE = 0;

        // 0xd combines the indicator (0x1), view model (0x4) and invalidate-all (0x8) bits. For
        // example, after setViewmodel dirtyFlags is 0x4, and 0x4 & 0xd = 0x4 is nonzero, so the
        // flag is re-read.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewmodel != null) {
                    // read viewmodel.indicatorVisibility
                    viewmodelIndicatorVisibility = viewmodel.mIndicatorVisibility;
                }
                // Called even when the field is null, so a field observed earlier stops being
                // observed once the view model is cleared.
                updateRegistration(0, viewmodelIndicatorVisibility);


                // A null view model or a null field leaves the flag false, and safeUnbox turns a
                // null Boolean into false, so in both cases the bar ends up GONE.
                if (viewmodelIndicatorVisibility != null) {
                    // read viewmodel.indicatorVisibility.get()
                    viewmodelIndicatorVisibilityGet = safeUnbox(viewmodelIndicatorVisibility.get());
                }
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewmodelIndicatorVisibilityGet) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                // read viewmodel.indicatorVisibility.get() ? View.VISIBLE : View.GONE
                viewmodelIndicatorVisibilityGetViewVISIBLEViewGONE = ((viewmodelIndicatorVisibilityGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.mboundView1.setVisibility(viewmodelIndicatorVisibilityGetViewVISIBLEViewGONE);
        }
    }
    /**
     * Starts with every bit set, so any pass before invalidateAll runs treats everything as
     * changed.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
