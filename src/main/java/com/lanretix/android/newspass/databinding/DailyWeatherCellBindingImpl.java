/*
 * Backs the daily_weather_cell binding. mapBindings walks the inflated tree and fills an
 * eleven-slot array: slot 0 holds the LinearLayout root and slots 1 to 10 hold the ids listed in
 * sViewsWithIds. The private constructor reorders those slots into the parent's alphabetical
 * parameters, then invalidateAll marks the binding dirty. The dirty flag is the only mutable
 * state, and executeBindings clears it without touching any view.
 */
package com.lanretix.android.newspass.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanretix.android.newspass.R;

public class DailyWeatherCellBindingImpl extends DailyWeatherCellBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers follow the order given here. Changing an id or adding a view means updating
        // this table, the count of 11 and the casts in the constructor together.
        sViewsWithIds.put(R.id.weather_date, 1);
        sViewsWithIds.put(R.id.weather_week_date, 2);
        sViewsWithIds.put(R.id.weather_color_bar, 3);
        sViewsWithIds.put(R.id.weather_image_left, 4);
        sViewsWithIds.put(R.id.weather_image_middle, 5);
        sViewsWithIds.put(R.id.weather_image_right, 6);
        sViewsWithIds.put(R.id.weather_high_temperature, 7);
        sViewsWithIds.put(R.id.weather_low_temperature, 8);
        sViewsWithIds.put(R.id.weather_change_of_precipitation_title, 9);
        sViewsWithIds.put(R.id.weather_change_of_precipitation, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DailyWeatherCellBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 11 is one root slot plus ten captured views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private DailyWeatherCellBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Worked example: weatherChangeOfPrecipitation is the parent's first view argument but
        // lives in bindings[10], while weatherDate comes from bindings[1]. A view of the wrong
        // type in a slot fails its cast here.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Moves the flags from all bits set to 0x1 and requests a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            // Accepts any id and stores nothing.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Leaves hasPendingBindings false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
