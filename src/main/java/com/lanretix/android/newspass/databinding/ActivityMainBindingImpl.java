/*
 * Binds the main activity layout's views to a MainActivity and a TabsViewModel through a bit mask
 * of dirty flags. The setters and the observable-change callbacks set bits in mDirtyFlags under a
 * lock and ask for a rebind. executeBindings then takes and clears the mask and reads only the
 * values whose bits are set. It also registers observers on the LiveData and ObservableField
 * sources it reaches, then writes badge visibility, popup bubble image and visibility, tab-button
 * click listeners and the container's bottom padding. Two small listener classes hold the view
 * model or the activity and forward clicks to it; they are reused across passes.
 */
package com.lanretix.android.newspass.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanretix.android.newspass.R;

public class ActivityMainBindingImpl extends ActivityMainBinding  {

    /**
     * There are no included layouts, so mapBindings gets null here and fills slots only from this
     * layout's own views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to fixed slots 10 to 13 of the bindings array. The private constructor
        // reads these slots, together with slots 0 to 9, in a fixed order, so a slot number here
        // must match the index cast there.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bottom_bar, 10);
        sViewsWithIds.put(R.id.new_tip, 11);
        sViewsWithIds.put(R.id.footer_notice, 12);
        sViewsWithIds.put(R.id.snackbar_area, 13);
    }
    // variables
    @Nullable
    private com.lanretix.android.newspass.databinding.ActivityMainBindingImpl.OnClickListenerImpl1 mActivityOnClickBubbleAndroidViewViewOnClickListener;
    /**
     * Cached tab-button listener. It is built on the first pass that sees a non-null view model
     * and then reused, with setValue only swapping its target. The popup-bubble listener field
     * above works the same way for the activity.
     */
    @Nullable
    private com.lanretix.android.newspass.databinding.ActivityMainBindingImpl.OnClickListenerImpl mTabsViewModelOnTapTabButtonAndroidViewViewOnClickListener;

