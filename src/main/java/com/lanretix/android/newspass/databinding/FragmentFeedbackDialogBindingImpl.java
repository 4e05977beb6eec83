/*
 * Binds a feedback dialog layout to a FeedbackDialogFragment. Three observable SpannableString
 * fields on the fragment fill three text views, and three fragment handlers become click
 * listeners. Setting the fragment, or a change in one of its observed fields, sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under the
 * lock and updates only the views that depend on them. Bits 0x1, 0x2 and 0x4 mark the increase,
 * move and decrease fields, 0x8 a new fragment and 0x10 a full refresh, so every mask tested below
 * includes 0x8 and 0x10.
 */
package com.lanretix.android.newspass.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanretix.android.newspass.R;

public class FragmentFeedbackDialogBindingImpl extends FragmentFeedbackDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding expression, mapped to their slot in the bindings array.
     * Feedback lands in slot 7, the open icon in 8, and the add and remove icons in 9 and 10,
     * matching the casts in the private constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.feedback, 7);
        sViewsWithIds.put(R.id.open_icon, 8);
        sViewsWithIds.put(R.id.add_white_icon, 9);
        sViewsWithIds.put(R.id.remove_white_icon, 10);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // variables
    @Nullable
    private OnClickListenerImpl mFragmentDecreaseMediasAndroidViewViewOnClickListener;
    /**
     * Like the decrease listener above and the move listener below, this one is created on the
     * first bind that has a fragment and is then reused, only re-pointed by setValue.
     */
    @Nullable
    private OnClickListenerImpl1 mFragmentIncreaseMediasAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl2 mFragmentMovingToMediaAndroidViewViewOnClickListener;
    // dirty flags
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root's view tree and fills an 11-slot array: slots 0 to 6 are the
     * views with binding expressions, and slots 7 to 10 come from sViewsWithIds.
     */
    public FragmentFeedbackDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentFeedbackDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots this binding can register, matching slots 0, 1
        // and 2 used by updateRegistration and onFieldChange. Slot 0 of the array is the root
        // FrameLayout, kept privately as mboundView0.
        super(bindingComponent, root, 3
            , (com.lanretix.android.newspass.view.viewholder.FontFitTextView) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (com.lanretix.android.newspass.view.viewholder.FontFitTextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (com.lanretix.android.newspass.view.viewholder.FontFitTextView) bindings[6]
            , (android.widget.ImageView) bindings[10]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.addMediaName.setTag(null);
        this.constraintLayout6.setTag(null);
        this.constraintLayout7.setTag(null);
        this.mediaName.setTag(null);
        this.open.setTag(null);
        this.removeMediaName.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit, so the first executeBindings fills all three texts and all
        // three click listeners.
        invalidateAll();
    }

    /**
     * Replaces the flags rather than ORing them, because 0x10 alone already falls inside every
     * mask in executeBindings and forces every section to rerun.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * True from any setter, field change or invalidateAll until the next executeBindings clears
     * the flags.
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
     * Only variable id 9 is accepted and routed to setFragment; any other id returns false and
     * changes nothing. A value of the wrong type fails the cast with a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            setFragment((com.lanretix.android.newspass.fragment.dialog.FeedbackDialogFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the fragment and marks bit 0x8, so the next pass rebuilds the listeners and rereads
     * all three fields from it. It then notifies property 9 and schedules a rebind. A null
     * fragment is allowed: the next pass clears the three click listeners and passes null text to
     * the three views.
     */
    @Override
    public void setFragment(@Nullable com.lanretix.android.newspass.fragment.dialog.FeedbackDialogFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateRegistration: 0 is feedIncrease, 1 is feedMove and 2
     * is feedDecrease. A true result means a rebind is wanted; any other slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onFeedIncreaseChanged((androidx.databinding.ObservableField<android.text.SpannableString>) object, fieldId);
            case 1 :
                return onFeedMoveChanged((androidx.databinding.ObservableField<android.text.SpannableString>) object, fieldId);
            case 2 :
                return onFeedDecreaseChanged((androidx.databinding.ObservableField<android.text.SpannableString>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the id an ObservableField reports when its value is set, marks bit 0x1.
     * Other property ids are ignored and return false.
     */
    private boolean onFeedIncreaseChanged(androidx.databinding.ObservableField<android.text.SpannableString> FragmentFeedIncrease, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as onFeedIncreaseChanged, for feedMove with bit 0x2.
     */
    private boolean onFeedMoveChanged(androidx.databinding.ObservableField<android.text.SpannableString> FragmentFeedMove, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as onFeedIncreaseChanged, for feedDecrease with bit 0x4.
     */
    private boolean onFeedDecreaseChanged(androidx.databinding.ObservableField<android.text.SpannableString> FragmentFeedDecrease, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * The flags are snapshotted and cleared in one locked step. A change arriving during this pass
     * therefore sets fresh bits and gets its own rebind instead of being wiped.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.lanretix.android.newspass.fragment.dialog.FeedbackDialogFragment fragmentValue = mFragment;
        // Each local stays null when its section is skipped, and is applied to a view only under
        // the same mask that computes it. A null reaches a view only when the fragment or
        // observable really is null.
        OnClickListenerImpl fragmentDecreaseMediasListener = null;
        OnClickListenerImpl1 fragmentIncreaseMediasListener = null;
        OnClickListenerImpl2 fragmentMovingToMediaListener = null;
        android.text.SpannableString fragmentFeedIncreaseGet = null;
        android.text.SpannableString fragmentFeedMoveGet = null;
        android.text.SpannableString fragmentFeedDecreaseGet = null;

        // 0x1f is the union of all five bits, so when nothing is dirty every read is skipped.
        if ((dirtyFlags & 0x1fL) != 0) {
            // The listeners depend only on the fragment, so only bits 0x8 and 0x10 rebuild them.
            // With a null fragment they stay null, which clears the views' click listeners below.
            if ((dirtyFlags & 0x18L) != 0 && fragmentValue != null) {
                // reuse the cached listeners, bound to the current fragment
                if (mFragmentDecreaseMediasAndroidViewViewOnClickListener == null) {
                    mFragmentDecreaseMediasAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                // setValue returns the cached instance itself for a non-null fragment, so this
                // local is that shared object.
                fragmentDecreaseMediasListener = mFragmentDecreaseMediasAndroidViewViewOnClickListener.setValue(fragmentValue);
                if (mFragmentIncreaseMediasAndroidViewViewOnClickListener == null) {
                    mFragmentIncreaseMediasAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                }
                fragmentIncreaseMediasListener = mFragmentIncreaseMediasAndroidViewViewOnClickListener.setValue(fragmentValue);
                if (mFragmentMovingToMediaAndroidViewViewOnClickListener == null) {
                    mFragmentMovingToMediaAndroidViewViewOnClickListener = new OnClickListenerImpl2();
                }
                fragmentMovingToMediaListener = mFragmentMovingToMediaAndroidViewViewOnClickListener.setValue(fragmentValue);
            }
            // 0x19 covers a new feedIncrease value, a new fragment or a full refresh.
            if ((dirtyFlags & 0x19L) != 0) {
                androidx.databinding.ObservableField<android.text.SpannableString> fragmentFeedIncrease = null;
                if (fragmentValue != null) {
                    // read fragment.feedIncrease
                    fragmentFeedIncrease = fragmentValue.getFeedIncrease();
                }
                // Registers slot 0 on the current observable so its later changes reach
                // onFieldChange. Passing null drops the earlier registration, as happens when the
                // fragment is replaced by null.
                updateRegistration(0, fragmentFeedIncrease);
                if (fragmentFeedIncrease != null) {
                    // read fragment.feedIncrease.get()
                    fragmentFeedIncreaseGet = fragmentFeedIncrease.get();
                }
            }
            // Same pattern as feedIncrease, on slot 1 with mask 0x1a.
            if ((dirtyFlags & 0x1aL) != 0) {
                androidx.databinding.ObservableField<android.text.SpannableString> fragmentFeedMove = null;
                if (fragmentValue != null) {
                    // read fragment.feedMove
                    fragmentFeedMove = fragmentValue.getFeedMove();
                }
                updateRegistration(1, fragmentFeedMove);
                if (fragmentFeedMove != null) {
                    // read fragment.feedMove.get()
                    fragmentFeedMoveGet = fragmentFeedMove.get();
                }
            }
            // Same pattern as feedIncrease, on slot 2 with mask 0x1c.
            if ((dirtyFlags & 0x1cL) != 0) {
                androidx.databinding.ObservableField<android.text.SpannableString> fragmentFeedDecrease = null;
                if (fragmentValue != null) {
                    // read fragment.feedDecrease
                    fragmentFeedDecrease = fragmentValue.getFeedDecrease();
                }
                updateRegistration(2, fragmentFeedDecrease);
                if (fragmentFeedDecrease != null) {
                    // read fragment.feedDecrease.get()
                    fragmentFeedDecreaseGet = fragmentFeedDecrease.get();
                }
            }
        }
        // Example: if only feedMove changed, the flags are 0x2. Of the four checks, only 0x1a
        // matches, so only mediaName gets new text; the other texts and the listeners stay as they
        // were.
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addMediaName, fragmentFeedIncreaseGet);
        }
        // constraintLayout6 triggers the increase handler, constraintLayout7 the decrease handler
        // and open the move-to-media handler. Null listeners remove any earlier ones.
        if ((dirtyFlags & 0x18L) != 0) {
            this.constraintLayout6.setOnClickListener(fragmentIncreaseMediasListener);
            this.constraintLayout7.setOnClickListener(fragmentDecreaseMediasListener);
            this.open.setOnClickListener(fragmentMovingToMediaListener);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mediaName, fragmentFeedMoveGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.removeMediaName, fragmentFeedDecreaseGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The fragment that receives the click. It is non-null whenever this listener is
         * installed, because setValue returns null for a null fragment and executeBindings then
         * installs nothing.
         */
        private com.lanretix.android.newspass.fragment.dialog.FeedbackDialogFragment value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickDecreaseMedias(arg0); 
        }

        /**
         * Returns null for a null fragment so the caller sets no listener; otherwise returns this
         * instance, now pointed at the fragment.
         */
        public OnClickListenerImpl setValue(com.lanretix.android.newspass.fragment.dialog.FeedbackDialogFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        /**
         * Same contract as OnClickListenerImpl, but forwards clicks to onClickIncreaseMedias.
         */
        private com.lanretix.android.newspass.fragment.dialog.FeedbackDialogFragment value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickIncreaseMedias(arg0); 
        }

        public OnClickListenerImpl1 setValue(com.lanretix.android.newspass.fragment.dialog.FeedbackDialogFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        /**
         * Same contract as OnClickListenerImpl, but forwards clicks to onClickMovingToMedia.
         */
        private com.lanretix.android.newspass.fragment.dialog.FeedbackDialogFragment value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickMovingToMedia(arg0); 
        }

        public OnClickListenerImpl2 setValue(com.lanretix.android.newspass.fragment.dialog.FeedbackDialogFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
}
