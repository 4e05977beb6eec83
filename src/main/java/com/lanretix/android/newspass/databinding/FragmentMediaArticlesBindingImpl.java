/*
 * Drives the media articles screen from a MediaArticlesFragment and a MediaArticlesListViewModel.
 * Setters and observable callbacks only OR bits into mDirtyFlags and request a rebind.
 * executeBindings then snapshots and clears those bits under the lock and updates only the views
 * whose bits are set: the follow button's listener, its selected state and label, the article
 * list, and whether the error view or the swipe layout shows. The included error binding is
 * invalidated, given the lifecycle owner and executed together with this one, so the two stay in
 * step.
 */
package com.lanretix.android.newspass.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanretix.android.newspass.R;

public class FragmentMediaArticlesBindingImpl extends FragmentMediaArticlesBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The error container (slot 6) hosts error_view in slot 7, as in fragment_base_articles_list.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(6,
            new String[] {"error_view"},
            new int[] {7},
            new int[] {R.layout.error_view});
        // Slots 2 to 5 are found by id. Slots 0, 1 and 6 hold the root, the follow button and the
        // error container, and slot 7 is filled by the included layout, for 8 slots in all.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.media_icon, 2);
        sViewsWithIds.put(R.id.media_description, 3);
        sViewsWithIds.put(R.id.swipe_layout, 4);
        sViewsWithIds.put(R.id.list, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout errorContainer;

    public FragmentMediaArticlesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentMediaArticlesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 gives this binding observable-field slots 0 to 2, which match the cases in
        // onFieldChange.
        super(bindingComponent, root, 3
            , (com.lanretix.android.newspass.databinding.ErrorViewBinding) bindings[7]
            , (android.widget.Button) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
            );
        // Makes the included error binding a child of this one, so its rebind requests are routed
        // through this binding.
        setContainedBinding(this.error);
        this.errorContainer = (android.widget.FrameLayout) bindings[6];
        this.errorContainer.setTag(null);
        this.followButton.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of every mask tested in executeBindings (0xe, 0x9, 0xa and 0x1a), so
                // a full invalidation redoes every view update.
                mDirtyFlags = 0x8L;
        }
        // The included binding keeps flags of its own, separate from these, so it must be
        // invalidated as well.
        error.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, because executeBindings
        // runs it through executeBindingsOn.
        if (error.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so that both bindings use the same lifecycle owner.
        error.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 9 and 20 are the ids that setFragment and setViewmodel pass to notifyPropertyChanged, so
        // setVariable(9, f) is the same as setFragment(f); any other id returns false.
        if (9 == variableId) {
            setFragment((com.lanretix.android.newspass.fragment.MediaArticlesFragment) variable);
        }
        else if (20 == variableId) {
            setViewmodel((com.lanretix.android.newspass.viewmodel.MediaArticlesListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.lanretix.android.newspass.fragment.MediaArticlesFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 0x1 appears only in mask 0x9, so a new fragment re-sets only the follow button's
            // listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setViewmodel(@Nullable com.lanretix.android.newspass.viewmodel.MediaArticlesListViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x2 appears in masks 0xe, 0xa and 0x1a, because the follow state, the list and
            // the error handling all read from the view model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // executeBindings registers the view model's mFeedFollowState in slot 0, so
                // changes to that field arrive here.
                return onChangeViewmodelMFeedFollowState((androidx.databinding.ObservableField<com.lanretix.android.newspass.viewmodel.MediaArticlesListViewModel.FollowState>) object, fieldId);
            case 1 :
            case 2 :
                // The view model's error field (0x10) or the included error binding (0x20).
                if (fieldId == 0) {
                    // Only a fieldId of 0 sets the flag and returns true, which asks the base
                    // class for a rebind; other ids are ignored.
                    synchronized(this) {
                            mDirtyFlags |= localFieldId == 1 ? 0x10L : 0x20L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }
    private boolean onChangeViewmodelMFeedFollowState(androidx.databinding.ObservableField<com.lanretix.android.newspass.viewmodel.MediaArticlesListViewModel.FollowState> ViewmodelMFeedFollowState, int fieldId) {
        // Only whole-field notifications count, and ObservableField.set reports that way, so a new
        // follow state sets bit 0x4.
        if (fieldId == com.lanretix.android.newspass.BR._all) {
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
        com.lanretix.android.newspass.fragment.MediaArticlesFragment fragment = mFragment;
        com.lanretix.android.newspass.viewmodel.MediaArticlesListViewModel viewmodel = mViewmodel;
        androidx.databinding.ObservableField<com.lanretix.android.newspass.viewmodel.MediaArticlesListViewModel.FollowState> viewmodelMFeedFollowState = null;
        boolean following = false;

        // Runs when the view model, its follow state or everything has changed. The field is read
        // again and registered again in slot 0, so the field of a new view model, or no field,
        // replaces the old subscription.
        if ((dirtyFlags & 0xeL) != 0) {
                if (viewmodel != null) {
                    viewmodelMFeedFollowState = viewmodel.mFeedFollowState;
                }
                updateRegistration(0, viewmodelMFeedFollowState);
                // following is true only when the state equals FOLLOW; a null view model, a null
                // field or a null value all give false.
                following = (viewmodelMFeedFollowState != null ? viewmodelMFeedFollowState.get() : null) == com.lanretix.android.newspass.viewmodel.MediaArticlesListViewModel.FollowState.FOLLOW;
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // The method reference captures the current fragment; a null fragment clears the
            // listener.
            this.followButton.setOnClickListener(fragment == null ? null : fragment::onFollowClick);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.followButton.setSelected(following);
            // Example: a FOLLOW state gives selected true and the search_following label, while
            // any other state, or none, gives selected false and the follow label.
            this.followButton.setText(following ? R.string.search_following : R.string.follow);
        }
        // When the view model is null, ArticleListBinder is not called and the list keeps whatever
        // it showed before.
        if ((dirtyFlags & 0xaL) != 0 && viewmodel != null) {
            com.lanretix.android.newspass.view.binder.ArticleListBinder.setArticles(this.list, viewmodel);
        }
        // 0x1a is the error field, the view model and a full rebind: an error shows the error view in
        // place of the list.
        if ((dirtyFlags & 0x1aL) != 0) {
            androidx.databinding.ObservableField<com.lanretix.android.newspass.viewmodel.ErrorViewModel> viewmodelError = viewmodel != null ? viewmodel.getError() : null;
            // Registering slot 1 on each pass moves the observation to the current view model's
            // error field, so a later error change sets bit 0x10 through onFieldChange and reruns
            // this block.
            updateRegistration(1, viewmodelError);
            com.lanretix.android.newspass.viewmodel.ErrorViewModel errorModel = viewmodelError != null ? viewmodelError.get() : null;
            this.error.setViewmodel(errorModel);
            // When the field's value is null, including when there is no view model, the container
            // is gone and swipeLayout is visible.
            this.errorContainer.setVisibility(errorModel != null ? android.view.View.VISIBLE : android.view.View.GONE);
            this.swipeLayout.setVisibility(errorModel != null ? android.view.View.GONE : android.view.View.VISIBLE);
        }
        // Runs after the error view model has been passed to the included binding above, so it
        // draws the new model in this same pass.
        executeBindingsOn(error);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): viewmodel
        flag 2 (0x4L): viewmodel.mFeedFollowState
        flag 3 (0x8L): null
        flag 4 (0x10L): viewmodel.error
        flag 5 (0x20L): error
    flag mapping end*/
}
