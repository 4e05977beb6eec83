/*
 * Connects the home screen layout to a HomeFragment. The root LinearLayout, an add button, a tab
 * strip and a view pager are taken from the inflated tree once, and the add button's click
 * listener is the only live binding. setFragment sets dirty bit 0x1 and asks for a rebind.
 * executeBindings later reads and clears the flags under the object's lock and, when bit 0x1 or
 * the full-rebind bit 0x2 is set, points the button at the fragment's onTabSortClick.
 */
package com.lanretix.android.newspass.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanretix.android.newspass.R;

public class FragmentHomeBindingImpl extends FragmentHomeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The tab strip and pager are found by id into slots 2 and 3; slot 0 is the root and the
        // add button in slot 1 is not listed here, so it is found through its view tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tabbar, 2);
        sViewsWithIds.put(R.id.viewpager, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.lanretix.android.newspass.view.PagerSlidingTabStrip) bindings[2]
            , (com.lanretix.android.newspass.view.adapter.NonSwipeableViewPager) bindings[3]
            );
        this.addButton.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Field initialization sets mDirtyFlags to all ones right after super returns; this call
        // replaces that with 0x2, so the first rebind sets the button's listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (9 == variableId) {
            setFragment((com.lanretix.android.newspass.fragment.HomeFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.lanretix.android.newspass.fragment.HomeFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing in one locked step means a setFragment that runs after this
            // point sets its bit again and gets another pass instead of being lost.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.lanretix.android.newspass.fragment.HomeFragment fragment = mFragment;

        if ((dirtyFlags & 0x3L) != 0) {
            // Example: after setFragment(f) the flags are 0x1, 0x1 & 0x3 is nonzero, and the
            // button gets f::onTabSortClick; after setFragment(null) its listener is cleared.
            this.addButton.setOnClickListener(fragment == null ? null : fragment::onTabSortClick);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): null
    flag mapping end*/
}
