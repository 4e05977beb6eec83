/*
 * Keeps a ProgressBar, inside a FrameLayout that also holds the search ListView, shown or hidden
 * according to the view model's indicator flag. setViewmodel and changes to the observed indicator
 * field only set bits and request a rebind. The view work happens in executeBindings, which swaps
 * the shared mDirtyFlags for zero under the object lock, re-reads the flag and applies VISIBLE or
 * GONE. The fragment is stored without affecting any binding.
 */
package com.lanretix.android.newspass.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentAreaTabSettingKeywordSearchBindingImpl extends FragmentAreaTabSettingKeywordSearchBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The list is resolved by its id into slot 2. The root (slot 0) and the ProgressBar (slot
        // 1) are located by their binding tags when mapBindings scans three slots.
        sViewsWithIds.put(com.lanretix.android.newspass.R.id.list, 2);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView1;

    public FragmentAreaTabSettingKeywordSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentAreaTabSettingKeywordSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves one observable slot, index 0, for the indicator field; the list is handed to
        // the parent so the public list field is filled.
        super(bindingComponent, root, 1
            , (android.widget.ListView) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ProgressBar) bindings[1];
        // Tags are cleared once the views are captured, so the markers used to locate them do not
        // linger on the views.
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Queues the first bind so the bar's visibility is set before any variable arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces, rather than ORs in, the dirty bits with 0x8, which the 0xd test in
                // executeBindings accepts.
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
        // 9 and 20 are the only ids accepted; any other id returns false and leaves both fields
        // unchanged.
        if (9 == variableId) {
            setFragment((com.lanretix.android.newspass.fragment.AreaTabSearchFragment) variable);
        }
        else if (20 == variableId) {
            setViewmodel((com.lanretix.android.newspass.viewmodel.AreaTabSearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.lanretix.android.newspass.fragment.AreaTabSearchFragment Fragment) {
        // No bit is set here, so a new fragment alone never causes a rebind.
        this.mFragment = Fragment;
    }
    @Override
    public void setViewmodel(@Nullable com.lanretix.android.newspass.viewmodel.AreaTabSearchViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // 0x4 is the view-model bit; together with 0x1 and 0x8 it makes up the 0xd mask.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration call in executeBindings; only slot 0 exists.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelIndicatorVisibility((androidx.databinding.ObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelIndicatorVisibility(androidx.databinding.ObservableField ViewmodelIndicatorVisibility, int fieldId) {
        // Only a whole-field change (id 0) marks the indicator bit 0x1 and asks for a rebind; any
        // other id is ignored.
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
            // The swap happens under the same lock the setters use, so bits set during this pass
            // survive into the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanretix.android.newspass.viewmodel.AreaTabSearchViewModel viewmodel = mViewmodel;
        androidx.databinding.ObservableField<java.lang.Boolean> viewmodelIndicatorVisibility = null;
        boolean viewmodelIndicatorVisibilityGet = false;
        int viewmodelIndicatorVisibilityGetViewVISIBLEViewGONE = 0;

        // Runs when any of bits 0x1, 0x4 or 0x8 is set. A pass with no dirty bits does no work and
        // leaves the bar's visibility unchanged.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewmodel != null) {
                    // read viewmodel.indicatorVisibility
                    viewmodelIndicatorVisibility = viewmodel.mIndicatorVisibility;
                }
                // Passing null unregisters whatever field slot 0 watched before, so an old view
                // model's field can no longer mark this binding dirty.
                updateRegistration(0, viewmodelIndicatorVisibility);


                // If the field or its value is missing, the flag stays false and the bar is
                // hidden.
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
     * All bits set at first, so any pass that runs before the constructor's invalidateAll would
     * treat everything as dirty.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
