/*
 * Connects the article history layout to an ArticleHistoryViewModel. Setting the view model, or a
 * change in one of its observable fields, sets bits in mDirtyFlags; executeBindings later takes
 * and clears those bits and updates only the views those bits cover. The model's error field
 * decides whether the error container or the swipe-refresh list is shown, and its
 * indicatorVisibility field shows or hides the progress bar. The included ErrorViewBinding is
 * invalidated, given the lifecycle owner and executed together with this binding. Each read or
 * write of mDirtyFlags is synchronized on this object, so a bit set while executeBindings runs is
 * not lost between its read and its reset.
 */
package com.lanretix.android.newspass.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanretix.android.newspass.R;

public class FragmentArticleHistoryBindingImpl extends FragmentArticleHistoryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are six binding slots. Slot 3, the FrameLayout, includes the error_view layout,
        // and that layout's binding is stored in slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(3, 
            new String[] {"error_view"},
            new int[] {5},
            new int[] {R.layout.error_view});
        // No views need a lookup by id alone, so mapBindings receives null here.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Container for the included error view; it is visible only while viewmodel.error holds a
     * non-null value.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView3;
    /**
     * Loading indicator, shown only while indicatorVisibility yields true.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView4;

    public FragmentArticleHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree into an array of six objects, indexed as
        // described by sIncludes, and passes it to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentArticleHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the count of observed local fields, ids 0 to 2 in onFieldChange; slots 5, 2 and 1
        // become the error, list and swipeLayout fields.
        super(bindingComponent, root, 3
            , (com.lanretix.android.newspass.databinding.ErrorViewBinding) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            );
        // Registers the included binding as a child, so its changes reach onFieldChange as local
        // field 2.
        setContainedBinding(this.error);
        this.list.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ProgressBar) bindings[4];
        this.mboundView4.setTag(null);
        this.swipeLayout.setTag(null);
        setRootTag(root);
        // The first pass must set every view, so the constructor ends by marking everything dirty.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with just 0x10. Every mask in
                // executeBindings contains 0x10, so each section runs on the next pass.
                mDirtyFlags = 0x10L;
        }
        error.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work when this binding has dirty bits or the included error binding
        // does.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (error.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 20 is accepted; any other id leaves the binding unchanged and returns
        // false.
        if (20 == variableId) {
            setViewmodel((com.lanretix.android.newspass.viewmodel.ArticleHistoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.lanretix.android.newspass.viewmodel.ArticleHistoryViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // 0x8 lies in masks 0x19, 0x1a and 0x18, so a new model recomputes the error,
            // indicator and list sections together.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        error.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration (0 for the error field, 1 for
        // indicatorVisibility) or 2 for the included binding. Returning true tells the caller that
        // a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelError((androidx.databinding.ObservableField<com.lanretix.android.newspass.viewmodel.ErrorViewModel>) object, fieldId);
            case 1 :
                return onChangeViewmodelIndicatorVisibility((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeError((com.lanretix.android.newspass.databinding.ErrorViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelError(androidx.databinding.ObservableField<com.lanretix.android.newspass.viewmodel.ErrorViewModel> ViewmodelError, int fieldId) {
        // Only fieldId 0 marks the field dirty; any other id leaves the flags alone and returns
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelIndicatorVisibility(androidx.databinding.ObservableField<java.lang.Boolean> ViewmodelIndicatorVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeError(com.lanretix.android.newspass.databinding.ErrorViewBinding Error, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x4 appears in none of executeBindings' masks. The included binding is
                    // brought up to date by executeBindingsOn at the end of every pass instead.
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
            // Copies and resets the flags under the lock, so bits set after this point wait for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int ViewmodelIndicatorVisibilityViewVISIBLEViewGONE = 0;
        com.lanretix.android.newspass.viewmodel.ErrorViewModel ViewmodelErrorGetValue = null;
        com.lanretix.android.newspass.viewmodel.ArticleListViewModel viewmodel = mViewmodel;
        boolean ViewmodelIndicatorVisibilityGetValue = false;
        int ViewmodelErrorNullViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<com.lanretix.android.newspass.viewmodel.ErrorViewModel> ViewmodelError = null;
        androidx.databinding.ObservableField<java.lang.Boolean> ViewmodelIndicatorVisibility = null;
        int ViewmodelErrorViewVISIBLEViewGONE = 0;

        // 0x1b is the union of the error mask 0x19 and the indicator mask 0x1a. For example, dirty
        // bits of only 0x4 skip every value read.
        if ((dirtyFlags & 0x1bL) != 0) {


            // 0x19 covers the error field (0x1), the model itself (0x8) and invalidate-all (0x10).
            if ((dirtyFlags & 0x19L) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.error
                        ViewmodelError = viewmodel.getError();
                    }
                    // Registers slot 0 on the field the model now holds, so later changes to it
                    // come back through onFieldChange as local field 0.
                    updateRegistration(0, ViewmodelError);


                    if (ViewmodelError != null) {
                        // read viewmodel.error.get()
                        ViewmodelErrorGetValue = ViewmodelError.get();
                    }


                    // read viewmodel.error.get() == null
                    boolean viewmodelErrorGetValueJavaLangObjectNull = false;
                    // read viewmodel.error.get() != null
                    boolean viewmodelErrorGetValueJavaLangObjectNotNull = false;

                    // A null model, null field or null value all count as no error. The list is
                    // then shown and the error container is gone; a non-null value reverses both.
                    viewmodelErrorGetValueJavaLangObjectNull = (ViewmodelErrorGetValue) == (null);
                    viewmodelErrorGetValueJavaLangObjectNotNull = !viewmodelErrorGetValueJavaLangObjectNull;
                    if((dirtyFlags & 0x19L) != 0) {
                        if(viewmodelErrorGetValueJavaLangObjectNull) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }
                    if((dirtyFlags & 0x19L) != 0) {
                        if(viewmodelErrorGetValueJavaLangObjectNotNull) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }
                        // read viewmodel.error.get() == null ? View.VISIBLE : View.GONE
                        ViewmodelErrorNullViewVISIBLEViewGONE = ((viewmodelErrorGetValueJavaLangObjectNull) ? (View.VISIBLE) : (View.GONE));
                        // read viewmodel.error.get() != null ? View.VISIBLE : View.GONE
                        ViewmodelErrorViewVISIBLEViewGONE = ((viewmodelErrorGetValueJavaLangObjectNotNull) ? (View.VISIBLE) : (View.GONE));
            }
            // 0x1a covers the indicator field (0x2), the model and invalidate-all. For example,
            // dirty bits of 0x2 alone skip the error section, since 0x2 & 0x19 is 0.
            if ((dirtyFlags & 0x1aL) != 0) {


                    if (viewmodel != null) {
                        // read viewmodel.indicatorVisibility
                        ViewmodelIndicatorVisibility = viewmodel.getIndicatorVisibility();
                    }
                    // Registers slot 1 on the current indicatorVisibility field, so its changes
                    // arrive as local field 1.
                    updateRegistration(1, ViewmodelIndicatorVisibility);


                    if (ViewmodelIndicatorVisibility != null) {
                        // read viewmodel.indicatorVisibility.get()
                        ViewmodelIndicatorVisibilityGetValue = ViewDataBinding.safeUnbox(ViewmodelIndicatorVisibility.get());
                    }
                if((dirtyFlags & 0x1aL) != 0) {
                    if(ViewmodelIndicatorVisibilityGetValue) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                    // read viewmodel.indicatorVisibility.get() ? View.VISIBLE : View.GONE
                    ViewmodelIndicatorVisibilityViewVISIBLEViewGONE = ((ViewmodelIndicatorVisibilityGetValue) ? (View.VISIBLE) : (View.GONE));
            }
        }

        if ((dirtyFlags & 0x19L) != 0) {
            // Hands the error value, possibly null, to the included binding's own view model.
            this.error.setViewmodel(ViewmodelErrorGetValue);
            this.mboundView3.setVisibility(ViewmodelErrorViewVISIBLEViewGONE);
            this.swipeLayout.setVisibility(ViewmodelErrorNullViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Mask 0x18 rebinds the list only when the model object changes or everything is
            // invalidated, not when one of its fields changes.
            com.lanretix.android.newspass.view.binder.ArticleListBinder.setArticles(this.list, viewmodel);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The divider setting is a constant, so it is applied only on a full invalidation.
            com.lanretix.android.newspass.view.binder.DividerBinder.showDivider(this.list, true);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.mboundView4.setVisibility(ViewmodelIndicatorVisibilityViewVISIBLEViewGONE);
        }
        // Runs the included binding's pending work after this binding's own updates, on every
        // pass.
        executeBindingsOn(error);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: viewmodel.error
        0x2L: viewmodel.indicatorVisibility
        0x4L: error
        0x8L: viewmodel
        0x10L: invalidate all
        0x20L / 0x40L: viewmodel.error.get() != null ? View.VISIBLE : View.GONE
        0x80L / 0x100L: viewmodel.indicatorVisibility.get() ? View.VISIBLE : View.GONE
        0x200L / 0x400L: viewmodel.error.get() == null ? View.VISIBLE : View.GONE
    */
}
