/*
 * Keeps the auto-play large video row in step with a TabArticleRowViewModel. Each source of change
 * sets one bit in mDirtyFlags. Bits 1 to 16 stand for the ObservableFields showFeedback, mRead,
 * mPublishedAt, mTitle and mFeedName, 32 for a new view model and 64 for a full invalidation.
 * requestRebind later runs executeBindings, which takes and clears the bits, refreshes only the
 * views whose mask contains a set bit, and re-registers listeners on the fields it reads, so later
 * set calls come back through onFieldChange. One OnClickListenerImpl is reused to send clicks on
 * the feedback area to the view model.
 */
package com.lanretix.android.newspass.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.exoplayer2.ui.PlayerView;
import com.lanretix.android.newspass.R;
import com.lanretix.android.newspass.viewmodel.TabArticleRowViewModel;

public class ListrowTabarticleAutoPlayLargeVideoBindingImpl extends ListrowTabarticleAutoPlayLargeVideoBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags;

    @Nullable
    private ListrowTabarticleAutoPlayLargeVideoBindingImpl.OnClickListenerImpl clickListener;

    static {
        sIncludes = null;
        // Views that have an id but no binding expression go after the five expression-bound
        // views, at slots 5 to 11. This is the order in which the constructor reads the array that
        // mapBindings fills.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cell_icon, 5);
        sViewsWithIds.put(R.id.progress_bar_background, 6);
        sViewsWithIds.put(R.id.thumbnail, 7);
        sViewsWithIds.put(R.id.clickable_video, 8);
        sViewsWithIds.put(R.id.feedIconBorder, 9);
        sViewsWithIds.put(R.id.feedIcon, 10);
        sViewsWithIds.put(R.id.playImage, 11);
    }

    public ListrowTabarticleAutoPlayLargeVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the size of the view array: five bound views at slots 0 to 4 plus the seven
        // id-only views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ListrowTabarticleAutoPlayLargeVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 0 to 4 hold the bound views: 0 the root, 1 title, 2 textView15, 3 date, 4
        // constraintLayout8. The 5 passed on is the number of observable registration slots that
        // executeBindings uses.
        super(bindingComponent, root, 5, (PlayerView)bindings[5], (FrameLayout)bindings[8], (ConstraintLayout)bindings[4], (TextView)bindings[3], (ImageView)bindings[10], (FrameLayout)bindings[9], (ImageView)bindings[11], (FrameLayout)bindings[6], (ConstraintLayout)bindings[0], (TextView)bindings[2], (ImageView)bindings[7], (TextView)bindings[1]);
        this.mDirtyFlags = -1L;
        // Clears the tags the layout placed on the bound views so mapBindings could find them.
        this.constraintLayout8.setTag((Object)null);
        this.date.setTag((Object)null);
        this.tabArticleAutoPlayLarge.setTag((Object)null);
        this.textView15.setTag((Object)null);
        this.title.setTag((Object)null);
        // Stores this binding on the root view so a later bind on the same view can find it.
        this.setRootTag(root);
        // Comes after every view field is assigned, so the first pass can fill every bound view.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Every view mask in executeBindings includes 64, so the next pass recomputes all
            // values and re-registers all five fields.
            this.mDirtyFlags = 64L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 20 is the variable id this layout uses for its view model, the same id setViewmodel
        // notifies. Any other id is rejected with false.
        if (20 == variableId) {
            this.setViewmodel((TabArticleRowViewModel)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setViewmodel(@Nullable TabArticleRowViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 32 is in every mask, so a new model rereads all five fields and rebuilds the
            // click listener.
            this.mDirtyFlags |= 32L;
        }

        this.notifyPropertyChanged(20);
        super.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 showFeedback,
        // 1 mRead, 2 mPublishedAt, 3 mTitle, 4 mFeedName. Returning true makes the base class
        // schedule a rebind.
        switch(localFieldId) {
            case 0:
                return this.onShowFeedbackChanged((ObservableField)object, fieldId);
            case 1:
                return this.onMReadChanged((ObservableField)object, fieldId);
            case 2:
                return this.onMPublishedAtChanged((ObservableField)object, fieldId);
            case 3:
                return this.onMTitleChanged((ObservableField)object, fieldId);
            case 4:
                return this.onMFeedNameChanged((ObservableField)object, fieldId);
            default:
                return false;
        }
    }

    private boolean onShowFeedbackChanged(ObservableField<Boolean> ShowFeedback, int fieldId) {
        // Only fieldId 0, the whole-value change that ObservableField.set reports, marks bit 1.
        // Any other id returns false and causes no rebind.
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        }
    }

    private boolean onMReadChanged(ObservableField<Boolean> MRead, int fieldId) {
        // Same rule as for showFeedback; bit 2 drives both mRead and the title color.
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        }
    }

    private boolean onMPublishedAtChanged(ObservableField<String> MPublishedAt, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 4L;
                return true;
            }
        }
    }

    private boolean onMTitleChanged(ObservableField<String> MTitle, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 8L;
                return true;
            }
        }
    }

    private boolean onMFeedNameChanged(ObservableField<String> MFeedName, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 16L;
                return true;
            }
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a change that arrives during this
            // pass sets new bits and schedules another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        int viewShowFeedbackViewVISIBLE = 0;
        ObservableField<Boolean> mViewShowFeedback = null;
        ObservableField<Boolean> mViewMRead = null;
        ObservableField<String> mViewMPublishedAt = null;
        ObservableField<String> mViewMTitle = null;
        boolean viewShowFeedbackViewDynamicVisibility = false;
        boolean viewMRead = false;
        String viewMPublishedAt = null;
        String viewMTitle = null;
        OnClickListenerImpl viewViewOnClickFeedBackAndroidViewViewNullableCom = null;
        int viewMReadViewFontBaseViewFontLight = 0;
        String viewMFeedName = null;
        ObservableField<String> mViewMFeedName = null;
        // Read once, so the whole pass works from one model.
        TabArticleRowViewModel viewModel = this.mViewmodel;

        // 127 covers bits 1 to 64. Every later mask lies inside it, so when no bit is set, nothing
        // is read or updated.
        if ((127L & dirtyFlags) != 0L) {

            // 97 = 64 | 32 | 1: a full invalidation, a new model, or a showFeedback change.
            if ((dirtyFlags & 97L) != 0L) {
                if (viewModel != null) {
                    // read viewModel.showFeedback
                    mViewShowFeedback = viewModel.getShowFeedback();
                }
                // Registering slot 0 with the current field moves the listener off any earlier
                // field. With a null model this passes null, and the slot stops listening.
                this.updateRegistration(0, mViewShowFeedback);


                // read viewModel.showFeedback.get()
                if (mViewShowFeedback != null) {
                    // safeUnbox turns a null Boolean into false, so an unset showFeedback hides
                    // the feedback area.
                    viewShowFeedbackViewDynamicVisibility = safeUnbox(mViewShowFeedback.get());
                }
            }
            // 98 = 64 | 32 | 2, covering mRead, which feeds only the title color.
            if ((dirtyFlags & 98L) != 0L) {
                if (viewModel != null) {
                    // read viewModel.mRead
                    mViewMRead = viewModel.getMRead();
                }
                this.updateRegistration(1, mViewMRead);


                // read viewModel.mRead.get()
                if (mViewMRead != null) {
                    viewMRead = safeUnbox(mViewMRead.get());
                }
            }
            // The next masks follow the same pattern: 100 adds bit 4 for the date, 104 adds bit 8
            // for the title, 112 adds bit 16 for the feed name.
            if ((dirtyFlags & 100L) != 0L) {
                if (viewModel != null) {
                    // read viewModel.mPublishedAt
                    mViewMPublishedAt = viewModel.getMPublishedAt();
                }
                this.updateRegistration(2, mViewMPublishedAt);


                // read viewModel.mPublishedAt.get()
                if (mViewMPublishedAt != null) {
                    // A null field or value leaves this null, which clears the date text below.
                    viewMPublishedAt = mViewMPublishedAt.get();
                }
            }
            if ((dirtyFlags & 104L) != 0L) {
                if (viewModel != null) {
                    // read viewModel.mTitle
                    mViewMTitle = viewModel.getMTitle();
                }
                this.updateRegistration(3, mViewMTitle);


                // read viewModel.mTitle.get()
                if (mViewMTitle != null) {
                    viewMTitle = mViewMTitle.get();
                }
            }
            if ((dirtyFlags & 112L) != 0L) {
                if (viewModel != null) {
                    // read viewModel.mFeedName
                    mViewMFeedName = viewModel.getMFeedName();
                }
                this.updateRegistration(4, mViewMFeedName);


                // read viewModel.mFeedName.get()
                if (mViewMFeedName != null) {
                    viewMFeedName = mViewMFeedName.get();
                }
            }
            // 96 = 64 | 32: the listener depends only on the model itself, not on any of its
            // fields.
            if ((dirtyFlags & 96L) != 0L) {

                if (viewModel != null) {
                    // read viewModel::onClickFeedBack
                    if (this.clickListener == null) {
                        this.clickListener = new OnClickListenerImpl();
                    }
                    // setValue returns the shared listener only for a non-null model. With no
                    // model this block is skipped and the variable stays null, so the listener is
                    // removed below.
                    viewViewOnClickFeedBackAndroidViewViewNullableCom = this.clickListener.setValue(viewModel);
                }
            }

            // Example: showFeedback.get() true gives View.VISIBLE. False or null gives View.GONE,
            // which also takes the area out of the layout.
            if ((dirtyFlags & 97L) != 0L) {
                if ((dirtyFlags & 97L) != 0L) {
                    if (viewShowFeedbackViewDynamicVisibility) {
                        dirtyFlags |= 1024L;
                    } else {
                        dirtyFlags |= 512L;
                    }
                }


                    // read viewModel.showFeedback.get() ? View.VISIBLE : View.GONE
                    viewShowFeedbackViewVISIBLE = viewShowFeedbackViewDynamicVisibility ? View.VISIBLE : View.GONE;
            }
            // When mRead is true the title takes R.color.font_light, otherwise R.color.font_base,
            // both resolved through the title view.
            if ((dirtyFlags & 98L) != 0L) {
                if ((dirtyFlags & 98L) != 0L) {
                    if (viewMRead) {
                        dirtyFlags |= 256L;
                    } else {
                        dirtyFlags |= 128L;
                    }
                }


                    // read viewModel.mRead.get() ? @color/font_light : @color/font_base
                    viewMReadViewFontBaseViewFontLight = viewMRead ? ViewDataBinding.getColorFromResource(this.title, R.color.font_light) : ViewDataBinding.getColorFromResource(this.title, R.color.font_base);
            }
        }

        // View updates run outside the lock, using the values computed above. Example: after only
        // mTitle.set, dirtyFlags is 8, so only the 104 block below runs. The title text changes
        // and its color keeps its last value.
        if ((dirtyFlags & 96L) != 0L) {
            this.constraintLayout8.setOnClickListener(viewViewOnClickFeedBackAndroidViewViewNullableCom);
        }

        if ((dirtyFlags & 97L) != 0L) {
            this.constraintLayout8.setVisibility(viewShowFeedbackViewVISIBLE);
        }

        if ((dirtyFlags & 100L) != 0L) {
            TextViewBindingAdapter.setText(this.date, viewMPublishedAt);
        }

        if ((dirtyFlags & 112L) != 0L) {
            TextViewBindingAdapter.setText(this.textView15, viewMFeedName);
        }

        if ((dirtyFlags & 104L) != 0L) {
            TextViewBindingAdapter.setText(this.title, viewMTitle);
        }

        if ((dirtyFlags & 98L) != 0L) {
            this.title.setTextColor(viewMReadViewFontBaseViewFontLight);
        }
    }

    /**
     * A shared listener that passes each click to onClickFeedBack of the model last given to
     * setValue.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private TabArticleRowViewModel value;

        public void onClick(View arg0) {
            this.value.onClickFeedBack(arg0);
        }

        public ListrowTabarticleAutoPlayLargeVideoBindingImpl.OnClickListenerImpl setValue(TabArticleRowViewModel value) {
            this.value = value;
            // Returning null for a null model lets the caller clear the click listener, so clicks
            // are passed on only while a model is present.
            return value == null ? null : this;
        }
    }
}
