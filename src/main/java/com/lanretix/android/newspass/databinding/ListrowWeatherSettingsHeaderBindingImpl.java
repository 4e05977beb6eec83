/*
 * Binds a row layout holding a LinearLayout and a TextView to a WeatherSettingsActivity, so that
 * tapping the TextView calls the activity's onClickCurrentPlace. setActivity and invalidateAll set
 * dirty bits and ask for a rebind. executeBindings later reads and clears those bits under the
 * instance lock, then attaches the click listener or clears it. One OnClickListenerImpl is created
 * lazily and reused across rebinds, pointed at the current activity each time.
 */
package com.lanretix.android.newspass.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ListrowWeatherSettingsHeaderBindingImpl extends ListrowWeatherSettingsHeaderBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout headerLayout;
    @NonNull
    private final android.widget.TextView currentPlaceView;
    @Nullable
    private OnClickListenerImpl activityClickListener;

    public ListrowWeatherSettingsHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 of the mapped array receives the root LinearLayout and slot 1 the TextView; no
        // included layouts or extra view IDs are needed, so both lookup tables are null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ListrowWeatherSettingsHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.headerLayout = (android.widget.LinearLayout) bindings[0];
        this.headerLayout.setTag(null);
        this.currentPlaceView = (android.widget.TextView) bindings[1];
        this.currentPlaceView.setTag(null);
        setRootTag(root);
        // The field initializer set every dirty bit before this body runs; invalidateAll replaces
        // that with bit 0x2 alone, so the first executeBindings still sets the listener, which is
        // null if no activity has been given yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is tied to no variable; it only makes the 0x3 check in executeBindings
                // pass so that a full rebind runs.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // ID 1 is the activity variable; any other ID returns false, and a value that is not a
        // WeatherSettingsActivity fails the cast with a ClassCastException.
        if (1 == variableId) {
            setActivity((com.lanretix.android.newspass.activity.WeatherSettingsActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.lanretix.android.newspass.activity.WeatherSettingsActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property 1 is announced so that observers of the activity variable hear of the change
        // before the rebind is queued.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags inside the lock means a setActivity call that arrives
            // during binding sets fresh bits and gets its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanretix.android.newspass.activity.WeatherSettingsActivity activity = mActivity;
        View.OnClickListener activityOnClickCurrentPlaceAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With no activity the listener stays null, and the later setOnClickListener(null)
                // removes any earlier click handler.
                if (activity != null) {
                    // read activity::onClickCurrentPlace
                    activityOnClickCurrentPlaceAndroidViewViewOnClickListener = (((activityClickListener == null) ? (activityClickListener = new OnClickListenerImpl()) : activityClickListener).setValue(activity));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.currentPlaceView.setOnClickListener(activityOnClickCurrentPlaceAndroidViewViewOnClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.lanretix.android.newspass.activity.WeatherSettingsActivity value;
        public OnClickListenerImpl setValue(com.lanretix.android.newspass.activity.WeatherSettingsActivity value) {
            this.value = value;
            // Returning null for a null activity lets executeBindings pass the result straight to
            // setOnClickListener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Calls go to whichever activity the most recent executeBindings stored.
            this.value.onClickCurrentPlace(arg0); 
        }
    }
}
