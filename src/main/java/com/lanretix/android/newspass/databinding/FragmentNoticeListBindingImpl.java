/*
 * Connects a notice-list view model to a layout whose slots hold a root RelativeLayout, a
 * SwipeRefreshLayout wrapping a RecyclerView, a FrameLayout holding an included error view, and a
 * ProgressBar. Setters and observable callbacks only set bits in a shared dirty mask under a lock
 * and ask for a rebind. executeBindings later takes that mask and updates only the views whose
 * inputs changed. The view model's indicator flag drives the progress bar. Whether its error value
 * is null decides which of the error container and the swipe layout is visible.
 */
package com.lanretix.android.newspass.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanretix.android.newspass.R;

public class FragmentNoticeListBindingImpl extends FragmentNoticeListBinding  {

    /**
     * Six binding slots are mapped; the layout in slot 3 includes error_view, whose binding is
     * placed in slot 5.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(3, 
            new String[] {"error_view"},
            new int[] {5},
            new int[] {R.layout.error_view});
        // No views are looked up by id, so every slot comes from layout tags or the include.
        sViewsWithIds = null;
    }
    /**
     * Views the base class does not expose, kept here so their visibility can be set.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView3;
    @NonNull
    private final android.widget.ProgressBar mboundView4;

    public FragmentNoticeListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array is indexed 0 root, 1 swipe layout, 2 list, 3 error container, 4 progress bar,
        // 5 included error binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentNoticeListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local observable slots match the cases 0 to 2 handled in onFieldChange.
        super(bindingComponent, root, 3
            , (com.lanretix.android.newspass.databinding.ErrorViewBinding) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            );
        // Links the included error binding to this one so the two bind together.
        setContainedBinding(this.error);
        // Clears the tags the layout used for slot lookup on each bound view.
        this.list.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ProgressBar) bindings[4];
        this.mboundView4.setTag(null);
        this.swipeLayout.setTag(null);
        setRootTag(root);
        // Forces the first executeBindings pass to write every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed, because 0x10 is part of every mask tested in
                // executeBindings, so all blocks run anyway.
                mDirtyFlags = 0x10L;
        }
        error.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work counts both this binding's flags and any in the included error binding.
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
        // Only variable id 21 is accepted; any other id returns false and nothing is stored.
        if (21 == variableId) {
            setVm((com.lanretix.android.newspass.viewmodel.NoticeListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.lanretix.android.newspass.viewmodel.NoticeListViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x8 marks the view model as replaced, which re-reads all of its fields on the
            // next pass.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner so its own observers follow the same lifecycle.
        error.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0 and 1 are the registrations made in executeBindings; id 2 is the included
        // error binding.
        switch (localFieldId) {
            case 0 :
                return onChangeVmIndicatorVisibility((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmError((androidx.databinding.ObservableField<com.lanretix.android.newspass.viewmodel.ErrorViewModel>) object, fieldId);
            case 2 :
                return onChangeError((com.lanretix.android.newspass.databinding.ErrorViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmIndicatorVisibility(androidx.databinding.ObservableField<java.lang.Boolean> VmIndicatorVisibility, int fieldId) {
        // Field id 0 is the whole-object change id, so only a full value change marks this input
        // dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeError(com.lanretix.android.newspass.databinding.ErrorViewBinding Error, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Records a change reported by the included error binding.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmError(androidx.databinding.ObservableField<com.lanretix.android.newspass.viewmodel.ErrorViewModel> VmError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared under the lock, so a change that arrives during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int errorContainerVisibility = 0;
        java.lang.Boolean vmIndicatorVisibilityGet = null;
        int swipeLayoutVisibility = 0;
        int vmIndicatorVisibilityVISIBLEVmIndicatorVisibilityGONE = 0;
        com.lanretix.android.newspass.viewmodel.ErrorViewModel vmErrorGet = null;
        boolean vmIndicatorVisibilityGetBooleanFalse = false;
        androidx.databinding.ObservableField<java.lang.Boolean> vmIndicatorVisibility = null;
        androidx.databinding.ObservableField<com.lanretix.android.newspass.viewmodel.ErrorViewModel> vmError = null;
        boolean vmErrorGetIsNotNull = false;
        boolean vmErrorGetIsNull = false;
        com.lanretix.android.newspass.viewmodel.ArticleListViewModel Vm = mVm;

        // 0x19 combines the indicator field, the view model and invalidate-all.
        if ((dirtyFlags & 0x19L) != 0) {



                if (Vm != null) {
                    // read Vm.indicatorVisibility
                    vmIndicatorVisibility = Vm.getIndicatorVisibility();
                }
                // Re-registers local slot 0 on the current field; with no view model it registers
                // null.
                updateRegistration(0, vmIndicatorVisibility);


                if (vmIndicatorVisibility != null) {
                    // read Vm.indicatorVisibility.get()
                    vmIndicatorVisibilityGet = vmIndicatorVisibility.get();
                }


                // read safeUnbox(Vm.indicatorVisibility.get())
                vmIndicatorVisibilityGetBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(vmIndicatorVisibilityGet);
            if((dirtyFlags & 0x19L) != 0) {
                if(vmIndicatorVisibilityGetBooleanFalse) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read safeUnbox(Vm.indicatorVisibility.get()) ? View.VISIBLE : View.GONE
                vmIndicatorVisibilityVISIBLEVmIndicatorVisibilityGONE = ((vmIndicatorVisibilityGetBooleanFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x1a combines the error field, the view model and invalidate-all.
        if ((dirtyFlags & 0x1aL) != 0) {



                if (Vm != null) {
                    // read Vm.error
                    vmError = Vm.getError();
                }
                // Local slot 1 follows the current error field so replacing its value triggers
                // onChangeVmError.
                updateRegistration(1, vmError);


                if (vmError != null) {
                    // read Vm.error.get()
                    vmErrorGet = vmError.get();
                }


                // read Vm.error.get() != null
                vmErrorGetIsNotNull = (vmErrorGet) != (null);
                // read Vm.error.get() == null
                vmErrorGetIsNull = (vmErrorGet) == (null);
            if((dirtyFlags & 0x1aL) != 0) {
                if(vmErrorGetIsNull) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x1aL) != 0) {
                if(vmErrorGetIsNotNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read Vm.error.get() != null ? View.VISIBLE : View.GONE
                errorContainerVisibility = ((vmErrorGetIsNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read Vm.error.get() == null ? View.VISIBLE : View.GONE
                swipeLayoutVisibility = ((vmErrorGetIsNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The article list is rebound only when the view model is replaced or on a full
        // invalidation, not on field changes.
        if ((dirtyFlags & 0x18L) != 0) {

                com.lanretix.android.newspass.view.binder.ArticleListBinder.setArticles(this.list, Vm);
        }
        // Only a full invalidation sets 0x10, so the divider is applied once after construction or
        // invalidateAll.
        if ((dirtyFlags & 0x10L) != 0) {

                com.lanretix.android.newspass.view.binder.DividerBinder.showDivider(this.list, true);
        }
        // Passes the current error value into the included binding together with the two
        // visibilities that depend on it.
        if ((dirtyFlags & 0x1aL) != 0) {

                this.error.setViewmodel(vmErrorGet);
            this.mboundView3.setVisibility(errorContainerVisibility);
            this.swipeLayout.setVisibility(swipeLayoutVisibility);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.mboundView4.setVisibility(vmIndicatorVisibilityVISIBLEVmIndicatorVisibilityGONE);
        }
        // Runs any pending bindings of the included error view in the same pass.
        executeBindingsOn(error);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: vm.indicatorVisibility
        0x2L: vm.error
        0x4L: error (included binding)
        0x8L: vm
        0x10L: invalidate all
    */
}
