/*
 * Keeps the follow screen's content and its empty placeholder in step with an observable empty
 * flag on the FollowsViewPagerAdapter, and wires the sort click to the FollowFragment. Setting
 * either variable, or a change of the empty flag, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings snapshots and clears those bits and updates only what depends on them. Bit 0x1
 * is the empty flag, 0x2 the view model, 0x4 the fragment and 0x8 a full refresh.
 */
package com.lanretix.android.newspass.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanretix.android.newspass.R;

public class FragmentFollowBindingImpl extends FragmentFollowBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The tab strip and pager have ids but no binding expression, so they take slots 4 and 5 of
     * the six-slot array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.follow_tabbar, 4);
        sViewsWithIds.put(R.id.follow_viewpager, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.view.View mboundView2;
    // variables
    @Nullable
    private OnClickListenerImpl mFragmentFollowSortAndroidViewViewOnClickListener;
    // dirty flags
    private long mDirtyFlags = -1L;

    /**
     * mapBindings fills six slots. Slot 0 is the root FrameLayout named follow, slot 1 the
     * LinearLayout whose visibility tracks the content, slot 2 the sort view and slot 3 the empty
     * container.
     */
    public FragmentFollowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentFollowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used for the view model's empty flag.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[0]
            , (com.lanretix.android.newspass.view.PagerSlidingTabStrip) bindings[4]
            , (androidx.viewpager.widget.ViewPager) bindings[5]
            );
        this.emptyContainer.setTag(null);
        this.follow.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[1];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x8 falls inside both masks, 0xb and 0xc, so the next pass recomputes both the visibilities
     * and the listener.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Id 8 goes to setFollowViewModel and id 9 to setFragment; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (8 == variableId) {
            setFollowViewModel((com.lanretix.android.newspass.fragment.adapter.FollowsViewPagerAdapter) variable);
        }
        else if (9 == variableId) {
            setFragment((com.lanretix.android.newspass.fragment.FollowFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 reruns only the visibility section, which also re-registers the empty observable of
     * the new adapter; the listener is left alone.
     */
    @Override
    public void setFollowViewModel(@Nullable com.lanretix.android.newspass.fragment.adapter.FollowsViewPagerAdapter FollowViewModel) {
        this.mFollowViewModel = FollowViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    /**
     * Bit 0x4 reruns only the listener section.
     */
    @Override
    public void setFragment(@Nullable com.lanretix.android.newspass.fragment.FollowFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onEmptyChanged((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0, the id an ObservableBoolean reports when set, marks bit 0x1; other ids are
     * ignored.
     */
    private boolean onEmptyChanged(androidx.databinding.ObservableBoolean FollowViewModelEmpty, int fieldId) {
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
        // Snapshot and clear under the lock, so a change during this pass schedules its own rebind
        // instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.lanretix.android.newspass.fragment.adapter.FollowsViewPagerAdapter followViewModel = mFollowViewModel;
        com.lanretix.android.newspass.fragment.FollowFragment fragment = mFragment;
        OnClickListenerImpl fragmentFollowSortListener = null;
        // empty defaults to false. With no view model, or no empty observable, the content shows
        // and the placeholder is hidden.
        boolean followViewModelEmpty = false;
        boolean notFollowViewModelEmpty = false;
        int contentVisibility = 0;
        int emptyContainerVisibility = 0;

        // 0xb covers the empty flag, the view model and a full refresh.
        if ((dirtyFlags & 0xbL) != 0) {
                androidx.databinding.ObservableBoolean followViewModelEmptyField = null;
                if (followViewModel != null) {
                    // read followViewModel.empty
                    followViewModelEmptyField = followViewModel.isEmpty();
                }
                // Registers the current empty observable in slot 0, or drops the old registration
                // when there is none.
                updateRegistration(0, followViewModelEmptyField);
                if (followViewModelEmptyField != null) {
                    followViewModelEmpty = followViewModelEmptyField.get();
                }
            if((dirtyFlags & 0xbL) != 0) {
                if(followViewModelEmpty) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                // read followViewModel.empty ? View.GONE : View.VISIBLE
                contentVisibility = followViewModelEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
                // read !followViewModel.empty
                notFollowViewModelEmpty = !followViewModelEmpty;
            if((dirtyFlags & 0xbL) != 0) {
                if(notFollowViewModelEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // read !followViewModel.empty ? View.GONE : View.VISIBLE
                if (notFollowViewModelEmpty) {
                    // emptyContainerVisibility starts at 0, which is View.VISIBLE, so only the
                    // non-empty case sets it. Example: when empty is true, the content becomes
                    // GONE and the placeholder VISIBLE; when false, the reverse.
                    emptyContainerVisibility = android.view.View.GONE;
                }
        }
        // 0xc covers a new fragment or a full refresh. With a null fragment the listener stays
        // null, and the sort view's click is cleared below.
        if ((dirtyFlags & 0xcL) != 0 && fragment != null) {
            // reuse the cached listener, bound to the current fragment
            if (mFragmentFollowSortAndroidViewViewOnClickListener == null) {
                mFragmentFollowSortAndroidViewViewOnClickListener = new OnClickListenerImpl();
            }
            fragmentFollowSortListener = mFragmentFollowSortAndroidViewViewOnClickListener.setValue(fragment);
        }
        // Both visibilities come from the same flag, so exactly one of the placeholder and the
        // content is shown.
        if ((dirtyFlags & 0xbL) != 0) {
            this.emptyContainer.setVisibility(emptyContainerVisibility);
            this.mboundView0.setVisibility(contentVisibility);
        }
        // mboundView2 is the view whose click reaches onFollowSortClick.
        if ((dirtyFlags & 0xcL) != 0) {
            this.mboundView2.setOnClickListener(fragmentFollowSortListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Non-null whenever this listener is installed, because setValue returns null for a null
         * fragment.
         */
        private com.lanretix.android.newspass.fragment.FollowFragment value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onFollowSortClick(arg0); 
        }

        /**
         * Returns this, re-pointed at the fragment, or null so that no listener is set.
         */
        public OnClickListenerImpl setValue(com.lanretix.android.newspass.fragment.FollowFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
}
