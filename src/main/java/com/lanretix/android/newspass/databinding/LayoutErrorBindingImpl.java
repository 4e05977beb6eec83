/*
 * Feeds the error value held by an ArticleListViewModel into the included error_view binding. The
 * constructor maps the root FrameLayout to slot 0 and the include to slot 1, registers the child
 * with setContainedBinding and invalidates everything. setViewmodel, and changes to the watched
 * ObservableField or to the child binding, set bits in mDirtyFlags. executeBindings then reads
 * viewmodel.getError(), re-registers on that field, passes its current value to the child and
 * finally runs the child's pending bindings. invalidateAll, hasPendingBindings and
 * setLifecycleOwner also reach the child.
 */
package com.lanretix.android.newspass.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.lanretix.android.newspass.R;

public class LayoutErrorBindingImpl extends LayoutErrorBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        // The include sits in the root (index 0), and its binding is placed in slot 1, the slot
        // the constructor reads as error.
        sIncludes.setIncludes(0, 
            new String[] {"error_view"},
            new int[] {1},
            new int[] {R.layout.error_view});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public LayoutErrorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LayoutErrorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are observed: field 0 is the viewmodel's error ObservableField and
        // field 1 is the child binding.
        super(bindingComponent, root, 2
            , (com.lanretix.android.newspass.databinding.ErrorViewBinding) bindings[1]
            );
        setContainedBinding(this.error);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is inside the 0xd mask in executeBindings, so a full invalidation rereads
                // the error value; the child is invalidated separately because it keeps its own
                // flags.
                mDirtyFlags = 0x8L;
        }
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
        if (error.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (20 == variableId) {
            setViewmodel((com.lanretix.android.newspass.viewmodel.ArticleListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.lanretix.android.newspass.viewmodel.ArticleListViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    /**
     * Forwarding the owner ties the child's lifecycle-aware observers to the same owner as this
     * binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        error.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelErrorListGetValue((androidx.databinding.ObservableField<com.lanretix.android.newspass.viewmodel.ErrorViewModel>) object, fieldId);
            case 1 :
                return onChangeErrorViewBinding((com.lanretix.android.newspass.databinding.ErrorViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelErrorListGetValue(androidx.databinding.ObservableField<com.lanretix.android.newspass.viewmodel.ErrorViewModel> ViewmodelErrorListGetValue, int fieldId) {
        // Only fieldId 0 marks the value dirty; returning true lets the base class schedule a
        // rebind, and returning false ignores the change.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeErrorViewBinding(com.lanretix.android.newspass.databinding.ErrorViewBinding ErrorViewBinding, int fieldId) {
        // Bit 0x2 lies outside the 0xd mask, so a child change on its own skips the viewmodel read
        // and only reaches executeBindingsOn.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        androidx.databinding.ObservableField<com.lanretix.android.newspass.viewmodel.ErrorViewModel> viewmodelErrorListGetValue = null;
        com.lanretix.android.newspass.viewmodel.ArticleListViewModel viewmodel = mViewmodel;
        com.lanretix.android.newspass.viewmodel.ErrorViewModel viewmodelErrorListGetValueJavaLangObjectNull = null;

        // Example: setViewmodel leaves the flags at 0x4, and 0x4 & 0xd is non-zero, so the error
        // field is read; a changed error value sets 0x1, which also passes the mask.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewmodel != null) {
                    // read viewmodel.error
                    viewmodelErrorListGetValue = viewmodel.getError();
                }
                // Registering slot 0 with the current field, which may be new or null, moves the
                // listener off the previous field, so changes to the old field stop arriving.
                updateRegistration(0, viewmodelErrorListGetValue);


                // With no viewmodel or no error field, the child receives null.
                if (viewmodelErrorListGetValue != null) {
                    // read viewmodel.error.getValue()
                    viewmodelErrorListGetValueJavaLangObjectNull = viewmodelErrorListGetValue.get();
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.error.setViewmodel(viewmodelErrorListGetValueJavaLangObjectNull);
        }
        // Runs after the child's value is set, so the child writes that value to its views in this
        // same pass.
        executeBindingsOn(error);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.error.getValue()
        flag 1 (0x2L): error
        flag 2 (0x4L): viewmodel
        flag 3 (0x8L): null
    flag mapping end*/
}
