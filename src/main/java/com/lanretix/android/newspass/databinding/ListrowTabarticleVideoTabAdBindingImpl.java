/*
 * Binds a tab-article video ad row to a TabArticleRowViewModel: the title text and its colour, the
 * date, the feed name and whether the inner layout shows. The view model's read, published-at,
 * hide, title and feed-name observables are registered as local fields 0 to 4. A change in one
 * sets its own bit, and setViewmodel sets 0x20. executeBindings snapshots and clears the bits
 * under the lock, then refreshes only the views whose mask overlaps the snapshot.
 */
package com.lanretix.android.newspass.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanretix.android.newspass.R;

public class ListrowTabarticleVideoTabAdBindingImpl extends ListrowTabarticleVideoTabAdBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only cellIcon and feedback are found by id, in slots 5 and 6. Slots 0 through 4 hold the
        // views that get bound values.
        sViewsWithIds.put(R.id.cellIcon, 5);
        sViewsWithIds.put(R.id.feedback, 6);
    }
    @NonNull
    private final android.widget.FrameLayout container;

    public ListrowTabarticleVideoTabAdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, for indexes 0 through 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ListrowTabarticleVideoTabAdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local observables, which match registration ids 0 to 4 in executeBindings.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.date.setTag(null);
        this.feed.setTag(null);
        this.layout_2.setTag(null);
        this.container = (android.widget.FrameLayout) bindings[0];
        this.container.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is part of every mask in executeBindings, so the next pass refreshes all
                // five views.
                mDirtyFlags = 0x40L;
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
        // Only variable id 20 is accepted, and it goes to setViewmodel. Other ids return false and
        // change nothing.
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
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // 0x20 is in each field mask (0x61, 0x62, 0x64, 0x68, 0x70), so a new view model
            // refreshes every view.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case number is the id that field got from updateRegistration, and each handler sets
        // the bit whose mask refreshes that field's view.
        switch (localFieldId) {
            case 0 :
                return onReadChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onPublishedAtChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onHideChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onTitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onFeedNameChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onReadChanged(androidx.databinding.ObservableField<java.lang.Boolean> ViewmodelMRead, int fieldId) {
        // Only field id 0, reported when the observable's value is set, marks a bit. Other ids
        // return false, and no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onPublishedAtChanged(androidx.databinding.ObservableField<java.lang.String> ViewmodelMPublishedAt, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onHideChanged(androidx.databinding.ObservableBoolean ViewmodelHide, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onTitleChanged(androidx.databinding.ObservableField<java.lang.String> ViewmodelMTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onFeedNameChanged(androidx.databinding.ObservableField<java.lang.String> ViewmodelMFeedName, int fieldId) {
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
        long dirtyFlags = 0;
        // The snapshot is taken and cleared under the lock, so bits set during this pass lead to
        // another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewmodelMPublishedAtGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewmodelMRead = null;
        com.lanretix.android.newspass.viewmodel.TabArticleRowViewModel viewmodel = mViewmodel;
        androidx.databinding.ObservableField<java.lang.String> viewmodelMPublishedAt = null;
        int viewmodelHideInt4ViewVISIBLEInt0 = 0;
        boolean viewmodelHideGet = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewmodelMReadGet = false;
        int androidxDatabindingViewDataBindingSafeUnboxViewmodelMReadGetTitleColorFontLightTitleColorFontBase = 0;
        java.lang.String viewmodelMFeedNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewmodelMFeedName = null;
        java.lang.String viewmodelMTitleGet = null;
        java.lang.Boolean viewmodelMReadGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewmodelMTitle = null;
        androidx.databinding.ObservableBoolean viewmodelHide = null;

        if ((dirtyFlags & 0x7fL) != 0) {


            // For example, onReadChanged sets 0x1, and 0x1 & 0x61 is non-zero, so the title colour
            // is recomputed. 0x1 & 0x68 is zero, so the title text is left alone.
            if ((dirtyFlags & 0x61L) != 0) {


                if (viewmodel != null) {
                    // read viewmodel.mRead
                    viewmodelMRead = viewmodel.getMRead();
                }
                // A null observable unregisters the listener that was kept for id 0, so an old
                // view model's read state stops reaching this row.
                updateRegistration(0, viewmodelMRead);


                if (viewmodelMRead != null) {
                    // read viewmodel.mRead.get()
                    viewmodelMReadGet = viewmodelMRead.get();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.mRead.get())
                androidxDatabindingViewDataBindingSafeUnboxViewmodelMReadGet = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelMReadGet);
                if((dirtyFlags & 0x61L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewmodelMReadGet) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.mRead.get()) ? @color/font_light : @color/font_base
                androidxDatabindingViewDataBindingSafeUnboxViewmodelMReadGetTitleColorFontLightTitleColorFontBase = getColorFromResource(title, androidxDatabindingViewDataBindingSafeUnboxViewmodelMReadGet ? R.color.font_light : R.color.font_base);
            }


            // Published-at text. A null view model, observable or value leaves null, which clears
            // the date.
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.mPublishedAt
                        viewmodelMPublishedAt = viewmodel.getMPublishedAt();
                    }
                    updateRegistration(1, viewmodelMPublishedAt);


                    if (viewmodelMPublishedAt != null) {
                        // read viewmodel.mPublishedAt.get()
                        viewmodelMPublishedAtGet = viewmodelMPublishedAt.get();
                    }
            }


            // Hide state. A null view model or observable leaves it false, which gives VISIBLE.
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.hide
                        viewmodelHide = viewmodel.isHide();
                    }
                    updateRegistration(2, viewmodelHide);


                    if (viewmodelHide != null) {
                        // read viewmodel.hide.get()
                        viewmodelHideGet = viewmodelHide.get();
                    }
                if((dirtyFlags & 0x64L) != 0) {
                    if(viewmodelHideGet) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                // read viewmodel.hide.get() ? View.INVISIBLE : View.VISIBLE
                viewmodelHideInt4ViewVISIBLEInt0 = ((viewmodelHideGet) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
            }


            // Title text. Only 0x8, 0x20 or 0x40 reach it.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.mTitle
                        viewmodelMTitle = viewmodel.getMTitle();
                    }
                    updateRegistration(3, viewmodelMTitle);


                    if (viewmodelMTitle != null) {
                        // read viewmodel.mTitle.get()
                        viewmodelMTitleGet = viewmodelMTitle.get();
                    }
            }


            // Feed-name text. Only 0x10, 0x20 or 0x40 reach it.
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.mFeedName
                        viewmodelMFeedName = viewmodel.getMFeedName();
                    }
                    updateRegistration(4, viewmodelMFeedName);


                    if (viewmodelMFeedName != null) {
                        // read viewmodel.mFeedName.get()
                        viewmodelMFeedNameGet = viewmodelMFeedName.get();
                    }
            }
        }
        // Each view update below is guarded by the same mask used to compute its value, so no view
        // is set with a value this pass did not read.
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.date, viewmodelMPublishedAtGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.feed, viewmodelMFeedNameGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            this.layout_2.setVisibility(viewmodelHideInt4ViewVISIBLEInt0);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewmodelMTitleGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            this.title.setTextColor(androidxDatabindingViewDataBindingSafeUnboxViewmodelMReadGetTitleColorFontLightTitleColorFontBase);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.mRead
        flag 1 (0x2L): viewmodel.mPublishedAt
        flag 2 (0x4L): viewmodel.hide
        flag 3 (0x8L): viewmodel.mTitle
        flag 4 (0x10L): viewmodel.mFeedName
        flag 5 (0x20L): viewmodel
        flag 6 (0x40L): null
        flag 7 (0x80L): @color/font_base
        flag 8 (0x100L): @color/font_light
        flag 9 (0x200L): View.VISIBLE
        flag 10 (0x400L): View.INVISIBLE
    flag mapping end*/
}
