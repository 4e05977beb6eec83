/*
 * Shows the stock price screen's error container and progress bar from two observables on the view
 * model, and passes the current error value to the included error view binding. Observable slots
 * are 0 for viewmodel.error, 1 for indicatorVisibility and 2 for the included binding, with dirty
 * bits 0x1, 0x2 and 0x4; 0x8 marks a new view model and 0x10 a full invalidation. executeBindings
 * recomputes only the groups whose inputs are dirty, then always runs the included binding's own
 * pass. Invalidation, pending checks and the lifecycle owner are all passed on to the included
 * binding.
 */
package com.lanretix.android.newspass.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.lanretix.android.newspass.R;
import com.lanretix.android.newspass.viewmodel.ErrorViewModel;
import com.lanretix.android.newspass.viewmodel.StockPriceDetailViewModel;

public class FragmentStockPriceBindingImpl extends FragmentStockPriceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots in total; the frame layout at slot 1 holds the included error_view, whose
        // binding goes in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, 
            new String[] {"error_view"},
            new int[] {3},
            new int[] {R.layout.error_view});
        sViewsWithIds = new SparseIntArray();
        // The recycler view has no expression, so it is found only by id and placed in slot 4.
        sViewsWithIds.put(R.id.recyclerview, 4);
    }
    
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final FrameLayout mboundView1;

    private long mDirtyFlags = -1L;

    public FragmentStockPriceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentStockPriceBindingImpl(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        // Three local field slots: the two observables and the included binding.
        super(bindingComponent, root, 3
            , (ErrorViewBinding) bindings[3]
            , (ProgressBar) bindings[2]
            , (RecyclerView) bindings[4]);
        // Links the included binding to this one as its container.
        setContainedBinding(this.error);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 lies inside both group masks (0x19 and 0x1a), so the next pass recomputes both
            // the error and the progress views.
            mDirtyFlags = 0x10L;
        }
        // The included binding is invalidated too, or it would keep stale values after a full
        // invalidation.
        error.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The included binding's pending work also counts, so callers do not skip a needed pass.
        if (error.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 20 goes to setViewmodel; any other id returns false.
        if (20 == variableId) {
            setViewmodel((StockPriceDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable StockPriceDetailViewModel viewmodel) {
        this.mViewmodel = viewmodel;
        synchronized (this) {
            // 0x8 is in both group masks, so a new model refreshes the error and progress views
            // together.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner on so the included binding observes with this binding's lifecycle.
        error.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each slot maps to its own dirty bit; unknown slots report no change.
        switch (localFieldId) {
            case 0:
                return markErrorFieldDirty((ObservableField<ErrorViewModel>) object, fieldId);
            case 1:
                return markIndicatorVisibilityDirty((ObservableField<Boolean>) object, fieldId);
            case 2:
                return markErrorBindingDirty((ErrorViewBinding) object, fieldId);
        }
        return false;
    }

    private boolean markErrorFieldDirty(ObservableField<ErrorViewModel> object, int fieldId) {
        // Only field id 0 counts as a value change for the error field.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    private boolean markIndicatorVisibilityDirty(ObservableField<Boolean> object, int fieldId) {
        // Only field id 0 counts as a value change for the indicator field.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }

    /**
     * 0x4 lies outside both group masks, so it only makes a pass run; the included binding's own
     * work happens in executeBindingsOn.
     */
    private boolean markErrorBindingDirty(ErrorViewBinding object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock so that changes arriving during the pass
        // schedule another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean viewModelShowProgress = null;
        ObservableField<ErrorViewModel> viewModelError = null;
        boolean errorViewModelBooleanFalse = false;
        StockPriceDetailViewModel viewmodel = mViewmodel;
        ObservableField<Boolean> viewModelIndicatorVisibility = null;
        int viewModelShowProgressInt8 = 0;
        ErrorViewModel viewModelErrorGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIndicatorVisibilityGet = false;
        int errorViewModelBooleanFalseErrorContainerVISIBLEErrorViewModelBooleanFalseErrorContainerGONE = 0;

        // 0x1b is the union of both groups; 0x19 (0x1, 0x8, 0x10) drives the error views and 0x1a
        // (0x2, 0x8, 0x10) drives the progress bar. For example, with only 0x2 set, 0x2 & 0x19 is
        // 0 and the error group is skipped.
        if ((dirtyFlags & 0x1bL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.error
                    viewModelError = viewmodel.getError();
                }
                // Registers slot 0 against the current error field, or against none if the model
                // or field is null.
                updateRegistration(0, viewModelError);

                if (viewModelError != null) {
                    // read viewmodel.error.get()
                    viewModelErrorGet = viewModelError.get();
                }

                    // read (viewmodel.error.get()) != (null)
                    errorViewModelBooleanFalse = (viewModelErrorGet) != (null);
            if((dirtyFlags & 0x19L) != 0) {
                if(errorViewModelBooleanFalse) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                    // The container is VISIBLE only when a non-null error value exists; otherwise
                    // it is GONE.
                    errorViewModelBooleanFalseErrorContainerVISIBLEErrorViewModelBooleanFalseErrorContainerGONE = errorViewModelBooleanFalse ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.indicatorVisibility
                    viewModelIndicatorVisibility = viewmodel.getIndicatorVisibility();
                }
                // Registers slot 1 against the current indicator field, dropping the old one when
                // the model changed.
                updateRegistration(1, viewModelIndicatorVisibility);

                if (viewModelIndicatorVisibility != null) {
                    // read viewmodel.indicatorVisibility.get()
                    viewModelShowProgress = viewModelIndicatorVisibility.get();
                }

                // A null Boolean unboxes to false, so a missing value hides the progress bar.
                androidxDatabindingViewDataBindingSafeUnboxViewModelIndicatorVisibilityGet = ViewDataBinding.safeUnbox(viewModelShowProgress);
            if((dirtyFlags & 0x1aL) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelIndicatorVisibilityGet) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

                // read viewmodel.indicatorVisibility.get() ? View.VISIBLE : View.GONE
                viewModelShowProgressInt8 = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIndicatorVisibilityGet) ? (View.VISIBLE) : (View.GONE));
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // Passes the error value, which can be null, to the included binding as its view
            // model.
            this.error.setViewmodel(viewModelErrorGet);
            // Shows or hides the container frame holding the included error view.
            this.mboundView1.setVisibility(errorViewModelBooleanFalseErrorContainerVISIBLEErrorViewModelBooleanFalseErrorContainerGONE);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // Written only when the progress group was recomputed above.
            this.progressBar.setVisibility(viewModelShowProgressInt8);
        }
        // Runs on every pass regardless of flags, so the included binding applies its own pending
        // changes.
        executeBindingsOn(error);
    }
}
