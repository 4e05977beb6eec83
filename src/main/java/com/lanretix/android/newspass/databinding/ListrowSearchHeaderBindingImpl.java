/*
 * Binds a SearchHeaderViewModel to a search-header list row: the constructor locates 14 views, and
 * each rebind runs executeBindings, which reads the view model's observable fields and writes
 * text, images, visibility and click listeners onto those views. All of it is driven by the
 * mDirtyFlags bitmask. Bits 0x1 to 0x20 stand for the six observed fields (feed icon, search
 * keyword, feed, clickable, followable, query following), 0x40 for the view model itself and 0x80
 * for invalidateAll. onFieldChange and setViewmodel set bits, and executeBindings takes and clears
 * the mask under the lock, then refreshes only the view groups whose mask it hits. Three listener
 * stubs forward clicks to onTapFollow, onTapFeed and onTapMoreFeedResult on the current view
 * model.
 */
package com.lanretix.android.newspass.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.lanretix.android.newspass.R;
import com.lanretix.android.newspass.model.Feed;
import com.lanretix.android.newspass.viewmodel.SearchHeaderViewModel;

/**
 * Each mboundViewN field holds the view that mapBindings stored at bindings[N]; the N is the
 * view's slot, not an id.
 */
public class ListrowSearchHeaderBindingImpl extends ListrowSearchHeaderBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts are merged into this row.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // imageView4 has an id but no binding expression, so it is found by id and placed in slot
        // 13, the last of the 14 slots allocated by the constructor.
        sViewsWithIds.put(R.id.imageView4, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView10;
    @NonNull
    private final com.lanretix.android.newspass.view.viewholder.FontFitTextView mboundView11;
    @NonNull
    private final android.widget.FrameLayout mboundView12;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.TextView mboundView9;
    // listeners
    private OnClickListenerImpl mViewmodelOnTapFollowAndroidViewViewOnClickListener;
    /**
     * The three listener stubs are created lazily once and then reused; each rebind only re-points
     * them at the current view model through setValue.
     */
    private OnClickListenerImpl1 mViewmodelOnTapFeedAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mViewmodelOnTapMoreFeedResultAndroidViewViewOnClickListener;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the root's view tree and fills a 14-slot array (indices 0–13): tagged
     * views go to their tag index, and id-only views go to the index given in sViewsWithIds.
     */
    public ListrowSearchHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ListrowSearchHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 sizes the base class's table of observed fields; it matches registration slots 0–5
        // used by updateRegistration and the six cases of onFieldChange.
        super(bindingComponent, root, 6
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            );
        // Clearing the tag that mapBindings used to find each view leaves the tag free; the root
        // instead gets the binding via setRootTag.
        this.description.setTag(null);
        this.icon.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (com.lanretix.android.newspass.view.viewholder.FontFitTextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.FrameLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.mediaTitle.setTag(null);
        this.name.setTag(null);
        // Attaching this binding to the root lets a later bind on the same view find it.
        setRootTag(root);
        // Schedules the first full bind, since nothing has been written to the views yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit suffices because every group mask in executeBindings (0xff, 0xc1,
                // 0xc8, 0xc0, 0xc2, 0xc4, 0xf0) contains 0x80, so this one bit refreshes every
                // view.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value before the
            // first bind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 20 is the id this class uses for viewmodel, the same id it notifies in setViewmodel; any
        // other id is refused with false.
        if (20 == variableId) {
            setViewmodel((com.lanretix.android.newspass.viewmodel.SearchHeaderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.lanretix.android.newspass.viewmodel.SearchHeaderViewModel Viewmodel) {
        // The field is assigned before the dirty bit is set, so a bind triggered by that bit
        // always sees the new model.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Every group mask includes 0x40, so replacing the view model re-reads and
            // re-registers all six fields and rebuilds every listener.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, so slot k maps to its field and to
        // dirty bit 1 shifted left by k (slot 0 is 0x1, slot 5 is 0x20).
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelFeedIcon((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 1 :
                return onChangeViewmodelSearchKeyword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewmodelFeed((androidx.databinding.ObservableField<com.lanretix.android.newspass.model.Feed>) object, fieldId);
            case 3 :
                return onChangeViewmodelClickable((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewmodelFollowable((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewmodelQueryFollowing((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelFeedIcon(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewmodelFeedIcon, int fieldId) {
        // Only BR._all, the id sent when an ObservableField's whole value is set, marks the icon
        // dirty; other ids return false and cause no rebind.
        if (fieldId == com.lanretix.android.newspass.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the base class that a rebind is needed.
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelSearchKeyword(androidx.databinding.ObservableField<java.lang.String> ViewmodelSearchKeyword, int fieldId) {
        if (fieldId == com.lanretix.android.newspass.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelFeed(androidx.databinding.ObservableField<com.lanretix.android.newspass.model.Feed> ViewmodelFeed, int fieldId) {
        if (fieldId == com.lanretix.android.newspass.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelClickable(androidx.databinding.ObservableField<java.lang.Boolean> ViewmodelClickable, int fieldId) {
        if (fieldId == com.lanretix.android.newspass.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelFollowable(androidx.databinding.ObservableField<java.lang.Boolean> ViewmodelFollowable, int fieldId) {
        if (fieldId == com.lanretix.android.newspass.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelQueryFollowing(androidx.databinding.ObservableField<java.lang.Boolean> ViewmodelQueryFollowing, int fieldId) {
        // Example: toggling mQueryFollowing sets 0x20. That bit falls inside 0xf0, so the follow
        // state is recomputed and the two follow views are updated.
        if (fieldId == com.lanretix.android.newspass.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshotting and zeroing the mask under the lock means a change arriving mid-bind sets a
        // fresh bit and triggers another pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null view model every local keeps its default (null text, false booleans, null
        // listeners), and updateRegistration receives null for each slot it reaches.
        SearchHeaderViewModel viewmodel = mViewmodel;
        ObservableField<Drawable> viewmodelFeedIcon = null;
        Drawable viewmodelFeedIconGetValue = null;
        ObservableField<Boolean> viewmodelClickable = null;
        boolean viewmodelClickableGetValue = false;
        OnClickListenerImpl viewmodelOnTapFollowAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 viewmodelOnTapFeedAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 viewmodelOnTapMoreFeedResultAndroidViewViewOnClickListener = null;
        ObservableField<String> viewmodelSearchKeyword = null;
        String viewmodelSearchKeywordGetValue = null;
        String stringSearchHeaderArticle = null;
        String stringSearchHeaderMedia = null;
        String stringSearchHeaderMediaMore = null;
        String stringSearchCanFollow = null;
        ObservableField<Feed> viewmodelFeed = null;
        Feed viewmodelFeedGetValue = null;
        String viewmodelFeedtitle = null;
        boolean viewmodelFeedIsNotNull = false;
        boolean viewmodelFeedtitleIsNotEmpty = false;
        int viewmodelFeedtitleViewVisibleViewGone = 0;
        ObservableField<Boolean> viewmodelFollowable = null;
        boolean viewmodelFollowableGetValue = false;
        ObservableField<Boolean> viewmodelQueryFollowing = null;
        boolean viewmodelQueryFollowingGetValue = false;
        boolean following = false;
        int followButtonVisibility = 0;
        int followingVisibility = 0;
        String viewmodelFeedDescription = null;
        String nameText = null;
        String descriptionText = null;

        // 0xff covers the eight input bits; bits from 0x100 upward are only set inside this method
        // to record which branch was taken.
        if ((dirtyFlags & 0xffL) != 0) {
            // 0xc1 is the invalidate bit 0x80, the view-model bit 0x40 and the feed-icon bit 0x1.
            if ((dirtyFlags & 0xc1L) != 0) {
                if (viewmodel != null) {
                    // read mViewmodel.mFeedIcon
                    viewmodelFeedIcon = viewmodel.mFeedIcon;
                }
                // Registering slot 0 routes later changes of this field back through onFieldChange
                // case 0; registering a different object replaces the earlier one.
                updateRegistration(0, viewmodelFeedIcon);
                if (viewmodelFeedIcon != null) {
                    viewmodelFeedIconGetValue = viewmodelFeedIcon.get();
                }
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                if (viewmodel != null) {
                    if (mViewmodelOnTapFollowAndroidViewViewOnClickListener == null) {
                        mViewmodelOnTapFollowAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    // The model is non-null here, so setValue hands back the stub itself.
                    viewmodelOnTapFollowAndroidViewViewOnClickListener = mViewmodelOnTapFollowAndroidViewViewOnClickListener.setValue(viewmodel);
                    // read mViewmodel.clickable
                    viewmodelClickable = viewmodel.clickable;
                }
                updateRegistration(3, viewmodelClickable);
                // safeUnbox turns a null Boolean into false, so a missing clickable field leaves
                // the follow views not clickable.
                viewmodelClickableGetValue = safeUnbox(viewmodelClickable != null ? viewmodelClickable.get() : null);
            }
            // These two listeners depend only on the view model, so only 0x40 or 0x80 refresh
            // them. With no model they stay null, and the listeners on the two rows are removed.
            if ((dirtyFlags & 0xc0L) != 0 && viewmodel != null) {
                if (mViewmodelOnTapFeedAndroidViewViewOnClickListener == null) {
                    mViewmodelOnTapFeedAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                }
                viewmodelOnTapFeedAndroidViewViewOnClickListener = mViewmodelOnTapFeedAndroidViewViewOnClickListener.setValue(viewmodel);
                if (mViewmodelOnTapMoreFeedResultAndroidViewViewOnClickListener == null) {
                    mViewmodelOnTapMoreFeedResultAndroidViewViewOnClickListener = new OnClickListenerImpl2();
                }
                viewmodelOnTapMoreFeedResultAndroidViewViewOnClickListener = mViewmodelOnTapMoreFeedResultAndroidViewViewOnClickListener.setValue(viewmodel);
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                if (viewmodel != null) {
                    // read mViewmodel.mSearchKeyword
                    viewmodelSearchKeyword = viewmodel.mSearchKeyword;
                }
                updateRegistration(1, viewmodelSearchKeyword);
                if (viewmodelSearchKeyword != null) {
                    viewmodelSearchKeywordGetValue = viewmodelSearchKeyword.get();
                }
                // Each of the four header strings is a format resource that takes the keyword as
                // its argument, read through the Resources of the view that will show it.
                stringSearchHeaderArticle = mboundView9.getResources().getString(R.string.search_header_article, viewmodelSearchKeywordGetValue);
                stringSearchHeaderMedia = mediaTitle.getResources().getString(R.string.search_header_media, viewmodelSearchKeywordGetValue);
                stringSearchHeaderMediaMore = mboundView4.getResources().getString(R.string.search_header_media_more, viewmodelSearchKeywordGetValue);
                stringSearchCanFollow = mboundView11.getResources().getString(R.string.search_can_follow, viewmodelSearchKeywordGetValue);
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                if (viewmodel != null) {
                    // read mViewmodel.mFeed
                    viewmodelFeed = viewmodel.mFeed;
                }
                updateRegistration(2, viewmodelFeed);
                if (viewmodelFeed != null) {
                    viewmodelFeedGetValue = viewmodelFeed.get();
                }
                // The title is read only from a non-null feed; otherwise it stays null.
                if (viewmodelFeedGetValue != null) {
                    viewmodelFeedtitle = viewmodelFeedGetValue.title;
                }
                viewmodelFeedIsNotNull = viewmodelFeedGetValue != null;
                // The mask test repeats the outer one and so always passes here. 0x8000 is set
                // only when a feed exists, and it gates the description read further down.
                if ((dirtyFlags & 0xc4L) != 0) {
                    if (viewmodelFeedIsNotNull) {
                        dirtyFlags |= 0x8000L | 0x20000L;
                    } else {
                        dirtyFlags |= 0x4000L | 0x10000L;
                    }
                }
                // content check: the title must be non-null and non-empty
                viewmodelFeedtitleIsNotEmpty = viewmodelFeedtitle != null && !viewmodelFeedtitle.isEmpty();
                if ((dirtyFlags & 0xc4L) != 0) {
                    // Records which branch the title check took; the visibility itself is computed
                    // just below.
                    dirtyFlags |= viewmodelFeedtitleIsNotEmpty ? 0x80000L : 0x40000L;
                }
                // A null or empty title yields GONE, including when there is no feed.
                viewmodelFeedtitleViewVisibleViewGone = viewmodelFeedtitleIsNotEmpty ? View.VISIBLE : View.GONE;
            }
            // 0xf0 combines invalidate, view model, followable (0x10) and query-following (0x20),
            // because the follow views depend on both fields.
            if ((dirtyFlags & 0xf0L) != 0) {
                if (viewmodel != null) {
                    // read mViewmodel.mFollowable
                    viewmodelFollowable = viewmodel.mFollowable;
                }
                updateRegistration(4, viewmodelFollowable);
                viewmodelFollowableGetValue = safeUnbox(viewmodelFollowable != null ? viewmodelFollowable.get() : null);
                if ((dirtyFlags & 0xf0L) != 0) {
                    // 0x800 (followable) is what allows mQueryFollowing to be read below. 0x400
                    // marks the non-followable case.
                    if (viewmodelFollowableGetValue) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
            }
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            // With no feed the name becomes the empty string. If a feed exists but its title is
            // null, nameText stays null.
            nameText = viewmodelFeedIsNotNull ? viewmodelFeedtitle : "";
        }
        // 0x8000 is only set in this pass when the feed was non-null, so the description is read
        // only from an existing feed.
        if ((dirtyFlags & 0x8000L) != 0 && viewmodelFeedGetValue != null) {
            viewmodelFeedDescription = viewmodelFeedGetValue.description;
        }
        // mQueryFollowing is only read while the query is followable
        if ((dirtyFlags & 0x800L) != 0) {
            if (viewmodel != null) {
                viewmodelQueryFollowing = viewmodel.mQueryFollowing;
            }
            // Registering slot 5 makes later changes of mQueryFollowing arrive as onFieldChange
            // case 5.
            updateRegistration(5, viewmodelQueryFollowing);
            viewmodelQueryFollowingGetValue = safeUnbox(viewmodelQueryFollowing != null ? viewmodelQueryFollowing.get() : null);
        }
        if ((dirtyFlags & 0xf0L) != 0) {
            // Example: followable true and queryFollowing true give following true, so the follow
            // button is GONE and the following indicator is VISIBLE. With followable false,
            // following is false whatever the query state, so the button shows and the indicator
            // hides.
            following = viewmodelFollowableGetValue ? viewmodelQueryFollowingGetValue : false;
            if ((dirtyFlags & 0xf0L) != 0) {
                if (following) {
                    dirtyFlags |= 0x200L | 0x2000L;
                } else {
                    dirtyFlags |= 0x100L | 0x1000L;
                }
            }
            followButtonVisibility = following ? View.GONE : View.VISIBLE;
            followingVisibility = following ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            // Mirrors the name logic: no feed gives an empty description.
            descriptionText = viewmodelFeedIsNotNull ? viewmodelFeedDescription : "";
        }
        // Views are written only after all values are computed, each gated by the same mask as its
        // computation, so untouched groups leave their views alone.
        if ((dirtyFlags & 0xc4L) != 0) {
            TextViewBindingAdapter.setText(this.description, descriptionText);
            // mboundView1 is hidden whenever the title is null or empty.
            this.mboundView1.setVisibility(viewmodelFeedtitleViewVisibleViewGone);
            TextViewBindingAdapter.setText(this.name, nameText);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.icon, viewmodelFeedIconGetValue);
        }
        if ((dirtyFlags & 0xf0L) != 0) {
            this.mboundView10.setVisibility(followButtonVisibility);
            this.mboundView12.setVisibility(followingVisibility);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            // ViewBindingAdapter.setOnClick sets both the listener and setClickable. The follow
            // button and the following indicator share one stub, so either view calls onTapFollow.
            ViewBindingAdapter.setOnClick(this.mboundView10, viewmodelOnTapFollowAndroidViewViewOnClickListener, viewmodelClickableGetValue);
            ViewBindingAdapter.setOnClick(this.mboundView12, viewmodelOnTapFollowAndroidViewViewOnClickListener, viewmodelClickableGetValue);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView11, stringSearchCanFollow);
            TextViewBindingAdapter.setText(this.mboundView4, stringSearchHeaderMediaMore);
            TextViewBindingAdapter.setText(this.mboundView9, stringSearchHeaderArticle);
            TextViewBindingAdapter.setText(this.mediaTitle, stringSearchHeaderMedia);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            // mboundView3 leads to onTapMoreFeedResult and mboundView5 to onTapFeed; a null
            // listener removes any previous one.
            this.mboundView3.setOnClickListener(viewmodelOnTapMoreFeedResultAndroidViewViewOnClickListener);
            this.mboundView5.setOnClickListener(viewmodelOnTapFeedAndroidViewViewOnClickListener);
        }
        // batch finished
    }
    // Listener Stub Implementations

    public static class OnClickListenerImpl implements View.OnClickListener {
        /**
         * Holds the view model that clicks are forwarded to; it is replaced on every rebind that
         * reaches setValue.
         */
        private SearchHeaderViewModel value;

        public OnClickListenerImpl setValue(SearchHeaderViewModel value) {
            this.value = value;
            // Returning null for a null model means the view receives no listener at all rather
            // than a stub with nothing to call.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View callbackArg0) {
            this.value.onTapFollow(callbackArg0);
        }
    }

    /**
     * Same pattern as OnClickListenerImpl, but forwards the clicked view to onTapFeed.
     */
    public static class OnClickListenerImpl1 implements View.OnClickListener {
        private SearchHeaderViewModel value;

        public OnClickListenerImpl1 setValue(SearchHeaderViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View callbackArg0) {
            this.value.onTapFeed(callbackArg0);
        }
    }

    /**
     * Same pattern again, forwarding to onTapMoreFeedResult.
     */
    public static class OnClickListenerImpl2 implements View.OnClickListener {
        private SearchHeaderViewModel value;

        public OnClickListenerImpl2 setValue(SearchHeaderViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View callbackArg0) {
            this.value.onTapMoreFeedResult(callbackArg0);
        }
    }
}
