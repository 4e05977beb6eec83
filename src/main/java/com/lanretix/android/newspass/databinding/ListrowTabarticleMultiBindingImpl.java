/*
 * Binds a TabArticleRowViewModel to the multi-icon article row: it maps the inflated views into
 * fields, watches six observable fields of the viewmodel, and writes their values into the views.
 * Bits in mDirtyFlags record what changed: each observable owns one bit from 0x1 to 0x20, a new
 * viewmodel sets 0x40, and invalidateAll sets 0x80. Setters and change callbacks only set bits and
 * request a rebind. executeBindings later takes and clears the bits under the lock and refreshes
 * just the views whose mask overlaps them. One click listener instance is kept across passes and
 * pointed at the current viewmodel.
 */
package com.lanretix.android.newspass.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanretix.android.newspass.R;

public class ListrowTabarticleMultiBindingImpl extends ListrowTabarticleMultiBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The ids listed here take slots 6 to 9 of the ten-slot bindings array, and the
        // constructor reads the views back by these indexes, so the two must stay in step.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cell_icon_left, 6);
        sViewsWithIds.put(R.id.cell_icon_center, 7);
        sViewsWithIds.put(R.id.cell_icon_right, 8);
        sViewsWithIds.put(R.id.hot_tip, 9);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Like mboundView3, this text view has no field in the base class. executeBindings writes the
     * feed name into mboundView3 and the published-at text into this one.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    // variables
    @Nullable
    private ListrowTabarticleMultiBindingImpl.OnClickListenerImpl mViewmodelOnClickFeedBackAndroidViewViewOnClickListener;

    /**
     * Resolves the root's view tree into a ten-slot array, then hands that array to the private
     * constructor.
     */
    public ListrowTabarticleMultiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 0 is the root and becomes layout_2, while the centre, left and right icons come from
     * slots 7, 6 and 8. The 6 passed first is the number of observables this binding can register,
     * matching ids 0 to 5 in onFieldChange.
     */
    private ListrowTabarticleMultiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // The bound views are already held in fields, so their tags are cleared here.
        this.constraintLayout4.setTag(null);
        this.layout_2.setTag(null);
        this.linearLayout.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.title.setTag(null);
        // Ties this binding to the root view so that a later bind on the same view can find it.
        setRootTag(root);
        // Runs after the field initializer, so it replaces the all-ones start value of mDirtyFlags
        // with 0x80 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 lies inside every mask tested in executeBindings, so the next pass reads
                // all six fields and sets every view.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set counts as pending, including the all-ones value held before the
            // constructor body runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 20 is the id this binding uses for the viewmodel, the same one passed to
        // notifyPropertyChanged. Any other id returns false, telling the caller this layout has no
        // such variable.
        if (20 == variableId) {
            setViewmodel((com.lanretix.android.newspass.viewmodel.TabArticleRowViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.lanretix.android.newspass.viewmodel.TabArticleRowViewModel Viewmodel) {
        // The field is written before the bit is set, so the pass that sees 0x40 also reads the
        // new object.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // 0x40 is part of every field mask, so a new viewmodel makes the pass re-read and
            // re-register all six observables and rebuild the click listener.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateRegistration in executeBindings: 0 is
        // showFeedback, 1 Read, 2 PublishedAt, 3 Title, 4 IconVisibility and 5 FeedName. An
        // unknown id returns false and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelShowFeedback((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewmodelRead((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewmodelPublishedAt((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewmodelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewmodelIconVisibility((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeViewmodelFeedName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelShowFeedback(androidx.databinding.ObservableField<java.lang.Boolean> ViewmodelShowFeedback, int fieldId) {
        // Only field id 0, the whole-value change an ObservableField reports when it is set, marks
        // the bit. Returning true tells the base class that a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelRead(androidx.databinding.ObservableField<java.lang.Boolean> ViewmodelRead, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelPublishedAt(androidx.databinding.ObservableField<java.lang.String> ViewmodelPublishedAt, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelTitle(androidx.databinding.ObservableField<java.lang.String> ViewmodelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelIconVisibility(androidx.databinding.ObservableField<java.lang.Integer> ViewmodelIconVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelFeedName(androidx.databinding.ObservableField<java.lang.String> ViewmodelFeedName, int fieldId) {
        // 0x20 is the last per-field bit; 0x40 and 0x80 are reserved for the viewmodel and
        // invalidateAll.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. A change that arrives while the views
        // are being set then marks a fresh bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewmodelPublishedAtGet = null;
        int viewmodelShowFeedbackViewVISIBLEViewGONE = 0;
        boolean viewmodelShowFeedbackGet = false;
        java.lang.String viewmodelFeedNameGet = null;
        com.lanretix.android.newspass.viewmodel.TabArticleRowViewModel viewmodel = mViewmodel;
        androidx.databinding.ObservableField<java.lang.Boolean> viewmodelShowFeedback = null;
        boolean viewmodelReadGet = false;
        androidx.databinding.ObservableField<java.lang.Boolean> viewmodelRead = null;
        int viewmodelGetAndroidDatabindingViewDataBindingSafeUnboxViewmodelIconVisibilityGet = 0;
        androidx.databinding.ObservableField<java.lang.String> viewmodelPublishedAt = null;
        androidx.databinding.ObservableField<java.lang.String> viewmodelTitle = null;
        androidx.databinding.ObservableField<java.lang.String> viewmodelFeedName = null;
        java.lang.String viewmodelTitleGet1 = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewmodelIconVisibility = null;
        int androidxDatabindingViewDataBindinggetColorFromResourceViewmodelReadGetViewTitleAndroidColorFontLightViewTitleAndroidColorFontBase = 0;
        int viewmodelReadViewTitleAndroidColorFontLightViewTitleAndroidColorFontBase = 0;
        ListrowTabarticleMultiBindingImpl.OnClickListenerImpl viewmodelOnClickFeedBackAndroidViewViewOnClickListener = null;

        // 0xff covers all eight bits that cause reads; if none is set, every view write below also
        // finds its mask clear.
        if ((dirtyFlags & 0xffL) != 0) {


            // For example, a new viewmodel gives 0x40, and 0xc1 & 0x40 is non-zero, so
            // showFeedback is re-read. A Title change alone gives 0x8, and 0xc1 & 0x8 is 0, so
            // this block is skipped.
            if ((dirtyFlags & 0xc1L) != 0) {
                    // read viewmodel.showFeedback
                    viewmodelShowFeedback = null;
                    if (viewmodel != null) {
                        // read viewmodel.showFeedback
                        viewmodelShowFeedback = viewmodel.getShowFeedback();
                    }
                    // Moves the observer for id 0 to the current observable and drops the old one.
                    // A null viewmodel registers nothing, so a replaced viewmodel's field stops
                    // triggering rebinds.
                    updateRegistration(0, viewmodelShowFeedback);


                    // safeUnbox turns a null Boolean into false, so a missing viewmodel or an
                    // empty field gives View.GONE.
                    viewmodelShowFeedbackGet = androidx.databinding.ViewDataBinding.safeUnbox((viewmodelShowFeedback != null) ? viewmodelShowFeedback.get() : null);

                if((dirtyFlags & 0xc1L) != 0) {
                    if(viewmodelShowFeedbackGet) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                // read viewmodel.showFeedback ? View.VISIBLE : View.GONE
                viewmodelShowFeedbackViewVISIBLEViewGONE = ((viewmodelShowFeedbackGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xc2L) != 0) {


                    // read viewmodel.Read
                    viewmodelRead = null;
                    if (viewmodel != null) {
                        // read viewmodel.Read
                        viewmodelRead = viewmodel.getMRead();
                    }
                    updateRegistration(1, viewmodelRead);


                    // A null Read unboxes to false, which draws the title in font_base, while true
                    // switches it to font_light. The color is resolved against the title view's
                    // resources.
                    viewmodelReadGet = androidx.databinding.ViewDataBinding.safeUnbox((viewmodelRead != null) ? viewmodelRead.get() : null);

                if((dirtyFlags & 0xc2L) != 0) {
                    if(viewmodelReadGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }

                    // read (viewmodel.Read) ? @color/font_light : @color/font_base
                    viewmodelReadViewTitleAndroidColorFontLightViewTitleAndroidColorFontBase = ((viewmodelReadGet) ? (R.color.font_light) : (R.color.font_base));


                    // resolve the chosen color resource against the title view
                    androidxDatabindingViewDataBindinggetColorFromResourceViewmodelReadGetViewTitleAndroidColorFontLightViewTitleAndroidColorFontBase = androidx.databinding.ViewDataBinding.getColorFromResource(this.title, viewmodelReadViewTitleAndroidColorFontLightViewTitleAndroidColorFontBase);
            }
            if ((dirtyFlags & 0xc4L) != 0) {


                    // read viewmodel.PublishedAt
                    viewmodelPublishedAt = null;
                    if (viewmodel != null) {
                        // read viewmodel.PublishedAt
                        viewmodelPublishedAt = viewmodel.getMPublishedAt();
                    }
                    // Unlike the boolean fields, the text fields are not unboxed: a null viewmodel
                    // or field leaves the string null, which a TextView shows as empty.
                    updateRegistration(2, viewmodelPublishedAt);


                    if (viewmodelPublishedAt != null) {
                        // read viewmodel.PublishedAt.get()
                        viewmodelPublishedAtGet = viewmodelPublishedAt.get();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {


                    // read viewmodel.Title
                    viewmodelTitle = null;
                    if (viewmodel != null) {
                        // read viewmodel.Title
                        viewmodelTitle = viewmodel.getMTitle();
                    }
                    updateRegistration(3, viewmodelTitle);


                    if (viewmodelTitle != null) {
                        // read viewmodel.Title.get()
                        viewmodelTitleGet1 = viewmodelTitle.get();
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {


                    // read viewmodel.IconVisibility
                    viewmodelIconVisibility = null;
                    if (viewmodel != null) {
                        // read viewmodel.IconVisibility
                        viewmodelIconVisibility = viewmodel.getMIconVisibility();
                    }
                    // This value reaches setVisibility unchanged. A null value unboxes to 0, which
                    // equals View.VISIBLE, so the icon row stays shown when the viewmodel or field
                    // is missing.
                    updateRegistration(4, viewmodelIconVisibility);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.IconVisibility.get())
                    viewmodelGetAndroidDatabindingViewDataBindingSafeUnboxViewmodelIconVisibilityGet = androidx.databinding.ViewDataBinding.safeUnbox((viewmodelIconVisibility != null) ? viewmodelIconVisibility.get() : null);
            }
            if ((dirtyFlags & 0xe0L) != 0) {


                    // read viewmodel.FeedName
                    viewmodelFeedName = null;
                    if (viewmodel != null) {
                        // read viewmodel.FeedName
                        viewmodelFeedName = viewmodel.getMFeedName();
                    }
                    updateRegistration(5, viewmodelFeedName);


                    if (viewmodelFeedName != null) {
                        // read viewmodel.FeedName.get()
                        viewmodelFeedNameGet = viewmodelFeedName.get();
                    }
            }
            // With a null viewmodel this block is skipped and the listener stays null, so the
            // click handler is removed. Otherwise the single cached OnClickListenerImpl is created
            // on first use and pointed at the current viewmodel.
            if (((dirtyFlags & 0xc0L) != 0) && (viewmodel != null)) {

                    // read viewmodel::onClickFeedBack
                    viewmodelOnClickFeedBackAndroidViewViewOnClickListener = (((mViewmodelOnClickFeedBackAndroidViewViewOnClickListener == null) ? (mViewmodelOnClickFeedBackAndroidViewViewOnClickListener = new ListrowTabarticleMultiBindingImpl.OnClickListenerImpl()) : mViewmodelOnClickFeedBackAndroidViewViewOnClickListener).setValue(viewmodel));
            }
        }
        // The 0xc0 mask means the listener is replaced only when the viewmodel itself changes or
        // everything is invalidated, never on a field change.
        if ((dirtyFlags & 0xc0L) != 0) {

            this.constraintLayout4.setOnClickListener(viewmodelOnClickFeedBackAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // GONE takes the feedback area out of the layout, so it uses no space, rather than
            // only hiding it.
            this.constraintLayout4.setVisibility(viewmodelShowFeedbackViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            this.linearLayout.setVisibility(viewmodelGetAndroidDatabindingViewDataBindingSafeUnboxViewmodelIconVisibilityGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            // The feed name goes to slot 3 and the published time to slot 4. Each write runs only
            // when its own bit, the viewmodel bit or the invalidate bit was dirty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewmodelFeedNameGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewmodelPublishedAtGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewmodelTitleGet1);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            this.title.setTextColor(androidxDatabindingViewDataBindinggetColorFromResourceViewmodelReadGetViewTitleAndroidColorFontLightViewTitleAndroidColorFontBase);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the viewmodel that receives clicks; it is replaced each time the pass rebuilds the
         * listener.
         */
        private com.lanretix.android.newspass.viewmodel.TabArticleRowViewModel value;
        public OnClickListenerImpl setValue(com.lanretix.android.newspass.viewmodel.TabArticleRowViewModel value) {
            this.value = value;
            // Returns null for a null viewmodel, so the caller installs no listener at all rather
            // than one with no target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the viewmodel's onClickFeedBack.
            this.value.onClickFeedBack(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
