/*
 * Binds a video-ad list row to a VideoAdViewModel, covering the feed-name text, whether the
 * end-of-video contents show, and the click handlers for detail and replay. Setting the view
 * model, or a change in one of two observables on its nested TabArticleRowViewModel, ORs a bit
 * into mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits under
 * the lock. It recomputes only the views whose mask overlaps them. updateRegistration ties the
 * hide and feed-name observables to local field ids 0 and 1, and onFieldChange routes changes on
 * those ids back to the matching bit.
 */
package com.lanretix.android.newspass.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanretix.android.newspass.R;

public class ListrowTabarticleVideoAdBindingImpl extends ListrowTabarticleVideoAdBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views found only by id get slots 7 through 19 of the array that mapBindings fills. The
        // bound views sit in slots 0 through 6. Every cast in the private constructor depends on
        // these slot numbers, so changing one means changing the matching cast.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.container, 7);
        sViewsWithIds.put(R.id.player_container, 8);
        sViewsWithIds.put(R.id.exoplayer, 9);
        sViewsWithIds.put(R.id.progress_bar_background, 10);
        sViewsWithIds.put(R.id.progress_bar, 11);
        sViewsWithIds.put(R.id.click, 12);
        sViewsWithIds.put(R.id.video_end_contents, 13);
        sViewsWithIds.put(R.id.close, 14);
        sViewsWithIds.put(R.id.soundOnOff, 15);
        sViewsWithIds.put(R.id.off, 16);
        sViewsWithIds.put(R.id.on, 17);
        sViewsWithIds.put(R.id.feedbackArea, 18);
        sViewsWithIds.put(R.id.feedback, 19);
    }
    @NonNull
    private final android.widget.FrameLayout container;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout endContentsLayout;
    @NonNull
    private final android.widget.ImageView replayButton;
    @NonNull
    private final android.widget.TextView detailText;
    /**
     * Created on the first pass that has a non-null view model, then reused. Each later pass only
     * points it at the current view model through setValue.
     */
    private OnClickListenerImpl detailClickListener;
    @NonNull
    private final android.widget.TextView replayText;
    private OnClickListenerImpl1 repeatClickListener;

    public ListrowTabarticleVideoAdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 20 is the size of the bindings array, one entry for each slot index 0 through 19
        // used above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ListrowTabarticleVideoAdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of local observable fields and matches the registration ids 0 and 1
        // used in executeBindings.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[6]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (com.google.android.exoplayer2.ui.PlayerView) bindings[9]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.FrameLayout) bindings[18]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.ProgressBar) bindings[11]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.FrameLayout) bindings[13]
            );
        // Clearing the tags that mapBindings used to find these views leaves each view's tag free
        // again.
        this.adSubjectName.setTag(null);
        this.endCard.setTag(null);
        this.container = (android.widget.FrameLayout) bindings[0];
        this.container.setTag(null);
        this.endContentsLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.endContentsLayout.setTag(null);
        this.replayButton = (android.widget.ImageView) bindings[3];
        this.replayButton.setTag(null);
        this.replayText = (android.widget.TextView) bindings[4];
        this.replayText.setTag(null);
        this.detailText = (android.widget.TextView) bindings[5];
        this.detailText.setTag(null);
        // Stores this binding on the root view, so it can be found from that view later.
        setRootTag(root);
        // Forces a first full pass so every view is filled before anything is observed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of every mask tested in executeBindings (0xd, 0xe and 0xc), so the
                // next pass recomputes every view.
                mDirtyFlags = 0x8L;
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
        // Only variable id 19 is accepted, and it goes to setViewModel. Any other id changes
        // nothing and returns false.
        if (19 == variableId) {
            setViewModel((com.lanretix.android.newspass.viewmodel.VideoAdViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lanretix.android.newspass.viewmodel.VideoAdViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in masks 0xd, 0xe and 0xc, so a new view model refreshes the visibility, the
            // text and the listeners together.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The localFieldId values are the ids given to updateRegistration in executeBindings: 0
        // for hide and 1 for the feed name.
        switch (localFieldId) {
            case 0 :
                return onHideChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onFeedNameChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onHideChanged(androidx.databinding.ObservableBoolean ViewModelHide, int fieldId) {
        // Only field id 0 marks the bit, the id an ObservableBoolean reports when its value is
        // set. Any other id returns false, and no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onFeedNameChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelMFeedName, int fieldId) {
        // Same rule as onHideChanged, but this marks bit 0x2, which masks 0xe picks up for the
        // feed-name text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot is taken and cleared under the lock. A change that arrives during this pass
        // sets fresh bits and gets its own pass, instead of being wiped unseen.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelMFeedNameGet = null;
        boolean viewModelHideGet = false;
        com.lanretix.android.newspass.viewmodel.VideoAdViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelMFeedName = null;
        androidx.databinding.ObservableBoolean viewModelHide = null;
        com.lanretix.android.newspass.viewmodel.TabArticleRowViewModel viewModelViewModel = null;
        OnClickListenerImpl viewModelOnClickDetailAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 viewModelOnClickRepeatAndroidViewViewOnClickListener = null;
        int viewModelHideInt4ViewVISIBLEInt0 = 0;

        if ((dirtyFlags & 0xfL) != 0) {



                // Hide and the feed name both come from the nested TabArticleRowViewModel. If the
                // view model or the nested model is null, hide stays false and the name stays
                // null.
                if (viewModel != null) {
                    // read viewModel.viewModel
                    viewModelViewModel = viewModel.getViewModel();
                }


                // For example, onHideChanged sets 0x1, and 0x1 & 0xd is non-zero, so only this
                // block and the visibility call run. The text block (0xe) and the listener block
                // (0xc) are skipped.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (viewModelViewModel != null) {
                            // read viewModel.viewModel.hide
                            viewModelHide = viewModelViewModel.isHide();
                        }
                        // Registering a null observable drops any listener on the previous one, so
                        // a replaced view model stops driving this row.
                        updateRegistration(0, viewModelHide);


                        if (viewModelHide != null) {
                            // read viewModel.viewModel.hide.get()
                            viewModelHideGet = viewModelHide.get();
                        }
                    if((dirtyFlags & 0xdL) != 0) {
                        if(viewModelHideGet) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }


                    // read viewModel.viewModel.hide.get() ? View.INVISIBLE : View.VISIBLE
                    viewModelHideInt4ViewVISIBLEInt0 = ((viewModelHideGet) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                }


                // For example, onFeedNameChanged sets 0x2, which matches 0xe but not 0xd or 0xc,
                // so only the feed-name text is set again.
                if ((dirtyFlags & 0xeL) != 0) {

                        if (viewModelViewModel != null) {
                            // read viewModel.viewModel.mFeedName
                            viewModelMFeedName = viewModelViewModel.getMFeedName();
                        }
                        updateRegistration(1, viewModelMFeedName);


                        if (viewModelMFeedName != null) {
                            // read viewModel.viewModel.mFeedName.get()
                            viewModelMFeedNameGet = viewModelMFeedName.get();
                        }
                }
                // The listeners depend only on the view model reference, so only bits 0x4 and 0x8
                // rebuild them, never an observable change.
                if ((dirtyFlags & 0xcL) != 0) {

                        // With a null view model both listener locals stay null. The
                        // setOnClickListener calls below then clear the handlers.
                        if (viewModel != null) {
                            // read (viewModel)::onClickDetail
                            viewModelOnClickDetailAndroidViewViewOnClickListener = ((detailClickListener == null) ? (detailClickListener = new OnClickListenerImpl()) : detailClickListener).setValue(viewModel);


                            // read (viewModel)::onClickRepeat
                            viewModelOnClickRepeatAndroidViewViewOnClickListener = ((repeatClickListener == null) ? (repeatClickListener = new OnClickListenerImpl1()) : repeatClickListener).setValue(viewModel);
                    }
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // A null name clears the text, which happens when there is no view model, no nested
            // model or no value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.adSubjectName, viewModelMFeedNameGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // The end card and the detail text both lead to onClickDetail. The replay button and
            // the replay text both lead to onClickRepeat.
            this.endCard.setOnClickListener(viewModelOnClickDetailAndroidViewViewOnClickListener);
            this.replayButton.setOnClickListener(viewModelOnClickRepeatAndroidViewViewOnClickListener);
            this.replayText.setOnClickListener(viewModelOnClickRepeatAndroidViewViewOnClickListener);
            this.detailText.setOnClickListener(viewModelOnClickDetailAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.endContentsLayout.setVisibility(viewModelHideInt4ViewVISIBLEInt0);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.lanretix.android.newspass.viewmodel.VideoAdViewModel value;
        /**
         * Returns this, or null when the view model is null, so the result can go straight to
         * setOnClickListener.
         */
        public OnClickListenerImpl setValue(com.lanretix.android.newspass.viewmodel.VideoAdViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view through to the view model's detail handler.
            value.onClickDetail(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.lanretix.android.newspass.viewmodel.VideoAdViewModel value;
        /**
         * Same contract as OnClickListenerImpl.setValue, but the click goes to onClickRepeat.
         */
        public OnClickListenerImpl1 setValue(com.lanretix.android.newspass.viewmodel.VideoAdViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onClickRepeat(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.viewModel.hide
        flag 1 (0x2L): viewModel.viewModel.mFeedName
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): View.VISIBLE
        flag 5 (0x20L): View.INVISIBLE
    flag mapping end*/
}
