/*
 * Binds the shared article list layout to an ArticleListViewModel. setViewmodel and changes to the
 * model's error field set bits in mDirtyFlags and request a rebind. executeBindings then shows
 * either the swipe layout or the error container depending on whether an error exists, hands the
 * error to the included error view, and passes the model to the list binder. The included error
 * binding is kept in step through invalidation, pending checks, the lifecycle owner and execution.
 */
package com.lanretix.android.newspass.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.lanretix.android.newspass.R;
import com.lanretix.android.newspass.view.binder.ArticleListBinder;
import com.lanretix.android.newspass.view.binder.DividerBinder;
import com.lanretix.android.newspass.viewmodel.ArticleListViewModel;
import com.lanretix.android.newspass.viewmodel.ErrorViewModel;

public class FragmentBaseArticlesListBindingImpl extends FragmentBaseArticlesListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are 6 slots. Index 3, the error container, hosts error_view, whose binding goes to
        // slot 4. The new-content tip has an id but no expression and takes slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(3, 
            new String[] {"error_view"},
            new int[] {4},
            new int[] {R.layout.error_view});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.new_content_tip, 5);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout container;
    @NonNull
    private final android.widget.FrameLayout errorContainer;

    public FragmentBaseArticlesListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentBaseArticlesListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 2 local observable slots: 0 is the model's error field and 1 is the included
        // error binding.
        super(bindingComponent, root, 2
            , (com.lanretix.android.newspass.databinding.ErrorViewBinding) bindings[4]
            , (com.lanretix.android.newspass.view.LightRecyclerView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            );
        setContainedBinding(this.error);
        this.list.setTag(null);
        this.container = (android.widget.FrameLayout) bindings[0];
        this.container.setTag(null);
        this.errorContainer = (android.widget.FrameLayout) bindings[3];
        this.errorContainer.setTag(null);
        this.swipeLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x8 is the full-rebind bit. Assigning only it replaces the all-ones start value, so the next
     * pass runs each update once.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Only id 20, the view model, is handled; any other id returns false.
     */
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

    /**
     * Sets 0x4 so that the error views and the list are rebuilt from the new model. Null is
     * accepted and is shown as no error.
     */
    @Override
    public void setViewmodel(@Nullable com.lanretix.android.newspass.viewmodel.ArticleListViewModel viewmodel) {
        this.mViewmodel = viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        error.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Both handlers set a bit only for field id 0, a whole-value change: 0x1 for the error field
     * and 0x2 for the include.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelError((androidx.databinding.ObservableField<com.lanretix.android.newspass.viewmodel.ErrorViewModel>) object, fieldId);
            case 1 :
                return onChangeError((com.lanretix.android.newspass.databinding.ErrorViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelError(androidx.databinding.ObservableField<com.lanretix.android.newspass.viewmodel.ErrorViewModel> ViewmodelError, int fieldId) {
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
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change during this pass sets new
        // bits and triggers another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ArticleListViewModel viewmodel = mViewmodel;
        // errorContainerVisibility starts at 0, which is View.VISIBLE, and is lowered to GONE only
        // when there is no error.
        ErrorViewModel viewmodelErrorGetValue = null;
        int errorContainerVisibility = 0;
        int swipeLayoutVisibility;

        // 0xd is the error field (0x1), a new model (0x4) or a full rebind (0x8). For example,
        // setting the error to a model gives swipe GONE and container VISIBLE; clearing it to null
        // gives the reverse.
        if ((dirtyFlags & 0xdL) != 0) {
                ObservableField<ErrorViewModel> viewmodelError;
                if (viewmodel != null) {
                    viewmodelError = viewmodel.getError();
                } else {
                    viewmodelError = null;
                }
                // Moves the slot-0 listener onto the current model's error field, or drops it when
                // the model is null.
                updateRegistration(0, viewmodelError);

                if (viewmodelError != null) {
                    viewmodelErrorGetValue = viewmodelError.get();
                }

                boolean noError = viewmodelErrorGetValue == null;
                boolean hasError = viewmodelErrorGetValue != null;
                // These bits only record which branch was taken; nothing later in this pass tests
                // them.
                dirtyFlags |= noError ? 0x80L : 0x40L;
                dirtyFlags |= hasError ? 0x20L : 0x10L;
                swipeLayoutVisibility = noError ? android.view.View.VISIBLE : android.view.View.GONE;
                if (!hasError) {
                    errorContainerVisibility = android.view.View.GONE;
                }
        } else {
                swipeLayoutVisibility = 0;
        }

        if ((dirtyFlags & 0xdL) != 0) {
                this.error.setViewmodel(viewmodelErrorGetValue);
                this.errorContainer.setVisibility(errorContainerVisibility);
                this.swipeLayout.setVisibility(swipeLayoutVisibility);
        }
        // The list is rebound only when the model is replaced or on a full rebind.
        if ((dirtyFlags & 0xcL) != 0) {
                ArticleListBinder.setArticles(this.list, viewmodel);
        }
        if ((dirtyFlags & 0x8L) != 0) {
                // The divider setting is constant, so it is applied only on a full rebind.
                DividerBinder.showDivider(this.list, true);
        }
        // The included binding runs last, so the error model set above is already in place.
        executeBindingsOn(error);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
