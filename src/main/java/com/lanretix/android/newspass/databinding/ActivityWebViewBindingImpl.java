/*
 * Binds the web view screen to a WebViewViewModel and a ToolbarViewModel through a bit set of
 * dirty flags. Setters and observable callbacks only OR bits into dirtyFlags under the instance
 * lock and request a rebind. executeBindings later takes and clears the bits in one step, re-reads
 * only the view model fields whose bits are set, and pushes the values into the progress bar, the
 * error frame and the two included bindings. invalidateAll, setLifecycleOwner and executeBindings
 * each also forward to the included error and bottom toolbar bindings, so those stay in step.
 */
package com.lanretix.android.newspass.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanretix.android.newspass.R;

public class ActivityWebViewBindingImpl extends ActivityWebViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight binding slots in all. The error_view layout is included inside the view at slot 1,
        // and its binding is stored in slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, 
            new String[] {"error_view"},
            new int[] {4},
            new int[] {R.layout.error_view});
        // The toolbar_bottom layout is included inside the toolbar at slot 3, with its binding in
        // slot 5.
        sIncludes.setIncludes(3, 
            new String[] {"toolbar_bottom"},
            new int[] {5},
            new int[] {R.layout.toolbar_bottom});
        // Views reached only by resource id: contents goes to slot 6 and web_view to slot 7, while
        // slots 0 to 3 are located by their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contents, 6);
        sViewsWithIds.put(R.id.web_view, 7);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootFrame;

    public ActivityWebViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns the eight-slot array whose indices the
        // private constructor casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityWebViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the count of observable slots, one per case in onFieldChange. The array indices
        // place container at 0, progressBar at 2, toolbar at 3 and the included bindings at 4 and
        // 5.
        super(bindingComponent, root, 5
            , (com.lanretix.android.newspass.view.SwipeBackLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[6]
            , (com.lanretix.android.newspass.databinding.ErrorViewBinding) bindings[4]
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (com.lanretix.android.newspass.databinding.ToolbarBottomBinding) bindings[5]
            , (android.webkit.WebView) bindings[7]
            );
        // These tags only served to locate the views during mapping, so they are reset once the
        // fields hold the views.
        this.container.setTag(null);
        setContainedBinding(this.error);
        this.rootFrame = (android.widget.FrameLayout) bindings[1];
        this.rootFrame.setTag(null);
        this.progressBar.setTag(null);
        this.toolbar.setTag(null);
        setContainedBinding(this.toolbarBottom);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x80L;
        }
        error.invalidateAll();
        toolbarBottom.invalidateAll();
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
        if (toolbarBottom.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (18 == variableId) {
            setToolbarViewModel((com.lanretix.android.newspass.viewmodel.ToolbarViewModel) variable);
        }
        else if (20 == variableId) {
            setViewmodel((com.lanretix.android.newspass.viewmodel.WebViewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setToolbarViewModel(@Nullable com.lanretix.android.newspass.viewmodel.ToolbarViewModel ToolbarViewModel) {
        this.mToolbarViewModel = ToolbarViewModel;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setViewmodel(@Nullable com.lanretix.android.newspass.viewmodel.WebViewViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        error.setLifecycleOwner(lifecycleOwner);
        toolbarBottom.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onErrorModelChanged((androidx.databinding.ObservableField<com.lanretix.android.newspass.viewmodel.ErrorViewModel>) object, fieldId);
            case 1 :
                return onLoadingChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onToolbarBottomChanged((com.lanretix.android.newspass.databinding.ToolbarBottomBinding) object, fieldId);
            case 3 :
                return onProgressChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onErrorChanged((com.lanretix.android.newspass.databinding.ErrorViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onErrorModelChanged(androidx.databinding.ObservableField<com.lanretix.android.newspass.viewmodel.ErrorViewModel> ViewmodelErrorModel, int fieldId) {
        // Only field id 0 marks the slot dirty; these observables report that id when their whole
        // value is set. Any other id returns false and changes nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onLoadingChanged(androidx.databinding.ObservableBoolean ViewmodelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onToolbarBottomChanged(com.lanretix.android.newspass.databinding.ToolbarBottomBinding ToolbarBottom, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onProgressChanged(androidx.databinding.ObservableInt ViewmodelProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onErrorChanged(com.lanretix.android.newspass.databinding.ErrorViewBinding Error, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags in one locked step means a change that arrives while
            // views are being updated sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int viewmodelLoadingViewVISIBLEViewGONE = 0;
        int viewmodelProgress = 0;
        androidx.databinding.ObservableField<com.lanretix.android.newspass.viewmodel.ErrorViewModel> viewmodelErrorModel = null;
        com.lanretix.android.newspass.viewmodel.ToolbarViewModel toolbarViewModel = mToolbarViewModel;
        com.lanretix.android.newspass.viewmodel.WebViewViewModel viewmodel = mViewmodel;
        int viewmodelErrorViewErrorIsNullViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableBoolean viewmodelLoading = null;
        com.lanretix.android.newspass.viewmodel.ErrorViewModel viewmodelErrorModelGet = null;
        boolean viewmodelErrorIsNull = false;
        boolean viewmodelLoadingGet = false;
        androidx.databinding.ObservableInt viewmodelProgress1 = null;

        // 0xcb joins bits 0x80, 0x40, 0x08, 0x02 and 0x01. The view model is read only after a
        // full invalidate, a new view model, or a change to its progress, loading or error.
        if ((dirtyFlags & 0xcbL) != 0) {


            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.error
                        viewmodelErrorModel = viewmodel.getError();
                    }
                    // Called even when the value is null, so swapping to a null view model drops
                    // the observer left on the previous error field.
                    updateRegistration(0, viewmodelErrorModel);


                    // With no view model or no error field the value stays null, which hides
                    // rootFrame below. For example, setViewmodel(null) gives viewmodelErrorIsNull
                    // true and View.GONE.
                    if (viewmodelErrorModel != null) {
                        // read viewmodel.error.get()
                        viewmodelErrorModelGet = viewmodelErrorModel.get();
                    }


                    // read viewmodel.error.get() == null
                    viewmodelErrorIsNull = (viewmodelErrorModelGet) == (null);
                if((dirtyFlags & 0xc1L) != 0) {
                    if(viewmodelErrorIsNull) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read viewmodel.error.get() == null ? View.GONE : View.VISIBLE
                    viewmodelErrorViewErrorIsNullViewGONEViewVISIBLE = ((viewmodelErrorIsNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.loading
                        viewmodelLoading = viewmodel.getLoading();
                    }
                    updateRegistration(1, viewmodelLoading);


                    // A missing view model or loading field leaves viewmodelLoadingGet false,
                    // which hides the progress bar.
                    if (viewmodelLoading != null) {
                        // read viewmodel.loading.get()
                        viewmodelLoadingGet = viewmodelLoading.get();
                    }
                if((dirtyFlags & 0xc2L) != 0) {
                    if(viewmodelLoadingGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read viewmodel.loading.get() ? View.VISIBLE : View.GONE
                    viewmodelLoadingViewVISIBLEViewGONE = ((viewmodelLoadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.progress
                        viewmodelProgress1 = viewmodel.getProgress();
                    }
                    // Slot 3; without a view model the progress value stays 0.
                    updateRegistration(3, viewmodelProgress1);


                    if (viewmodelProgress1 != null) {
                        // read viewmodel.progress.get()
                        viewmodelProgress = viewmodelProgress1.get();
                    }
            }
        }
        // A change to the error field alone sets bit 0x01, which passes this mask but none of the
        // later ones, so the progress bar and toolbar are left untouched.
        if ((dirtyFlags & 0xc1L) != 0) {

            this.error.setViewmodel(viewmodelErrorModelGet);
            this.rootFrame.setVisibility(viewmodelErrorViewErrorIsNullViewGONEViewVISIBLE);
        }
        // Progress value and progress visibility are applied under separate masks. A progress tick
        // (bit 0x08) leaves visibility alone, and a loading change (bit 0x02) leaves the value
        // alone.
        if ((dirtyFlags & 0xc8L) != 0) {

            this.progressBar.setProgress(viewmodelProgress);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            this.progressBar.setVisibility(viewmodelLoadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xa0L) != 0) {

            this.toolbarBottom.setViewModel(toolbarViewModel);
        }
        // The included bindings run after this binding has handed them their new view models, so
        // they bind those values in the same pass.
        executeBindingsOn(error);
        executeBindingsOn(toolbarBottom);
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.error
        flag 1 (0x2L): viewmodel.loading
        flag 2 (0x4L): toolbarBottom
        flag 3 (0x8L): viewmodel.progress
        flag 4 (0x10L): error
        flag 5 (0x20L): toolbarViewModel
        flag 6 (0x40L): viewmodel
        flag 7 (0x80L): null
        flag 8 (0x100L): viewmodel.loading.get() ? View.VISIBLE : View.GONE
        flag 9 (0x200L): viewmodel.loading.get() ? View.VISIBLE : View.GONE
        flag 10 (0x400L): viewmodel.error.get() == null ? View.GONE : View.VISIBLE
        flag 11 (0x800L): viewmodel.error.get() == null ? View.GONE : View.VISIBLE
    flag mapping end*/
}
