/*
 * Concrete binding for the listrow_tabarticle_image row: it collects the inflated views into a
 * twelve-slot array, keeps those it writes to, and copies values from a TabArticleRowViewModel
 * into them. Setting the viewmodel, or a change in one of the seven ObservableFields it watches,
 * sets bits in mDirtyFlags and requests a rebind. executeBindings then snapshots and clears those
 * bits under the lock, re-reads only the affected viewmodel values, re-registers listeners on the
 * fields it reads, and writes only the affected views. Bit 0x80 marks a new viewmodel and 0x100 a
 * full invalidation, and every section mask includes both, so either one refreshes the whole row.
 */
package com.lanretix.android.newspass.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanretix.android.newspass.R;

public class ListrowTabarticleImageBindingImpl extends ListrowTabarticleImageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no included layouts, so mapBindings has none to resolve.
        sIncludes = null;
        // Views that have an id but no binding expression go to fixed slots: ll to index 10 and
        // hot_tip to index 11. Slots 0 to 9 are found through the views' binding tags, which the
        // constructor clears afterwards.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll, 10);
        sViewsWithIds.put(R.id.hot_tip, 11);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.FrameLayout mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView8;
    /**
     * mboundView9 is the feedback container: it receives the onClickFeedBack listener and the
     * showFeedback visibility.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView9;
    // variables
    private com.lanretix.android.newspass.databinding.ListrowTabarticleImageBindingImpl.OnClickListenerImpl mViewmodelOnClickFeedBackAndroidViewViewOnClickListener;

    /**
     * mapBindings walks the tree under root and returns an array of 12 views, indices 0 to 11,
     * which the private constructor unpacks.
     */
    public ListrowTabarticleImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ListrowTabarticleImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 local fields match slots 0 to 6 in onFieldChange. Array slots: 0 is the root layout_2,
        // 1 is cellIcon, 6 is time, 7 is video, 10 is ll and 11 is hotTip; the rest become the
        // private mboundView fields.
        super(bindingComponent, root, 7
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            );
        // setTag(null) removes the binding tags that mapBindings used to find each view, leaving
        // the views' tags empty.
        this.cellIcon.setTag(null);
        this.layout_2.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.FrameLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.time.setTag(null);
        this.video.setTag(null);
        // Records this binding on the root view so a later bind on the same view returns it.
        setRootTag(root);
        // The first pass covers every section even before a viewmodel is set. With a null
        // viewmodel, the feedback container and video are GONE, feed name is VISIBLE, shop name is
        // GONE, the icon gets 0 (View.VISIBLE) and the title color is font_base.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops any pending field bits, and nothing is lost
                // by that: 0x100 alone enters every section of executeBindings. It also replaces
                // the all-ones starting value of mDirtyFlags.
                mDirtyFlags = 0x100L;
        }
        // requestRebind schedules executeBindings for a later pass instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still pending; executeBindings resets the flags to 0
            // when it runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 20 is the id this binding uses for the viewmodel variable, the same id it reports in
        // notifyPropertyChanged. Any other id returns false so the caller learns the variable is
        // not part of this layout.
        if (20 == variableId) {
            setViewmodel((com.lanretix.android.newspass.viewmodel.TabArticleRowViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable com.lanretix.android.newspass.viewmodel.TabArticleRowViewModel Viewmodel) {
        // OR-ing 0x80 keeps field bits already pending. The previous viewmodel's field listeners
        // are swapped for the new ones when executeBindings calls updateRegistration.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        // Notifies callbacks registered on this binding that its viewmodel property changed, then
        // schedules the rebind.
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings. Slot n sets bit
        // 1<<n; for example slot 3 (mPublishedAt) sets 0x8. An unknown slot returns false and no
        // rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelShowFeedback((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewmodelAuShopName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewmodelRead((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewmodelPublishedAt((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewmodelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewmodelIconVisibility((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeViewmodelFeedName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelShowFeedback(androidx.databinding.ObservableField<java.lang.Boolean> ViewmodelShowFeedback, int fieldId) {
        // Only BR._all, the id ObservableField reports when its value is set, marks the field
        // dirty. Returning true tells ViewDataBinding to request a rebind.
        if (fieldId == com.lanretix.android.newspass.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelAuShopName(androidx.databinding.ObservableField<java.lang.String> ViewmodelAuShopName, int fieldId) {
        if (fieldId == com.lanretix.android.newspass.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelRead(androidx.databinding.ObservableField<java.lang.Boolean> ViewmodelRead, int fieldId) {
        if (fieldId == com.lanretix.android.newspass.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelPublishedAt(androidx.databinding.ObservableField<java.lang.String> ViewmodelPublishedAt, int fieldId) {
        if (fieldId == com.lanretix.android.newspass.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelTitle(androidx.databinding.ObservableField<java.lang.String> ViewmodelTitle, int fieldId) {
        if (fieldId == com.lanretix.android.newspass.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelIconVisibility(androidx.databinding.ObservableField<java.lang.Integer> ViewmodelIconVisibility, int fieldId) {
        if (fieldId == com.lanretix.android.newspass.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelFeedName(androidx.databinding.ObservableField<java.lang.String> ViewmodelFeedName, int fieldId) {
        if (fieldId == com.lanretix.android.newspass.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared inside the lock. A change that arrives during the pass
        // sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewmodelAuShopName = null;
        java.lang.String viewmodelFeedName = null;
        java.lang.String viewmodelDuration = null;
        android.view.View.OnClickListener viewmodelOnClickFeedBackAndroidViewViewOnClickListener = null;
        float viewmodelShowFeedbackTimeMarginRight = 0f;
        boolean viewmodelRead = false;
        boolean viewmodelShowFeedback = false;
        boolean viewmodelHasVideo = false;
        int viewmodelShowFeedbackVisibility = 0;
        int viewmodelFeedNameVisibility = 0;
        int viewmodelHasVideoVisibility = 0;
        int viewmodelIconVisibility = 0;
        boolean viewmodelAuShopNameNull = false;
        boolean viewmodelAuShopNameNotNull = false;
        int viewmodelReadTextColor = 0;
        int viewmodelAuShopNameVisibility = 0;
        // The viewmodel is read once, so every section of this pass works from the same instance.
        com.lanretix.android.newspass.viewmodel.TabArticleRowViewModel viewmodel = mViewmodel;
        java.lang.String viewmodelPublishedAt = null;
        java.lang.Boolean viewmodelShowFeedbackGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewmodelShowFeedback1 = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewmodelRead1 = null;
        androidx.databinding.ObservableField<java.lang.String> viewmodelAuShopName1 = null;
        androidx.databinding.ObservableField<java.lang.String> viewmodelPublishedAt1 = null;
        java.lang.Boolean viewmodelReadGet = null;
        java.lang.Integer viewmodelIconVisibilityGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewmodelIconVisibility1 = null;
        androidx.databinding.ObservableField<java.lang.String> viewmodelFeedName1 = null;
        androidx.databinding.ObservableField<java.lang.String> viewmodelTitle1 = null;
        java.lang.String viewmodelTitle = null;

        // 0x1ff covers the input bits 0 to 8. Every write below tests a mask inside them, so with
        // none set the pass does nothing.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // 0x181 is showFeedback's bit plus the new-viewmodel and invalidate-all bits.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.showFeedback
                        viewmodelShowFeedback1 = viewmodel.getShowFeedback();
                    }
                    // Listens to the current showFeedback field in slot 0 and replaces any field
                    // registered there before; a null field leaves the slot without a listener.
                    updateRegistration(0, viewmodelShowFeedback1);


                    if (viewmodelShowFeedback1 != null) {
                        // read viewmodel.showFeedback.get()
                        viewmodelShowFeedbackGet = viewmodelShowFeedback1.get();
                    }


                    // read safeUnbox(viewmodel.showFeedback.get())
                    viewmodelShowFeedback = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelShowFeedbackGet);
                if((dirtyFlags & 0x181L) != 0) {
                    if(viewmodelShowFeedback) {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x8000L;
                    }
                }


                    // read safeUnbox(viewmodel.showFeedback.get()) ? View.VISIBLE : View.GONE
                    viewmodelShowFeedbackVisibility = ((viewmodelShowFeedback) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read (safeUnbox(viewmodel.showFeedback.get())) ? (@dimen/home_tab_article_time_margin_right) : (@dimen/tab_article_time_margin_right)
                    viewmodelShowFeedbackTimeMarginRight = ((viewmodelShowFeedback) ? (time.getResources().getDimension(R.dimen.home_tab_article_time_margin_right)) : (time.getResources().getDimension(R.dimen.tab_article_time_margin_right)));
            }
            // duration, hasVideo and the click handler are plain getters with no observable, so
            // only a new viewmodel or a full invalidation refreshes them.
            if ((dirtyFlags & 0x180L) != 0) {

                // One OnClickListenerImpl is created on first use and then reused, with setValue
                // pointing it at the current viewmodel. With a null viewmodel the listener stays
                // null and the container's click handler is cleared.
                if (viewmodel != null) {
                    // read viewmodel.duration
                    viewmodelDuration = viewmodel.getDuration();
                    // read viewmodel.hasVideo
                    viewmodelHasVideo = viewmodel.getHasVideo();
                    // read viewmodel::onClickFeedBack
                    viewmodelOnClickFeedBackAndroidViewViewOnClickListener = (((mViewmodelOnClickFeedBackAndroidViewViewOnClickListener == null) ? (mViewmodelOnClickFeedBackAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewmodelOnClickFeedBackAndroidViewViewOnClickListener).setValue(viewmodel));
                }
                if((dirtyFlags & 0x180L) != 0) {
                    if(viewmodelHasVideo) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read viewmodel.hasVideo ? View.VISIBLE : View.GONE
                    viewmodelHasVideoVisibility = ((viewmodelHasVideo) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // mAuShopName controls three views. A null name shows the feed name (mboundView3) and
            // hides the shop block (mboundView4). Any non-null name, even an empty one, hides the
            // feed name, shows the shop block and puts the name into mboundView5.
            if ((dirtyFlags & 0x182L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.mAuShopName
                    viewmodelAuShopName1 = viewmodel.getMAuShopName();
                }
                updateRegistration(1, viewmodelAuShopName1);


                if (viewmodelAuShopName1 != null) {
                    // read viewmodel.mAuShopName.get()
                    viewmodelAuShopName = viewmodelAuShopName1.get();
                }


                // read viewmodel.mAuShopName.get() == null
                viewmodelAuShopNameNull = ((viewmodelAuShopName) == (null));
                // read viewmodel.mAuShopName.get() != null
                viewmodelAuShopNameNotNull = ((viewmodelAuShopName) != (null));
                if((dirtyFlags & 0x182L) != 0) {
                    if(viewmodelAuShopNameNull) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                if((dirtyFlags & 0x182L) != 0) {
                    if(viewmodelAuShopNameNotNull) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read viewmodel.mAuShopName.get() == null ? View.VISIBLE : View.GONE
                    viewmodelFeedNameVisibility = ((viewmodelAuShopNameNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewmodel.mAuShopName.get() != null ? View.VISIBLE : View.GONE
                    viewmodelAuShopNameVisibility = ((viewmodelAuShopNameNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // mRead picks the title color: true gives font_light; false or a null value gives
            // font_base, because safeUnbox turns null into false.
            if ((dirtyFlags & 0x184L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.mRead
                    viewmodelRead1 = viewmodel.getMRead();
                }
                updateRegistration(2, viewmodelRead1);


                if (viewmodelRead1 != null) {
                    // read viewmodel.mRead.get()
                    viewmodelReadGet = viewmodelRead1.get();
                }


                // read safeUnbox(viewmodel.mRead.get())
                viewmodelRead = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelReadGet);
                if((dirtyFlags & 0x184L) != 0) {
                    if(viewmodelRead) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }


                    // read safeUnbox(viewmodel.mRead.get()) ? @color/font_light : @color/font_base
                    viewmodelReadTextColor = ((viewmodelRead) ? (getColorFromResource(mboundView2, R.color.font_light)) : (getColorFromResource(mboundView2, R.color.font_base)));
            }
            // The published-at string is shown as the text of the time view; a null field or
            // viewmodel writes null text.
            if ((dirtyFlags & 0x188L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.mPublishedAt
                    viewmodelPublishedAt1 = viewmodel.getMPublishedAt();
                }
                updateRegistration(3, viewmodelPublishedAt1);


                if (viewmodelPublishedAt1 != null) {
                    // read viewmodel.mPublishedAt.get()
                    viewmodelPublishedAt = viewmodelPublishedAt1.get();
                }
            }
            if ((dirtyFlags & 0x190L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.mTitle
                    viewmodelTitle1 = viewmodel.getMTitle();
                }
                updateRegistration(4, viewmodelTitle1);


                if (viewmodelTitle1 != null) {
                    // read viewmodel.mTitle.get()
                    viewmodelTitle = viewmodelTitle1.get();
                }
            }
            // safeUnbox turns a null Integer into 0, which equals View.VISIBLE, so a missing icon
            // visibility shows the icon.
            if ((dirtyFlags & 0x1a0L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.mIconVisibility
                    viewmodelIconVisibility1 = viewmodel.getMIconVisibility();
                }
                updateRegistration(5, viewmodelIconVisibility1);


                if (viewmodelIconVisibility1 != null) {
                    // read viewmodel.mIconVisibility.get()
                    viewmodelIconVisibilityGet = viewmodelIconVisibility1.get();
                }


                // read safeUnbox(viewmodel.mIconVisibility.get())
                viewmodelIconVisibility = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelIconVisibilityGet);
            }
            if ((dirtyFlags & 0x1c0L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.mFeedName
                    viewmodelFeedName1 = viewmodel.getMFeedName();
                }
                updateRegistration(6, viewmodelFeedName1);


                if (viewmodelFeedName1 != null) {
                    // read viewmodel.mFeedName.get()
                    viewmodelFeedName = viewmodelFeedName1.get();
                }
            }
        }
        // Each view is written only when one of the bits its value came from is set, using the
        // same masks as the reads above.
        if ((dirtyFlags & 0x1a0L) != 0) {

            this.cellIcon.setVisibility(viewmodelIconVisibility);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewmodelTitle);
        }
        // Paired with the mRead section; the color reaches the same title view whose text comes
        // from mTitle.
        if ((dirtyFlags & 0x184L) != 0) {

            this.mboundView2.setTextColor(viewmodelReadTextColor);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewmodelFeedName);
        }
        // mboundView3, mboundView4 and mboundView5 change together, so the feed name and shop
        // block are never both visible.
        if ((dirtyFlags & 0x182L) != 0) {

            this.mboundView3.setVisibility(viewmodelFeedNameVisibility);
            this.mboundView4.setVisibility(viewmodelAuShopNameVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewmodelAuShopName);
        }
        if ((dirtyFlags & 0x180L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewmodelDuration);
            // A null listener removes click handling from the feedback container.
            this.mboundView9.setOnClickListener(viewmodelOnClickFeedBackAndroidViewViewOnClickListener);
            this.video.setVisibility(viewmodelHasVideoVisibility);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            this.mboundView9.setVisibility(viewmodelShowFeedbackVisibility);
            // Right and end padding both take the same dimension so the gap holds in either layout
            // direction. showFeedback true uses home_tab_article_time_margin_right; otherwise
            // tab_article_time_margin_right applies.
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingRight(this.time, viewmodelShowFeedbackTimeMarginRight);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingEnd(this.time, viewmodelShowFeedbackTimeMarginRight);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.time, viewmodelPublishedAt);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the viewmodel that clicks are forwarded to; setValue replaces it on each pass that
         * has a viewmodel.
         */
        private com.lanretix.android.newspass.viewmodel.TabArticleRowViewModel value;
        public OnClickListenerImpl setValue(com.lanretix.android.newspass.viewmodel.TabArticleRowViewModel value) {
            this.value = value;
            // Returning null for a null viewmodel leaves the view without a listener rather than
            // one whose onClick would dereference null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view on to the viewmodel's onClickFeedBack.
            this.value.onClickFeedBack(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.showFeedback
        flag 1 (0x2L): viewmodel.mAuShopName
        flag 2 (0x4L): viewmodel.mRead
        flag 3 (0x8L): viewmodel.mPublishedAt
        flag 4 (0x10L): viewmodel.mTitle
        flag 5 (0x20L): viewmodel.mIconVisibility
        flag 6 (0x40L): viewmodel.mFeedName
        flag 7 (0x80L): viewmodel
        flag 8 (0x100L): null
        flag 9 (0x200L): viewmodel.hasVideo
        flag 10 (0x400L): viewmodel.hasVideo
        flag 11 (0x800L): viewmodel.mAuShopName
        flag 12 (0x1000L): viewmodel.mAuShopName
        flag 13 (0x2000L): viewmodel.showFeedback
        flag 14 (0x4000L): viewmodel.showFeedback
        flag 15 (0x8000L): viewmodel.showFeedback
        flag 16 (0x10000L): viewmodel.showFeedback
        flag 17 (0x20000L): viewmodel.mAuShopName
        flag 18 (0x40000L): viewmodel.mAuShopName
        flag 19 (0x80000L): viewmodel.mRead
        flag 20 (0x100000L): viewmodel.mRead
    flag mapping end*/
}
