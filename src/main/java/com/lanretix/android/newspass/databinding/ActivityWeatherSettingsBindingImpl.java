/*
 * Keeps the weather-settings screen in step with three observable fields on
 * WeatherSettingsActivity: the place name text, whether an area is selected, and whether the
 * progress indicator shows. The constructor maps six views and clears their tags, and
 * invalidateAll then schedules a full first pass. Each ObservableField is registered in its own
 * slot, and changes to it set a matching dirty bit through onFieldChange. executeBindings re-reads
 * only the fields whose mask matches the snapshot of those bits and then applies text or
 * visibility to the affected views.
 */
package com.lanretix.android.newspass.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanretix.android.newspass.R;

public class ActivityWeatherSettingsBindingImpl extends ActivityWeatherSettingsBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.list, 5);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Slot 0 is the FrameLayout root and slot 4 is the ProgressBar whose visibility follows
     * indicatorVisibility.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView4;

    public ActivityWeatherSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the number of view slots that mapBindings fills from the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityWeatherSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observed slots: 0 for weatherPlace, 1 for hasSelectedArea and 2 for
        // indicatorVisibility.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[3]
            , (android.widget.ListView) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            );
        this.mDirtyFlags = -1L;
        // Clears the mapping tag on each view that carries an expression.
        this.areaName.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.ProgressBar) bindings[4];
        this.mboundView4.setTag(null);
        this.noSelectedArea.setTag(null);
        this.selectedArea.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeActivityWeatherPlace((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeActivityHasSelectedArea((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeActivityIndicatorVisibility((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeActivityWeatherPlace(androidx.databinding.ObservableField<java.lang.String> ActivityWeatherPlace, int fieldId) {
        // Only fieldId 0 sets bit 0x1, which makes the next pass update the area name. Any other
        // fieldId returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActivityHasSelectedArea(androidx.databinding.ObservableField<java.lang.Boolean> ActivityHasSelectedArea, int fieldId) {
        // Sets bit 0x2. The next pass then recomputes the visibility of both area panels.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActivityIndicatorVisibility(androidx.databinding.ObservableField<java.lang.Boolean> ActivityIndicatorVisibility, int fieldId) {
        // Sets bit 0x4. The next pass then recomputes the progress bar's visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
        java.lang.String activityWeatherPlaceGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> activityHasSelectedArea = null;
        int selectedAreaNoSelectedAreaGONEViewVISIBLE = 0;
        androidx.databinding.ObservableField<java.lang.String> activityWeatherPlace = null;
        androidx.databinding.ObservableField<java.lang.Boolean> activityIndicatorVisibility = null;
        boolean activityHasSelectedAreaGet = false;
        int activityIndicatorVisibilityGetViewGONE = 0;
        boolean activityIndicatorVisibilityGet = false;
        int noSelectedAreaActivityHasSelectedAreaGetViewGONEViewVISIBLE = 0;
        com.lanretix.android.newspass.activity.WeatherSettingsActivity activity = mActivity;
        java.lang.Boolean activityIndicatorVisibilityGet1 = null;
        java.lang.Boolean activityHasSelectedAreaGet1 = null;

        // The outer mask 0x1f covers all five known bits. Each inner block tests its own subset.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (activity != null) {
                        // read activity.weatherPlace
                        activityWeatherPlace = activity.getWeatherPlace();
                    }
                    // Re-registers slot 0 on the current field, or drops the old observer when the
                    // field is null. This keeps later edits reaching onChangeActivityWeatherPlace.
                    updateRegistration(0, activityWeatherPlace);


                    if (activityWeatherPlace != null) {
                        // read activity.weatherPlace.get()
                        activityWeatherPlaceGet = activityWeatherPlace.get();
                    }
            }
            // 0x1a covers invalidate-all, the activity and hasSelectedArea.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (activity != null) {
                        // read activity.hasSelectedArea
                        activityHasSelectedArea = activity.getHasSelectedArea();
                    }
                    updateRegistration(1, activityHasSelectedArea);


                    if (activityHasSelectedArea != null) {
                        // read activity.hasSelectedArea.get()
                        activityHasSelectedAreaGet1 = activityHasSelectedArea.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(activity.hasSelectedArea.get())
                    activityHasSelectedAreaGet = androidx.databinding.ViewDataBinding.safeUnbox(activityHasSelectedAreaGet1);
                // Records the branch taken in the high bits of the local copy only; mDirtyFlags is
                // unaffected.
                if((dirtyFlags & 0x1aL) != 0) {
                    if(activityHasSelectedAreaGet) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(activity.hasSelectedArea.get()) ? android.view.View.GONE : android.view.View.VISIBLE
                    noSelectedAreaActivityHasSelectedAreaGetViewGONEViewVISIBLE = ((activityHasSelectedAreaGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read androidx.databinding.ViewDataBinding.safeUnbox(activity.hasSelectedArea.get()) ? android.view.View.VISIBLE : android.view.View.GONE
                    selectedAreaNoSelectedAreaGONEViewVISIBLE = ((activityHasSelectedAreaGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // If the activity or the field is null, safeUnbox yields false and the progress bar
            // becomes GONE.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (activity != null) {
                        // read activity.indicatorVisibility
                        activityIndicatorVisibility = activity.getIndicatorVisibility();
                    }
                    updateRegistration(2, activityIndicatorVisibility);


                    if (activityIndicatorVisibility != null) {
                        // read activity.indicatorVisibility.get()
                        activityIndicatorVisibilityGet1 = activityIndicatorVisibility.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(activity.indicatorVisibility.get())
                    activityIndicatorVisibilityGet = androidx.databinding.ViewDataBinding.safeUnbox(activityIndicatorVisibilityGet1);
                if((dirtyFlags & 0x1cL) != 0) {
                    if(activityIndicatorVisibilityGet) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(activity.indicatorVisibility.get()) ? android.view.View.VISIBLE : android.view.View.GONE
                    activityIndicatorVisibilityGetViewGONE = ((activityIndicatorVisibilityGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // A null place name reaches the adapter unchanged when the activity or the field is
            // null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.areaName, activityWeatherPlaceGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            this.mboundView4.setVisibility(activityIndicatorVisibilityGetViewGONE);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // The two panels are always opposite. With hasSelectedArea true, noSelectedArea is
            // GONE and selectedArea is VISIBLE. With false or null, noSelectedArea is VISIBLE and
            // selectedArea is GONE.
            this.noSelectedArea.setVisibility(noSelectedAreaActivityHasSelectedAreaGetViewGONEViewVISIBLE);
            this.selectedArea.setVisibility(selectedAreaNoSelectedAreaGONEViewVISIBLE);
        }
    }
    // dirty flags: 0x1 activity.weatherPlace, 0x2 activity.hasSelectedArea, 0x4 activity.indicatorVisibility, 0x8 activity, 0x10 invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
