/*
 * Binds a notification-settings screen to a NotificationSettingViewModel. Ten observable fields of
 * the view model drive four hour labels, two check boxes, several visibility switches and the
 * clickable state of eight click targets, and an included error_view binding shows the view
 * model's failure value. Setters and field-change callbacks only OR bits into mDirtyFlags under
 * the instance lock and request a rebind. executeBindings later takes and clears those bits,
 * re-reads and re-subscribes only the fields whose bits are set, and then writes the results to
 * the views. Bits 12 (view model replaced) and 13 (invalidateAll) are in every group's mask, so
 * either one forces a full recompute. Bits 14 to 31 are only added to a local copy inside
 * executeBindings to record which branch a value took.
 */
package com.lanretix.android.newspass.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.lanretix.android.newspass.R;
import com.lanretix.android.newspass.viewmodel.ErrorViewModel;
import com.lanretix.android.newspass.viewmodel.NotificationSettingViewModel;

public class FragmentNotificationSettingBindingImpl extends FragmentNotificationSettingBinding  {

    /**
     * Static layout metadata shared by every instance; mapBindings reads it to know which slots
     * hold included layouts and which hold plain id-bearing views.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(21);
        // Slot 0, the root, includes the error_view layout, whose binding lands at index 17 of the
        // 21-entry bindings array and is later passed to the superclass as the error field.
        sIncludes.setIncludes(0, 
            new String[] {"error_view"},
            new int[] {17},
            new int[] {com.lanretix.android.newspass.R.layout.error_view});
        // Views that carry an id but no binding expression get indices 18 to 20 so mapBindings can
        // still find them; the three title views handed to the superclass come from these slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.notification_title, 18);
        sViewsWithIds.put(R.id.newsletter_title, 19);
        sViewsWithIds.put(R.id.popup_setting_title, 20);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Views without a public field are kept by their index in the bindings array. mboundView1 is
     * the settings container, shown only while failed holds null, and mboundView12 is the
     * popup-settings row driven by popupVisibility.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView12;
    /**
     * Progress bar whose visibility follows indicatorVisibility; the same value also turns off
     * clicks on the hour rows and buttons.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView16;
    /**
     * The four hour labels sit at indices 3, 5, 7 and 9 and show the morning, noon, evening and
     * night text respectively.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView9;
    // variables
    private OnClickListenerImpl mViewmodelOnClickBreakingCheckBoxAndroidViewViewOnClickListener;
    /**
     * Listener holders are created on first use and then kept. Each pass re-points them at the
     * current view model through setValue instead of allocating new ones.
     */
    private OnClickListenerImpl1 mViewmodelOnClickNoonAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mViewmodelOnClickPopupCheckBoxAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mViewmodelOnClickButtonAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mViewmodelOnClickNightAndroidViewViewOnClickListener;
    private OnClickListenerImpl5 mViewmodelOnClickPermittedButtonAndroidViewViewOnClickListener;
    private OnClickListenerImpl6 mViewmodelOnClickMorningAndroidViewViewOnClickListener;
    private OnClickListenerImpl7 mViewmodelOnClickEveningAndroidViewViewOnClickListener;

