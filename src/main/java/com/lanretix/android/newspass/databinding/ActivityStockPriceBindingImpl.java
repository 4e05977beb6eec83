/*
 * Implements the stock price binding, in which the swipe-back root holds a LinearLayout that
 * includes the toolbar_multiple layout. That layout's binding is nested here and driven by the
 * toolbar view model. Setting the toolbar or invalidating sets bits in mDirtyFlags;
 * executeBindings pushes the view model into the nested binding when needed, then always runs the
 * nested binding's own pending work. invalidateAll, hasPendingBindings and setLifecycleOwner each
 * extend to the nested binding so the two stay in step.
 */
package com.lanretix.android.newspass.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanretix.android.newspass.R;

public class ActivityStockPriceBindingImpl extends ActivityStockPriceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are four binding slots: slot 1 includes toolbar_multiple, whose binding goes into
        // slot 2, and the view with id container goes into slot 3; slot 0 is the root.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1, 
            new String[] {"toolbar_multiple"},
            new int[] {2},
            new int[] { R.layout.toolbar_multiple});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.container, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ActivityStockPriceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityStockPriceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is registered, the nested toolbar binding, which onFieldChange handles
        // as case 0.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.lanretix.android.newspass.view.SwipeBackLayout) bindings[0]
            , (com.lanretix.android.newspass.databinding.ToolbarMultipleBinding) bindings[2]
            );
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.swipeBack.setTag(null);
        // Registers the nested binding as a child so it is bound along with this one.
        setContainedBinding(this.toolbarBottom);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The nested binding is invalidated too, so a full refresh also reaches the toolbar's
        // views.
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
        // Pending work in the nested binding counts as pending here, even when this binding's own
        // flags are clear.
        if (toolbarBottom.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 17, the toolbar view model, is accepted; any other id returns false.
        if (17 == variableId) {
            setToolbar((com.lanretix.android.newspass.viewmodel.ToolbarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setToolbar(@Nullable com.lanretix.android.newspass.viewmodel.ToolbarViewModel Toolbar) {
        mToolbar = Toolbar;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed down so the nested binding observes with the same lifecycle.
        this.toolbarBottom.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarBottom((com.lanretix.android.newspass.databinding.ToolbarMultipleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarBottom(com.lanretix.android.newspass.databinding.ToolbarMultipleBinding ToolbarBottom, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // A change reported by the nested binding sets 0x1, which is outside the 0x6
                    // mask, so it does not re-push the view model; the nested views are refreshed
                    // by executeBindingsOn.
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
        com.lanretix.android.newspass.viewmodel.ToolbarViewModel toolbar = mToolbar;

        // 0x6 means the toolbar changed or everything was invalidated; a null toolbar is passed
        // through as null.
        if ((dirtyFlags & 0x6L) != 0) {
            this.toolbarBottom.setViewModel(toolbar);
        }
        // Runs outside the mask so the nested binding's own pending changes are applied on every
        // pass.
        executeBindingsOn(toolbarBottom);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarBottom
        flag 1 (0x2L): toolbar
        flag 2 (0x4L): null
    flag mapping end*/
}
