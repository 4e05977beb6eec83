/*
 * Binds one notice row to a TabArticleRowViewModel: the icon's visibility, the title's text and
 * color, and the time text follow four ObservableFields on the model. Setting the model, or a
 * change in any registered field, ORs a bit into mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits under the lock and updates only the views whose
 * bits are set. Each pass re-registers the four fields through updateRegistration, so their
 * changes reach onFieldChange, which sends each one to the handler that sets its bit; the flag
 * mapping at the end gives each bit's meaning.
 */
package com.lanretix.android.newspass.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanretix.android.newspass.R;

/**
 * Concrete row binding; the parent constructor receives the views in the order icon, root layout,
 * divider, time.
 */
public class ListrowDefaultNoticeBindingImpl extends ListrowDefaultNoticeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.divider, 4);
    }
    // title text view, bound without an id
    @NonNull
    private final android.widget.TextView mboundView2;

    public ListrowDefaultNoticeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a five-slot array (indices 0 to 4) from the inflated tree before the
        // private constructor casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ListrowDefaultNoticeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 passed up is the number of observable slots, one for each local field id 0 to 3
        // used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // These views were found by their binding tags, so the tags are cleared once lookup is
        // done.
        this.cellIcon.setTag(null);
        this.defaultNotice.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.time.setTag(null);
        // Stores this binding on the root view so it can be fetched from the view later.
        setRootTag(root);
        // Marks everything dirty so the first pass fills all four views, even before any view
        // model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the catch-all flag 5, and it is inside every mask executeBindings tests
                // (0x31, 0x32, 0x34, 0x38), so this one bit refreshes every view; plain assignment
                // replaces any bits already pending.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass still has work to do; the lock matches every writer of
            // mDirtyFlags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Starts as accepted and is turned to false for any id other than the view model's, so
        // callers learn the variable was not applied.
        boolean variableSet = true;
        // 20 is the id of the "viewmodel" variable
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
        // The field is written before the dirty bit so that the rebind reads the new model.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Flag 4 (0x10) is in every read mask, so a new model re-reads all four fields and
            // moves each registration onto the new model's fields.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 title, 1 read
        // state, 2 icon visibility, 3 published time; any other slot returns false and no rebind
        // follows.
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onReadChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onIconVisibilityChanged((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 3 :
                return onPublishedAtChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onTitleChanged(androidx.databinding.ObservableField<java.lang.String> Viewmodel_mTitle, int fieldId) {
        // Only field id 0, the whole-value change an ObservableField reports when set, marks bit
        // 0x1; any other id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onReadChanged(androidx.databinding.ObservableField<java.lang.Boolean> Viewmodel_mRead, int fieldId) {
        // Same rule for the read state, whose bit 0x2 drives the title color.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onIconVisibilityChanged(androidx.databinding.ObservableField<java.lang.Integer> Viewmodel_mIconVisibility, int fieldId) {
        // Same rule for the icon visibility, bit 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onPublishedAtChanged(androidx.databinding.ObservableField<java.lang.String> Viewmodel_mPublishedAt, int fieldId) {
        // Same rule for the published time, bit 0x8.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that arrives during this pass sets
        // fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewmodelPublishedAtJavaLangStringNull = null;
        java.lang.String viewmodelTitleJavaLangStringNull = null;
        boolean viewmodelReadJavaLangBooleanFalse = false;
        int viewmodelIconVisibilityJavaLangIntegerValue = 0;
        // Reading mViewmodel once keeps the whole pass on one model even if setViewmodel runs
        // meanwhile.
        com.lanretix.android.newspass.viewmodel.TabArticleRowViewModel viewmodel = mViewmodel;
        java.lang.Integer viewmodelIconVisibility = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewmodelIconVisibilityJavaLangInteger = null;
        java.lang.Boolean viewmodelReadant = null;
        androidx.databinding.ObservableField<java.lang.String> viewmodelPublishedAt = null;
        androidx.databinding.ObservableField<java.lang.String> viewmodelTitle = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewmodelRead = null;
        int viewmodelReadViewColorNotReadFontBase = 0;

        // 0x3f spans flags 0 to 5; when none is set nothing is read and no view is touched.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Mask 0x31 is title, view model and catch-all. Example: setting a new title leaves
            // only 0x1 set, so only this block and the title setText run; color, icon and time
            // stay as they are.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewmodel != null) {
                        // read Viewmodel.mTitle
                        viewmodelTitle = viewmodel.getMTitle();
                    }
                    // This runs even when the field is null, so slot 0 always tracks whatever the
                    // current model supplies.
                    updateRegistration(0, viewmodelTitle);


                    if (viewmodelTitle != null) {
                        // read Viewmodel.mTitle.get()
                        viewmodelTitleJavaLangStringNull = viewmodelTitle.get();
                    }
            }
            // Mask 0x32 covers the read state. A null model, null field or null value unboxes to
            // false, which gives font_base; true gives font_light.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewmodel != null) {
                        // read Viewmodel.mRead
                        viewmodelRead = viewmodel.getMRead();
                    }
                    updateRegistration(1, viewmodelRead);


                    if (viewmodelRead != null) {
                        // read Viewmodel.mRead.get()
                        viewmodelReadant = viewmodelRead.get();
                    }
                    // read safeUnbox(Viewmodel.mRead.get())
                    viewmodelReadJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelReadant);
                // Records the chosen color branch in the local copy of the flags (0x80 light, 0x40
                // base), matching flags 6 and 7 of the mapping.
                if((dirtyFlags & 0x32L) != 0) {
                    if(viewmodelReadJavaLangBooleanFalse) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read Viewmodel.mRead.get() ? @color/font_light : @color/font_base
                    viewmodelReadViewColorNotReadFontBase = getColorFromResource(mboundView2, viewmodelReadJavaLangBooleanFalse ? R.color.font_light : R.color.font_base);
            }
            // Mask 0x34 covers icon visibility; safeUnbox turns a missing value into 0, which is
            // View.VISIBLE, so the icon shows when there is no model.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewmodel != null) {
                        // read Viewmodel.mIconVisibility
                        viewmodelIconVisibilityJavaLangInteger = viewmodel.getMIconVisibility();
                    }
                    updateRegistration(2, viewmodelIconVisibilityJavaLangInteger);


                    if (viewmodelIconVisibilityJavaLangInteger != null) {
                        // read Viewmodel.mIconVisibility.get()
                        viewmodelIconVisibility = viewmodelIconVisibilityJavaLangInteger.get();
                    }
                    // read safeUnbox(Viewmodel.mIconVisibility.get())
                    viewmodelIconVisibilityJavaLangIntegerValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelIconVisibility);
            }
            // Mask 0x38 covers the published time; a missing model, field or value leaves the
            // string null, and that null is applied to the time view.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewmodel != null) {
                        // read Viewmodel.mPublishedAt
                        viewmodelPublishedAt = viewmodel.getMPublishedAt();
                    }
                    updateRegistration(3, viewmodelPublishedAt);


                    if (viewmodelPublishedAt != null) {
                        // read Viewmodel.mPublishedAt.get()
                        viewmodelPublishedAtJavaLangStringNull = viewmodelPublishedAt.get();
                    }
            }
        }
        // View updates test the same masks as the reads above, so each view is set only from a
        // value computed in this pass.
        if ((dirtyFlags & 0x34L) != 0) {

            this.cellIcon.setVisibility(viewmodelIconVisibilityJavaLangIntegerValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewmodelTitleJavaLangStringNull);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // Color is set on its own mask, so a change in read state recolors the title without
            // resetting its text.
            this.mboundView2.setTextColor(viewmodelReadViewColorNotReadFontBase);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.time, viewmodelPublishedAtJavaLangStringNull);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.mTitle
        flag 1 (0x2L): viewmodel.mRead
        flag 2 (0x4L): viewmodel.mIconVisibility
        flag 3 (0x8L): viewmodel.mPublishedAt
        flag 4 (0x10L): viewmodel
        flag 5 (0x20L): null
        flag 6 (0x40L): viewmodel.mRead.get() ? @color/font_light : @color/font_base
        flag 7 (0x80L): viewmodel.mRead.get() ? @color/font_light : @color/font_base
    flag mapping end*/
}
