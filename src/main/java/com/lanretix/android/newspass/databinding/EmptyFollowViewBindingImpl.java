/*
 * Binds the empty-follow layout: it holds the root RelativeLayout and one Button, and routes the
 * button's clicks to the bound FollowFragment's onFollowSortTutorialClick. setFragment and
 * invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the lock, then points one reused OnClickListenerImpl at the current
 * fragment. A null fragment leaves the button with a null listener.
 */
package com.lanretix.android.newspass.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class EmptyFollowViewBindingImpl extends EmptyFollowViewBinding  {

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
    private final android.widget.Button mboundView1;
    /**
     * Created on the first bind that has a non-null fragment and reused afterwards, so a rebind
     * only changes its target.
     */
    private OnClickListenerImpl mOnClickListener;

    // bit 0: fragment changed, bit 1: full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public EmptyFollowViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns the two bound views: index 0 is the root layout and index 1 is the
        // button. There are no includes or id lookups because sIncludes and sViewsWithIds are
        // null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private EmptyFollowViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The binding has zero local observable fields, which is why onFieldChange always reports
        // no change.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.Button) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Marks everything dirty so that the first executeBindings installs the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the bits. This is enough because bit 1 alone passes the
                // 0x3 mask in executeBindings and redoes the whole bind.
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
        // Only id 9 is accepted. Any other id leaves state untouched and returns false, so the
        // caller learns the variable is not part of this layout.
        if (9 == variableId) {
            setFragment((com.lanretix.android.newspass.fragment.FollowFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.lanretix.android.newspass.fragment.FollowFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners with the same id that setVariable accepts, then requests a rebind
        // that consumes bit 0.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step. A setFragment that runs during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanretix.android.newspass.fragment.FollowFragment Fragment = mFragment;
        com.lanretix.android.newspass.databinding.EmptyFollowViewBindingImpl.OnClickListenerImpl fragmentJavaLangObjectOnFollowSortTutorialClickAndroidViewViewFragmentAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (Fragment != null) {
                        // Reuses the one listener instance and retargets it. For example, after
                        // setFragment(a) and then setFragment(b), clicks reach only b.
                        fragmentJavaLangObjectOnFollowSortTutorialClickAndroidViewViewFragmentAndroidViewViewOnClickListener = (((mOnClickListener == null) ? (mOnClickListener = new com.lanretix.android.newspass.databinding.EmptyFollowViewBindingImpl.OnClickListenerImpl()) : mOnClickListener).setValue(Fragment));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs even when the fragment is null, which removes any earlier listener from the
            // button.
            this.mboundView1.setOnClickListener(fragmentJavaLangObjectOnFollowSortTutorialClickAndroidViewViewFragmentAndroidViewViewOnClickListener);
        }
    }

    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.lanretix.android.newspass.fragment.FollowFragment value;
        public OnClickListenerImpl setValue(com.lanretix.android.newspass.fragment.FollowFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // This listener is installed only when setValue returned it for a non-null fragment,
            // so value is set whenever a click arrives.
            this.value.onFollowSortTutorialClick(arg0); 
        }
    }
}