    /**
     * Scans the inflated tree once and fills 21 slots with the tagged views, the id-only views and
     * the included binding, then hands the array to the private constructor.
     */
    public FragmentNotificationSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentNotificationSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 11 as the number of observable local fields, ids 0 to 10, which match the cases
        // in onFieldChange and the slots used by updateRegistration.
        super(bindingComponent, root, 11
            , (android.widget.Button) bindings[15]
            , (android.widget.CheckBox) bindings[11]
            , (android.widget.RelativeLayout) bindings[13]
            , (com.lanretix.android.newspass.databinding.ErrorViewBinding) bindings[17]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.TextView) bindings[19]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.TextView) bindings[18]
            , (android.widget.CheckBox) bindings[14]
            , (android.widget.TextView) bindings[20]
            , (android.widget.RelativeLayout) bindings[10]
            );
        // Clears the tags that mapBindings used to locate each bound view, so the tag slot of
        // every view is free again once mapping is done.
        this.button.setTag(null);
        this.checkBox.setTag(null);
        this.checkPopupPush.setTag(null);
        // Registers the included error binding as a child of this binding, so the two are tied
        // together for rebinding.
        setContainedBinding(this.error);
        this.evening.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView12 = (android.widget.LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView16 = (android.widget.ProgressBar) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.morning.setTag(null);
        this.night.setTag(null);
        this.noon.setTag(null);
        this.popupCheckBox.setTag(null);
        this.switchLayout.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Marks everything dirty so the first pass fills every view even before a view model is
        // set. With no view model, each hour label shows the noti_nothing text, the settings
        // container is visible and the error view is gone.
        invalidateAll();
    }

    /**
     * Assigns bit 13 instead of OR-ing it in; because bit 13 is in every group mask, any other
     * pending bits add nothing. The included error binding is invalidated as well, and then a
     * rebind is scheduled.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2000L;
        }
        error.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if any dirty bit of its own is set or if the included error binding has
     * pending work. The lock only guards the read of mDirtyFlags.
     */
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
     * Dispatches by variable id. It returns false for any id this layout does not declare, so the
     * caller can tell that the value was not accepted.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 9: fragment, 20: viewmodel
        if (9 == variableId) {
            setFragment((com.lanretix.android.newspass.fragment.NotificationSettingsFragment) variable);
        }
        else if (20 == variableId) {
            setViewmodel((com.lanretix.android.newspass.viewmodel.NotificationSettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the fragment. No dirty bit is set, no rebind is requested, and executeBindings
     * never reads mFragment.
     */
    @Override
    public void setFragment(@Nullable com.lanretix.android.newspass.fragment.NotificationSettingsFragment Fragment) {
        this.mFragment = Fragment;
    }
    /**
     * Sets bit 12, which every group mask in executeBindings contains, so the next pass re-reads
     * all ten fields from the new view model and re-points all eight listeners.
     * notifyPropertyChanged(20) tells observers of this binding that the viewmodel variable
     * changed.
     */
    @Override
    public void setViewmodel(@Nullable com.lanretix.android.newspass.viewmodel.NotificationSettingViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    /**
     * Forwards the owner to the included error binding so that both bindings follow the same
     * lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        error.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when a registered observable changes. localFieldId is the slot passed to
     * updateRegistration, so case 3 is morningHour and case 5 is the error binding. Returns true
     * only when a dirty bit was set, which tells the caller a rebind is needed; unknown ids return
     * false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelNoonHour((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewmodelPopup((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewmodelIndicatorVisibility((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewmodelMorningHour((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewmodelBreaking((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeError((com.lanretix.android.newspass.databinding.ErrorViewBinding) object, fieldId);
            case 6 :
                return onChangeViewmodelEveningHour((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeViewmodelFailed((androidx.databinding.ObservableField<com.lanretix.android.newspass.viewmodel.ErrorViewModel>) object, fieldId);
            case 8 :
                return onChangeViewmodelNightHour((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 9 :
                return onChangeViewmodelPopupVisibility((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeViewmodelVisibleButton((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Every handler below reacts only to fieldId 0, the whole-value change an ObservableField
     * reports from set, and ORs in the bit whose position equals its local field id; here that is
     * bit 0 (0x1).
     */
    private boolean onChangeViewmodelNoonHour(androidx.databinding.ObservableField<java.lang.Integer> ViewmodelNoonHour, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 1 (0x2). Any other fieldId is ignored and returns false, so no rebind follows.
     */
    private boolean onChangeViewmodelPopup(androidx.databinding.ObservableField<java.lang.Boolean> ViewmodelPopup, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 2 (0x4) recomputes the progress bar, the clickable flag and six click listeners
     * together.
     */
    private boolean onChangeViewmodelIndicatorVisibility(androidx.databinding.ObservableField<java.lang.Boolean> ViewmodelIndicatorVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 3 (0x8). For example, 0x8 & 0x3008 is non-zero while 0x8 & 0x3001 is zero, so only the
     * morning label is recomputed.
     */
    private boolean onChangeViewmodelMorningHour(androidx.databinding.ObservableField<java.lang.Integer> ViewmodelMorningHour, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 4 (0x10) only refreshes the checked state of checkBox.
     */
    private boolean onChangeViewmodelBreaking(androidx.databinding.ObservableField<java.lang.Boolean> ViewmodelBreaking, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 5 (0x20) is outside the 0x37df mask in executeBindings, so a change in the error binding
     * alone recomputes nothing here. Its own views are refreshed when executeBindingsOn runs it at
     * the end of a pass.
     */
    private boolean onChangeError(com.lanretix.android.newspass.databinding.ErrorViewBinding Error, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 6 (0x40) covers the evening label only.
     */
    private boolean onChangeViewmodelEveningHour(androidx.databinding.ObservableField<java.lang.Integer> ViewmodelEveningHour, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 7 (0x80) drives the swap between the settings container and the error view, and it
     * supplies the error binding's view model.
     */
    private boolean onChangeViewmodelFailed(androidx.databinding.ObservableField<com.lanretix.android.newspass.viewmodel.ErrorViewModel> ViewmodelFailed, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 8 (0x100) covers the night label only.
     */
    private boolean onChangeViewmodelNightHour(androidx.databinding.ObservableField<java.lang.Integer> ViewmodelNightHour, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 9 (0x200) shows or hides the popup-settings row.
     */
    private boolean onChangeViewmodelPopupVisibility(androidx.databinding.ObservableField<java.lang.Boolean> ViewmodelPopupVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 10 (0x400) shows or hides the button.
     */
    private boolean onChangeViewmodelVisibleButton(androidx.databinding.ObservableField<java.lang.Boolean> ViewmodelVisibleButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Each group below is guarded by 0x3000 plus its own field bit, so it runs when that field
     * changed, when the view model was replaced or when invalidateAll was called. Values are
     * computed first and written to views afterwards, so a group whose bits are clear leaves its
     * views untouched.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock. A field that changes while this pass runs
        // then sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the view model once for the whole pass. A null view model leaves every field
        // reference null, which drops the subscriptions and yields the defaults noted below.
        NotificationSettingViewModel viewmodel = mViewmodel;
        ObservableField<Integer> viewmodelNoonHour = null;
        Integer viewmodelNoonHourGet = null;
        boolean hasNoonHour = false;
        String noonAboutHour = null;
        String noonText = null;
        ObservableField<Boolean> viewmodelPopup = null;
        boolean viewmodelPopupGet = false;
        ObservableField<Boolean> viewmodelIndicatorVisibility = null;
        boolean viewmodelIndicatorVisibilityGet = false;
        boolean clickable = false;
        int progressBarVisibility = 0;
        ObservableField<Integer> viewmodelMorningHour = null;
        Integer viewmodelMorningHourGet = null;
        boolean hasMorningHour = false;
        String morningAboutHour = null;
        String morningText = null;
        ObservableField<Boolean> viewmodelBreaking = null;
        boolean viewmodelBreakingGet = false;
        ObservableField<Integer> viewmodelEveningHour = null;
        Integer viewmodelEveningHourGet = null;
        boolean hasEveningHour = false;
        String eveningAboutHour = null;
        String eveningText = null;
        ObservableField<ErrorViewModel> viewmodelFailed = null;
        ErrorViewModel viewmodelFailedGet = null;
        boolean noError = false;
        boolean hasError = false;
        int contentVisibility = 0;
        int errorVisibility = 0;
        ObservableField<Integer> viewmodelNightHour = null;
        Integer viewmodelNightHourGet = null;
        boolean hasNightHour = false;
        String nightAboutHour = null;
        String nightText = null;
        ObservableField<Boolean> viewmodelPopupVisibility = null;
        boolean viewmodelPopupVisibilityGet = false;
        int popupLayoutVisibility = 0;
        ObservableField<Boolean> viewmodelVisibleButton = null;
        boolean viewmodelVisibleButtonGet = false;
        int buttonVisibility = 0;
        OnClickListenerImpl viewmodelOnClickBreakingCheckBoxAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 viewmodelOnClickNoonAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 viewmodelOnClickPopupCheckBoxAndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 viewmodelOnClickButtonAndroidViewViewOnClickListener = null;
        OnClickListenerImpl4 viewmodelOnClickNightAndroidViewViewOnClickListener = null;
        OnClickListenerImpl5 viewmodelOnClickPermittedButtonAndroidViewViewOnClickListener = null;
        OnClickListenerImpl6 viewmodelOnClickMorningAndroidViewViewOnClickListener = null;
        OnClickListenerImpl7 viewmodelOnClickEveningAndroidViewViewOnClickListener = null;

        // 0x37df covers bits 0 to 4, 6 to 10, 12 and 13, that is every view model field plus
        // replacement and invalidateAll; bit 5 for the error binding is left out.
        if ((dirtyFlags & 0x37dfL) != 0) {


            // Noon group. It runs for a noonHour change (0x1), a new view model (0x1000) or
            // invalidateAll (0x2000).
            if ((dirtyFlags & 0x3001L) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.noonHour
                        viewmodelNoonHour = viewmodel.getNoonHour();
                    }
                    // Re-subscribes slot 0 to the field the view model currently returns. If that
                    // is a different ObservableField instance, or null, the old subscription is
                    // dropped.
                    updateRegistration(0, viewmodelNoonHour);


                    // A null field leaves the hour null, which counts the same as no hour chosen.
                    if (viewmodelNoonHour != null) {
                        // read viewmodel.noonHour.get()
                        viewmodelNoonHourGet = viewmodelNoonHour.get();
                    }


                    // read viewmodel.noonHour.get() != null
                    hasNoonHour = viewmodelNoonHourGet != null;
                // Records the label's branch as a local bit: 0x80000 when an hour is present,
                // 0x40000 otherwise. Only 0x80000 triggers the formatted string below; for an hour
                // of 7 the label becomes noti_about_hour formatted with 7.
                if((dirtyFlags & 0x3001L) != 0) {
                    if(hasNoonHour) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
            }
            // safeUnbox turns a missing field or a null value into false, so the popup check box
            // then shows as unchecked.
            if ((dirtyFlags & 0x3002L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.popup
                        viewmodelPopup = viewmodel.getPopup();
                    }
                    updateRegistration(1, viewmodelPopup);


                    // read safeUnbox(viewmodel.popup.get())
                    viewmodelPopupGet = ViewDataBinding.safeUnbox(viewmodelPopup != null ? viewmodelPopup.get() : null);
            }
            // The six listeners created here share this group with indicatorVisibility because the
            // same value supplies their clickable flag. They are therefore re-pointed whenever the
            // indicator changes, not only when the view model is replaced.
            if ((dirtyFlags & 0x3004L) != 0) {


                    if (viewmodel != null) {
                        // read viewmodel.indicatorVisibility
                        viewmodelIndicatorVisibility = viewmodel.getIndicatorVisibility();
                        // read viewmodel::onClickNoon
                        viewmodelOnClickNoonAndroidViewViewOnClickListener = (((mViewmodelOnClickNoonAndroidViewViewOnClickListener == null) ? (mViewmodelOnClickNoonAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewmodelOnClickNoonAndroidViewViewOnClickListener).setValue(viewmodel));
                        // read viewmodel::onClickButton
                        viewmodelOnClickButtonAndroidViewViewOnClickListener = (((mViewmodelOnClickButtonAndroidViewViewOnClickListener == null) ? (mViewmodelOnClickButtonAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mViewmodelOnClickButtonAndroidViewViewOnClickListener).setValue(viewmodel));
                        // read viewmodel::onClickNight
                        viewmodelOnClickNightAndroidViewViewOnClickListener = (((mViewmodelOnClickNightAndroidViewViewOnClickListener == null) ? (mViewmodelOnClickNightAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mViewmodelOnClickNightAndroidViewViewOnClickListener).setValue(viewmodel));
                        // read viewmodel::onClickPermittedButton
                        viewmodelOnClickPermittedButtonAndroidViewViewOnClickListener = (((mViewmodelOnClickPermittedButtonAndroidViewViewOnClickListener == null) ? (mViewmodelOnClickPermittedButtonAndroidViewViewOnClickListener = new OnClickListenerImpl5()) : mViewmodelOnClickPermittedButtonAndroidViewViewOnClickListener).setValue(viewmodel));
                        // read viewmodel::onClickMorning
                        viewmodelOnClickMorningAndroidViewViewOnClickListener = (((mViewmodelOnClickMorningAndroidViewViewOnClickListener == null) ? (mViewmodelOnClickMorningAndroidViewViewOnClickListener = new OnClickListenerImpl6()) : mViewmodelOnClickMorningAndroidViewViewOnClickListener).setValue(viewmodel));
                        // read viewmodel::onClickEvening
                        viewmodelOnClickEveningAndroidViewViewOnClickListener = (((mViewmodelOnClickEveningAndroidViewViewOnClickListener == null) ? (mViewmodelOnClickEveningAndroidViewViewOnClickListener = new OnClickListenerImpl7()) : mViewmodelOnClickEveningAndroidViewViewOnClickListener).setValue(viewmodel));
                    }
                    // Slot 2 subscription. With a null view model it is cleared, and the indicator
                    // then reads as false.
                    updateRegistration(2, viewmodelIndicatorVisibility);


                    // read safeUnbox(viewmodel.indicatorVisibility.get())
                    viewmodelIndicatorVisibilityGet = ViewDataBinding.safeUnbox(viewmodelIndicatorVisibility != null ? viewmodelIndicatorVisibility.get() : null);
                // The branch bits 0x800000 and 0x400000 are only recorded. While the indicator is
                // true the progress bar is VISIBLE and clickable is false; a false or null value
                // gives GONE and clickable true.
                if((dirtyFlags & 0x3004L) != 0) {
                    if(viewmodelIndicatorVisibilityGet) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
                // read safeUnbox(viewmodel.indicatorVisibility.get()) ? View.VISIBLE : View.GONE
                progressBarVisibility = ((viewmodelIndicatorVisibilityGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read safeUnbox(!(safeUnbox(viewmodel.indicatorVisibility.get())))
                clickable = ViewDataBinding.safeUnbox(!viewmodelIndicatorVisibilityGet);
            }
            // Same pattern as noon, using slot 3: 0x20000000 when an hour is present, 0x10000000
            // when it is not.
            if ((dirtyFlags & 0x3008L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.morningHour
                        viewmodelMorningHour = viewmodel.getMorningHour();
                    }
                    updateRegistration(3, viewmodelMorningHour);


                    if (viewmodelMorningHour != null) {
                        // read viewmodel.morningHour.get()
                        viewmodelMorningHourGet = viewmodelMorningHour.get();
                    }


                    // read viewmodel.morningHour.get() != null
                    hasMorningHour = viewmodelMorningHourGet != null;
                if((dirtyFlags & 0x3008L) != 0) {
                    if(hasMorningHour) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }
            }
            // Feeds the checked state of checkBox. A null field or value reads as unchecked.
            if ((dirtyFlags & 0x3010L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.breaking
                        viewmodelBreaking = viewmodel.getBreaking();
                    }
                    updateRegistration(4, viewmodelBreaking);


                    // read safeUnbox(viewmodel.breaking.get())
                    viewmodelBreakingGet = ViewDataBinding.safeUnbox(viewmodelBreaking != null ? viewmodelBreaking.get() : null);
            }
            // Same pattern as noon, using slot 6: 0x200000 when an hour is present, 0x100000
            // otherwise.
            if ((dirtyFlags & 0x3040L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.eveningHour
                        viewmodelEveningHour = viewmodel.getEveningHour();
                    }
                    updateRegistration(6, viewmodelEveningHour);


                    if (viewmodelEveningHour != null) {
                        // read viewmodel.eveningHour.get()
                        viewmodelEveningHourGet = viewmodelEveningHour.get();
                    }


                    // read viewmodel.eveningHour.get() != null
                    hasEveningHour = viewmodelEveningHourGet != null;
                if((dirtyFlags & 0x3040L) != 0) {
                    if(hasEveningHour) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
            }
            // No field bit is in 0x3000, so this group runs only when the view model is replaced
            // or invalidateAll is called. The two check box listeners depend on no field value.
            if ((dirtyFlags & 0x3000L) != 0) {


                    // With a null view model both locals stay null, and the setOnClickListener
                    // calls further down then clear the check box listeners.
                    if (viewmodel != null) {
                        // read viewmodel::onClickBreakingCheckBox
                        viewmodelOnClickBreakingCheckBoxAndroidViewViewOnClickListener = (((mViewmodelOnClickBreakingCheckBoxAndroidViewViewOnClickListener == null) ? (mViewmodelOnClickBreakingCheckBoxAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewmodelOnClickBreakingCheckBoxAndroidViewViewOnClickListener).setValue(viewmodel));
                        // read viewmodel::onClickPopupCheckBox
                        viewmodelOnClickPopupCheckBoxAndroidViewViewOnClickListener = (((mViewmodelOnClickPopupCheckBoxAndroidViewViewOnClickListener == null) ? (mViewmodelOnClickPopupCheckBoxAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mViewmodelOnClickPopupCheckBoxAndroidViewViewOnClickListener).setValue(viewmodel));
                    }
            }
            // Slot 7. noonError and hasError are computed as exact opposites, so exactly one of
            // the settings container and the error view is VISIBLE; a non-null ErrorViewModel
            // hides the settings and shows the error view.
            if ((dirtyFlags & 0x3080L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.failed
                        viewmodelFailed = viewmodel.isFailed();
                    }
                    updateRegistration(7, viewmodelFailed);


                    if (viewmodelFailed != null) {
                        // read viewmodel.failed.get()
                        viewmodelFailedGet = viewmodelFailed.get();
                    }


                    // read viewmodel.failed.get() == null
                    noError = viewmodelFailedGet == null;
                    // read viewmodel.failed.get() != null
                    hasError = viewmodelFailedGet != null;
                // Both branch-bit pairs are set on the local copy only; the visibility ints below
                // come straight from the two booleans.
                if((dirtyFlags & 0x3080L) != 0) {
                    if(noError) {
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L;
                    }
                }
                if((dirtyFlags & 0x3080L) != 0) {
                    if(hasError) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                // read viewmodel.failed.get() == null ? View.VISIBLE : View.GONE
                contentVisibility = ((noError) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewmodel.failed.get() != null ? View.VISIBLE : View.GONE
                errorVisibility = ((hasError) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Same pattern as noon, using slot 8: 0x2000000 when an hour is present, 0x1000000
            // otherwise.
            if ((dirtyFlags & 0x3100L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.nightHour
                        viewmodelNightHour = viewmodel.getNightHour();
                    }
                    updateRegistration(8, viewmodelNightHour);


                    if (viewmodelNightHour != null) {
                        // read viewmodel.nightHour.get()
                        viewmodelNightHourGet = viewmodelNightHour.get();
                    }


                    // read viewmodel.nightHour.get() != null
                    hasNightHour = viewmodelNightHourGet != null;
                if((dirtyFlags & 0x3100L) != 0) {
                    if(hasNightHour) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }
            }
            // Slot 9. The popup-settings row mboundView12 is VISIBLE only for a true value; null
            // reads as hidden.
            if ((dirtyFlags & 0x3200L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.popupVisibility
                        viewmodelPopupVisibility = viewmodel.getPopupVisibility();
                    }
                    updateRegistration(9, viewmodelPopupVisibility);


                    // read safeUnbox(viewmodel.popupVisibility.get())
                    viewmodelPopupVisibilityGet = ViewDataBinding.safeUnbox(viewmodelPopupVisibility != null ? viewmodelPopupVisibility.get() : null);
                if((dirtyFlags & 0x3200L) != 0) {
                    if(viewmodelPopupVisibilityGet) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }
                // read safeUnbox(viewmodel.popupVisibility.get()) ? View.VISIBLE : View.GONE
                popupLayoutVisibility = ((viewmodelPopupVisibilityGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Slot 10 decides whether the button is shown. This is independent of clickable, so a
            // visible button is still not clickable while the indicator is on.
            if ((dirtyFlags & 0x3400L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.visibleButton
                        viewmodelVisibleButton = viewmodel.isVisibleButton();
                    }
                    updateRegistration(10, viewmodelVisibleButton);


                    // read safeUnbox(viewmodel.visibleButton.get())
                    viewmodelVisibleButtonGet = ViewDataBinding.safeUnbox(viewmodelVisibleButton != null ? viewmodelVisibleButton.get() : null);
                if((dirtyFlags & 0x3400L) != 0) {
                    if(viewmodelVisibleButtonGet) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                // read safeUnbox(viewmodel.visibleButton.get()) ? View.VISIBLE : View.GONE
                buttonVisibility = ((viewmodelVisibleButtonGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x200000L) != 0) {

                // read @string/noti_about_hour
                eveningAboutHour = mboundView7.getResources().getString(R.string.noti_about_hour, viewmodelEveningHourGet);
        }
        // A formatted label is built only when its present-branch bit was set above, so a null
        // hour is never passed to getString. For example, nightHour 22 sets 0x2000000 and produces
        // noti_about_hour formatted with 22.
        if ((dirtyFlags & 0x2000000L) != 0) {

                // read @string/noti_about_hour
                nightAboutHour = mboundView9.getResources().getString(R.string.noti_about_hour, viewmodelNightHourGet);
        }
        if ((dirtyFlags & 0x80000L) != 0) {

                // read @string/noti_about_hour
                noonAboutHour = mboundView5.getResources().getString(R.string.noti_about_hour, viewmodelNoonHourGet);
        }
        if ((dirtyFlags & 0x20000000L) != 0) {

                // read @string/noti_about_hour
                morningAboutHour = mboundView3.getResources().getString(R.string.noti_about_hour, viewmodelMorningHourGet);
        }
        // Chooses the formatted text or the noti_nothing string on every noon recompute.
        // noonAboutHour is only read when hasNoonHour holds, which is exactly when it was filled.
        if ((dirtyFlags & 0x3001L) != 0) {

                // read viewmodel.noonHour.get() != null ? @string/noti_about_hour : @string/noti_nothing
                noonText = ((hasNoonHour) ? (noonAboutHour) : (mboundView5.getResources().getString(R.string.noti_nothing)));
        }
        // Evening label choice, same rule as noon.
        if ((dirtyFlags & 0x3040L) != 0) {

                // read viewmodel.eveningHour.get() != null ? @string/noti_about_hour : @string/noti_nothing
                eveningText = ((hasEveningHour) ? (eveningAboutHour) : (mboundView7.getResources().getString(R.string.noti_nothing)));
        }
        // Night label choice, same rule as noon.
        if ((dirtyFlags & 0x3100L) != 0) {

                // read viewmodel.nightHour.get() != null ? @string/noti_about_hour : @string/noti_nothing
                nightText = ((hasNightHour) ? (nightAboutHour) : (mboundView9.getResources().getString(R.string.noti_nothing)));
        }
        // Morning label choice, same rule as noon.
        if ((dirtyFlags & 0x3008L) != 0) {

                // read viewmodel.morningHour.get() != null ? @string/noti_about_hour : @string/noti_nothing
                morningText = ((hasMorningHour) ? (morningAboutHour) : (mboundView3.getResources().getString(R.string.noti_nothing)));
        }
        // View writes start here, each under the same mask that produced its value, so stale
        // locals from skipped groups are never written.
        if ((dirtyFlags & 0x3400L) != 0) {
            // api target 1

            this.button.setVisibility(buttonVisibility);
        }
        // ViewBindingAdapter.setOnClick installs the listener and applies the clickable flag. With
        // a null view model the listeners are null and clickable is true.
        if ((dirtyFlags & 0x3004L) != 0) {
            // api target 1

            ViewBindingAdapter.setOnClick(this.button, viewmodelOnClickButtonAndroidViewViewOnClickListener, clickable);
            // checkPopupPush and switchLayout share the onClickPermittedButton listener, so both
            // targets lead to the same view model method.
            ViewBindingAdapter.setOnClick(this.checkPopupPush, viewmodelOnClickPermittedButtonAndroidViewViewOnClickListener, clickable);
            ViewBindingAdapter.setOnClick(this.evening, viewmodelOnClickEveningAndroidViewViewOnClickListener, clickable);
            // The progress bar is written in this group because its visibility comes from the same
            // indicatorVisibility value.
            this.mboundView16.setVisibility(progressBarVisibility);
            ViewBindingAdapter.setOnClick(this.morning, viewmodelOnClickMorningAndroidViewViewOnClickListener, clickable);
            ViewBindingAdapter.setOnClick(this.night, viewmodelOnClickNightAndroidViewViewOnClickListener, clickable);
            ViewBindingAdapter.setOnClick(this.noon, viewmodelOnClickNoonAndroidViewViewOnClickListener, clickable);
            ViewBindingAdapter.setOnClick(this.switchLayout, viewmodelOnClickPermittedButtonAndroidViewViewOnClickListener, clickable);
        }
        // The check boxes get plain listeners with no clickable flag, so the indicator does not
        // disable them.
        if ((dirtyFlags & 0x3000L) != 0) {
            // api target 1

            this.checkBox.setOnClickListener(viewmodelOnClickBreakingCheckBoxAndroidViewViewOnClickListener);
            this.popupCheckBox.setOnClickListener(viewmodelOnClickPopupCheckBoxAndroidViewViewOnClickListener);
        }
        // CompoundButtonBindingAdapter.setChecked only calls setChecked when the state differs,
        // which avoids a redundant change callback.
        if ((dirtyFlags & 0x3010L) != 0) {
            // api target 1

            // read safeUnbox(viewmodel.breaking.get())
            CompoundButtonBindingAdapter.setChecked(this.checkBox, viewmodelBreakingGet);
        }
        // Shows or hides the error view's root, gives the included binding the current
        // ErrorViewModel (possibly null), then shows or hides the settings container the opposite
        // way.
        if ((dirtyFlags & 0x3080L) != 0) {
            // api target 1

            // read viewmodel.failed.get() != null ? View.VISIBLE : View.GONE
            this.error.getRoot().setVisibility(errorVisibility);
            this.error.setViewmodel(viewmodelFailedGet);
            // read viewmodel.failed.get() == null ? View.VISIBLE : View.GONE
            this.mboundView1.setVisibility(contentVisibility);
        }
        if ((dirtyFlags & 0x3200L) != 0) {
            // api target 1

            // read safeUnbox(viewmodel.popupVisibility.get()) ? View.VISIBLE : View.GONE
            this.mboundView12.setVisibility(popupLayoutVisibility);
        }
        // TextViewBindingAdapter.setText skips the write when the text is unchanged, so
        // recomputing an identical label causes no relayout.
        if ((dirtyFlags & 0x3008L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.mboundView3, morningText);
        }
        if ((dirtyFlags & 0x3001L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.mboundView5, noonText);
        }
        if ((dirtyFlags & 0x3040L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.mboundView7, eveningText);
        }
        if ((dirtyFlags & 0x3100L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.mboundView9, nightText);
        }
        // Applies the popup check box state from the popup field; null reads as unchecked.
        if ((dirtyFlags & 0x3002L) != 0) {
            // api target 1

            // read safeUnbox(viewmodel.popup.get())
            CompoundButtonBindingAdapter.setChecked(this.popupCheckBox, viewmodelPopupGet);
        }
        // Flushes the included error binding last, after it received its view model above, so its
        // views reflect the same pass.
        executeBindingsOn(error);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the view model that clicks are forwarded to. setValue returns null for a null view
         * model, and the binding only calls it with a non-null one, so a holder is installed only
         * while it points at a view model. This one serves checkBox through
         * onClickBreakingCheckBox.
         */
        private com.lanretix.android.newspass.viewmodel.NotificationSettingViewModel value;
        public OnClickListenerImpl setValue(com.lanretix.android.newspass.viewmodel.NotificationSettingViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
                this.value.onClickBreakingCheckBox(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        /**
         * Forwards clicks on the noon row to onClickNoon; it is installed with the indicator-based
         * clickable flag.
         */
        private com.lanretix.android.newspass.viewmodel.NotificationSettingViewModel value;
        public OnClickListenerImpl1 setValue(com.lanretix.android.newspass.viewmodel.NotificationSettingViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
                this.value.onClickNoon(arg0);
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        /**
         * Forwards clicks on popupCheckBox to onClickPopupCheckBox; it is refreshed only when the
         * view model is replaced or invalidateAll is called.
         */
        private com.lanretix.android.newspass.viewmodel.NotificationSettingViewModel value;
        public OnClickListenerImpl2 setValue(com.lanretix.android.newspass.viewmodel.NotificationSettingViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
                this.value.onClickPopupCheckBox(arg0);
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        /**
         * Forwards clicks on button to onClickButton; button is also hidden or shown by
         * visibleButton.
         */
        private com.lanretix.android.newspass.viewmodel.NotificationSettingViewModel value;
        public OnClickListenerImpl3 setValue(com.lanretix.android.newspass.viewmodel.NotificationSettingViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
                this.value.onClickButton(arg0);
        }
    }
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        /**
         * Forwards clicks on the night row to onClickNight; it is installed with the
         * indicator-based clickable flag.
         */
        private com.lanretix.android.newspass.viewmodel.NotificationSettingViewModel value;
        public OnClickListenerImpl4 setValue(com.lanretix.android.newspass.viewmodel.NotificationSettingViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
                this.value.onClickNight(arg0);
        }
    }
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        /**
         * Forwards clicks to onClickPermittedButton. The same instance is set on both
         * checkPopupPush and switchLayout.
         */
        private com.lanretix.android.newspass.viewmodel.NotificationSettingViewModel value;
        public OnClickListenerImpl5 setValue(com.lanretix.android.newspass.viewmodel.NotificationSettingViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
                this.value.onClickPermittedButton(arg0);
        }
    }
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        /**
         * Forwards clicks on the morning row to onClickMorning; it is installed with the
         * indicator-based clickable flag.
         */
        private com.lanretix.android.newspass.viewmodel.NotificationSettingViewModel value;
        public OnClickListenerImpl6 setValue(com.lanretix.android.newspass.viewmodel.NotificationSettingViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
                this.value.onClickMorning(arg0);
        }
    }
    public static class OnClickListenerImpl7 implements android.view.View.OnClickListener{
        /**
         * Forwards clicks on the evening row to onClickEvening; it is installed with the
         * indicator-based clickable flag.
         */
        private com.lanretix.android.newspass.viewmodel.NotificationSettingViewModel value;
        public OnClickListenerImpl7 setValue(com.lanretix.android.newspass.viewmodel.NotificationSettingViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
                this.value.onClickEvening(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.noonHour
        flag 1 (0x2L): viewmodel.popup
        flag 2 (0x4L): viewmodel.indicatorVisibility
        flag 3 (0x8L): viewmodel.morningHour
        flag 4 (0x10L): viewmodel.breaking
        flag 5 (0x20L): error
        flag 6 (0x40L): viewmodel.eveningHour
        flag 7 (0x80L): viewmodel.failed
        flag 8 (0x100L): viewmodel.nightHour
        flag 9 (0x200L): viewmodel.popupVisibility
        flag 10 (0x400L): viewmodel.visibleButton
        flag 12 (0x1000L): viewmodel
        flag 13 (0x2000L): invalidateAll
        flag 14 (0x4000L): viewmodel.failed.get() != null ? View.VISIBLE : View.GONE
        flag 15 (0x8000L): viewmodel.failed.get() != null ? View.VISIBLE : View.GONE
        flag 16 (0x10000L): safeUnbox(viewmodel.visibleButton.get()) ? View.VISIBLE : View.GONE
        flag 17 (0x20000L): safeUnbox(viewmodel.visibleButton.get()) ? View.VISIBLE : View.GONE
        flag 18 (0x40000L): viewmodel.noonHour.get() != null ? @string/noti_about_hour : @string/noti_nothing
        flag 19 (0x80000L): viewmodel.noonHour.get() != null ? @string/noti_about_hour : @string/noti_nothing
        flag 20 (0x100000L): viewmodel.eveningHour.get() != null ? @string/noti_about_hour : @string/noti_nothing
        flag 21 (0x200000L): viewmodel.eveningHour.get() != null ? @string/noti_about_hour : @string/noti_nothing
        flag 22 (0x400000L): safeUnbox(viewmodel.indicatorVisibility.get()) ? View.VISIBLE : View.GONE
        flag 23 (0x800000L): safeUnbox(viewmodel.indicatorVisibility.get()) ? View.VISIBLE : View.GONE
        flag 24 (0x1000000L): viewmodel.nightHour.get() != null ? @string/noti_about_hour : @string/noti_nothing
        flag 25 (0x2000000L): viewmodel.nightHour.get() != null ? @string/noti_about_hour : @string/noti_nothing
        flag 26 (0x4000000L): safeUnbox(viewmodel.popupVisibility.get()) ? View.VISIBLE : View.GONE
        flag 27 (0x8000000L): safeUnbox(viewmodel.popupVisibility.get()) ? View.VISIBLE : View.GONE
        flag 28 (0x10000000L): viewmodel.morningHour.get() != null ? @string/noti_about_hour : @string/noti_nothing
        flag 29 (0x20000000L): viewmodel.morningHour.get() != null ? @string/noti_about_hour : @string/noti_nothing
        flag 30 (0x40000000L): viewmodel.failed.get() == null ? View.VISIBLE : View.GONE
        flag 31 (0x80000000L): viewmodel.failed.get() == null ? View.VISIBLE : View.GONE
    flag mapping end*/
}
