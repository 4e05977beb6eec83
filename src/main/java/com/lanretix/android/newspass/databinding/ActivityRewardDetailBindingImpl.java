/*
 * Binds a reward detail screen, held in a ScrollView, to a PointRewardViewModel. Seven observable
 * fields of the view model drive the texts, the action button's background, and the visibility of
 * the banner, link, attention, message, title and action views. The detail button's click is
 * forwarded to the view model. Setting the view model or a field change sets bits in mDirtyFlags
 * and requests a rebind. executeBindings then takes and clears those bits under the lock, re-reads
 * and re-registers only the affected fields, and writes only the affected views. Bit 0x80 is the
 * view model, 0x100 is a full invalidation, and bits 0x1 to 0x40 are fields 0 to 6.
 */
package com.lanretix.android.newspass.databinding;

import android.text.SpannableString;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lanretix.android.newspass.viewmodel.PointRewardViewModel;
import com.lanretix.android.newspass.viewmodel.PointRewardViewModelKt;

public class ActivityRewardDetailBindingImpl extends ActivityRewardDetailBinding  {

    /**
     * Both tables are null, so mapBindings finds every view from its binding tag, with no include
     * or id table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // variables
    @Nullable
    private OnClickListenerImpl mViewModelOnClickMenuDetailButtonAndroidViewViewOnClickListener;

    public ActivityRewardDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight view slots are mapped from the layout, and the private constructor casts each one
        // by index; slot 0 is the root ScrollView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityRewardDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven is the number of observable fields registered, matching localFieldId 0 to 6 in
        // onFieldChange. The slots are 5 actionButton, 6 attentionText, 1 bannerImage, 4
        // detailButton, 7 linkText, 3 messageText and 2 titleText.
        super(bindingComponent, root, 7
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Each view's tag is cleared once the view has been mapped into its slot.
        this.actionButton.setTag(null);
        this.attentionText.setTag(null);
        this.bannerImage.setTag(null);
        this.detailButton.setTag(null);
        this.linkText.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.messageText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Starts with a full rebind, so the first executeBindings fills every view even before a
        // view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs: 0x100 alone is enough because every mask tested in
                // executeBindings contains it, so earlier partial bits add nothing.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, whether a single field or a full invalidation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 19, the view model, is accepted; any other id changes nothing and
        // returns false so the caller knows it was not consumed.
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
        mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x80 is part of every field mask, so a new view model forces all seven fields to
            // be re-read and re-registered against the new instance.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index passed to updateRegistration in executeBindings; each case
        // sets the matching single bit, from 0 to 0x1 up to 6 to 0x40.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAlreadyEntry((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelActionButtonBg((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelAlreadyLottery((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelStatusMessageText((androidx.databinding.ObservableField<android.text.SpannableString>) object, fieldId);
            case 4 :
                return onChangeViewModelActionButtonText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelCloseEntry((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelStatusGetText((androidx.databinding.ObservableField<android.text.SpannableString>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAlreadyEntry(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelAlreadyEntry, int fieldId) {
        // Only fieldId 0 counts as a change of the whole field; any other id is ignored and
        // returns false, so no rebind is requested. The six handlers below follow the same rule.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelActionButtonBg(androidx.databinding.ObservableField<java.lang.Integer> ViewModelActionButtonBg, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAlreadyLottery(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelAlreadyLottery, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStatusMessageText(androidx.databinding.ObservableField<android.text.SpannableString> ViewModelStatusMessageText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelActionButtonText(androidx.databinding.ObservableField<java.lang.String> ViewModelActionButtonText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCloseEntry(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelCloseEntry, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStatusGetText(androidx.databinding.ObservableField<android.text.SpannableString> ViewModelStatusGetText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed inside the lock, so a change that arrives during binding
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults apply when the view model or a field is null: false for the flags, 0 for the
        // background, null for the texts, and VISIBLE (0) for every visibility.
        int viewModelActionButtonBgGet = 0;
        PointRewardViewModel viewModel = mViewModel;
        boolean viewModelAlreadyEntryGet = false;
        boolean viewModelAlreadyLotteryGet = false;
        SpannableString viewModelStatusMessageTextGet = null;
        SpannableString viewModelStatusGetTextGet = null;
        String viewModelActionButtonTextGet = null;
        ObservableField<Boolean> viewModelCloseEntry = null;
        Boolean viewModelCloseEntryGet = null;
        boolean viewModelCloseEntryBoolean = false;
        int closeEntryVisibility = 0;
        int attentionVisibility = 0;
        int messageVisibility = 0;
        int actionButtonVisibility = 0;
        OnClickListenerImpl viewModelOnClickMenuDetailButtonListener = null;

        // 0x1ff covers all nine bits; when none is set, the view model is not read at all.
        if ((dirtyFlags & 0x1ffL) != 0) {
            // With a null view model this is skipped and the listener stays null, which clears the
            // detail button's click listener further down.
            if ((dirtyFlags & 0x180L) != 0 && viewModel != null) {
                if (mViewModelOnClickMenuDetailButtonAndroidViewViewOnClickListener == null) {
                    mViewModelOnClickMenuDetailButtonAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                viewModelOnClickMenuDetailButtonListener = mViewModelOnClickMenuDetailButtonAndroidViewViewOnClickListener.setValue(viewModel);
            }
            if ((dirtyFlags & 0x1a1L) != 0) {
                ObservableField<Boolean> viewModelAlreadyEntry = null;
                if (viewModel != null) {
                    viewModelAlreadyEntry = viewModel.getAlreadyEntry();
                }
                // Re-registering on each read moves the observer to the current field, or drops it
                // when the field is null, so slot 0 follows view model swaps.
                updateRegistration(0, viewModelAlreadyEntry);
                // safeUnbox turns a null Boolean into false. A true result sets bit 0x10000 and a
                // false one sets 0x8000; the false bit tells the later block that closeEntry must
                // also be read.
                viewModelAlreadyEntryGet = ViewDataBinding.safeUnbox(viewModelAlreadyEntry != null ? viewModelAlreadyEntry.get() : null);
                dirtyFlags |= viewModelAlreadyEntryGet ? 0x10000L : 0x8000L;
            }
            if ((dirtyFlags & 0x182L) != 0) {
                ObservableField<Integer> viewModelActionButtonBg = null;
                if (viewModel != null) {
                    viewModelActionButtonBg = viewModel.getActionButtonBg();
                }
                updateRegistration(1, viewModelActionButtonBg);
                viewModelActionButtonBgGet = ViewDataBinding.safeUnbox(viewModelActionButtonBg != null ? viewModelActionButtonBg.get() : null);
            }
            if ((dirtyFlags & 0x1a4L) != 0) {
                ObservableField<Boolean> viewModelAlreadyLottery = null;
                if (viewModel != null) {
                    viewModelAlreadyLottery = viewModel.getAlreadyLottery();
                }
                updateRegistration(2, viewModelAlreadyLottery);
                viewModelAlreadyLotteryGet = ViewDataBinding.safeUnbox(viewModelAlreadyLottery != null ? viewModelAlreadyLottery.get() : null);
                dirtyFlags |= viewModelAlreadyLotteryGet ? 0x40000L : 0x20000L;
            }
            if ((dirtyFlags & 0x188L) != 0) {
                ObservableField<SpannableString> viewModelStatusMessageText = null;
                if (viewModel != null) {
                    viewModelStatusMessageText = viewModel.getStatusMessageText();
                }
                updateRegistration(3, viewModelStatusMessageText);
                if (viewModelStatusMessageText != null) {
                    viewModelStatusMessageTextGet = viewModelStatusMessageText.get();
                }
            }
            if ((dirtyFlags & 0x190L) != 0) {
                ObservableField<String> viewModelActionButtonText = null;
                if (viewModel != null) {
                    viewModelActionButtonText = viewModel.getActionButtonText();
                }
                updateRegistration(4, viewModelActionButtonText);
                if (viewModelActionButtonText != null) {
                    viewModelActionButtonTextGet = viewModelActionButtonText.get();
                }
            }
            // Runs only when closeEntry itself, the view model or everything is dirty. A lone
            // alreadyEntry or alreadyLottery change skips it and relies on the block further down.
            if ((dirtyFlags & 0x1a0L) != 0) {
                if (viewModel != null) {
                    viewModelCloseEntry = viewModel.getCloseEntry();
                }
                updateRegistration(5, viewModelCloseEntry);
                if (viewModelCloseEntry != null) {
                    viewModelCloseEntryGet = viewModelCloseEntry.get();
                }
                viewModelCloseEntryBoolean = ViewDataBinding.safeUnbox(viewModelCloseEntryGet);
                dirtyFlags |= viewModelCloseEntryBoolean ? 0x1000L : 0x800L;
                // Example: closeEntry true gives GONE for the banner and link; false or null gives
                // VISIBLE.
                closeEntryVisibility = viewModelCloseEntryBoolean ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x1c0L) != 0) {
                ObservableField<SpannableString> viewModelStatusGetText = null;
                if (viewModel != null) {
                    viewModelStatusGetText = viewModel.getStatusGetText();
                }
                updateRegistration(6, viewModelStatusGetText);
                if (viewModelStatusGetText != null) {
                    viewModelStatusGetTextGet = viewModelStatusGetText.get();
                }
            }
        }

        // closeEntry is also read when alreadyEntry or alreadyLottery is false
        if ((dirtyFlags & 0x28000L) != 0) {
            // Example: only alreadyEntry changed (0x1) and it is now false, so 0x8000 is set; the
            // closeEntry block above was skipped, and closeEntry is fetched and registered here.
            // If both flags read true, this block does not run.
            if (viewModel != null) {
                viewModelCloseEntry = viewModel.getCloseEntry();
            }
            updateRegistration(5, viewModelCloseEntry);
            if (viewModelCloseEntry != null) {
                viewModelCloseEntryGet = viewModelCloseEntry.get();
            }
            viewModelCloseEntryBoolean = ViewDataBinding.safeUnbox(viewModelCloseEntryGet);
            if ((dirtyFlags & 0x1a0L) != 0) {
                dirtyFlags |= viewModelCloseEntryBoolean ? 0x1000L : 0x800L;
            }
        }

        if ((dirtyFlags & 0x1a1L) != 0) {
            // Example: alreadyEntry false and closeEntry true give true, so the attention text is
            // hidden while the message and title are shown; both false gives the reverse.
            boolean viewModelAlreadyEntryOrCloseEntry = viewModelAlreadyEntryGet ? true : viewModelCloseEntryBoolean;

            if (viewModelAlreadyEntryOrCloseEntry) {
                dirtyFlags |= 0x100000L;
                dirtyFlags |= 0x400L;
            }
            else {
                dirtyFlags |= 0x80000L;
                dirtyFlags |= 0x200L;
            }
            attentionVisibility = ((viewModelAlreadyEntryOrCloseEntry) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            messageVisibility = ((viewModelAlreadyEntryOrCloseEntry) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x1a4L) != 0) {
            // The action button is hidden once alreadyLottery or closeEntry is true and shown only
            // when both are false.
            boolean viewModelAlreadyLotteryOrCloseEntry = viewModelAlreadyLotteryGet ? true : viewModelCloseEntryBoolean;

            if (viewModelAlreadyLotteryOrCloseEntry) {
                dirtyFlags |= 0x4000L;
            }
            else {
                dirtyFlags |= 0x2000L;
            }
            actionButtonVisibility = ((viewModelAlreadyLotteryOrCloseEntry) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

    // Writes use the same masks as the reads, so a view is touched only when one of its inputs is
    // dirty.
    if ((dirtyFlags & 0x1a4L) != 0) {
        this.actionButton.setVisibility(actionButtonVisibility);
    }
    if ((dirtyFlags & 0x182L) != 0) {
        // The background is applied through the view model's binding adapter; a null field arrives
        // as 0.
        PointRewardViewModelKt.setPointrewardActionButtonBgAdapter(this.actionButton, viewModelActionButtonBgGet);
    }
    if ((dirtyFlags & 0x180L) != 0) {
        // A null listener is set when there is no view model.
        this.detailButton.setOnClickListener(viewModelOnClickMenuDetailButtonListener);
    }
    if ((dirtyFlags & 0x188L) != 0) {
        TextViewBindingAdapter.setText(this.messageText, viewModelStatusMessageTextGet);
    }
    if ((dirtyFlags & 0x190L) != 0) {
        TextViewBindingAdapter.setText(this.actionButton, viewModelActionButtonTextGet);
    }
    if ((dirtyFlags & 0x1c0L) != 0) {
        TextViewBindingAdapter.setText(this.titleText, viewModelStatusGetTextGet);
    }
    if ((dirtyFlags & 0x1a1L) != 0) {
        this.attentionText.setVisibility(attentionVisibility);
        this.messageText.setVisibility(messageVisibility);
        // The title shares messageVisibility, so it always shows and hides together with the
        // message.
        this.titleText.setVisibility(messageVisibility);
    }
    if ((dirtyFlags & 0x1a0L) != 0) {
        this.bannerImage.setVisibility(closeEntryVisibility);
        this.linkText.setVisibility(closeEntryVisibility);
    }
    }
    /**
     * setValue returns null for a null view model, so no listener is installed in that case;
     * otherwise it returns this same reused instance.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.lanretix.android.newspass.viewmodel.PointRewardViewModel value;
        public OnClickListenerImpl setValue(com.lanretix.android.newspass.viewmodel.PointRewardViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the view model stored by setValue, which runs before
            // the listener is installed.
            this.value.onClickMenuDetailButton(arg0); 
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

}
