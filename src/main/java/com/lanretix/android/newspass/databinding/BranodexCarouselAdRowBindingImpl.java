/*
 * Turns the carousel row's bindable values into view updates. Construction maps the inflated
 * layout into five slots, hands four of them to the parent class, then calls invalidateAll so the
 * first executeBindings pass writes every value. Each of the caption, capped-caption and listener
 * setters stores its value, sets one bit in mDirtyFlags and asks for a rebind. executeBindings
 * later takes and clears the bits under the object lock. It touches only the views whose own bit,
 * or the all-values bit 0x10, is set.
 */
package com.lanretix.android.newspass.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lanretix.android.newspass.R;

public class BranodexCarouselAdRowBindingImpl extends BranodexCarouselAdRowBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the image view is found by id, in slot 4; mapBindings locates the other slots from
        // the layout's binding markers, with slot 0 the root card and slot 1 the inner
        // ConstraintLayout.
        sViewsWithIds.put(R.id.image, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public BranodexCarouselAdRowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private BranodexCarouselAdRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // Clearing the tags after mapping removes the binding markers from these views, and
        // setRootTag then links the root view back to this binding for later bind calls.
        this.caption.setTag(null);
        this.cardView.setTag(null);
        this.maxLengthCaptionArea.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the bit that every mask in executeBindings includes, so a full
                // invalidation rewrites both captions and the click listener.
                mDirtyFlags = 0x10L;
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
        // Unknown ids fall through to false, so the caller can tell that this layout has no such
        // variable.
        if (5 == variableId) {
            setCaptionText((String) variable);
        }
        else if (11 == variableId) {
            setMaxLengthCaption((String) variable);
        }
        else if (13 == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else if (10 == variableId) {
            setImageUrl((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Example: after setCaptionText alone the flags are 0x1; in executeBindings 0x1 & 0x11 is
     * non-zero so the caption is rewritten, while 0x1 & 0x12 and 0x1 & 0x14 are zero, so the other
     * views are left alone.
     */
    @Override
    public void setCaptionText(@Nullable String CaptionText) {
        this.mCaptionText = CaptionText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setMaxLengthCaption(@Nullable String MaxLengthCaption) {
        this.mMaxLengthCaption = MaxLengthCaption;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void setImageUrl(@Nullable String ImageUrl) {
        this.mImageUrl = ImageUrl;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered (the local field count is 0).
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are copied and cleared in one locked step, so a setter that runs during the
            // pass sets a fresh bit and triggers another rebind rather than being lost.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        java.lang.String captionText = mCaptionText;
        java.lang.String maxLengthCaption = mMaxLengthCaption;
        android.view.View.OnClickListener onClickListener = mOnClickListener;

        if ((dirtyFlags & 0x11L) != 0) {

            TextViewBindingAdapter.setText(this.caption, captionText);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            TextViewBindingAdapter.setText(this.maxLengthCaptionArea, maxLengthCaption);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // The listener goes on the inner ConstraintLayout, not on cardView, so taps are
            // handled by the layout inside the card.
            this.mboundView0.setOnClickListener(onClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): captionText
        flag 1 (0x2L): maxLengthCaption
        flag 2 (0x4L): onClickListener
        flag 3 (0x8L): imageUrl
        flag 4 (0x10L): null
    flag mapping end*/
}
