/*
 * Binds a TabArticleRowViewModel to one list row: its title, feed name and published-at
 * observables fill three TextViews, and its hide flag both switches layout_2 between INVISIBLE and
 * VISIBLE and swaps the title for a fixed string. Setting the viewmodel, or a change in any
 * registered observable, ORs a bit into mDirtyFlags and requests a rebind. executeBindings later
 * takes and clears those bits under the lock, re-reads only the values whose masks match,
 * re-registers those observables and writes only the affected views. The constructor ends with
 * invalidateAll, so the first pass writes every view.
 */
package com.lanretix.android.newspass.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanretix.android.newspass.R;

public class ListrowTabarticleAdImageLargeBindingImpl extends ListrowTabarticleAdImageLargeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // cellIcon goes to slot 5 and feedback to slot 6 of the seven-slot bindings array; both
        // are passed to the base class, but executeBindings never writes them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cellIcon, 5);
        sViewsWithIds.put(R.id.feedback, 6);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout frameRoot;

    public ListrowTabarticleAdImageLargeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 7 slots: slot 0 is the root FrameLayout, slots 1–4 are the bound
        // views, and slots 5–6 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ListrowTabarticleAdImageLargeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the local field count, one for each registration slot 0–3 used by
        // updateRegistration in executeBindings.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.feedName.setTag(null);
        this.layout_2.setTag(null);
        this.frameRoot = (android.widget.FrameLayout) bindings[0];
        this.frameRoot.setTag(null);
        this.publishedAt.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Without this call, the first executeBindings would see no dirty bits and leave every
        // view unset.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, replacing any pending bits with 0x20, which every
                // mask in executeBindings includes, so all views are recomputed.
                mDirtyFlags = 0x20L;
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
        // 20 is the same id that setViewmodel passes to notifyPropertyChanged; any other id is
        // rejected with false and changes nothing.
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
            // Bit 0x10 is in every mask, so a new viewmodel re-reads and re-registers all four
            // observables; with a null viewmodel the texts become null and layout_2 stays VISIBLE,
            // because the hide flag defaults to false.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is hide (bit 0x1), 1 is mTitle
        // (0x2), 2 is mFeedName (0x4) and 3 is mPublishedAt (0x8); a true result tells the base
        // class a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onHideChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onMTitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onMFeedNameChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onMPublishedAtChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onHideChanged(androidx.databinding.ObservableBoolean Hide, int fieldId) {
        // Only a fieldId of 0 sets the bit; any other fieldId returns false and schedules nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onMTitleChanged(androidx.databinding.ObservableField<java.lang.String> MTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onMFeedNameChanged(androidx.databinding.ObservableField<java.lang.String> MFeedName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onMPublishedAtChanged(androidx.databinding.ObservableField<java.lang.String> MPublishedAt, int fieldId) {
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
        // The bits are copied and zeroed inside the lock, so a change that arrives during this
        // pass sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean hide = null;
        boolean viewmodelHideGet = false;
        int viewmodelHideInvisibleVisible = 0;
        androidx.databinding.ObservableField<java.lang.String> mTitle = null;
        java.lang.String viewmodelMTitle = null;
        androidx.databinding.ObservableField<java.lang.String> mFeedName = null;
        java.lang.String viewmodelMFeedName = null;
        androidx.databinding.ObservableField<java.lang.String> mPublishedAt = null;
        java.lang.String viewmodelMPublishedAt = null;
        java.lang.String titleText = null;
        com.lanretix.android.newspass.viewmodel.TabArticleRowViewModel viewmodel = mViewmodel;

        if ((dirtyFlags & 0x3fL) != 0) {
            // The mask 0x33 is 0x20|0x10|0x2|0x1, so hide is read whenever the title or the
            // visibility may change, including when only mTitle changed, because the title text
            // depends on hide.
            if ((dirtyFlags & 0x33L) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.hide
                    hide = viewmodel.isHide();
                }
                updateRegistration(0, hide);

                if (hide != null) {
                    // read viewmodel.hide.get()
                    viewmodelHideGet = hide.get();
                }
                // Bits 0x40/0x80 and 0x100/0x200 exist only in the local copy and record whether
                // hide is false or true; of these, only 0x100 is tested below.
                if((dirtyFlags & 0x31L) != 0) {
                    if(viewmodelHideGet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if((dirtyFlags & 0x33L) != 0) {
                    if(viewmodelHideGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if((dirtyFlags & 0x31L) != 0) {
                    // read viewmodel.hide.get() ? View.INVISIBLE : View.VISIBLE
                    viewmodelHideInvisibleVisible = ((viewmodelHideGet) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.mFeedName
                    mFeedName = viewmodel.getMFeedName();
                }
                updateRegistration(2, mFeedName);

                if (mFeedName != null) {
                    // read viewmodel.mFeedName.get()
                    viewmodelMFeedName = mFeedName.get();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.mPublishedAt
                    mPublishedAt = viewmodel.getMPublishedAt();
                }
                updateRegistration(3, mPublishedAt);

                if (mPublishedAt != null) {
                    // read viewmodel.mPublishedAt.get()
                    viewmodelMPublishedAt = mPublishedAt.get();
                }
            }
        }
        // mTitle is read and registered only when hide is false. For example, if hide turns true,
        // bit 0x1 is set, 0x200 is chosen, and this block is skipped for that pass.
        if ((dirtyFlags & 0x100L) != 0) {
            if (viewmodel != null) {
                // read viewmodel.mTitle
                mTitle = viewmodel.getMTitle();
            }
            updateRegistration(1, mTitle);
            if (mTitle != null) {
                // read viewmodel.mTitle.get()
                viewmodelMTitle = mTitle.get();
            }
        }
        // Tracing the example where hide turns true: dirtyFlags 0x1 matches 0x33 and 0x31, so
        // title gets the fixed string and layout_2 becomes INVISIBLE; the 0x34 and 0x38 blocks are
        // skipped.
        if ((dirtyFlags & 0x33L) != 0) {
            // read viewmodel.hide.get() ? fixed text : viewmodel.mTitle
            titleText = ((viewmodelHideGet) ? ("\u975e\u8868\u793a\u3084\u3067") : (viewmodelMTitle));
        }
        if ((dirtyFlags & 0x34L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.feedName, viewmodelMFeedName);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // INVISIBLE, not GONE, so the row keeps layout_2's space while it is hidden.
            this.layout_2.setVisibility(viewmodelHideInvisibleVisible);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.publishedAt, viewmodelMPublishedAt);
        }
        if ((dirtyFlags & 0x33L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, titleText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
