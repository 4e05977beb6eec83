/*
 * Binds a list-row layout to a WeatherNews set through setWeather and a TabArticleRowViewModel set
 * through setViewmodel, whose three ObservableField icons are also watched. Setters and observable
 * callbacks each OR one bit into mDirtyFlags under the instance lock, and invalidateAll assigns
 * the full-refresh bit. executeBindings later takes and clears those bits and writes only the
 * views they cover. Bits 0x1 to 0x20 mark inputs, while bits from 0x40 up exist only in
 * executeBindings' local copy, where they record whether weather was null and so which values to
 * read.
 */
package com.lanretix.android.newspass.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanretix.android.newspass.R;

public class ListrowWidgetBindingImpl extends ListrowWidgetBinding  {

    /**
     * Null because no included layouts are declared, so mapBindings handles only this layout's own
     * views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 13 to 27 of the bindings array; these views have ids but no binding
     * expressions, while slots 0 to 12 hold the bound views, located through tags that the
     * constructor later clears.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tenki, 13);
        sViewsWithIds.put(R.id.tenki_image, 14);
        sViewsWithIds.put(R.id.tenki_kion, 15);
        sViewsWithIds.put(R.id.kafun, 16);
        sViewsWithIds.put(R.id.kafun_img, 17);
        sViewsWithIds.put(R.id.kafun_label, 18);
        sViewsWithIds.put(R.id.movie, 19);
        sViewsWithIds.put(R.id.movie_label, 20);
        sViewsWithIds.put(R.id.virus, 21);
        sViewsWithIds.put(R.id.virus_img, 22);
        sViewsWithIds.put(R.id.virus_label, 23);
        sViewsWithIds.put(R.id.coupon, 24);
        sViewsWithIds.put(R.id.coupon_label, 25);
        sViewsWithIds.put(R.id.omikuji, 26);
        sViewsWithIds.put(R.id.omikuji_label, 27);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Text view in slot 6 that executeBindings fills with a slash when weather is present and an
     * empty string when it is null; no public field exposes it.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView6;

    /**
     * mapBindings walks the root view tree once and returns a 28-slot array indexed by the slot
     * numbers used in the private constructor.
     */
    public ListrowWidgetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ListrowWidgetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares 3 local observable fields, matching the ids 0, 1 and 2 used by
        // updateRegistration and onFieldChange; the views are passed in the base class's field
        // order, not in slot order.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            );
        // Clearing the tags of bound views removes the markers mapBindings used to find them.
        this.couponImg.setTag(null);
        this.highTemp.setTag(null);
        this.leftWeatherImage.setTag(null);
        this.lowTemp.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (androidx.appcompat.widget.AppCompatTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.middleWeatherImage.setTag(null);
        this.movieImg.setTag(null);
        this.omikujiImg.setTag(null);
        this.precipitation.setTag(null);
        this.rightWeatherImage.setTag(null);
        this.tenkiLabel.setTag(null);
        this.tenkiNoSet.setTag(null);
        // The root is linked to this binding before invalidateAll schedules the first full pass,
        // so every bound view gets its value from executeBindings.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns rather than ORs 0x20; earlier bits are dropped, but 0x20 is in masks 0x28, 0x31,
     * 0x32 and 0x34, and through the 0x28 branch it also raises the bits that select the weather
     * reads, so every view is rebound.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit still awaits executeBindings; it reads under the same lock the
     * setters use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes by numeric id: 22 goes to setWeather and 20 to setViewmodel, the ids those setters
     * pass to notifyPropertyChanged. Other ids return false and change nothing; an object of the
     * wrong type fails at the cast with ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (22 == variableId) {
            setWeather((com.lanretix.android.newspass.model.WeatherNews) variable);
        }
        else if (20 == variableId) {
            setViewmodel((com.lanretix.android.newspass.viewmodel.TabArticleRowViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the weather, null included, and sets 0x8, which lies only in mask 0x28, so the next
     * pass redoes the weather views alone.
     */
    public void setWeather(@Nullable com.lanretix.android.newspass.model.WeatherNews Weather) {
        this.mWeather = Weather;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    /**
     * Sets 0x10, part of masks 0x31, 0x32 and 0x34, so all three icon observables are fetched
     * again from the new view model and re-registered; weather views stay as they are.
     */
    public void setViewmodel(@Nullable com.lanretix.android.newspass.viewmodel.TabArticleRowViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onCouponIconChanged((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onVideoIconChanged((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onOmikujiIconChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets 0x1, which reaches mask 0x31 and so couponImg alone; other field ids are
     * ignored. The next two methods set 0x2 and 0x4 the same way.
     */
    private boolean onCouponIconChanged(androidx.databinding.ObservableField<java.lang.Integer> ViewmodelCouponIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onVideoIconChanged(androidx.databinding.ObservableField<java.lang.Integer> ViewmodelVideoIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onOmikujiIconChanged(androidx.databinding.ObservableField<java.lang.String> ViewmodelOmikujiIcon, int fieldId) {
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
        // Copying and clearing in one locked step means a change made during this pass sets fresh
        // bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanretix.android.newspass.model.WeatherNews weather = mWeather;
        com.lanretix.android.newspass.viewmodel.TabArticleRowViewModel viewmodel = mViewmodel;
        boolean weatherEqualsNull = false;
        java.lang.String stringTenkiNoSet = null;
        java.lang.String stringSlash = null;
        int viewmodelCouponIconGet = 0;
        int viewmodelVideoIconGet = 0;
        java.lang.String viewmodelOmikujiIconGet = null;
        java.lang.String weatherTodaysDailyWeatherMiddleWeatherImage = null;
        java.lang.String weatherTodaysDailyWeatherPrecipitationString = null;
        java.lang.String weatherTodaysDailyWeatherHighTempString = null;
        java.lang.String weatherTodaysDailyWeatherLeftWeatherImage = null;
        java.lang.String weatherTodaysDailyWeatherRightWeatherImage = null;
        java.lang.String weatherTodaysDailyWeatherLowTempString = null;
        java.lang.String weatherPlaceName = null;

        // The null case sets one group of bits starting at 0x80 and the non-null case the
        // interleaved group starting at 0x40; they go only into the local copy.
        if ((dirtyFlags & 0x28L) != 0) {
            weatherEqualsNull = (weather) == (null);
            if((dirtyFlags & 0x28L) != 0) {
                if(weatherEqualsNull) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x200000L;
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x100000L;
                        dirtyFlags |= 0x400000L;
                }
            }
            // Fixed placeholder texts: tenkiNoSet gets its note only without weather, and the
            // slot-6 view gets a slash only with weather.
            stringTenkiNoSet = weatherEqualsNull ? "\uff08\u672a\u8a2d\u5b9a\uff09" : "";
            stringSlash = weatherEqualsNull ? "" : "/";
        }

        // Each inner mask pairs one observable bit with 0x10 and 0x20, so a single icon change
        // reads only that icon.
        if ((dirtyFlags & 0x37L) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                androidx.databinding.ObservableField<java.lang.Integer> viewmodelCouponIcon = null;
                if (viewmodel != null) {
                    viewmodelCouponIcon = viewmodel.getCouponIcon();
                }
                // Registers a listener on the current observable under slot 0, replacing the one
                // from a previous view model; a null observable leaves the slot without a
                // listener.
                updateRegistration(0, viewmodelCouponIcon);
                // safeUnbox turns a missing view model, observable or value into 0, so the adapter
                // always gets an int.
                viewmodelCouponIconGet = ViewDataBinding.safeUnbox(viewmodelCouponIcon != null ? viewmodelCouponIcon.get() : null);
            }
            if ((dirtyFlags & 0x32L) != 0) {
                androidx.databinding.ObservableField<java.lang.Integer> viewmodelVideoIcon = null;
                if (viewmodel != null) {
                    viewmodelVideoIcon = viewmodel.getVideoIcon();
                }
                updateRegistration(1, viewmodelVideoIcon);
                viewmodelVideoIconGet = ViewDataBinding.safeUnbox(viewmodelVideoIcon != null ? viewmodelVideoIcon.get() : null);
            }
            if ((dirtyFlags & 0x34L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewmodelOmikujiIcon = null;
                if (viewmodel != null) {
                    viewmodelOmikujiIcon = viewmodel.getOmikujiIcon();
                }
                updateRegistration(2, viewmodelOmikujiIcon);
                // The omikuji value is a String and stays null when the view model or observable
                // is missing; the adapter receives that null.
                if (viewmodelOmikujiIcon != null) {
                    viewmodelOmikujiIconGet = viewmodelOmikujiIcon.get();
                }
            }
        }

        // 0x455040 is the union of the non-null bits for the six daily values; in the null case
        // none is set and no getter runs. If today's daily weather is null, the six values stay
        // null.
        if ((dirtyFlags & 0x455040L) != 0) {
            com.lanretix.android.newspass.model.DailyWeatherNews weatherTodaysDailyWeather = null;
            if (weather != null) {
                weatherTodaysDailyWeather = weather.getTodaysDailyWeather();
            }
            if (weatherTodaysDailyWeather != null) {
                if ((dirtyFlags & 0x1000L) != 0) {
                    weatherTodaysDailyWeatherMiddleWeatherImage = weatherTodaysDailyWeather.getMiddleWeatherImage();
                }
                if ((dirtyFlags & 0x400000L) != 0) {
                    weatherTodaysDailyWeatherPrecipitationString = weatherTodaysDailyWeather.getPrecipitationString();
                }
                if ((dirtyFlags & 0x40000L) != 0) {
                    weatherTodaysDailyWeatherHighTempString = weatherTodaysDailyWeather.getHighTempString();
                }
                if ((dirtyFlags & 0x10000L) != 0) {
                    weatherTodaysDailyWeatherLeftWeatherImage = weatherTodaysDailyWeather.getLeftWeatherImage();
                }
                if ((dirtyFlags & 0x4000L) != 0) {
                    weatherTodaysDailyWeatherRightWeatherImage = weatherTodaysDailyWeather.getRightWeatherImage();
                }
                if ((dirtyFlags & 0x40L) != 0) {
                    weatherTodaysDailyWeatherLowTempString = weatherTodaysDailyWeather.getLowTempString();
                }
            }
        }
        // The place name has its own non-null bit 0x400.
        if ((dirtyFlags & 0x400L) != 0 && weather != null) {
            weatherPlaceName = weather.getPlaceName();
        }

        if ((dirtyFlags & 0x28L) != 0) {
            // placeholder label and icons while no weather is set
            if (weatherEqualsNull) {
                    // Runs only where 0x455040 skipped every read, replacing the nulls; the three
                    // icon names go as plain strings to setWeatherIconAdapter.
                    weatherTodaysDailyWeatherLowTempString = "";
                    weatherPlaceName = "\u5929 \u6c17";
                    weatherTodaysDailyWeatherMiddleWeatherImage = "weather_icon_v4_9";
                    weatherTodaysDailyWeatherRightWeatherImage = "weather_icon_v4_2";
                    weatherTodaysDailyWeatherLeftWeatherImage = "weather_icon_v4_1";
                    weatherTodaysDailyWeatherHighTempString = "";
                    weatherTodaysDailyWeatherPrecipitationString = "";
            }
        }

        // Each view group is written only when its mask matches, so one icon change leaves the
        // weather views and other icons untouched.
        if ((dirtyFlags & 0x31L) != 0) {
            com.lanretix.android.newspass.view.WidgetViewBindingAdapter.setCouponIconAdapter(this.couponImg, viewmodelCouponIconGet);
        }
        // All nine weather views are rewritten together on a weather change or full refresh, from
        // read values or placeholders.
        if ((dirtyFlags & 0x28L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.highTemp, weatherTodaysDailyWeatherHighTempString);
            com.lanretix.android.newspass.view.WidgetViewBindingAdapter.setWeatherIconAdapter(this.leftWeatherImage, weatherTodaysDailyWeatherLeftWeatherImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lowTemp, weatherTodaysDailyWeatherLowTempString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, stringSlash);
            com.lanretix.android.newspass.view.WidgetViewBindingAdapter.setWeatherIconAdapter(this.middleWeatherImage, weatherTodaysDailyWeatherMiddleWeatherImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.precipitation, weatherTodaysDailyWeatherPrecipitationString);
            com.lanretix.android.newspass.view.WidgetViewBindingAdapter.setWeatherIconAdapter(this.rightWeatherImage, weatherTodaysDailyWeatherRightWeatherImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tenkiLabel, weatherPlaceName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tenkiNoSet, stringTenkiNoSet);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            com.lanretix.android.newspass.view.WidgetViewBindingAdapter.setVideoIconAdapter(this.movieImg, viewmodelVideoIconGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            com.lanretix.android.newspass.view.WidgetViewBindingAdapter.setOmikujiIconAdapter(this.omikujiImg, viewmodelOmikujiIconGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
