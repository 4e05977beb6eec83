/*
 * Shows or hides an included error panel and passes it an error model, according to whether the
 * view model's error field holds a value. Three observable slots drive rebinds: the error field,
 * the view model itself and the included error binding. Each one sets its own bit in mDirtyFlags
 * when notified. executeBindings takes and clears those bits, re-reads the error field when bits
 * in the 0xb mask are set, updates the panel, and then always runs the included binding's pending
 * work. invalidateAll, hasPendingBindings and setLifecycleOwner are all forwarded to the included
 * binding.
 */
package com.lanretix.android.newspass.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

public class FragmentArticleDetailBindingImpl extends FragmentArticleDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight binding slots. The view in slot 1 includes the error_view layout, whose binding is
        // placed in slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, 
            new String[] {"error_view"},
            new int[] {2},
            new int[] {com.lanretix.android.newspass.R.layout.error_view});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 3 to 7 are views found by id; slot 0 is the root ConstraintLayout.
        sViewsWithIds.put(com.lanretix.android.newspass.R.id.player_container, 3);
        sViewsWithIds.put(com.lanretix.android.newspass.R.id.thumbnail, 4);
        sViewsWithIds.put(com.lanretix.android.newspass.R.id.exoplayer, 5);
        sViewsWithIds.put(com.lanretix.android.newspass.R.id.progress_bar, 6);
        sViewsWithIds.put(com.lanretix.android.newspass.R.id.container, 7);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentArticleDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentArticleDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots: 0 for the view model's error field, 1 for the view model and 2
        // for the included error binding.
        super(bindingComponent, root, 3
            , (android.widget.FrameLayout) bindings[7]
            , (com.lanretix.android.newspass.databinding.ErrorViewBinding) bindings[2]
            , (com.google.android.exoplayer2.ui.PlayerView) bindings[5]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Links the included binding to this one, so its changes reach onFieldChange through slot
        // 2.
        setContainedBinding(this.error);
        // mboundView0 is the FrameLayout that wraps the include; its visibility is what
        // executeBindings toggles.
        this.mboundView0 = (android.widget.FrameLayout) bindings[1];
        this.mboundView0.setTag(null);
        this.videoAndContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // The included binding is invalidated too, so a full refresh also redraws the error view.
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
        // Pending work in the included binding counts as pending here even when this binding's own
        // flags are clear.
        if (error.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 20 is accepted; anything else returns false.
        if (20 == variableId) {
            setViewmodel((com.lanretix.android.newspass.viewmodel.ArticleDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.lanretix.android.newspass.viewmodel.ArticleDetailViewModel Viewmodel) {
        // Registering before storing means notifyChange events from the view model reach
        // onChangeViewmodel. Passing null drops the previous registration.
        updateRegistration(1, Viewmodel);
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner so its LiveData expressions follow the same
        // lifecycle.
        error.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case matches a slot used with updateRegistration or setContainedBinding: 0 is the
        // error field, 1 is the view model and 2 is the error binding.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelError((androidx.databinding.ObservableField) object, fieldId);
            case 1 :
                return onChangeViewmodel((com.lanretix.android.newspass.viewmodel.ArticleDetailViewModel) object, fieldId);
            case 2 :
                return onChangeError((com.lanretix.android.newspass.databinding.ErrorViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelError(androidx.databinding.ObservableField ViewmodelError, int fieldId) {
        // Field id 0 means the whole observable changed; it marks bit 0x1, which makes the next
        // pass re-read the error value.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodel(com.lanretix.android.newspass.viewmodel.ArticleDetailViewModel Viewmodel, int fieldId) {
        // Any whole-object change notified by the view model sets 0x2, so the error field
        // reference itself is fetched again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeError(com.lanretix.android.newspass.databinding.ErrorViewBinding Error, int fieldId) {
        // Bit 0x4 lies outside the 0xb mask, so a change in the error binding alone does not
        // re-read the view model; executeBindingsOn still runs that binding.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // The swap happens under the lock, so a notification arriving mid-pass sets new bits
            // and requests another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanretix.android.newspass.viewmodel.ArticleDetailViewModel viewmodel = mViewmodel;
        int viewmodelErrorGetViewVISIBLEViewGONE = 0;
        com.lanretix.android.newspass.viewmodel.ErrorViewModel viewmodelErrorGetError = null;
        androidx.databinding.ObservableField<com.lanretix.android.newspass.viewmodel.ErrorViewModel> viewmodelError = null;

        // 0xb is 0x1 (error field), 0x2 (view model) and 0x8 (invalidate all). For example, after
        // onChangeError alone dirtyFlags is 0x4, and 0x4 & 0xb = 0, so this block and the view
        // updates are skipped.
        if ((dirtyFlags & 0xbL) != 0) {



                if (viewmodel != null) {
                    // read viewmodel.error
                    viewmodelError = viewmodel.getError();
                }
                // Registers the current error field in slot 0, or unregisters the old one when the
                // view model or its field is null.
                updateRegistration(0, viewmodelError);


                // With no view model or no field, the error value stays null, so the panel is
                // hidden and the error binding receives null.
                if (viewmodelError != null) {
                    // read viewmodel.error.get()
                    viewmodelErrorGetError = viewmodelError.get();
                }


                // read viewmodel.error.get() != null
                boolean viewmodelErrorGetErrorJavaLangObjectNull = (viewmodelErrorGetError) != (null);
                if((dirtyFlags & 0xbL) != 0) {
                    if(viewmodelErrorGetErrorJavaLangObjectNull) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                // read viewmodel.error.get() != null ? View.VISIBLE : View.GONE
                viewmodelErrorGetViewVISIBLEViewGONE = ((viewmodelErrorGetErrorJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // The error model goes to the included binding before the wrapper's visibility is set.
            this.error.setViewmodel(viewmodelErrorGetError);
            this.mboundView0.setVisibility(viewmodelErrorGetViewVISIBLEViewGONE);
        }
        // Always runs the included binding's pending work, even when this binding's own mask was
        // clear.
        executeBindingsOn(error);
    }
    /**
     * All bits set until the constructor's invalidateAll narrows them to 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
