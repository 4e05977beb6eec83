/*
 * Binds the activity_multiple_articles layout and hands its ToolbarViewModel on to the included
 * bottom toolbar binding. Three dirty bits track the toolbar binding (0x1), the model (0x2) and a
 * full rebind (0x4). setViewModel sets 0x2 and schedules a rebind; executeBindings passes the
 * model to the toolbar when 0x2 or 0x4 is set, then runs the toolbar's pending bindings.
 * invalidateAll, hasPendingBindings and setLifecycleOwner also reach into the toolbar binding, so
 * the two act as one unit.
 */
package com.lanretix.android.newspass.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.lanretix.android.newspass.R;

public class ActivityMultipleArticlesBindingImpl extends ActivityMultipleArticlesBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        // The root, index 0, includes toolbar_bottom, whose binding lands in slot 1; slots 2 and 3
        // take swipe_back and container, so 4 slots in all.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_bottom"},
            new int[] {1},
            new int[] {R.layout.toolbar_bottom});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.swipe_back, 2);
        sViewsWithIds.put(R.id.container, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityMultipleArticlesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityMultipleArticlesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the toolbar binding, watched as field 0 and routed by onFieldChange to
        // onChangeToolbarBottom.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[3]
            , (com.lanretix.android.newspass.view.SwipeBackLayout) bindings[2]
            , (com.lanretix.android.newspass.databinding.ToolbarBottomBinding) bindings[1]
            );
        // Makes this binding the toolbar binding's container, so rebind requests from the toolbar
        // are handled through this one.
        setContainedBinding(this.toolbarBottom);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The toolbar is invalidated as well, so a full rebind refreshes both layouts.
        toolbarBottom.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBottom.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 19 is the viewModel variable, the same id notified in setViewModel; other ids return
        // false.
        if (19 == variableId) {
            setViewModel((com.lanretix.android.newspass.viewmodel.ToolbarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lanretix.android.newspass.viewmodel.ToolbarViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarBottom.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarBottom((com.lanretix.android.newspass.databinding.ToolbarBottomBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarBottom(com.lanretix.android.newspass.databinding.ToolbarBottomBinding ToolbarBottom, int fieldId) {
        // Only field id 0 marks bit 0x1 and counts as a change; other ids return false.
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.lanretix.android.newspass.viewmodel.ToolbarViewModel viewModel = mViewModel;

        // 0x6 masks the model bit 0x2 and the full-rebind bit 0x4. After setViewModel the flags
        // are 0x2 and the model is passed on, while a toolbar-only change, 0x1, skips this step.
        if ((dirtyFlags & 0x6L) != 0) {
            this.toolbarBottom.setViewModel(viewModel);
        }
        // Runs after the model is set, so the toolbar binds the new model in the same pass.
        executeBindingsOn(toolbarBottom);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarBottom
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
