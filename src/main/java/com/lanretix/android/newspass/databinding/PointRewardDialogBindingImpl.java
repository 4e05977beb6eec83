/*
 * Connects the dialog's detail button to the fragment's onClickDetail method through one reusable
 * click listener. setFragment stores the fragment, marks flag 0x1 and requests a rebind;
 * executeBindings then points the cached OnClickListenerImpl at the fragment and installs it on
 * the button, or installs null when no fragment is set.
 */
package com.lanretix.android.newspass.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class PointRewardDialogBindingImpl extends PointRewardDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id map is needed because the root and the button, the only views used, are located
        // through binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private OnClickListenerImpl mFragmentOnClickDetailAndroidViewViewOnClickListener;

    public PointRewardDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is the root ConstraintLayout and 1 the detail button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private PointRewardDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            );
        this.detailButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies within mask 0x3, so the first pass sets the button's listener even
                // before any fragment is given.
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

    /**
     * Only id 9, the id setFragment reports through notifyPropertyChanged, is accepted; other ids
     * return false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            setFragment((com.lanretix.android.newspass.fragment.dialog.PointRewardDialogFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFragment(@Nullable com.lanretix.android.newspass.fragment.dialog.PointRewardDialogFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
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
        com.lanretix.android.newspass.fragment.dialog.PointRewardDialogFragment fragment = mFragment;
        android.view.View.OnClickListener fragmentOnClickDetailAndroidViewViewOnClickListener = null;

        // Example: setFragment(f) leaves 0x1; 0x1 & 0x3 is non-zero, so the cached listener is
        // created once if needed, pointed at f and set on the button. With a null fragment the
        // local listener stays null and the button's listener is cleared.
        if ((dirtyFlags & 0x3L) != 0) {
                if (fragment != null) {
                    fragmentOnClickDetailAndroidViewViewOnClickListener = (((mFragmentOnClickDetailAndroidViewViewOnClickListener == null) ? (mFragmentOnClickDetailAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mFragmentOnClickDetailAndroidViewViewOnClickListener).setValue(fragment));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.detailButton.setOnClickListener(fragmentOnClickDetailAndroidViewViewOnClickListener);
        }
    }
    /**
     * Forwards clicks to the fragment in value; one instance is kept per binding and retargeted on
     * each pass instead of building a new listener per change.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.lanretix.android.newspass.fragment.dialog.PointRewardDialogFragment value;
        public OnClickListenerImpl setValue(com.lanretix.android.newspass.fragment.dialog.PointRewardDialogFragment value) {
            this.value = value;
            // Returning null for a null fragment lets the caller hand the result straight to
            // setOnClickListener, clearing the listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickDetail(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Fragment
        flag 1 (0x2L): null
    flag mapping end*/
}
