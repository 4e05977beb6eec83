/*
 * Implements the carousel ad binding by tracking what changed in a bit mask, then applying only
 * the affected view updates in executeBindings. Each setter stores its value, sets its own bit and
 * asks the base class for a rebind, while invalidateAll sets a bit that every update path checks.
 * When a viewmodel is bound, its hide ObservableBoolean is registered as local field 0. Flipping
 * that flag then marks bit 0x1 through onFieldChange and reruns only the visibility update.
 * mDirtyFlags is shared between setters and executeBindings and, apart from its initial value, is
 * read and written under the instance lock.
 */
package com.lanretix.android.newspass.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.lanretix.android.newspass.R;
import com.lanretix.android.newspass.viewmodel.TabArticleRowViewModel;

public class ListrowBranodexCarouselAdBindingImpl extends ListrowBranodexCarouselAdBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Views found by id go into these array slots; the remaining slots come from the layout's
        // tagged views.
        sViewsWithIds.put(R.id.carousel, 5);
        sViewsWithIds.put(R.id.feedback, 6);
    }

    @NonNull
    private final FrameLayout rootFrame;

    @NonNull
    private final ConstraintLayout containerLayout;

    /**
     * Bit meanings: 0x1 hide flag, 0x2 cta, 0x4 sponsor, 0x8 title, 0x10 viewmodel, 0x20 full
     * refresh. It starts at -1, so hasPendingBindings reports true even before the constructor's
     * invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public ListrowBranodexCarouselAdBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // The array has 7 slots: root frame 0, container 1, title 2, sponsor 3, CTA 4, carousel 5
        // and feedback 6, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ListrowBranodexCarouselAdBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // A localFieldCount of 1 reserves the single observer slot used for viewmodel.hide.
        super(bindingComponent, root, 1
            , (TextView) bindings[3]
            , (AppCompatTextView) bindings[2]
            , (RecyclerView) bindings[5]
            , (TextView) bindings[4]
            , (ImageView) bindings[6]
            );
        // The tags were needed only by mapBindings, so clearing them leaves the views' tags free.
        this.adSponsorText.setTag(null);
        this.adTitleText.setTag(null);
        this.ctaButton.setTag(null);
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.containerLayout = (ConstraintLayout) bindings[1];
        this.containerLayout.setTag(null);
        // Stores this binding on the root view, which is how a later bind call on the same view
        // finds it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough here, because 0x20 is part of every mask
                // in executeBindings, so all four updates run.
                mDirtyFlags = 0x20L;
        }
        super.requestRebind();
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
        // The ids are BR constants matched to the setters. An unknown id returns false, and a
        // value of the wrong type throws ClassCastException from its cast.
        if (6 == variableId) {
            setCta((String) variable);
        }
        else if (2 == variableId) {
            setAdSponsor((String) variable);
        }
        else if (3 == variableId) {
            setAdTitle((String) variable);
        }
        else if (20 == variableId) {
            setViewmodel((TabArticleRowViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCta(@Nullable String Cta) {
        this.mCta = Cta;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setAdSponsor(@Nullable String AdSponsor) {
        this.mAdSponsor = AdSponsor;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setAdTitle(@Nullable String AdTitle) {
        this.mAdTitle = AdTitle;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setViewmodel(@Nullable TabArticleRowViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onHideChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onHideChanged(ObservableBoolean Hide, int fieldId) {
        // fieldId 0 is the id an ObservableBoolean reports when its value is set. Any other id
        // returns false, so no rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and cleared under the lock. A setter that runs during this pass
            // sets bits in the fresh mask and gets its own rebind, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String cta = mCta;
        java.lang.String adSponsor = mAdSponsor;
        java.lang.String adTitle = mAdTitle;
        com.lanretix.android.newspass.viewmodel.TabArticleRowViewModel viewmodel = mViewmodel;
        int viewmodelHideViewINVISIBLEViewVISIBLE = 0;
        androidx.databinding.ObservableBoolean viewmodelHide = null;
        boolean viewmodelHideGet = false;

        // 0x31 means hide flag, viewmodel or full refresh changed. For example, after
        // setViewmodel(vm) the flags are 0x10, so this block runs, registers vm's hide flag in
        // slot 0 and computes visibility. After only setAdTitle (0x8), the block is skipped.
        if ((dirtyFlags & 0x31L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.hide
                    viewmodelHide = viewmodel.isHide();
                }
                // This call runs even when viewmodelHide is null, so a previous viewmodel's flag
                // is unregistered and stops triggering rebinds.
                updateRegistration(0, viewmodelHide);


                if (viewmodelHide != null) {
                    // read viewmodel.hide.get()
                    viewmodelHideGet = viewmodelHide.get();
                }
                if((dirtyFlags & 0x31L) != 0) {
                    if(viewmodelHideGet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
            // read viewmodel.hide ? View.INVISIBLE : View.VISIBLE
            viewmodelHideViewINVISIBLEViewVISIBLE = ((viewmodelHideGet) ? (View.INVISIBLE) : (View.VISIBLE));
        }
        // 0x24 means the sponsor changed or a full refresh was asked for; a null sponsor leaves
        // the text empty.
        if ((dirtyFlags & 0x24L) != 0) {

            TextViewBindingAdapter.setText(this.adSponsorText, adSponsor);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            TextViewBindingAdapter.setText(this.adTitleText, adTitle);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            TextViewBindingAdapter.setText(this.ctaButton, cta);
        }
        // Uses the same 0x31 mask as the block above, so visibility is written only in passes
        // where it was recomputed.
        if ((dirtyFlags & 0x31L) != 0) {

            this.containerLayout.setVisibility(viewmodelHideViewINVISIBLEViewVISIBLE);
        }
    }
}
