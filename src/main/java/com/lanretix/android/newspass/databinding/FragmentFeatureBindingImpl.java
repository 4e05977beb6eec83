/*
 * Binds fragment_feature so that the included error view appears only while the view model's error
 * field holds a value. mapBindings fills four slots: the outer container at 0, the FrameLayout
 * hosting the error include at 1, the error binding at 2 and the WebView at 3. setViewmodel marks
 * bit 0x4 and schedules a rebind. executeBindings then reads viewmodel.getError() and listens to
 * that ObservableField under local id 0, so later set() calls mark bit 0x1. It pushes the value
 * into the child binding and sets the hosting frame's visibility.
 */
package com.lanretix.android.newspass.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanretix.android.newspass.R;

public class FragmentFeatureBindingImpl extends FragmentFeatureBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1,
            new String[] {"error_view"},
            new int[] {2},
            new int[] {R.layout.error_view});
        sViewsWithIds = new android.util.SparseIntArray();
        // web_view carries no binding tag, so it is mapped by id into slot 3.
        sViewsWithIds.put(R.id.web_view, 3);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootFrame;

    public FragmentFeatureBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentFeatureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field ids 0 and 1 cover the viewmodel.error field and the error binding, matching
        // onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[0]
            , (com.lanretix.android.newspass.databinding.ErrorViewBinding) bindings[2]
            , (android.webkit.WebView) bindings[3]
            );
        this.container.setTag(null);
        setContainedBinding(this.error);
        this.rootFrame = (android.widget.FrameLayout) bindings[1];
        this.rootFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x8L;
        }
        error.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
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
        // 20 is the id this class uses for the viewmodel variable; setViewmodel notifies the same
        // id.
        if (20 == variableId) {
            setViewmodel((com.lanretix.android.newspass.viewmodel.FeatureViewModel) variable);
        }
        else {
            // Any other id returns false, telling the caller this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.lanretix.android.newspass.viewmodel.FeatureViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onErrorFieldChanged((androidx.databinding.ObservableField<com.lanretix.android.newspass.viewmodel.ErrorViewModel>) object, fieldId);
            case 1 :
                return onErrorViewChanged((com.lanretix.android.newspass.databinding.ErrorViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onErrorFieldChanged(androidx.databinding.ObservableField<com.lanretix.android.newspass.viewmodel.ErrorViewModel> ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onErrorViewChanged(com.lanretix.android.newspass.databinding.ErrorViewBinding ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        error.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        // Snapshotting and clearing under the lock lets a change that arrives during this pass set
        // fresh bits and schedule another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.lanretix.android.newspass.viewmodel.FeatureViewModel viewmodel = mViewmodel;
        int viewmodelErrorVisibility = 0;
        androidx.databinding.ObservableField<com.lanretix.android.newspass.viewmodel.ErrorViewModel> viewmodelError = null;
        com.lanretix.android.newspass.viewmodel.ErrorViewModel viewmodelErrorGet = null;

        // 0xd is 0x1 | 0x4 | 0x8, so a new error value, a new view model or a full refresh
        // recomputes, while bit 0x2 alone skips this block. For example, setViewmodel leaves 0x4,
        // and 0x4 & 0xd is 0x4, so the block runs.
        if ((dirtyFlags & 0xdL) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.error
                    viewmodelError = viewmodel.getError();
                }
            // Called even when viewmodelError is null, so the listener moves off a previous field
            // instead of staying attached to it.
            updateRegistration(0, viewmodelError);

            if ((dirtyFlags & 0xdL) != 0) {
                if(viewmodelError != null) {
                    // read viewmodel.error.get()
                    viewmodelErrorGet = viewmodelError.get();
                }

                // Example: with no view model, viewmodelError and viewmodelErrorGet stay null,
                // giving View.GONE; any non-null ErrorViewModel gives View.VISIBLE.
                viewmodelErrorVisibility = ((viewmodelErrorGet) != (null)) ? View.VISIBLE : View.GONE;
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {
            this.error.setViewmodel(viewmodelErrorGet);
            this.rootFrame.setVisibility(viewmodelErrorVisibility);
        }
        // Runs outside the mask test so the child's own pending bindings, including the model just
        // passed in, execute in this same pass.
        executeBindingsOn(error);
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.error
        flag 1 (0x2L): error_view
        flag 2 (0x4L): viewmodel
        flag 3 (0x8L): null
    flag mapping end*/
}
