/*
 * Keeps one row's title, title color and publish time in step with a TabArticleRowViewModel whose
 * title, read state and publish time are observable fields. Each change sets a bit in mDirtyFlags
 * and schedules a rebind: setViewmodel sets the viewmodel bit, invalidateAll the full-refresh bit,
 * and onFieldChange one bit per observable. executeBindings then takes and clears the bits under
 * the lock, re-registers on whichever observables those bits touch, reads their current values and
 * writes only the affected views.
 */
package com.lanretix.android.newspass.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanretix.android.newspass.R;

public class ListrowSmallNoticeBindingImpl extends ListrowSmallNoticeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views that carry an id but no expression to their binding-array slots:
        // imageView2 to 3 and divider to 4. The layout's marker tags supply the other slots: 0 is
        // the root, 1 the title text and 2 the time.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView2, 3);
        sViewsWithIds.put(R.id.divider, 4);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView1;

    public ListrowSmallNoticeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots cover indices 0 to 4; mapBindings fills them in one walk of the view tree
        // before the private constructor casts each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ListrowSmallNoticeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields match the observable title, read state and publish time, which use
        // slots 0, 1 and 2 in onFieldChange.
        super(bindingComponent, root, 3
            , (android.view.View) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView1 = (android.widget.TextView) bindings[1];
        // Clears the marker tags that mapBindings used to find the bound views.
        this.mboundView1.setTag(null);
        this.smallNotice.setTag(null);
        this.time.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Forces a first full pass, so the row is written even if setViewmodel is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit and lies inside all three masks 0x19, 0x1a and
                // 0x1c, so every view is rewritten; assigning rather than ORing drops other bits,
                // which that pass covers anyway.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit waits for executeBindings, including right after construction.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 20 is the same id setViewmodel announces through notifyPropertyChanged; any other id
        // returns false and changes nothing.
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
            // Bit 0x8 is in every mask, so a new viewmodel, or null, rereads all three fields and
            // moves the registrations to its observables.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for the title, 1 for the read
        // state and 2 for the publish time. Returning true makes the base schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelMTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewmodelMRead((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewmodelMPublishedAt((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelMTitle(androidx.databinding.ObservableField<java.lang.String> ViewmodelMTitle, int fieldId) {
        // ObservableField reports a new value with field id 0, meaning the whole value changed;
        // other ids are ignored and return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelMRead(androidx.databinding.ObservableField<java.lang.Boolean> ViewmodelMRead, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelMPublishedAt(androidx.databinding.ObservableField<java.lang.String> ViewmodelMPublishedAt, int fieldId) {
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
        synchronized(this) {
            // Copies and clears the bits in one locked step, so a change reported after this point
            // sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewmodelMPublishedAtGet = null;
        java.lang.String viewmodelMTitleGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewmodelMPublishedAt = null;
        java.lang.Boolean viewmodelMReadGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewmodelMTitle = null;
        int viewmodelMReadViewTitleAndroidColorFontLightViewTitleAndroidColorFontBase = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewmodelMRead = false;
        androidx.databinding.ObservableField<java.lang.Boolean> viewmodelMRead = null;
        com.lanretix.android.newspass.viewmodel.TabArticleRowViewModel viewmodel = mViewmodel;

        // 0x1f covers bits 0 to 4; if none of them is set, nothing is read or written.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Title branch: mask 0x19 is title 0x1, viewmodel 0x8 and full refresh 0x10. Example:
            // a change to the read state alone gives 0x02; 0x02 & 0x19 = 0 skips this branch,
            // while 0x02 & 0x1a = 0x02 runs the color branch.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.mTitle
                        viewmodelMTitle = viewmodel.getMTitle();
                    }
                    // Re-points slot 0 at the current title observable, or at nothing when it is
                    // null, so only the live viewmodel's title reports changes.
                    updateRegistration(0, viewmodelMTitle);


                    if (viewmodelMTitle != null) {
                        // read viewmodel.mTitle.get()
                        viewmodelMTitleGet = viewmodelMTitle.get();
                    }
            }
            // Read-state branch: mask 0x1a is read state 0x2 plus the viewmodel and full-refresh
            // bits.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.mRead
                        viewmodelMRead = viewmodel.getMRead();
                    }
                    updateRegistration(1, viewmodelMRead);


                    if (viewmodelMRead != null) {
                        // read viewmodel.mRead.get()
                        viewmodelMReadGet = viewmodelMRead.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.mRead.get())
                    androidxDatabindingViewDataBindingSafeUnboxViewmodelMRead = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelMReadGet);
                // safeUnbox turns a null Boolean into false, so a missing viewmodel or read value
                // picks font_base. The chosen branch is recorded as 0x40 for read or 0x20 for
                // unread in the local copy only.
                if((dirtyFlags & 0x1aL) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewmodelMRead) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.mRead.get()) ? @color/font_light : @color/font_base
                    viewmodelMReadViewTitleAndroidColorFontLightViewTitleAndroidColorFontBase = ((androidxDatabindingViewDataBindingSafeUnboxViewmodelMRead) ? (getColorFromResource(mboundView1, R.color.font_light)) : (getColorFromResource(mboundView1, R.color.font_base)));
            }
            // Publish-time branch: mask 0x1c is publish time 0x4 plus the viewmodel and
            // full-refresh bits.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.mPublishedAt
                        viewmodelMPublishedAt = viewmodel.getMPublishedAt();
                    }
                    updateRegistration(2, viewmodelMPublishedAt);


                    if (viewmodelMPublishedAt != null) {
                        // read viewmodel.mPublishedAt.get()
                        viewmodelMPublishedAtGet = viewmodelMPublishedAt.get();
                    }
            }
        }
        // Views are written only after all reads, each under its read branch's mask, so a value
        // left null by a missing viewmodel or field clears that text.
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewmodelMTitleGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Applies the color resolved through the title view's context: font_light for read
            // rows, font_base for unread or unknown ones.
            this.mboundView1.setTextColor(viewmodelMReadViewTitleAndroidColorFontLightViewTitleAndroidColorFontBase);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.time, viewmodelMPublishedAtGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.mTitle
        flag 1 (0x2L): viewmodel.mRead
        flag 2 (0x4L): viewmodel.mPublishedAt
        flag 3 (0x8L): viewmodel
        flag 4 (0x10L): null
        flag 5 (0x20L): androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.mRead.get())? @color/font_light : @color/font_base
        flag 6 (0x40L): androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.mRead.get())? @color/font_light : @color/font_base
    flag mapping end*/
}
