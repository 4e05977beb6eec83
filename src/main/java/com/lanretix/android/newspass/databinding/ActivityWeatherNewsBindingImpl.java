/*
 * Wires the activity_weather_news hierarchy to its variables through bit flags. A single pass of
 * mapBindings fills a 24-slot view array that the constructor hands to the base class. Setters and
 * observable callbacks set bits in mDirtyFlags and request a rebind. executeBindings later
 * snapshots and clears those bits, then updates only the views whose inputs changed. Two views
 * depend on the activity: the video include's visibility follows activity.showVideo, and a text
 * view gets a click listener that forwards to activity.onWeatherNewsClick. The included video
 * binding is invalidated, given the lifecycle owner and executed together with this one.
 */
package com.lanretix.android.newspass.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanretix.android.newspass.R;
import com.lanretix.android.newspass.activity.WeatherNewsActivity;

public class ActivityWeatherNewsBindingImpl extends ActivityWeatherNewsBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 24 is the number of view slots. Slot 1, the LinearLayout, hosts an include of
        // video_widget, and the binding of that include lands in slot 3.
        sIncludes = new IncludedLayouts(24);
        sIncludes.setIncludes(1, 
            new String[] {"video_widget"},
            new int[] {3},
            new int[] {R.layout.video_widget});
        // Views found by their resource id go to slots 4 through 23. Slots 0 to 2 are located by
        // binding tags instead, because they carry expressions or host an include.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.weather_date, 4);
        sViewsWithIds.put(R.id.weather_place_name, 5);
        sViewsWithIds.put(R.id.weather_high_temperature, 6);
        sViewsWithIds.put(R.id.weather_low_temperature, 7);
        sViewsWithIds.put(R.id.weather_image_middle, 8);
        sViewsWithIds.put(R.id.weather_images, 9);
        sViewsWithIds.put(R.id.weather_image_left, 10);
        sViewsWithIds.put(R.id.weather_image_right, 11);
        sViewsWithIds.put(R.id.precipitation_text_view, 12);
        sViewsWithIds.put(R.id.weather_name, 13);
        sViewsWithIds.put(R.id.weather_summary, 14);
        sViewsWithIds.put(R.id.weather_color_bar, 15);
        sViewsWithIds.put(R.id.hourly_weather_view, 16);
        sViewsWithIds.put(R.id.weather_graph, 17);
        sViewsWithIds.put(R.id.tenMinutesWeatherContainer, 18);
        sViewsWithIds.put(R.id.dailyWeatherDate, 19);
        sViewsWithIds.put(R.id.daily_weather_view, 20);
        sViewsWithIds.put(R.id.tenDaysWeatherContainer, 21);
        sViewsWithIds.put(R.id.pickup, 22);
        sViewsWithIds.put(R.id.menuList, 23);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    /**
     * Slot 0 is the scroll-view root, slot 1 hosts the video include, and slot 2 is the text view
     * that receives the click listener. None of these three has a public field.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;
    // listeners
    private OnClickListenerImpl mActivityOnWeatherNewsClickAndroidViewViewOnClickListener;

    public ActivityWeatherNewsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills all 24 slots, using the include table and the
        // id map above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivityWeatherNewsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 2 observed-object slots. Slot 0 holds the showVideo ObservableField and slot 1
        // holds the included video binding, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (android.widget.FrameLayout) bindings[21]
            , (android.widget.FrameLayout) bindings[18]
            , (com.lanretix.android.newspass.databinding.VideoWidgetBinding) bindings[3]
            , (android.view.View) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (com.lanretix.android.newspass.view.WeatherGraphView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            );
        this.mDirtyFlags = -1L;
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Removes the tag that identified the view during mapping, so the tag is no longer set on
        // the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        // Links the included binding to this one so that its rebind requests go through this
        // binding.
        setContainedBinding(this.video);
        // Stores this binding on the root view so that it can later be retrieved from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        video.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (video.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (22 == variableId) {
            setWeather((com.lanretix.android.newspass.model.WeatherNews) variable);
        }
        else if (1 == variableId) {
            setActivity((com.lanretix.android.newspass.activity.WeatherNewsActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWeather(@Nullable com.lanretix.android.newspass.model.WeatherNews Weather) {
        this.mWeather = Weather;
    }

    @Override
    public void setActivity(@Nullable com.lanretix.android.newspass.activity.WeatherNewsActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        video.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVideoShowVideo((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVideo((com.lanretix.android.newspass.databinding.VideoWidgetBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVideoShowVideo(androidx.databinding.ObservableField<java.lang.Boolean> VideoShowVideo, int fieldId) {
        // Only fieldId 0 sets the bit. Any other fieldId returns false and leaves the dirty flags
        // unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVideo(com.lanretix.android.newspass.databinding.VideoWidgetBinding Video, int fieldId) {
        // Sets bit 0x2, which no mask in executeBindings tests. The included binding's own
        // bindings still run through executeBindingsOn.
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
        androidx.databinding.ObservableField<java.lang.Boolean> videoShowVideo = null;
        com.lanretix.android.newspass.activity.WeatherNewsActivity activity = mActivity;
        java.lang.Boolean videoShowVideoGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxVideoShowVideoGet = false;
        int videoVISIBLEVideoShowVideoGetViewGONE = 0;
        OnClickListenerImpl activityOnWeatherNewsClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x19L) != 0) {


                // When activity is null, showVideo stays null, get() is skipped, safeUnbox turns
                // the null Boolean into false, and the video root ends up GONE.
                if (activity != null) {
                    // read activity.showVideo
                    videoShowVideo = activity.getShowVideo();
                }
                // Re-registers slot 0 on the current ObservableField, or drops the old observer
                // when it is null. This keeps later showVideo changes reaching onFieldChange(0)
                // after the activity is replaced.
                updateRegistration(0, videoShowVideo);


                if (videoShowVideo != null) {
                    // read activity.showVideo.get()
                    videoShowVideoGet = videoShowVideo.get();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(activity.showVideo.get())
                androidxDatabindingViewDataBindingSafeUnboxVideoShowVideoGet = androidx.databinding.ViewDataBinding.safeUnbox(videoShowVideoGet);
            // Records the chosen branch in bits 0x40 (true) or 0x20 (false) of the local copy
            // only; mDirtyFlags is not affected.
            if((dirtyFlags & 0x19L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxVideoShowVideoGet) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(activity.showVideo.get()) ? android.view.View.VISIBLE : android.view.View.GONE
                videoVISIBLEVideoShowVideoGetViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxVideoShowVideoGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // Reuses the single cached listener object. setValue returns null for a null activity,
            // so the variable stays null in that case.
            if ((dirtyFlags & 0x18L) != 0 && activity != null) {
                // read (activity::onWeatherNewsClick)
                activityOnWeatherNewsClickAndroidViewViewOnClickListener = (((mActivityOnWeatherNewsClickAndroidViewViewOnClickListener == null) ? (mActivityOnWeatherNewsClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mActivityOnWeatherNewsClickAndroidViewViewOnClickListener).setValue(activity));
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Passing null removes any earlier listener, which happens when the activity was set
            // to null.
            this.mboundView2.setOnClickListener(activityOnWeatherNewsClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // Changes the whole included root view, not a view inside this layout.
            this.video.getRoot().setVisibility(videoVISIBLEVideoShowVideoGetViewGONE);
        }
        // Runs the included binding's pending work after this binding's own updates.
        executeBindingsOn(video);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The activity that clicks are sent to. setValue replaces it on every pass in which the
         * activity mask matches.
         */
        private WeatherNewsActivity value;
        public OnClickListenerImpl setValue(WeatherNewsActivity value) {
            this.value = value;
            // Returns null for a null value, so the listener is never installed without a target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the activity's handler. value is non-null here whenever
            // the listener was installed through setValue.
            this.value.onWeatherNewsClick(arg0); 
        }
    }
    // dirty flags: 0x1 activity.showVideo, 0x2 video, 0x8 activity, 0x10 invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
