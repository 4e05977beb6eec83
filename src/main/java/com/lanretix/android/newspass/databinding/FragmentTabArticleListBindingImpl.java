/*
 * Binds a TabArticleListViewModel to a RelativeLayout that holds a SwipeRefreshLayout, a
 * LightRecyclerView and three ViewStubs for the error, progress and unset-tab views. Setters and
 * observable-field callbacks only OR bits into mDirtyFlags under the object's lock and then ask
 * for a rebind. executeBindings later takes and clears those bits and touches only the views whose
 * bits are set. Three ObservableFields of the view model are watched as local fields 0, 1 and 2
 * and are re-registered each time they are read, so replacing the view model moves the observers
 * to the new model's fields. Bindings inflated from the stubs run last, after this binding's own
 * views.
 */
package com.lanretix.android.newspass.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.lanretix.android.newspass.R;
import com.lanretix.android.newspass.viewmodel.TabArticleListViewModel;

public class FragmentTabArticleListBindingImpl extends FragmentTabArticleListBinding  {

    /**
     * No included layouts, so every child view is found through sViewsWithIds or through view
     * tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each stub id to its slot in the array that mapBindings builds. Slots 3, 4 and 5 are
        // the error, unset-tab and progress stubs, which matches the casts in the private
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.error_stub, 3);
        sViewsWithIds.put(R.id.tab_unset_stub, 4);
        sViewsWithIds.put(R.id.progress_stub, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentTabArticleListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a six-slot array (0 to 5) from the root's tagged views and the stub
        // ids above, then hands it to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentTabArticleListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable local fields (error, indicator visibility, tab unset)
        // that onFieldChange dispatches on. Slot 2 becomes the list and slot 1 becomes the swipe
        // layout.
        super(bindingComponent, root, 3
            , new ViewStubProxy((ViewStub) bindings[3])
            , (com.lanretix.android.newspass.view.LightRecyclerView) bindings[2]
            , new ViewStubProxy((ViewStub) bindings[5])
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            , new ViewStubProxy((ViewStub) bindings[4])
            );
        // Linking each stub proxy to this binding lets a binding inflated from that stub be tied
        // back to this one later.
        this.errorStub.setContainingBinding(this);
        // Clears the tag that layout parsing left on the view, so it is not read as a binding tag
        // again.
        this.list.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressStub.setContainingBinding(this);
        this.swipeLayout.setTag(null);
        this.tabUnsetStub.setContainingBinding(this);
        setRootTag(root);
        // The field initializer sets mDirtyFlags to all ones, but invalidateAll overwrites it with
        // 0x20 alone. Because 0x20 lies inside every mask in executeBindings, the first pass sets
        // every view once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, so any pending bits are replaced by the single full-refresh
        // bit, which already covers them.
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports only this binding's own bits; bindings inflated from the stubs are not checked
        // here.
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
        // An unknown id leaves everything unchanged and returns false, which tells the caller the
        // variable does not belong to this layout.
        if (9 == variableId) {
            setFragment((com.lanretix.android.newspass.fragment.TabArticleListFragment) variable);
        }
        else if (20 == variableId) {
            setViewmodel((com.lanretix.android.newspass.viewmodel.TabArticleListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable TabArticleListViewModel Viewmodel) {
        // Bit 0x10 marks the view model itself as changed. It lies inside masks 0x31, 0x32, 0x34
        // and 0x30, so a new view model re-reads all three fields and resets the article list.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setFragment(@Nullable com.lanretix.android.newspass.fragment.TabArticleListFragment Fragment) {
        // Only stores the fragment: no dirty bit is set, no rebind is requested, and
        // executeBindings does not read it.
        this.mFragment = Fragment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings. The return
        // value says whether the change marked this binding dirty.
        switch (localFieldId) {
            case 0 :
                return onErrorChanged((androidx.databinding.ObservableField<com.lanretix.android.newspass.viewmodel.ErrorViewModel>) object, fieldId);
            case 1 :
                return onIndicatorVisibilityChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onTabUnsetChanged((androidx.databinding.ObservableField<com.lanretix.android.newspass.viewmodel.TabUnsetViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onErrorChanged(androidx.databinding.ObservableField<com.lanretix.android.newspass.viewmodel.ErrorViewModel> Error, int fieldId) {
        // Only field id 0 counts as a change of the field's value; any other id returns false and
        // marks nothing. For example, a change to error sets bit 0x1, which lies inside mask 0x31,
        // so the next pass re-reads the error and resets the error stub's visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onIndicatorVisibilityChanged(androidx.databinding.ObservableField<java.lang.Boolean> IndicatorVisibility, int fieldId) {
        // Bit 0x2 lies only inside mask 0x32, so only the progress stub's visibility is
        // recomputed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onTabUnsetChanged(androidx.databinding.ObservableField<com.lanretix.android.newspass.viewmodel.TabUnsetViewModel> TabUnset, int fieldId) {
        // Bit 0x4 lies inside mask 0x34, which drives the swipe layout, the unset-tab stub and the
        // binding inflated from that stub.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the bits in one locked step means a change that arrives while views
        // are being set adds fresh bits and a fresh rebind, instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewmodelIndicatorVisibilityGetJavaLangBooleanFalse = false;
        com.lanretix.android.newspass.viewmodel.TabArticleListViewModel viewmodel = mViewmodel;
        boolean viewmodelErrorBoolean = false;
        java.lang.Boolean viewmodelIndicatorVisibilityGet = null;
        int viewmodelTabUnsetViewVISIBLEViewGONE = 0;
        com.lanretix.android.newspass.viewmodel.TabUnsetViewModel viewmodelTabUnsetGet = null;
        int viewmodelTabUnsetViewGONEViewVISIBLE = 0;
        int viewmodelErrorViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableField<com.lanretix.android.newspass.viewmodel.ErrorViewModel> viewmodelError = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewmodelIndicatorVisibility = null;
        com.lanretix.android.newspass.viewmodel.ErrorViewModel viewmodelErrorGet = null;
        androidx.databinding.ObservableField<com.lanretix.android.newspass.viewmodel.TabUnsetViewModel> viewmodelTabUnset = null;
        boolean viewmodelTabUnsetGetNull = false;
        boolean viewmodelTabUnsetGetJavaLangObjectNull = false;
        int viewmodelIndicatorVisibilityViewGONEViewVISIBLE = 0;

        // 0x37 is the union of the three field bits, the view-model bit and the full-refresh bit.
        // If none of them is set, no view-model value is read.
        if ((dirtyFlags & 0x37L) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                    // A null view model leaves viewmodelError null, so the error read below is
                    // null and the error stub becomes GONE.
                    if (viewmodel != null) {
                        // read viewmodel.error
                        viewmodelError = viewmodel.getError();
                    }
                    // Registering on every pass, even with null, keeps local field 0 pointed at
                    // the current model's error field. Changes to a previous model's field then no
                    // longer reach onErrorChanged.
                    updateRegistration(0, viewmodelError);


                    if (viewmodelError != null) {
                        // read viewmodel.error.get()
                        viewmodelErrorGet = viewmodelError.get();
                    }


                    // read viewmodel.error.get()  !=  null
                    viewmodelErrorBoolean = (viewmodelErrorGet) != (null);
                if((dirtyFlags & 0x31L) != 0) {
                    if(viewmodelErrorBoolean) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read viewmodel.error.get()  !=  null ? View.VISIBLE : View.GONE
                    viewmodelErrorViewGONEViewVISIBLE = ((viewmodelErrorBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Example: if indicatorVisibility holds null, safeUnbox turns it into false and the
            // progress stub is set to GONE; if it holds true, the stub becomes VISIBLE.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.indicatorVisibility
                        viewmodelIndicatorVisibility = viewmodel.getIndicatorVisibility();
                    }
                    // Same re-registration as for error, on local field 1, so
                    // onIndicatorVisibilityChanged follows the current model.
                    updateRegistration(1, viewmodelIndicatorVisibility);


                    if (viewmodelIndicatorVisibility != null) {
                        // read viewmodel.indicatorVisibility.get()
                        viewmodelIndicatorVisibilityGet = viewmodelIndicatorVisibility.get();
                    }


                    // read safeUnbox(viewmodel.indicatorVisibility.get())
                    viewmodelIndicatorVisibilityGetJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelIndicatorVisibilityGet);
                if((dirtyFlags & 0x32L) != 0) {
                    if(viewmodelIndicatorVisibilityGetJavaLangBooleanFalse) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read safeUnbox(viewmodel.indicatorVisibility.get()) ? View.VISIBLE : View.GONE
                    viewmodelIndicatorVisibilityViewGONEViewVISIBLE = ((viewmodelIndicatorVisibilityGetJavaLangBooleanFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The tab-unset value drives two opposite visibilities. When it is null, the swipe
            // layout is VISIBLE and the unset-tab stub is GONE; when it holds a TabUnsetViewModel,
            // the two swap.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.tabUnset
                        viewmodelTabUnset = viewmodel.getTabUnset();
                    }
                    updateRegistration(2, viewmodelTabUnset);


                    if (viewmodelTabUnset != null) {
                        // read viewmodel.tabUnset.get()
                        viewmodelTabUnsetGet = viewmodelTabUnset.get();
                    }


                        // viewmodel.tabUnset.get()  != null
                        viewmodelTabUnsetGetJavaLangObjectNull = (viewmodelTabUnsetGet) != (null);
                    // read viewmodel.tabUnset.get()  == null
                    viewmodelTabUnsetGetNull = (viewmodelTabUnsetGet) == (null);
                if((dirtyFlags & 0x34L) != 0) {
                    if(viewmodelTabUnsetGetNull) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                if((dirtyFlags & 0x34L) != 0) {
                    if(viewmodelTabUnsetGetJavaLangObjectNull) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read viewmodel.tabUnset.get()  == null ? View.VISIBLE : View.GONE
                    viewmodelTabUnsetViewGONEViewVISIBLE = ((viewmodelTabUnsetGetNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewmodel.tabUnset.get()  != null ? View.VISIBLE : View.GONE
                    viewmodelTabUnsetViewVISIBLEViewGONE = ((viewmodelTabUnsetGetJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x31L) != 0) {

            // An inflated ViewStub has already replaced itself with its layout, so its visibility
            // is set only while the stub is still in place.
            if (!this.errorStub.isInflated()) {
                this.errorStub.getViewStub().setVisibility(viewmodelErrorViewGONEViewVISIBLE);
            }
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // Runs only for a new view model or a full refresh, not for field changes. It hands
            // the list and the whole view model, which may be null, to ArticleListBinder.
            com.lanretix.android.newspass.view.binder.ArticleListBinder.setArticles(this.list, viewmodel);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Bit 0x20 is set only by invalidateAll, so the divider is applied on the first pass
            // and on later full refreshes, never on ordinary updates.
            com.lanretix.android.newspass.view.binder.DividerBinder.showDivider(this.list, true);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            if (!this.progressStub.isInflated()) {
                this.progressStub.getViewStub().setVisibility(viewmodelIndicatorVisibilityViewGONEViewVISIBLE);
            }
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // Hides the whole refreshable list whenever an unset-tab value is present.
            this.swipeLayout.setVisibility(viewmodelTabUnsetViewGONEViewVISIBLE);
            if (!this.tabUnsetStub.isInflated()) {
                this.tabUnsetStub.getViewStub().setVisibility(viewmodelTabUnsetViewVISIBLEViewGONE);
            }
            // After inflation, the stub's binding receives the current TabUnsetViewModel under
            // variable id 20, the same id this class uses for its own view model in setVariable.
            // Before inflation, the value is not kept anywhere.
            if (this.tabUnsetStub.isInflated()) {
                this.tabUnsetStub.getBinding().setVariable(20, viewmodelTabUnsetGet);
            }
        }
        // Bindings inflated from the stubs run after this binding's own views are set, on every
        // pass, whatever bits were dirty.
        if (this.errorStub.getBinding() != null) {
            executeBindingsOn(this.errorStub.getBinding());
        }
        if (this.progressStub.getBinding() != null) {
            executeBindingsOn(this.progressStub.getBinding());
        }
        if (this.tabUnsetStub.getBinding() != null) {
            executeBindingsOn(this.tabUnsetStub.getBinding());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.error
        flag 1 (0x2L): viewmodel.indicatorVisibility
        flag 2 (0x4L): viewmodel.tabUnset
        flag 4 (0x10L): viewmodel
        flag 5 (0x20L): null
        flag 6 (0x40L): viewmodel.tabUnset.get() != null ? View.VISIBLE : View.GONE
        flag 7 (0x80L): viewmodel.tabUnset.get() != null ? View.VISIBLE : View.GONE
        flag 8 (0x100L): safeUnbox(viewmodel.indicatorVisibility.get()) ? View.VISIBLE : View.GONE
        flag 9 (0x200L): safeUnbox(viewmodel.indicatorVisibility.get()) ? View.VISIBLE : View.GONE
        flag 10 (0x400L): viewmodel.error.get() != null ? View.VISIBLE : View.GONE
        flag 11 (0x800L): viewmodel.error.get() != null ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): viewmodel.tabUnset.get() == null ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): viewmodel.tabUnset.get() == null ? View.VISIBLE : View.GONE
    flag mapping end*/
}
