/*
 * Binds a point reward topic row with three effects: the topic background drawable on an
 * ImageView, a remaining-days AppCompatTextView, and that text's visibility. It also routes image
 * clicks to the view model. The view model exposes three ObservableFields, and each one is
 * registered in its own local slot (0 to 2) so that a change to it sets only its own dirty bit.
 * setViewModel sets bit 0x8 and invalidateAll sets bit 0x10, and both of these redo every section.
 * executeBindings snapshots and clears the flags under the lock, reads only the sections whose
 * mask matches, then pushes the values to the views.
 */
package com.lanretix.android.newspass.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ListrowPointRewardTopicBindingImpl extends ListrowPointRewardTopicBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ListrowPointRewardTopicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The views are found through layout tags rather than ids, because sViewsWithIds is null.
        // The array holds the root in slot 0, the image in slot 1 and the remaining-days text in
        // slot 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ListrowPointRewardTopicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields match the three ObservableFields registered in executeBindings.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Clears the tag mapBindings used to locate this view.
        this.image.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.remainDays.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 means a full rebind. It is part of every mask in executeBindings, so
                // all views get refreshed.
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
        // This method returns true only for id 19, which is the same id setViewModel passes to
        // notifyPropertyChanged, and false for any other id. A wrong object type under id 19 fails
        // at the cast.
        if (19 == variableId) {
            setViewModel((com.lanretix.android.newspass.viewmodel.PointRewardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lanretix.android.newspass.viewmodel.PointRewardViewModel ViewModel) {
        // A null view model is allowed. executeBindings then reads nothing, clears the click
        // listener and falls back to defaults.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 marks the view model itself as replaced, so every mask that contains it
            // re-reads the fields and re-registers them.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local slots 0, 1 and 2 are the topicBg, topicSecondRowText and showTopicText
                // observables, and each maps to its own bit (0x1, 0x2, 0x4).
                return onChangeViewModelField(fieldId, 0x1L);
            case 1 :
                return onChangeViewModelField(fieldId, 0x2L);
            case 2 :
                return onChangeViewModelField(fieldId, 0x4L);
        }
        return false;
    }
    private boolean onChangeViewModelField(int fieldId, long flag) {
        // A fieldId of 0 is the case the code treats as the whole observable changing. Returning
        // true asks the base class to rebind, while any other fieldId is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= flag;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.lanretix.android.newspass.viewmodel.PointRewardViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelTopicBg = null;
        androidx.databinding.ObservableField<android.text.SpannableString> viewModelTopicSecondRowText = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelShowTopicText = null;
        java.lang.Integer viewModelTopicBgGet = null;
        android.text.SpannableString viewModelTopicSecondRowTextGet = null;
        java.lang.Boolean viewModelShowTopicTextGet = null;

        // 0x19 is 0x10 | 0x8 | 0x1, so the background is re-read on a full rebind, on a new view
        // model, or when topicBg fires. For example, a showTopicText change sets only 0x4, which
        // leaves this block skipped.
        if ((dirtyFlags & 0x19L) != 0) {
            if (viewModel != null) {
                // read viewModel.topicBg
                viewModelTopicBg = viewModel.getTopicBg();
            }
            // Re-registering slot 0 moves the listener onto the current observable. Registering
            // null removes the old one, so a replaced view model stops driving this row.
            updateRegistration(0, viewModelTopicBg);
            if (viewModelTopicBg != null) {
                viewModelTopicBgGet = viewModelTopicBg.get();
            }
        }
        // 0x1a is 0x10 | 0x8 | 0x2, which is the text observable's bit plus the two global bits.
        if ((dirtyFlags & 0x1aL) != 0) {
            if (viewModel != null) {
                // read viewModel.topicSecondRowText
                viewModelTopicSecondRowText = viewModel.getTopicSecondRowText();
            }
            updateRegistration(1, viewModelTopicSecondRowText);
            if (viewModelTopicSecondRowText != null) {
                viewModelTopicSecondRowTextGet = viewModelTopicSecondRowText.get();
            }
        }
        // 0x1c is 0x10 | 0x8 | 0x4, which is the visibility observable's bit plus the two global
        // bits.
        if ((dirtyFlags & 0x1cL) != 0) {
            if (viewModel != null) {
                // read viewModel.showTopicText
                viewModelShowTopicText = viewModel.getShowTopicText();
            }
            updateRegistration(2, viewModelShowTopicText);
            if (viewModelShowTopicText != null) {
                viewModelShowTopicTextGet = viewModelShowTopicText.get();
            }
        }
        // 0x18 leaves out the field bits, because the click target depends only on which view
        // model is set and not on its observable values.
        if ((dirtyFlags & 0x18L) != 0) {
            this.image.setOnClickListener(viewModel == null ? null : viewModel::onClickButton);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // safeUnbox turns a missing background value into 0 before the adapter receives it.
            com.lanretix.android.newspass.viewmodel.PointRewardViewModelKt.setPointRewardTopicSrcAdapter(this.image, androidx.databinding.ViewDataBinding.safeUnbox(viewModelTopicBgGet));
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.remainDays, viewModelTopicSecondRowTextGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // A null Boolean unboxes to false, so the text is GONE until showTopicText holds true.
            this.remainDays.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowTopicTextGet) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.topicBg
        flag 1 (0x2L): viewModel.topicSecondRowText
        flag 2 (0x4L): viewModel.showTopicText
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