    /**
     * mapBindings walks the root view and returns an array of 14 views, one per slot index that
     * the private constructor casts.
     */
    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable slots, matching registration ids 0 to 4 in
        // executeBindings and the five cases in onFieldChange.
        super(bindingComponent, root, 5
            , (android.widget.FrameLayout) bindings[0]
            , (android.view.View) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[5]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[12]
            , (android.view.View) bindings[11]
            , (android.widget.ImageView) bindings[3]
            , (com.lanretix.android.newspass.view.PopupBubbleView) bindings[2]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[13]
            );
        // Tags are cleared on the views held in fields, then setRootTag ties this binding to the
        // root view.
        this.activityMain.setTag(null);
        this.badge.setTag(null);
        this.buttonHome.setTag(null);
        this.buttonNotice.setTag(null);
        this.buttonSearch.setTag(null);
        this.buttonSettings.setTag(null);
        this.buttonWatch.setTag(null);
        this.container.setTag(null);
        this.popupBubbleImg.setTag(null);
        this.popupBubbleView.setTag(null);
        setRootTag(root);
        // Queues a first pass with every branch enabled, so all views get values even before any
        // variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because bit 0x80 alone is enough: every
                // view-writing mask in executeBindings contains it.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own bits count, since the layout has no included child bindings
            // to check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 1 and 16 are the same ids the setters pass to notifyPropertyChanged. Any other id
        // returns false and leaves this binding unchanged.
        if (1 == variableId) {
            setActivity((com.lanretix.android.newspass.activity.MainActivity) variable);
        }
        else if (16 == variableId) {
            setTabsViewModel((com.lanretix.android.newspass.viewmodel.TabsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.lanretix.android.newspass.activity.MainActivity Activity) {
        // Bit 0x20 is part of every mask that reads from the activity (0xbf, 0xb8, 0xa7, 0xa0). A
        // new activity therefore refreshes the badge, popup bubble, padding and bubble listener,
        // but not the tab listeners.
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setTabsViewModel(@Nullable com.lanretix.android.newspass.viewmodel.TabsViewModel tabsViewModel) {
        // Bit 0x40 appears only in mask 0xc0, so a new view model only rebuilds the five
        // tab-button listeners.
        this.mTabsViewModel = tabsViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration or
        // updateLiveDataRegistration in executeBindings. The cast in each case must match the type
        // registered under that slot. Returning true asks the base class for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeFooterBadgeNum((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeVisiblePopupBubble((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangePopupBubble((androidx.lifecycle.MutableLiveData<com.lanretix.android.newspass.model.PromotionPopupBubble>) object, fieldId);
            case 3 :
                return onChangeBottomBarHidable((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeHideBottomBar((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * A fieldId of 0 means the observed value as a whole changed. Any other property id is ignored
     * and returns false, so no rebind follows. The four handlers below follow the same pattern
     * with bits 0x2 to 0x10.
     */
    private boolean onChangeFooterBadgeNum(androidx.lifecycle.MutableLiveData<java.lang.Integer> FooterBadgeNum, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVisiblePopupBubble(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VisiblePopupBubble, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePopupBubble(androidx.lifecycle.MutableLiveData<com.lanretix.android.newspass.model.PromotionPopupBubble> PopupBubble, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Among the view-writing masks, bit 0x8, like 0x10 below, lies only in 0xb8. A change to
     * either flag therefore recomputes the container's bottom padding and nothing else.
     */
    private boolean onChangeBottomBarHidable(androidx.databinding.ObservableField<java.lang.Boolean> BottomBarHidable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHideBottomBar(androidx.databinding.ObservableField<java.lang.Boolean> HideBottomBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and cleared under the lock. A change that arrives while this pass
        // runs then sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String activityPopupBubbleImageUrl = null;
        int footerBadgeNumVisibility = 0;
        boolean boolActivityBottomBarHidableGet = false;
        androidx.lifecycle.LiveData<com.lanretix.android.newspass.model.PromotionPopupBubble> activityPopupBubble = null;
        float containerGetResourcesGetDimensionContainerBottomBarBottomBarHeightEmpty = 0f;
        java.lang.Integer activityFooterBadgeNumGetValue = null;
        int visiblePopupBubbleVisibility = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> activityFooterBadgeNum = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> activityVisiblePopupBubble = null;
        boolean activityVisiblePopupBubbleGetValueBoolean = false;
        com.lanretix.android.newspass.model.PromotionPopupBubble activityPopupBubbleGetValue = null;
        // The variables are read once into locals, so every branch of this pass sees the same
        // activity and view model.
        com.lanretix.android.newspass.activity.MainActivity activity = mActivity;
        com.lanretix.android.newspass.viewmodel.TabsViewModel tabsViewModel = mTabsViewModel;
        boolean activityHideBottomBarGet = false;
        java.lang.Boolean activityVisiblePopupBubbleGetValue = null;
        java.lang.Boolean activityBottomBarHidableGet = null;
        com.lanretix.android.newspass.viewmodel.NoticeViewModel activityNoticeViewModel = null;
        androidx.databinding.ObservableField<java.lang.Boolean> activityHideBottomBar = null;
        java.lang.Boolean activityHideBottomBarGetValue = null;
        boolean activityBottomBarHidableGetBooleanActivityBottomBarHidableGetBoolean = false;
        boolean activityBottomBarHidableGetActivityBottomBarHidableGetBoolean = false;
        boolean activityHideBottomBarGetActivityBottomBarHidableGetBooleanContainerPaddingBottomCastInt = false;
        androidx.databinding.ObservableField<java.lang.Boolean> activityBottomBarHidable = null;
        boolean footerBadgeNumGetValueSafeUnboxGreaterThan0 = false;
        boolean activityBottomBarHidableGetBoolean1 = false;
        com.lanretix.android.newspass.databinding.ActivityMainBindingImpl.OnClickListenerImpl tabsViewModelOnTapTabButtonAndroidViewViewOnClickListener = null;
        com.lanretix.android.newspass.databinding.ActivityMainBindingImpl.OnClickListenerImpl1 activityOnClickBubbleAndroidViewViewOnClickListener = null;

        // 0xbf is every low bit except 0x40, so a pass caused only by a new view model skips all
        // activity work.
        if ((dirtyFlags & 0xbfL) != 0) {


            // The activity's nullness is stored as bit 0x2000 or 0x1000, in the local copy only.
            // Bit 0x2000 later gates reading BottomBarHidable, so that getter is never called on a
            // null activity.
            if ((dirtyFlags & 0xb8L) != 0) {
                // read Activity != null
                boolActivityBottomBarHidableGet = (activity) != (null);
                if((dirtyFlags & 0xb8L) != 0) {
                    if(boolActivityBottomBarHidableGet) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
            }
                // With a null activity the listener stays null, so the bubble's click listener is
                // cleared at the end of the pass.
                if ((dirtyFlags & 0xa0L) != 0) {
                    if (activity != null) {
                            // read (Activity != null) ? (Activity::onClickPopupBubble) : (null)
                            activityOnClickBubbleAndroidViewViewOnClickListener = (((mActivityOnClickBubbleAndroidViewViewOnClickListener == null) ? (mActivityOnClickBubbleAndroidViewViewOnClickListener = new com.lanretix.android.newspass.databinding.ActivityMainBindingImpl.OnClickListenerImpl1()) : mActivityOnClickBubbleAndroidViewViewOnClickListener).setValue(activity));
                    }
                }
                // 0xa7 covers the activity plus the three notice LiveData bits. The
                // NoticeViewModel is fetched once and shared by the three branches below; it stays
                // null when the activity is null.
                if ((dirtyFlags & 0xa7L) != 0) {


                    if (activity != null) {

                            // read Activity.NoticeViewModel
                            activityNoticeViewModel = activity.getNoticeViewModel();
                    }


                    // Badge visibility: a missing view model, a missing LiveData or a null value
                    // unboxes to 0 and gives GONE, while a count of 3 gives VISIBLE.
                    if ((dirtyFlags & 0xa1L) != 0) {


                        if (activityNoticeViewModel != null) {
                            // read Activity.NoticeViewModel.FooterBadgeNum
                            activityFooterBadgeNum = activityNoticeViewModel.getFooterBadgeNum();
                        }
                        // Slot 0 ties this LiveData to onFieldChange case 0, so a new value sets
                        // bit 0x1 and reruns this branch.
                        updateLiveDataRegistration(0, activityFooterBadgeNum);


                        // read Activity.NoticeViewModel.FooterBadgeNum.getValue()
                        activityFooterBadgeNumGetValue = (activityFooterBadgeNum != null) ? (activityFooterBadgeNum.getValue()) : (null);
                        // read safeUnbox(Activity.NoticeViewModel.FooterBadgeNum.getValue()) > 0
                        footerBadgeNumGetValueSafeUnboxGreaterThan0 = (androidx.databinding.ViewDataBinding.safeUnbox(activityFooterBadgeNumGetValue) > 0);
                        if((dirtyFlags & 0xa1L) != 0) {
                            if(footerBadgeNumGetValueSafeUnboxGreaterThan0) {
                                    dirtyFlags |= 0x800L;
                            }
                            else {
                                    dirtyFlags |= 0x400L;
                            }
                        }


                        // read safeUnbox(Activity.NoticeViewModel.FooterBadgeNum.getValue()) > 0 ? View.VISIBLE : View.GONE
                        footerBadgeNumVisibility = ((footerBadgeNumGetValueSafeUnboxGreaterThan0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    }
                    // Bubble visibility: null or false gives INVISIBLE, which keeps the bubble's
                    // layout space, while true gives VISIBLE.
                    if ((dirtyFlags & 0xa2L) != 0) {


                        if (activityNoticeViewModel != null) {

                                // read Activity.NoticeViewModel.VisiblePopupBubble
                                activityVisiblePopupBubble = activityNoticeViewModel.isVisiblePopupBubble();
                        }
                        // Registered under slot 1, matching onFieldChange case 1 and bit 0x2.
                        updateLiveDataRegistration(1, activityVisiblePopupBubble);


                        // read Activity.NoticeViewModel.VisiblePopupBubble.getValue()
                        activityVisiblePopupBubbleGetValue = (activityVisiblePopupBubble != null) ? (activityVisiblePopupBubble.getValue()) : (null);
                        // read safeUnbox(Activity.NoticeViewModel.VisiblePopupBubble.getValue())
                        activityVisiblePopupBubbleGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(activityVisiblePopupBubbleGetValue);
                        if((dirtyFlags & 0xa2L) != 0) {
                            if(activityVisiblePopupBubbleGetValueBoolean) {
                                    dirtyFlags |= 0x200L;
                            }
                            else {
                                    dirtyFlags |= 0x100L;
                            }
                        }


                        // read safeUnbox(Activity.NoticeViewModel.VisiblePopupBubble.getValue()) ? View.VISIBLE : View.INVISIBLE
                        visiblePopupBubbleVisibility = ((activityVisiblePopupBubbleGetValueBoolean) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                    }
                    // The image URL is null when the view model, the LiveData or its value is
                    // missing, and it is still passed to loadImage.
                    if ((dirtyFlags & 0xa4L) != 0) {


                        if (activityNoticeViewModel != null) {

                                // read Activity.NoticeViewModel.PopupBubble
                                activityPopupBubble = activityNoticeViewModel.getPopupBubble();
                        }
                        // Registered under slot 2, matching onFieldChange case 2 and bit 0x4.
                        updateLiveDataRegistration(2, activityPopupBubble);


                        // read Activity.NoticeViewModel.PopupBubble.getValue()
                        activityPopupBubbleGetValue = (activityPopupBubble != null) ? (activityPopupBubble.getValue()) : (null);


                        // read Activity.NoticeViewModel.PopupBubble.getValue().getImageUrl()
                        activityPopupBubbleImageUrl = (activityPopupBubbleGetValue != null) ? (activityPopupBubbleGetValue.getImageUrl()) : (null);
                    }
                }
        }

        // 0xc0 means a new view model or a full invalidate. With a null view model, setValue is
        // never reached and the listener stays null, which clears the tab buttons' listeners.
        if ((dirtyFlags & 0xc0L) != 0) {


            if (tabsViewModel != null) {

                    // read (ViewModel != null) ? (ViewModel.onTapTabButton(v)) : (null)
                    tabsViewModelOnTapTabButtonAndroidViewViewOnClickListener = (((mTabsViewModelOnTapTabButtonAndroidViewViewOnClickListener == null) ? (mTabsViewModelOnTapTabButtonAndroidViewViewOnClickListener = new com.lanretix.android.newspass.databinding.ActivityMainBindingImpl.OnClickListenerImpl()) : mTabsViewModelOnTapTabButtonAndroidViewViewOnClickListener).setValue(tabsViewModel));
            }
        }
        // Runs only when this pass saw a non-null activity under mask 0xb8. The ObservableField
        // goes into slot 3, so its later changes set bit 0x8.
        if ((dirtyFlags & 0x2000L) != 0) {


            if (activity != null) {

                    // read Activity.BottomBarHidable
                    activityBottomBarHidable = activity.getBottomBarHidable();
            }
            updateRegistration(3, activityBottomBarHidable);


            // read Activity.BottomBarHidable.get()
            activityBottomBarHidableGet = (activityBottomBarHidable != null) ? (activityBottomBarHidable.get()) : (null);


            // read safeUnbox(Activity.BottomBarHidable.get())
            activityBottomBarHidableGetBoolean1 = androidx.databinding.ViewDataBinding.safeUnbox(activityBottomBarHidableGet);
        }
        // Hidable is true only with a non-null activity whose field holds true; a null field
        // unboxes to false. The 0x20000 bit set here gates reading HideBottomBar.
        if ((dirtyFlags & 0xb8L) != 0) {

            // read Activity != null ? safeUnbox(Activity.BottomBarHidable.get()) : false
            activityBottomBarHidableGetBooleanActivityBottomBarHidableGetBoolean = ((boolActivityBottomBarHidableGet) ? (activityBottomBarHidableGetBoolean1) : false);
            if((dirtyFlags & 0xb8L) != 0) {
                if(activityBottomBarHidableGetBooleanActivityBottomBarHidableGetBoolean) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }

            // read safeUnbox(Activity != null ? safeUnbox(Activity.BottomBarHidable.get()) : false)
            activityBottomBarHidableGetActivityBottomBarHidableGetBoolean = androidx.databinding.ViewDataBinding.safeUnbox(activityBottomBarHidableGetBooleanActivityBottomBarHidableGetBoolean);
        }
        // HideBottomBar is read and registered in slot 4 only while the bar is hidable. Otherwise
        // activityHideBottomBarGet keeps its default of false.
        if ((dirtyFlags & 0x20000L) != 0) {


            if (activity != null) {

                    // read Activity.HideBottomBar
                    activityHideBottomBar = activity.getHideBottomBar();
            }
            updateRegistration(4, activityHideBottomBar);


            // read Activity.HideBottomBar.get()
            activityHideBottomBarGetValue = (activityHideBottomBar != null) ? (activityHideBottomBar.get()) : (null);


            // read safeUnbox(Activity.HideBottomBar.get())
            activityHideBottomBarGet = androidx.databinding.ViewDataBinding.safeUnbox(activityHideBottomBarGetValue);
        }
        // The bar counts as hidden only when hidable and HideBottomBar are both true. For example,
        // hidable true and hide false gives padding of R.dimen.bottom_tabbar_height. Hidable false
        // gives that same height whatever HideBottomBar holds.
        if ((dirtyFlags & 0xb8L) != 0) {

            // read safeUnbox(Activity != null ? safeUnbox(Activity.BottomBarHidable.get()) : false) ? safeUnbox(Activity.HideBottomBar.get()) : false
            activityHideBottomBarGetActivityBottomBarHidableGetBooleanContainerPaddingBottomCastInt = ((activityBottomBarHidableGetActivityBottomBarHidableGetBoolean) ? activityHideBottomBarGet : false);
            if((dirtyFlags & 0xb8L) != 0) {
                if(activityHideBottomBarGetActivityBottomBarHidableGetBooleanContainerPaddingBottomCastInt) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }


            // read safeUnbox(Activity.HideBottomBar.get()) ? @dimen/empty : @dimen/bottom_tabbar_height
            containerGetResourcesGetDimensionContainerBottomBarBottomBarHeightEmpty = ((activityHideBottomBarGetActivityBottomBarHidableGetBooleanContainerPaddingBottomCastInt) ? (container.getResources().getDimension(R.dimen.empty)) : (container.getResources().getDimension(R.dimen.bottom_tabbar_height)));
        }
        // Each view write is gated by the same mask that computed its value, so a view is touched
        // only when one of its inputs may have changed.
        if ((dirtyFlags & 0xa1L) != 0) {

            this.badge.setVisibility(footerBadgeNumVisibility);
        }
        // All five tab buttons share one listener, and the clicked button reaches onTapTabButton
        // as its argument.
        if ((dirtyFlags & 0xc0L) != 0) {

            this.buttonHome.setOnClickListener(tabsViewModelOnTapTabButtonAndroidViewViewOnClickListener);
            this.buttonNotice.setOnClickListener(tabsViewModelOnTapTabButtonAndroidViewViewOnClickListener);
            this.buttonSearch.setOnClickListener(tabsViewModelOnTapTabButtonAndroidViewViewOnClickListener);
            this.buttonSettings.setOnClickListener(tabsViewModelOnTapTabButtonAndroidViewViewOnClickListener);
            this.buttonWatch.setOnClickListener(tabsViewModelOnTapTabButtonAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xb8L) != 0) {

            // The padding value comes from getDimension on the container's own resources, as a
            // float in pixels.
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.container, (float) containerGetResourcesGetDimensionContainerBottomBarBottomBarHeightEmpty);
        }
        if ((dirtyFlags & 0xa4L) != 0) {

            // Called with the URL even when it is null.
            com.lanretix.android.newspass.extension.ImageViewExt.loadImage(this.popupBubbleImg, activityPopupBubbleImageUrl);
        }
        if ((dirtyFlags & 0xa2L) != 0) {

            this.popupBubbleView.setVisibility(visiblePopupBubbleVisibility);
        }
        if ((dirtyFlags & 0xa0L) != 0) {

            // The listener may be null here, which removes any earlier bubble click handler.
            this.popupBubbleView.setOnClickListener(activityOnClickBubbleAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Target of the forwarded click, replaced on each setValue.
         */
        private com.lanretix.android.newspass.viewmodel.TabsViewModel value;
        /**
         * Returns null for a null target, so the view gets no listener rather than one whose
         * onClick would dereference null.
         */
        public OnClickListenerImpl setValue(com.lanretix.android.newspass.viewmodel.TabsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onTapTabButton(view);
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, forwarding clicks to the activity's onClickPopupBubble.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.lanretix.android.newspass.activity.MainActivity value;
        public OnClickListenerImpl1 setValue(com.lanretix.android.newspass.activity.MainActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onClickPopupBubble(view);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Activity.NoticeViewModel.FooterBadgeNum
        flag 1 (0x2L): Activity.NoticeViewModel.VisiblePopupBubble
        flag 2 (0x4L): Activity.NoticeViewModel.PopupBubble
        flag 3 (0x8L): Activity.BottomBarHidable
        flag 4 (0x10L): Activity.HideBottomBar
        flag 5 (0x20L): Activity
        flag 6 (0x40L): TabsViewModel
        flag 7 (0x80L): everything
        flag 8 (0x100L): safeUnbox(Activity.NoticeViewModel.VisiblePopupBubble.getValue()) is false
        flag 9 (0x200L): safeUnbox(Activity.NoticeViewModel.VisiblePopupBubble.getValue()) is true
        flag 10 (0x400L): safeUnbox(Activity.NoticeViewModel.FooterBadgeNum.getValue()) > 0 is false
        flag 11 (0x800L): safeUnbox(Activity.NoticeViewModel.FooterBadgeNum.getValue()) > 0 is true
        flag 12 (0x1000L): Activity == null
        flag 13 (0x2000L): Activity != null
        flag 14 (0x4000L): bottom bar is not hidden
        flag 15 (0x8000L): bottom bar is hidden
        flag 16 (0x10000L): Activity != null ? safeUnbox(Activity.BottomBarHidable.get()) : false is false
        flag 17 (0x20000L): Activity != null ? safeUnbox(Activity.BottomBarHidable.get()) : false is true
    flag mapping end*/
}
