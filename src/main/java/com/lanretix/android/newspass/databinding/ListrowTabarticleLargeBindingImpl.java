/*
 * Keeps the large tab-article row in step with a TabArticleRowViewModel. It handles the title text
 * and its read/unread color, the feed name, the date text and its end padding, the icon
 * visibility, the duration text, the visibility of the duration and play views, and the feedback
 * layout's visibility and click handler. setViewmodel and each of the six observed fields set
 * their own bit in mDirtyFlags and request a rebind. executeBindings then takes the bits and
 * updates only the views whose inputs changed. The observed fields occupy updateRegistration slots
 * 0 to 5, and their callbacks return through onFieldChange.
 */
package com.lanretix.android.newspass.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.lanretix.android.newspass.R;

public class ListrowTabarticleLargeBindingImpl extends ListrowTabarticleLargeBinding {

    /**
     * Passed to mapBindings as null, so no included layouts are resolved.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Also null, so mapBindings finds every bound view through its tag and none through a view
        // id.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.TextView titleText;
    /**
     * Held only by this class, taken from slot 6; it receives the duration string.
     */
    @NonNull
    private final android.widget.TextView durationText;
    /**
     * Taken from slot 8; it receives both the feedback visibility and the feedback click handler.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout feedBackLayout;
    // listeners
    private OnClickListenerImpl feedBackClickListener;

    /**
     * mapBindings collects 9 views into an array indexed 0 to 8 before the private constructor
     * unpacks them.
     */
    public ListrowTabarticleLargeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ListrowTabarticleLargeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable field slots, matching onFieldChange cases 0 to 5. The
        // casts fix the view type at each index, so a layout edit that moves a view to another
        // index fails here with a ClassCastException.
        super(bindingComponent, root, 6
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[7]
            );
        // Tags that mapBindings used to locate these views are cleared once each view is captured.
        this.cellIcon.setTag(null);
        this.date.setTag(null);
        this.duration.setTag(null);
        this.feedName.setTag(null);
        this.layout_2.setTag(null);
        this.titleText = (android.widget.TextView) bindings[2];
        this.titleText.setTag(null);
        this.durationText = (android.widget.TextView) bindings[6];
        this.durationText.setTag(null);
        this.feedBackLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[8];
        this.feedBackLayout.setTag(null);
        this.play.setTag(null);
        // Ties this binding to the root view so it can be found from that view later.
        setRootTag(root);
        // Ensures the first pass fills every view, even with no model set yet.
        invalidateAll();
    }

    /**
     * Replaces all pending bits with 0x80, which lies in every per-view mask (0xc0, 0xc1, 0xc2,
     * 0xc4, 0xc8, 0xd0, 0xe0), so the next pass rewrites every view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * True while any bit is left from setViewmodel, a field change or invalidateAll that no pass
     * has consumed yet.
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
     * Only variable id 20 is handled, by passing the value to setViewmodel; every other id returns
     * false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (20 == variableId) {
            setViewmodel((com.lanretix.android.newspass.viewmodel.TabArticleRowViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Flag 0x40 is in every per-view mask, so swapping the model rereads everything. A null model
     * leaves the texts null, the title color font_base, the date padding at the tab_article value,
     * the feedback layout, duration and play GONE, and the cell icon VISIBLE.
     */
    @Override
    public void setViewmodel(@Nullable com.lanretix.android.newspass.viewmodel.TabArticleRowViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot passed to updateRegistration; a true result tells the caller that a
     * dirty bit was set and a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelShowFeedback((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewmodelMRead((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewmodelMPublishedAt((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewmodelMTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewmodelMIconVisibility((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeViewmodelMFeedName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * An ObservableField reports a change with fieldId 0, and only that id marks the bit. Flag 0x1
     * reaches only the 0xc1 checks, which cover the date padding and the feedback layout
     * visibility.
     */
    private boolean onChangeViewmodelShowFeedback(androidx.databinding.ObservableField<java.lang.Boolean> Viewmodel_showFeedback, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 0x2 reaches only the 0xc2 checks, so only the title color is recomputed.
     */
    private boolean onChangeViewmodelMRead(androidx.databinding.ObservableField<java.lang.Boolean> Viewmodel_mRead, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 0x4 reaches only the 0xc4 checks, so only the date text is rewritten.
     */
    private boolean onChangeViewmodelMPublishedAt(androidx.databinding.ObservableField<java.lang.String> Viewmodel_mPublishedAt, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 0x8 reaches only the 0xc8 checks, so only the title text is rewritten.
     */
    private boolean onChangeViewmodelMTitle(androidx.databinding.ObservableField<java.lang.String> Viewmodel_mTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 0x10 reaches only the 0xd0 checks, so only the cell icon visibility is rewritten.
     */
    private boolean onChangeViewmodelMIconVisibility(androidx.databinding.ObservableField<java.lang.Integer> Viewmodel_mIconVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 0x20 reaches only the 0xe0 checks, so only the feed name text is rewritten.
     */
    private boolean onChangeViewmodelMFeedName(androidx.databinding.ObservableField<java.lang.String> Viewmodel_mFeedName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * The bits are copied and cleared under the lock first. Changes arriving during the pass then
     * set new bits and cause another pass rather than being lost. After that, all values are read,
     * and only then are the views written.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener viewmodelOnClickFeedBackAndroidViewViewOnClickListener = null;
        float dateAndroidPaddingEndDateGetResourcesGetDimensionViewmodelShowFeedback = 0f;
        int viewmodelShowFeedbackFeedBackVideo = 0;
        java.lang.String viewmodelDuration = null;
        int hasVideoVisibility = 0;
        int viewmodelMReadViewColorFontLightViewColorFontBase = 0;
        // Read once so the whole pass works with a single model reference.
        com.lanretix.android.newspass.viewmodel.TabArticleRowViewModel Viewmodel = mViewmodel;
        boolean viewmodelHasVideo = false;
        androidx.databinding.ObservableField<java.lang.Integer> viewmodelMIconVisibility = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewmodelShowFeedback = null;
        int viewmodelMIconVisibilityGet = 0;
        boolean viewmodelShowFeedbackGet = false;
        androidx.databinding.ObservableField<java.lang.Boolean> viewmodelMRead = null;
        androidx.databinding.ObservableField<java.lang.String> viewmodelMPublishedAt = null;
        boolean viewmodelMReadGet = false;
        androidx.databinding.ObservableField<java.lang.String> viewmodelMTitle = null;
        java.lang.String viewmodelMPublishedAtGet = null;
        java.lang.String viewmodelMTitleGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewmodelMFeedName = null;
        java.lang.String viewmodelMFeedNameGet = null;


        // 0xff covers flags 0 to 7; with none set, nothing is read from the model.
        if ((dirtyFlags & 0xffL) != 0) {


            // The listener, duration and hasVideo are not observable, so they are refreshed only
            // for a new model (0x40) or a full invalidation (0x80).
            if ((dirtyFlags & 0xc0L) != 0) {

                // A null model leaves the listener and duration null and hasVideo false, so
                // duration and play both become GONE.
                if (Viewmodel != null) {
                    // read viewmodel.onClickFeedBack(android.view.View)
                    viewmodelOnClickFeedBackAndroidViewViewOnClickListener = (((feedBackClickListener == null) ? (feedBackClickListener = new OnClickListenerImpl()) : feedBackClickListener).setValue(Viewmodel));
                    // read viewmodel.duration
                    viewmodelDuration = Viewmodel.getDuration();
                    // read viewmodel.hasVideo
                    viewmodelHasVideo = Viewmodel.getHasVideo();
                }
                if ((dirtyFlags & 0xc0L) != 0) {
                    if (viewmodelHasVideo) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                // read viewmodel.hasVideo ? View.VISIBLE : View.GONE
                hasVideoVisibility = ((viewmodelHasVideo) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        // The same showFeedback value also picks the date padding. When true it uses
        // home_tab_article_time_margin_right; when false, including a null field, it uses
        // tab_article_time_margin_right, read in pixels through the date view's resources.
        if ((dirtyFlags & 0xc1L) != 0) {


                if (Viewmodel != null) {
                    // read viewmodel.showFeedback
                    viewmodelShowFeedback = Viewmodel.getShowFeedback();
                }
                // Points slot 0 at the current showFeedback field so its later changes arrive as
                // onFieldChange case 0.
                updateRegistration(0, viewmodelShowFeedback);


                // safeUnbox maps a null Boolean to false, which hides the feedback layout.
                if (viewmodelShowFeedback != null) {
                    // read viewmodel.showFeedback.get()
                    viewmodelShowFeedbackGet = ViewDataBinding.safeUnbox(viewmodelShowFeedback.get());
                }
            if((dirtyFlags & 0xc1L) != 0) {
                if(viewmodelShowFeedbackGet) {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                }
            }


                // read viewmodel.showFeedback.get() ? View.VISIBLE : View.GONE
                viewmodelShowFeedbackFeedBackVideo = ((viewmodelShowFeedbackGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

            // read viewmodel.showFeedback.get() ? @dimen/home_tab_article_time_margin_right : @dimen/tab_article_time_margin_right
            dateAndroidPaddingEndDateGetResourcesGetDimensionViewmodelShowFeedback = ((viewmodelShowFeedbackGet) ? (date.getResources().getDimension(R.dimen.home_tab_article_time_margin_right)) : (date.getResources().getDimension(R.dimen.tab_article_time_margin_right)));
        }
        // The mRead value chooses the title color, which is resolved through titleText's context.
        if ((dirtyFlags & 0xc2L) != 0) {


                if (Viewmodel != null) {
                    // read viewmodel.mRead
                    viewmodelMRead = Viewmodel.getMRead();
                }
                // Slot 1 now follows the current mRead field, feeding onFieldChange case 1.
                updateRegistration(1, viewmodelMRead);


                // A null field or value unboxes to false, so the title gets font_base.
                if (viewmodelMRead != null) {
                    // read viewmodel.mRead.get()
                    viewmodelMReadGet = ViewDataBinding.safeUnbox(viewmodelMRead.get());
                }
            if((dirtyFlags & 0xc2L) != 0) {
                if(viewmodelMReadGet) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }


                // read viewmodel.mRead.get() ? @color/font_light : @color/font_base
                viewmodelMReadViewColorFontLightViewColorFontBase = ((viewmodelMReadGet) ? (getColorFromResource(titleText, R.color.font_light)) : (getColorFromResource(titleText, R.color.font_base)));
        }
        // Entered for a date change (0x4), a new model or a full invalidation.
        if ((dirtyFlags & 0xc4L) != 0) {



                if (Viewmodel != null) {
                    // read viewmodel.mPublishedAt
                    viewmodelMPublishedAt = Viewmodel.getMPublishedAt();
                }
                // Slot 2 now follows the current mPublishedAt field, feeding onFieldChange case 2.
                updateRegistration(2, viewmodelMPublishedAt);


                if (viewmodelMPublishedAt != null) {
                    // read viewmodel.mPublishedAt.get()
                    viewmodelMPublishedAtGet = viewmodelMPublishedAt.get();
                }
        }
        // Entered for a title change (0x8), a new model or a full invalidation.
        if ((dirtyFlags & 0xc8L) != 0) {



                if (Viewmodel != null) {
                    // read viewmodel.mTitle
                    viewmodelMTitle = Viewmodel.getMTitle();
                }
                // Slot 3 now follows the current mTitle field, feeding onFieldChange case 3.
                updateRegistration(3, viewmodelMTitle);


                if (viewmodelMTitle != null) {
                    // read viewmodel.mTitle.get()
                    viewmodelMTitleGet = viewmodelMTitle.get();
                }
        }
        // The Integer is used directly as a visibility value. safeUnbox turns null into 0, which
        // is View.VISIBLE, so a missing value leaves the icon shown.
        if ((dirtyFlags & 0xd0L) != 0) {



                if (Viewmodel != null) {
                    // read viewmodel.mIconVisibility
                    viewmodelMIconVisibility = Viewmodel.getMIconVisibility();
                }
                // Slot 4 now follows the current mIconVisibility field, feeding onFieldChange case
                // 4.
                updateRegistration(4, viewmodelMIconVisibility);


                if (viewmodelMIconVisibility != null) {
                    // read viewmodel.mIconVisibility.get()
                    viewmodelMIconVisibilityGet = ViewDataBinding.safeUnbox(viewmodelMIconVisibility.get());
                }
        }
        // Entered for a feed-name change (0x20), a new model or a full invalidation.
        if ((dirtyFlags & 0xe0L) != 0) {



                if (Viewmodel != null) {
                    // read viewmodel.mFeedName
                    viewmodelMFeedName = Viewmodel.getMFeedName();
                }
                // Slot 5 now follows the current mFeedName field, feeding onFieldChange case 5.
                updateRegistration(5, viewmodelMFeedName);


                if (viewmodelMFeedName != null) {
                    // read viewmodel.mFeedName.get()
                    viewmodelMFeedNameGet = viewmodelMFeedName.get();
                }
        }
        }
        // Each write uses the same mask as its read, so defaults from skipped reads are never
        // applied. Example: mIconVisibility.set(View.GONE) sets 0x10, which passes only 0xd0, so
        // cellIcon alone changes.
        if ((dirtyFlags & 0xd0L) != 0) {

            this.cellIcon.setVisibility(viewmodelMIconVisibilityGet);
        }
        // The right padding and the relative end padding get the same value, next to the feedback
        // layout's visibility, all driven by showFeedback.
        if ((dirtyFlags & 0xc1L) != 0) {

            ViewBindingAdapter.setPaddingRight(this.date, dateAndroidPaddingEndDateGetResourcesGetDimensionViewmodelShowFeedback);
            ViewBindingAdapter.setPaddingEnd(this.date, dateAndroidPaddingEndDateGetResourcesGetDimensionViewmodelShowFeedback);
            this.feedBackLayout.setVisibility(viewmodelShowFeedbackFeedBackVideo);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            TextViewBindingAdapter.setText(this.date, viewmodelMPublishedAtGet);
        }
        // One hasVideoVisibility value drives both the duration and play views, so they always
        // appear and disappear together.
        if ((dirtyFlags & 0xc0L) != 0) {

            this.duration.setVisibility(hasVideoVisibility);
            TextViewBindingAdapter.setText(this.durationText, viewmodelDuration);
            this.feedBackLayout.setOnClickListener(viewmodelOnClickFeedBackAndroidViewViewOnClickListener);
            this.play.setVisibility(hasVideoVisibility);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            TextViewBindingAdapter.setText(this.feedName, viewmodelMFeedNameGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, viewmodelMTitleGet);
        }
        // The color is written only on the 0xc2 checks, so a title text change on its own keeps
        // the current read/unread color.
        if ((dirtyFlags & 0xc2L) != 0) {

            this.titleText.setTextColor(viewmodelMReadViewColorFontLightViewColorFontBase);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The model clicks are sent to; one instance is kept in feedBackClickListener and
         * repointed on each rebind.
         */
        private com.lanretix.android.newspass.viewmodel.TabArticleRowViewModel value;
        /**
         * Returns null for a null model, so the feedback layout's click listener is removed.
         */
        public OnClickListenerImpl setValue(com.lanretix.android.newspass.viewmodel.TabArticleRowViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Passes the clicked view straight to the model's onClickFeedBack.
         */
        @Override
        public void onClick(android.view.View view) {
            this.value.onClickFeedBack(view);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.showFeedback
        flag 1 (0x2L): viewmodel.mRead
        flag 2 (0x4L): viewmodel.mPublishedAt
        flag 3 (0x8L): viewmodel.mTitle
        flag 4 (0x10L): viewmodel.mIconVisibility
        flag 5 (0x20L): viewmodel.mFeedName
        flag 6 (0x40L): viewmodel
        flag 7 (0x80L): invalidate all
        flag 8 (0x100L): viewmodel.hasVideo is false
        flag 9 (0x200L): viewmodel.hasVideo is true
        flags 10 and 12 (0x400L, 0x1000L): viewmodel.showFeedback.get() is false
        flags 11 and 13 (0x800L, 0x2000L): viewmodel.showFeedback.get() is true
        flag 14 (0x4000L): viewmodel.mRead.get() is false
        flag 15 (0x8000L): viewmodel.mRead.get() is true
    flag mapping end*/
}
