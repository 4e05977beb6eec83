/*
 * Shows or hides the settings screen's progress bar from the view model's showProgressBar
 * observable, and turns on the list divider once. Dirty bits: 0x1 means the observable's value
 * changed, 0x2 a new view model, and 0x4 a full invalidation. setVariable, setViewModel and
 * observable changes all end in requestRebind. executeBindings snapshots and clears the bits under
 * the lock, re-registers the observable in slot 0 so later changes reach onFieldChange, and then
 * writes the visibility.
 */
package com.lanretix.android.newspass.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanretix.android.newspass.view.binder.DividerBinder;
import com.lanretix.android.newspass.viewmodel.SettingViewModel;

public class FragmentSettingsBindingImpl extends FragmentSettingsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No includes and no id-only views: slots 1 and 2 are filled by mapBindings from the
        // layout's bound views.
        sIncludes = null;
        sViewsWithIds = null;
    }
    
    @NonNull
    private final FrameLayout mboundView0;

    /**
     * Every bit starts set; invalidateAll in the constructor then resets it to 0x4.
     */
    private long mDirtyFlags = -1L;

    public FragmentSettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: root frame layout at 0, list at 1 and indicator at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentSettingsBindingImpl(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        // One local field slot, used for the showProgressBar observable registered at index 0.
        super(bindingComponent, root, 1
            , (ProgressBar) bindings[2]
            , (RecyclerView) bindings[1]);
        // Clears the tags on the bound views so they no longer carry binding markers once mapped.
        this.indicator.setTag(null);
        this.list.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 falls inside the 0x7 mask, so the visibility is written, and it is the only bit
            // that triggers the divider call.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 19 goes to setViewModel; any other id is rejected with false.
        if (19 == variableId) {
            setViewModel((SettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SettingViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // 0x2 makes the next pass reread the observable from the new model; the notify then
            // tells this binding's own property listeners about id 19.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only one registered; any other slot reports no change.
        switch (localFieldId) {
            case 0:
                return markShowProgressBarDirty((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean markShowProgressBarDirty(ObservableField<Boolean> object, int fieldId) {
        // Only field id 0 counts as a value change; any other id returns false and triggers no
        // rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        // Snapshotting and clearing under the lock means a change that arrives mid-pass sets fresh
        // bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean androidxDatabindingViewDataBindingSafeUnboxShowProgress0 = false;
        ObservableField<Boolean> showProgressBar = null;
        Boolean showProgressAndroidxDatabindingViewDataBindingSafeUnboxShowProgress0 = null;
        int viewModelShowProgressBarInt8 = 0;
        SettingViewModel viewModel = mViewModel;

        // 0x7 covers all three causes, so any of them recomputes the visibility.
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.showProgressBar
                    showProgressBar = viewModel.getShowProgressBar();
                }
                // Registers slot 0 against the current field, or against none when the model or
                // field is null, so replacing the view model stops listening to the old field.
                updateRegistration(0, showProgressBar);

                if (showProgressBar != null) {
                    // read viewModel.showProgressBar.get()
                    showProgressAndroidxDatabindingViewDataBindingSafeUnboxShowProgress0 = showProgressBar.get();
                }

                // safeUnbox turns a null Boolean into false, so a missing model, field or value
                // hides the bar.
                androidxDatabindingViewDataBindingSafeUnboxShowProgress0 = ViewDataBinding.safeUnbox(showProgressAndroidxDatabindingViewDataBindingSafeUnboxShowProgress0);
            if((dirtyFlags & 0x7L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxShowProgress0) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // For example, true gives View.VISIBLE, while false or null gives View.GONE, which
                // also frees the bar's layout space.
                viewModelShowProgressBarInt8 = ((androidxDatabindingViewDataBindingSafeUnboxShowProgress0) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.indicator.setVisibility(viewModelShowProgressBarInt8);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Runs only on full invalidation (construction or an explicit invalidateAll), not when
            // the view model or its flag changes.
            DividerBinder.showDivider(this.list, true);
        }
    }
}
