/*
 * Keeps the banner ad row in step with a TabArticleRowViewModel. mDirtyFlags uses bit 1 for the
 * feed name field, 2 for the isHide ObservableBoolean, 4 for a new view model and 8 for a full
 * invalidation. Change listeners and setViewModel set bits and request a rebind. executeBindings
 * then takes the bits and updates only the ad subject text, the container visibility, or both. The
 * root FrameLayout has no public field and is kept privately here.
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
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lanretix.android.newspass.R;
import com.lanretix.android.newspass.viewmodel.TabArticleRowViewModel;

public class ListrowTabarticleBannerAdBindingImpl extends ListrowTabarticleBannerAdBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags;

    @NonNull
    private final FrameLayout frameLayout;

    static {
        sIncludes = null;
        // Only the banner image and the feedback icon are looked up by id, at slots 3 and 4, after
        // the bound views at slots 0 to 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.banner_image, 3);
        sViewsWithIds.put(R.id.feedback, 4);
    }

    public ListrowTabarticleBannerAdBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the view array size: the root frame at 0, container at 1, adSubjectName at 2, then
        // the two id-only views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ListrowTabarticleBannerAdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 passed on is the number of observable slots: 0 for the feed name and 1 for isHide.
        super(bindingComponent, root, 2, (TextView)bindings[2], (ImageView)bindings[3], (ConstraintLayout)bindings[1], (ImageView)bindings[4]);
        this.mDirtyFlags = -1L;
        this.adSubjectName.setTag((Object)null);
        this.container.setTag((Object)null);
        this.frameLayout = (FrameLayout)bindings[0];
        this.frameLayout.setTag((Object)null);
        this.setRootTag(root);
        // Comes after frameLayout is assigned and sets bit 8, which every mask includes, so the
        // first pass fills every bound view.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 8L;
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
        // 19 is the only variable id accepted; setViewModel notifies the same id.
        if (19 == variableId) {
            this.setViewModel((TabArticleRowViewModel)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setViewModel(@Nullable TabArticleRowViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 4 is in both view masks, so a new model rereads both fields.
            this.mDirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(19);
        super.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match the updateRegistration calls in executeBindings. True from a handler makes
        // the base class schedule a rebind.
        switch(localFieldId) {
            case 0:
                return this.onFeedNameChanged((ObservableField)object, fieldId);
            case 1:
                return this.onIsHideChanged((ObservableBoolean)object, fieldId);
            default:
                return false;
        }
    }

    private boolean onFeedNameChanged(ObservableField<String> FeedName, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        }
    }

    private boolean onIsHideChanged(ObservableBoolean IsHide, int fieldId) {
        // As with the feed name, only a whole-value change (fieldId 0) counts, and that is the id
        // ObservableBoolean.set reports.
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Snapshot and clear under the lock, so bits set during the pass trigger a later one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ObservableField<String> mViewMFeedName = null;
        String viewMFeedName = null;
        int viewIsHideInt4INTVISIBLE = 0;
        ObservableBoolean mViewIsHide = null;
        boolean viewIsHideInt48 = false;
        TabArticleRowViewModel viewModel = this.mViewModel;

        if ((15L & dirtyFlags) != 0L) {

            // 13 = 8 | 4 | 1: a full invalidation, a new model, or a feed name change.
            if ((dirtyFlags & 13L) != 0L) {
                if (viewModel != null) {
                    // read viewModel.mFeedName
                    mViewMFeedName = viewModel.getMFeedName();
                }
                this.updateRegistration(0, mViewMFeedName);


                // read viewModel.mFeedName.get()
                if (mViewMFeedName != null) {
                    viewMFeedName = mViewMFeedName.get();
                }
            }
            if ((dirtyFlags & 14L) != 0L) {
                if (viewModel != null) {
                    // read viewModel.isHide
                    mViewIsHide = viewModel.isHide();
                }
                // Re-registering slot 1 moves the listener to the current model's isHide, or drops
                // it when the model is null.
                this.updateRegistration(1, mViewIsHide);


                // read viewModel.isHide.get()
                if (mViewIsHide != null) {
                    viewIsHideInt48 = mViewIsHide.get();
                }

                // isHide true gives View.INVISIBLE, which hides the container but keeps its space.
                // False or a null model gives View.VISIBLE.
                if ((dirtyFlags & 14L) != 0L) {
                    if (viewIsHideInt48) {
                        dirtyFlags |= 32L;
                    } else {
                        dirtyFlags |= 16L;
                    }
                }


                    // read viewModel.isHide.get() ? View.INVISIBLE : View.VISIBLE
                    viewIsHideInt4INTVISIBLE = viewIsHideInt48 ? View.INVISIBLE : View.VISIBLE;
            }
        }

        // Example: after only the feed name changes, dirtyFlags is 1, so the text is set and the
        // visibility update under mask 14 is skipped.
        if ((dirtyFlags & 13L) != 0L) {
            TextViewBindingAdapter.setText(this.adSubjectName, viewMFeedName);
        }

        if ((dirtyFlags & 14L) != 0L) {
            this.container.setVisibility(viewIsHideInt4INTVISIBLE);
        }
    }
}
