/*
 * Shows or hides an error panel on the city-setting screen, driven by the adapter's observable
 * ErrorViewModel. When adapter.getError().get() is null, the FrameLayout that holds the included
 * error_view is set to GONE. Otherwise the frame is set to VISIBLE and the model is handed to the
 * included ErrorViewBinding. That child binding is invalidated, asked about pending work and
 * executed together with this one, and it receives the same lifecycle owner. The fragment variable
 * is only stored and takes no part in binding.
 */
package com.lanretix.android.newspass.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.lanretix.android.newspass.R;
import com.lanretix.android.newspass.fragment.AreaTabCitySettingFragment;

public class FragmentAreaTabCitySettingBindingImpl extends FragmentAreaTabCitySettingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Records that the view in slot 1 contains an include of error_view whose binding goes
        // into slot 2. The size of 5 equals the slot count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, 
            new String[] {"error_view"},
            new int[] {2},
            new int[] {R.layout.error_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerview, 3);
        sViewsWithIds.put(R.id.fastscroller, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;

    public FragmentAreaTabCitySettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The five slots hold: 0 the root RelativeLayout, 1 the FrameLayout, 2 the included
        // binding, 3 the recycler view, and 4 the fast scroller.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentAreaTabCitySettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: id 0 for adapter.error and id 1 for the error view binding.
        super(bindingComponent, root, 2
            , (com.lanretix.android.newspass.databinding.ErrorViewBinding) bindings[2]
            , (com.lanretix.android.newspass.view.RecyclerViewFastScroller) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        // Registers the included binding as a child of this one.
        setContainedBinding(this.error);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 falls inside 0x19, so the error panel is rebound. The child is invalidated
                // as well, so its own views also refresh.
                mDirtyFlags = 0x10L;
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
        // Unapplied work in the included binding counts as pending for this binding too.
        if (error.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 4 sets the adapter and id 9 sets the fragment. Any other id returns false.
        if (4 == variableId) {
            setAdapter((com.lanretix.android.newspass.fragment.adapter.CitiesAdapter) variable);
        }
        else if (9 == variableId) {
            setFragment((com.lanretix.android.newspass.fragment.AreaTabCitySettingFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAdapter(@Nullable com.lanretix.android.newspass.fragment.adapter.CitiesAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // 0x8 is part of 0x19, so a new adapter re-reads its error field and recomputes the
            // panel visibility.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    public void setFragment(@Nullable AreaTabCitySettingFragment Fragment) {
        // Only stores the value. No flag is set and no rebind is requested, and executeBindings
        // never reads it.
        this.mFragment = Fragment;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the included binding observes with the same lifecycle as this one.
        error.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onErrorChanged((androidx.databinding.ObservableField<com.lanretix.android.newspass.viewmodel.ErrorViewModel>) object, fieldId);
            case 1 :
                return onErrorViewChanged((com.lanretix.android.newspass.databinding.ErrorViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onErrorChanged(androidx.databinding.ObservableField<com.lanretix.android.newspass.viewmodel.ErrorViewModel> AdapterError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onErrorViewChanged(com.lanretix.android.newspass.databinding.ErrorViewBinding ErrorView, int fieldId) {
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
        int adapterErrorViewGoneAdapterErrorViewVISIBLE = 0;
        com.lanretix.android.newspass.fragment.adapter.CitiesAdapter adapter = mAdapter;
        androidx.databinding.ObservableField<com.lanretix.android.newspass.viewmodel.ErrorViewModel> adapterError = null;
        com.lanretix.android.newspass.viewmodel.ErrorViewModel adapterErrorGet = null;

        // 0x19 is 0x1 | 0x8 | 0x10: the error value changed, the adapter was replaced, or
        // everything was invalidated.
        if ((dirtyFlags & 0x19L) != 0) {



                if (adapter != null) {
                    // read adapter.error
                    adapterError = adapter.getError();
                }
                // Moves listener slot 0 to the current adapter's error field. With a null adapter
                // this is null and the old listener is dropped.
                updateRegistration(0, adapterError);


                if (adapterError != null) {
                    // read adapter.error.get()
                    adapterErrorGet = adapterError.get();
                }


                // read adapter.error.get()==null
                boolean adapterErrorGetNull = (adapterErrorGet) == (null);


                if((dirtyFlags & 0x19L) != 0) {
                    if(adapterErrorGetNull) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read adapter.error.get()==null ? View.GONE : View.VISIBLE
                    adapterErrorViewGoneAdapterErrorViewVISIBLE = ((adapterErrorGetNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The model is passed on even when it is null, and the included binding handles that
            // case itself.
            this.error.setViewmodel(adapterErrorGet);
            this.mboundView1.setVisibility(adapterErrorViewGoneAdapterErrorViewVISIBLE);
        }
        // Runs the child's pending bindings at the end of this pass, so the error view shows the
        // model just given to it.
        executeBindingsOn(error);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): adapter.error
        flag 1 (0x2L): errorView
        flag 2 (0x4L): null
        flag 3 (0x8L): adapter
        flag 4 (0x10L): null
        flag 5 (0x20L): adapter.error.get()==null ? View.GONE : View.VISIBLE
        flag 6 (0x40L): adapter.error.get()==null ? View.GONE : View.VISIBLE
    flag mapping end*/
}
