/*
 * Binds a TabArticleRowViewModel to one article row: it sets the title, feed name, publish time
 * and duration text, shows or hides a feedback view and a video view, and attaches the feedback
 * click handler. Setting the view model, or a change in one of its four observed fields, sets a
 * bit in mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits and
 * refreshes only the views whose inputs changed. The observed fields are tracked in
 * updateRegistration slots 0 to 3, and their change callbacks come back through onFieldChange.
 * Every method that touches mDirtyFlags does so under the instance lock.
 */
package com.lanretix.android.newspass.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lanretix.android.newspass.R;

public class ListrowTabarticleImageLargeBindingImpl extends ListrowTabarticleImageLargeBinding {

    /**
     * Passed to mapBindings as null, so no included layouts are resolved for this row.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps a view id to its slot in the bindings array, for views that mapBindings finds by id
        // rather than by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        // cellIcon is located by its id and stored at index 7, which is why its tag is not cleared
        // in the constructor below.
        sViewsWithIds.put(R.id.cellIcon, 7);
    }
    // views
    @NonNull
    private final android.widget.TextView durationText;
    // listeners
    private OnClickListenerImpl feedBackClickListener;

    /**
     * mapBindings walks the root view and collects 8 views into an array indexed 0 to 7, which the
     * private constructor then unpacks.
     */
    public ListrowTabarticleImageLargeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ListrowTabarticleImageLargeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable local field slots, matching onFieldChange cases 0 to
        // 3. Each cast fixes the view type a slot must hold, so a layout change that puts another
        // view type at that index fails here with a ClassCastException.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[7]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            );
        // mapBindings located these views by their tags; the tags are cleared once the views are
        // captured.
        this.feedBack.setTag(null);
        this.feedName.setTag(null);
        this.layout_2.setTag(null);
        // durationText is held only by this class, taken from slot 6.
        this.durationText = (android.widget.TextView) bindings[6];
        this.durationText.setTag(null);
        this.time.setTag(null);
        this.title.setTag(null);
        this.video.setTag(null);
        // Associates this binding with the root view so it can be looked up from that view later.
        setRootTag(root);
        // Forces the first executeBindings to fill every view, even before any view model is set.
        invalidateAll();
    }

    /**
     * Replaces all pending bits with 0x20 rather than OR-ing it in; 0x20 is inside every mask
     * executeBindings checks (0x30, 0x31, 0x32, 0x34, 0x38), so the next pass rereads and rewrites
     * every view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Any set bit, including those left by setViewmodel or a field change not yet bound, counts as
     * pending.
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
     * Only variable id 20 is accepted, and it is routed to setViewmodel; any other id leaves the
     * binding untouched and returns false.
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
     * Flag 0x10 lies in every per-view mask, so a new model, or null, causes all views to be
     * reread. With null the texts are set to null, both visibilities become GONE and the click
     * listener is removed.
     */
    @Override
    public void setViewmodel(@Nullable com.lanretix.android.newspass.viewmodel.TabArticleRowViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot number given to updateRegistration in executeBindings. A true
     * result means a dirty bit was set and a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelShowFeedback((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewmodelMPublishedAt((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewmodelMTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewmodelMFeedName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * An ObservableField reports a change with fieldId 0, and only that id marks the bit. Flag 0x1
     * is tested only by the 0x31 masks, so only the feedBack view's visibility is recomputed.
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
     * Flag 0x2 is tested only by the 0x32 masks, so only the time text is rewritten.
     */
    private boolean onChangeViewmodelMPublishedAt(androidx.databinding.ObservableField<java.lang.String> Viewmodel_mPublishedAt, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 0x4 is tested only by the 0x34 masks, so only the title text is rewritten.
     */
    private boolean onChangeViewmodelMTitle(androidx.databinding.ObservableField<java.lang.String> Viewmodel_mTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 0x8 is tested only by the 0x38 masks, so only the feedName text is rewritten.
     */
    private boolean onChangeViewmodelMFeedName(androidx.databinding.ObservableField<java.lang.String> Viewmodel_mFeedName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * The bits are copied and cleared under the lock before any view is touched. A field change
     * that arrives while this pass runs therefore sets fresh bits and leads to another pass
     * instead of being wiped out.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewmodelMPublishedAtGet = null;
        java.lang.String viewmodelMFeedNameGet = null;
        android.view.View.OnClickListener viewmodelOnClickFeedBackAndroidViewViewOnClickListener = null;
        int hasVideoVisibility = 0;
        boolean viewmodelHasVideo = false;
        androidx.databinding.ObservableField<java.lang.Boolean> viewmodelShowFeedback = null;
        java.lang.String viewmodelDuration = null;
        int viewmodelShowFeedbackFeedBackVideo = 0;
        boolean viewmodelShowFeedbackGet = false;
        java.lang.String viewmodelMTitleGet = null;
        // The field is read once, so every step of this pass works with the same model reference.
        com.lanretix.android.newspass.viewmodel.TabArticleRowViewModel Viewmodel = mViewmodel;
        androidx.databinding.ObservableField<java.lang.String> viewmodelMPublishedAt = null;
        androidx.databinding.ObservableField<java.lang.String> viewmodelMTitle = null;
        androidx.databinding.ObservableField<java.lang.String> viewmodelMFeedName = null;

        // 0x3f covers flags 0 to 5; if none of them is set, nothing is read from the model.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Only a new model or a full invalidation reloads the click listener, duration and
            // hasVideo; these values are not observable, so no field change can trigger this
            // block.
            if ((dirtyFlags & 0x30L) != 0) {
                    // With a null model the listener and duration stay null and hasVideo stays
                    // false, so the video view becomes GONE.
                    if (Viewmodel != null) {
                        // read viewmodel.onClickFeedBack(android.view.View)
                        viewmodelOnClickFeedBackAndroidViewViewOnClickListener = (((feedBackClickListener == null) ? (feedBackClickListener = new OnClickListenerImpl()) : feedBackClickListener).setValue(Viewmodel));
                        // read viewmodel.duration
                        viewmodelDuration = Viewmodel.getDuration();
                        // read viewmodel.hasVideo
                        viewmodelHasVideo = Viewmodel.getHasVideo();
                    }
                    if ((dirtyFlags & 0x30L) != 0) {
                        if(viewmodelHasVideo) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }

                        // read viewmodel.hasVideo ? View.VISIBLE : View.GONE
                        hasVideoVisibility = (viewmodelHasVideo) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            }

        // Entered for a showFeedback change (0x1) as well as for a new model or a full
        // invalidation.
        if ((dirtyFlags & 0x31L) != 0) {



                    if (Viewmodel != null) {
                        // read viewmodel.showFeedback
                        viewmodelShowFeedback = Viewmodel.getShowFeedback();
                    }
                    // Points slot 0 at the current showFeedback field, so later set calls on that
                    // field reach onFieldChange case 0.
                    updateRegistration(0, viewmodelShowFeedback);


                    // safeUnbox turns a null Boolean into false, so a missing field or a null
                    // value hides the feedBack view.
                    if (viewmodelShowFeedback != null) {
                        // read viewmodel.showFeedback.get()
                        viewmodelShowFeedbackGet = ViewDataBinding.safeUnbox(viewmodelShowFeedback.get());
                    }
                if((dirtyFlags & 0x31L) != 0) {
                    if(viewmodelShowFeedbackGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read viewmodel.showFeedback.get() ? View.VISIBLE : View.GONE
                    viewmodelShowFeedbackFeedBackVideo = ((viewmodelShowFeedbackGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // Entered for a publish-time change (0x2), a new model or a full invalidation.
            if ((dirtyFlags & 0x32L) != 0) {



                    if (Viewmodel != null) {
                        // read viewmodel.mPublishedAt
                        viewmodelMPublishedAt = Viewmodel.getMPublishedAt();
                    }
                    // Slot 1 now follows the current mPublishedAt field, feeding onFieldChange
                    // case 1.
                    updateRegistration(1, viewmodelMPublishedAt);


                    if (viewmodelMPublishedAt != null) {
                        // read viewmodel.mPublishedAt.get()
                        viewmodelMPublishedAtGet = viewmodelMPublishedAt.get();
                    }
            }

        // Entered for a title change (0x4), a new model or a full invalidation.
        if ((dirtyFlags & 0x34L) != 0) {



                    if (Viewmodel != null) {
                        // read viewmodel.mTitle
                        viewmodelMTitle = Viewmodel.getMTitle();
                    }
                    // Slot 2 now follows the current mTitle field, feeding onFieldChange case 2.
                    updateRegistration(2, viewmodelMTitle);


                    if (viewmodelMTitle != null) {
                        // read viewmodel.mTitle.get()
                        viewmodelMTitleGet = viewmodelMTitle.get();
                    }
            }

        // Entered for a feed-name change (0x8), a new model or a full invalidation.
        if ((dirtyFlags & 0x38L) != 0) {



                    if (Viewmodel != null) {
                        // read viewmodel.mFeedName
                        viewmodelMFeedName = Viewmodel.getMFeedName();
                    }
                    // Slot 3 now follows the current mFeedName field, feeding onFieldChange case
                    // 3.
                    updateRegistration(3, viewmodelMFeedName);


                    if (viewmodelMFeedName != null) {
                        // read viewmodel.mFeedName.get()
                        viewmodelMFeedNameGet = viewmodelMFeedName.get();
                    }
            }
        }
        // Each view is written only under the same mask its value was computed under, so defaults
        // from skipped reads are never written. Example: mFeedName.set gives flag 0x8, which
        // passes only the 0x38 checks, so feedName alone is updated.
        if ((dirtyFlags & 0x31L) != 0) {

            this.feedBack.setVisibility(viewmodelShowFeedbackFeedBackVideo);
        }
        // The listener, the duration text and the video visibility come from the same 0x30 read
        // and are always written together.
        if ((dirtyFlags & 0x30L) != 0) {

            this.feedBack.setOnClickListener(viewmodelOnClickFeedBackAndroidViewViewOnClickListener);
            TextViewBindingAdapter.setText(this.durationText, viewmodelDuration);
            this.video.setVisibility(hasVideoVisibility);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            TextViewBindingAdapter.setText(this.feedName, viewmodelMFeedNameGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            TextViewBindingAdapter.setText(this.time, viewmodelMPublishedAtGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            TextViewBindingAdapter.setText(this.title, viewmodelMTitleGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The model that clicks are forwarded to; one instance is reused and repointed on each
         * rebind.
         */
        private com.lanretix.android.newspass.viewmodel.TabArticleRowViewModel value;
        /**
         * Returns null for a null model, so setOnClickListener receives null and the feedBack view
         * loses its handler.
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
        flag 1 (0x2L): viewmodel.mPublishedAt
        flag 2 (0x4L): viewmodel.mTitle
        flag 3 (0x8L): viewmodel.mFeedName
        flag 4 (0x10L): viewmodel
        flag 5 (0x20L): invalidate all
        flag 6 (0x40L): viewmodel.hasVideo is false
        flag 7 (0x80L): viewmodel.hasVideo is true
        flag 8 (0x100L): viewmodel.showFeedback.get() is false
        flag 9 (0x200L): viewmodel.showFeedback.get() is true
    flag mapping end*/
}
