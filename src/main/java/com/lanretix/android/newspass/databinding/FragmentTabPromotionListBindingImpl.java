/*
 * Binds a TabPromotionListViewModel to a FrameLayout that holds a RecyclerView and a FrameLayout
 * wrapping an included error layout. Only one of the two is visible, chosen by whether the model's
 * error ObservableField holds a value, and that value is also handed to the included
 * ErrorViewBinding. Setters and field callbacks set dirty bits under the object's lock, and
 * executeBindings clears them and updates only the affected views. The included binding is kept in
 * step through invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings.
 */
package com.lanretix.android.newspass.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanretix.android.newspass.R;
import com.lanretix.android.newspass.viewmodel.TabPromotionListViewModel;

public class FragmentTabPromotionListBindingImpl extends FragmentTabPromotionListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four binding slots: the FrameLayout in slot 2 includes error_view, and its binding is
        // stored in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(2, 
            new String[] {"error_view"},
            new int[] {3},
            new int[] {R.layout.error_view});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView2;

    public FragmentTabPromotionListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentTabPromotionListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: 0 for the model's error field and 1 for the included error binding.
        // Slot 1 is the list.
        super(bindingComponent, root, 2
            , (com.lanretix.android.newspass.databinding.ErrorViewBinding) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        // Registers the included error binding as contained in this one.
        setContainedBinding(this.error);
        this.list.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Resets the all-ones initial flags to the full-refresh bit 0x8 and schedules the first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // A full refresh here also invalidates the included error binding.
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
        // Also returns true when only the included binding has pending work.
        if (error.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 19 maps to a setter; any other id returns false.
        if (19 == variableId) {
            setViewModel((com.lanretix.android.newspass.viewmodel.TabPromotionListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable TabPromotionListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 lies in masks 0xd and 0xc, so a new model re-reads the error and resets the
            // articles.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onErrorFieldChanged((androidx.databinding.ObservableField<com.lanretix.android.newspass.viewmodel.ErrorViewModel>) object, fieldId);
            case 1 :
                return onErrorBindingChanged((com.lanretix.android.newspass.databinding.ErrorViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onErrorFieldChanged(androidx.databinding.ObservableField<com.lanretix.android.newspass.viewmodel.ErrorViewModel> ErrorField, int fieldId) {
        // Only field id 0 marks a change. Bit 0x1 lies in mask 0xd, so the next pass recomputes
        // the two visibilities and the error view's model.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onErrorBindingChanged(com.lanretix.android.newspass.databinding.ErrorViewBinding ErrorBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included binding observes with the same lifecycle.
        this.error.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits in one locked step, so updates made during this pass trigger
        // another pass instead of being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelErrorViewModelNull = false;
        int viewModelErrorViewModelNullViewGONEViewVISIBLE = 0;
        com.lanretix.android.newspass.viewmodel.ErrorViewModel viewModelErrorGet = null;
        int viewModelErrorViewModelNullViewVISIBLEViewGONE = 0;
        boolean viewModelErrorViewModelNullBoolean = false;
        com.lanretix.android.newspass.viewmodel.TabPromotionListViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<com.lanretix.android.newspass.viewmodel.ErrorViewModel> viewModelError = null;

        // 0xd covers the error-field bit, the view-model bit and the full-refresh bit 0x8.
        if ((dirtyFlags & 0xdL) != 0) {


                if (viewModel != null) {
                    // read viewModel.error
                    viewModelError = viewModel.getError();
                }
                // Re-registering on each pass keeps local field 0 on the current model's error
                // field. With no model, it is registered with null.
                updateRegistration(0, viewModelError);


                if (viewModelError != null) {
                    // read viewModel.error.get()
                    viewModelErrorGet = viewModelError.get();
                }


                    // viewModel.error.get()  == null
                    viewModelErrorViewModelNull = (viewModelErrorGet) == (null);
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelErrorViewModelNull) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // viewModel.error.get()  == null ? View.VISIBLE : View.GONE
                    viewModelErrorViewModelNullViewGONEViewVISIBLE = ((viewModelErrorViewModelNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                    // viewModel.error.get()  != null
                    viewModelErrorViewModelNullBoolean = (viewModelErrorGet) != (null);
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelErrorViewModelNullBoolean) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // viewModel.error.get()  != null ? View.VISIBLE : View.GONE
                    viewModelErrorViewModelNullViewVISIBLEViewGONE = ((viewModelErrorViewModelNullBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            // Example: if error holds an ErrorViewModel, the list is GONE, the container VISIBLE,
            // and the model goes to the error view. If error is null or no model is set, the list
            // is VISIBLE and the container GONE.
            this.error.setViewmodel(viewModelErrorGet);
            this.list.setVisibility(viewModelErrorViewModelNullViewGONEViewVISIBLE);
            this.mboundView2.setVisibility(viewModelErrorViewModelNullViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Runs for a new view model or a full refresh. Unlike the notice list, no divider is
            // applied here.
            com.lanretix.android.newspass.view.binder.ArticleListBinder.setArticles(this.list, viewModel);
        }
        // The included binding executes on every pass, whatever bits were set here.
        executeBindingsOn(error);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.error
        flag 1 (0x2L): error
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.error.get() != null ? View.VISIBLE : View.GONE
        flag 5 (0x20L): viewModel.error.get() != null ? View.VISIBLE : View.GONE
        flag 6 (0x40L): viewModel.error.get() == null ? View.VISIBLE : View.GONE
        flag 7 (0x80L): viewModel.error.get() == null ? View.VISIBLE : View.GONE
    flag mapping end*/
}
