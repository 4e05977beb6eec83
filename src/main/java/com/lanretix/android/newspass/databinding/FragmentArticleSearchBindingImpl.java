/*
 * Binds the article search screen's views to a fragment and two view models through Android data
 * binding. Each setter and each observable-field callback sets a bit in mDirtyFlags and requests a
 * rebind. executeBindings then takes and clears those bits, reads the current observable values,
 * and updates only the views whose inputs changed: visibility, click listeners and the result
 * list. The search state chooses which of the result list, recommended tags and tag list is shown,
 * the history flag drives the history label and the two dividers, and the searched model's
 * indicator and error drive the progress bar, swipe layout and error container. The two included
 * layouts, tags and error, are kept in step: invalidation, pending checks, the lifecycle owner and
 * execution are all passed on to them.
 */
package com.lanretix.android.newspass.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.lanretix.android.newspass.R;
import com.lanretix.android.newspass.fragment.ArticleSearchFragment;
import com.lanretix.android.newspass.view.binder.ArticleListBinder;
import com.lanretix.android.newspass.view.binder.DividerBinder;
import com.lanretix.android.newspass.viewmodel.ArticleListViewModel;
import com.lanretix.android.newspass.viewmodel.ErrorViewModel;
import com.lanretix.android.newspass.viewmodel.SearchViewModel;

public class FragmentArticleSearchBindingImpl extends FragmentArticleSearchBinding  {

    /**
     * Tells mapBindings which layouts are included inside this one and which slots of the bindings
     * array their bindings take.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are 17 slots. Index 5, the recommendations container, hosts recommend_tags_view,
        // whose binding goes to slot 13. Index 9, the error container, hosts error_view, whose
        // binding goes to slot 14.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(5, 
            new String[] {"recommend_tags_view"},
            new int[] {13},
            new int[] {R.layout.recommend_tags_view});
        sIncludes.setIncludes(9, 
            new String[] {"error_view"},
            new int[] {14},
            new int[] {R.layout.error_view});
        // Views that have an id but no binding expression still get slots: the search bar at 15
        // and the tag list at 16.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.searchbar, 15);
        sViewsWithIds.put(R.id.taglist, 16);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout container;
    @NonNull
    private final android.widget.ProgressBar progressBar;
    @NonNull
    private final android.view.View divider;
    @NonNull
    private final android.view.View historyDivider;
    @NonNull
    private final android.widget.ImageView deleteButton;
    @NonNull
    private final android.widget.FrameLayout errorContainer;
    // OnClickListener
    private OnClickListenerImpl deleteClickListener;
    /**
     * Like deleteClickListener above, this is created on first use in executeBindings and then
     * reused; setValue swaps in the current fragment instead of building a new listener.
     */
    private OnClickListenerImpl1 tapUnfocusListener;

    /**
     * mapBindings walks the root view tree once and fills the 17-slot array using sIncludes and
     * sViewsWithIds. The private constructor then reads views out of that array.
     */
    public FragmentArticleSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentArticleSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of local observable slots, matching ids 0 to 5 in onFieldChange.
        // Each cast takes a view from a fixed slot, so these indexes must agree with the static
        // tables above.
        super(bindingComponent, root, 6
            , (android.widget.LinearLayout) bindings[6]
            , (com.lanretix.android.newspass.databinding.ErrorViewBinding) bindings[14]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.ScrollView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.EditText) bindings[15]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[7]
            , (android.widget.ListView) bindings[16]
            , (com.lanretix.android.newspass.databinding.RecommendTagsViewBinding) bindings[13]
            , (android.widget.TextView) bindings[1]
            );
        // Clearing a tag removes the binding marker that mapBindings used to find the view.
        // setContainedBinding links an included binding to this one so that its changes reach
        // onFieldChange.
        this.articles.setTag(null);
        setContainedBinding(this.error);
        this.historyLabel.setTag(null);
        this.container = (android.widget.FrameLayout) bindings[0];
        this.container.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[10];
        this.progressBar.setTag(null);
        this.divider = (android.view.View) bindings[11];
        this.divider.setTag(null);
        this.historyDivider = (android.view.View) bindings[12];
        this.historyDivider.setTag(null);
        this.deleteButton = (android.widget.ImageView) bindings[4];
        this.deleteButton.setTag(null);
        this.errorContainer = (android.widget.FrameLayout) bindings[9];
        this.errorContainer.setTag(null);
        this.recommends.setTag(null);
        this.result.setTag(null);
        this.searchtags.setTag(null);
        this.swipeLayout.setTag(null);
        setContainedBinding(this.tagsview);
        this.unfocusSearchbar.setTag(null);
        // Tags the root with this binding so a later lookup on the root finds it. invalidateAll
        // then schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x200 is the full-rebind bit, and every view-update mask in executeBindings contains it, so
     * the next pass recomputes all views. Assigning it replaces the all-ones start value. The
     * included bindings are invalidated as well because they are run from executeBindingsOn.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        tagsview.invalidateAll();
        error.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true while this binding still has unapplied bits or either included binding has
     * pending work. The flags are read under the lock because setters and field callbacks write
     * them.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (tagsview.hasPendingBindings()) {
            return true;
        }
        if (error.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Dispatches by numeric id: 9 is the fragment, 14 the search model and 15 the searched model.
     * Any other id returns false so the caller knows nothing was set; a value of the wrong type
     * fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            setFragment((com.lanretix.android.newspass.fragment.ArticleSearchFragment) variable);
        }
        else if (14 == variableId) {
            setSearchVM((com.lanretix.android.newspass.viewmodel.SearchViewModel) variable);
        }
        else if (15 == variableId) {
            setSearchedVM((com.lanretix.android.newspass.viewmodel.SearchedArticleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter stores its value, sets its own bit (fragment 0x40, search model 0x80, searched
     * model 0x100), notifies observers under the same id that setVariable uses, and requests a
     * rebind. Null is accepted; the related views are then bound as having no data.
     */
    @Override
    public void setFragment(@Nullable com.lanretix.android.newspass.fragment.ArticleSearchFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setSearchVM(@Nullable com.lanretix.android.newspass.viewmodel.SearchViewModel searchVM) {
        this.mSearchVM = searchVM;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setSearchedVM(@Nullable com.lanretix.android.newspass.viewmodel.SearchedArticleViewModel searchedVM) {
        this.mSearchedVM = searchedVM;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    /**
     * Passes the owner on to both included bindings so that they observe with the same lifecycle
     * as this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        tagsview.setLifecycleOwner(lifecycleOwner);
        error.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Routes a change by local slot: 0 is the indicator flag, 1 the search state, 2 the history
     * flag, 3 the error include, 4 the searched error and 5 the tags include. Slots 0, 1, 2 and 4
     * match the ids passed to updateRegistration. Returning true tells the base class to rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSearchedVMIndicatorVisibility((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeSearchVMState((androidx.databinding.ObservableField<com.lanretix.android.newspass.viewmodel.SearchViewModel.SearchState>) object, fieldId);
            case 2 :
                return onChangeSearchVMShowingHistory((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeErrorView((com.lanretix.android.newspass.databinding.ErrorViewBinding) object, fieldId);
            case 4 :
                return onChangeSearchedVMError((androidx.databinding.ObservableField<com.lanretix.android.newspass.viewmodel.ErrorViewModel>) object, fieldId);
            case 5 :
                return onChangeTagsview((com.lanretix.android.newspass.databinding.RecommendTagsViewBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 means the whole value changed, which is what ObservableField.set reports, and
     * other ids are ignored. The handlers below follow the same pattern, each setting its own bit,
     * from 0x1 up to 0x20.
     */
    private boolean onChangeSearchedVMIndicatorVisibility(androidx.databinding.ObservableField<java.lang.Boolean> SearchedVMIndicatorVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSearchVMState(androidx.databinding.ObservableField<com.lanretix.android.newspass.viewmodel.SearchViewModel.SearchState> SearchVMState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSearchVMShowingHistory(androidx.databinding.ObservableField<java.lang.Boolean> SearchVMShowingHistory, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeErrorView(com.lanretix.android.newspass.databinding.ErrorViewBinding ErrorView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSearchedVMError(androidx.databinding.ObservableField<com.lanretix.android.newspass.viewmodel.ErrorViewModel> SearchedVMError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTagsview(com.lanretix.android.newspass.databinding.RecommendTagsViewBinding Tagsview, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * The flags are copied and cleared under the lock first. A change that arrives during this
     * pass therefore sets new bits and causes another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are read once into locals so the whole pass works on one consistent set,
        // even if a setter runs meanwhile.
        ArticleSearchFragment fragment = mFragment;
        SearchViewModel searchVM = mSearchVM;
        ArticleListViewModel searchedVM = mSearchedVM;
        OnClickListenerImpl deleteClick;
        OnClickListenerImpl1 tapUnfocusClick;
        // 0x240 is the fragment bit plus the full-rebind bit. With no fragment both listeners
        // become null, which removes them from the views.
        if ((dirtyFlags & 0x240L) != 0 && fragment != null) {
            if (deleteClickListener == null) {
                deleteClickListener = new OnClickListenerImpl();
            }
            deleteClick = deleteClickListener.setValue(fragment);
            if (tapUnfocusListener == null) {
                tapUnfocusListener = new OnClickListenerImpl1();
            }
            tapUnfocusClick = tapUnfocusListener.setValue(fragment);
        } else {
            tapUnfocusClick = null;
            deleteClick = null;
        }

        int searchtagsVisibility;
        int articlesVisibility;
        int recommendsVisibility;
        boolean showingHistory;
        boolean notShowingHistory;
        int historyLabelVisibility;
        ObservableField<SearchViewModel.SearchState> searchVMState;
        SearchViewModel.SearchState state;
        boolean isTag;
        // 0x286 covers a new search model, a changed state, a changed history flag, or a full
        // rebind. The high bits set below only record which branch each boolean took, so that
        // later checks in this same pass can use them.
        if ((dirtyFlags & 0x286L) != 0) {
            if ((dirtyFlags & 0x282L) != 0) {
                if (searchVM != null) {
                    searchVMState = searchVM.mState;
                } else {
                    searchVMState = null;
                }
                // Re-registering slot 1 moves the listener onto the current model's state field,
                // or drops it when the model is null.
                updateRegistration(1, searchVMState);
                if (searchVMState != null) {
                    state = searchVMState.get();
                } else {
                    state = null;
                }
                // A null state matches none of the three values, so all three panels become GONE.
                // For example, state Result makes articles VISIBLE and recommends and searchtags
                // GONE.
                isTag = state == SearchViewModel.SearchState.Tag;
                boolean isResult = state == SearchViewModel.SearchState.Result;
                boolean isRecommendTag = state == SearchViewModel.SearchState.RecommendTag;
                dirtyFlags |= isTag ? 0x80000000L : 0x40000000L;
                dirtyFlags |= isResult ? 0x800L : 0x400L;
                dirtyFlags |= isRecommendTag ? 0x20000L : 0x10000L;
                searchtagsVisibility = isTag ? View.VISIBLE : View.GONE;
                articlesVisibility = isResult ? View.VISIBLE : View.GONE;
                recommendsVisibility = isRecommendTag ? View.VISIBLE : View.GONE;
            } else {
                isTag = false;
                searchtagsVisibility = 0;
                state = null;
                articlesVisibility = 0;
                recommendsVisibility = 0;
                searchVMState = null;
            }
            ObservableField<Boolean> searchVMShowingHistory;
            if (searchVM != null) {
                searchVMShowingHistory = searchVM.mShowingHistory;
            } else {
                searchVMShowingHistory = null;
            }
            updateRegistration(2, searchVMShowingHistory);
            // safeUnbox turns a missing model or a null Boolean into false, so history counts as
            // hidden.
            showingHistory = ViewDataBinding.safeUnbox(searchVMShowingHistory != null ? searchVMShowingHistory.get() : null);
            dirtyFlags |= showingHistory ? 0x8000L : 0x4000L;
            if ((dirtyFlags & 0x284L) != 0) {
                dirtyFlags |= showingHistory ? 0x200000L : 0x100000L;
            }
            notShowingHistory = !showingHistory;
            dirtyFlags |= notShowingHistory ? 0x80000L : 0x40000L;
            // The label depends only on the history flag and uses the same 0x284 mask as its view
            // update, so a change of state alone (0x2) leaves it untouched.
            if ((dirtyFlags & 0x284L) != 0) {
                historyLabelVisibility = showingHistory ? View.VISIBLE : View.GONE;
            } else {
                historyLabelVisibility = 0;
            }
        } else {
            showingHistory = false;
            notShowingHistory = false;
            isTag = false;
            searchtagsVisibility = 0;
            state = null;
            articlesVisibility = 0;
            recommendsVisibility = 0;
            searchVMState = null;
            historyLabelVisibility = 0;
        }

        int progressBarVisibility;
        ErrorViewModel errorModel;
        int swipeLayoutVisibility;
        int errorContainerVisibility;
        // 0x311 covers the searched model, its indicator or error field, or a full rebind. The
        // indicator half (0x301) and the error half (0x310) are computed separately, so a change
        // in one leaves the other's views alone.
        if ((dirtyFlags & 0x311L) != 0) {
            if ((dirtyFlags & 0x301L) != 0) {
                ObservableField<Boolean> indicatorVisibility;
                if (searchedVM != null) {
                    indicatorVisibility = searchedVM.getIndicatorVisibility();
                } else {
                    indicatorVisibility = null;
                }
                updateRegistration(0, indicatorVisibility);
                // A null field or null value counts as false, which makes the progress bar GONE.
                boolean showIndicator = ViewDataBinding.safeUnbox(indicatorVisibility != null ? indicatorVisibility.get() : null);
                dirtyFlags |= showIndicator ? 0x2000000L : 0x1000000L;
                progressBarVisibility = showIndicator ? View.VISIBLE : View.GONE;
            } else {
                progressBarVisibility = 0;
            }
            if ((dirtyFlags & 0x310L) != 0) {
                ObservableField<ErrorViewModel> searchedVMError;
                if (searchedVM != null) {
                    searchedVMError = searchedVM.getError();
                } else {
                    searchedVMError = null;
                }
                updateRegistration(4, searchedVMError);
                if (searchedVMError != null) {
                    errorModel = searchedVMError.get();
                } else {
                    errorModel = null;
                }
                // Exactly one of the swipe layout and the error container is VISIBLE. A null error
                // shows the list; any error model shows the error container instead.
                boolean noError = errorModel == null;
                boolean hasError = errorModel != null;
                dirtyFlags |= noError ? 0x20000000L : 0x10000000L;
                dirtyFlags |= hasError ? 0x800000L : 0x400000L;
                swipeLayoutVisibility = noError ? View.VISIBLE : View.GONE;
                errorContainerVisibility = hasError ? View.VISIBLE : View.GONE;
            } else {
                swipeLayoutVisibility = 0;
                errorModel = null;
                errorContainerVisibility = 0;
            }
        } else {
            swipeLayoutVisibility = 0;
            errorModel = null;
            errorContainerVisibility = 0;
            progressBarVisibility = 0;
        }

        boolean notTag;
        // One of 0x8000 and 0x40000 is set whenever the history flag was read above, so this block
        // runs on every pass that recomputed that section. The state is read again because the
        // earlier read is skipped when only the history flag changed.
        if ((dirtyFlags & 0x48000L) != 0) {
            if (searchVM != null) {
                searchVMState = searchVM.mState;
            }
            updateRegistration(1, searchVMState);
            if (searchVMState != null) {
                state = searchVMState.get();
            }
            // isTag is refreshed only when history is shown, and notTag is computed only when
            // history is hidden.
            if ((dirtyFlags & 0x8000L) != 0) {
                isTag = state == SearchViewModel.SearchState.Tag;
                if ((dirtyFlags & 0x282L) != 0) {
                    dirtyFlags |= isTag ? 0x80000000L : 0x40000000L;
                }
            }
            if ((dirtyFlags & 0x40000L) != 0) {
                notTag = state != SearchViewModel.SearchState.Tag;
            } else {
                notTag = false;
            }
        } else {
            notTag = false;
        }

        int historyDividerVisibility;
        int dividerVisibility;
        // Worked cases: with history hidden, notTag is true and isTag false, giving divider
        // VISIBLE and historyDivider GONE. With history shown and state Tag, isTag is true and
        // notTag false, giving historyDivider VISIBLE and divider GONE.
        if ((dirtyFlags & 0x286L) != 0) {
            // history divider only for tag search with history shown, the other divider in every other case
            if (!showingHistory) {
                isTag = false;
            }
            if (notShowingHistory) {
                notTag = true;
            }
            dirtyFlags |= isTag ? 0x8000000L : 0x4000000L;
            dirtyFlags |= notTag ? 0x2000L : 0x1000L;
            historyDividerVisibility = isTag ? View.VISIBLE : View.GONE;
            dividerVisibility = notTag ? View.VISIBLE : View.GONE;
        } else {
            dividerVisibility = 0;
            historyDividerVisibility = 0;
        }

        // Each view is written only under the mask of its own inputs, so unrelated changes do not
        // touch it.
        if ((dirtyFlags & 0x282L) != 0) {
                this.articles.setVisibility(articlesVisibility);
                this.recommends.setVisibility(recommendsVisibility);
                this.searchtags.setVisibility(searchtagsVisibility);
        }
        if ((dirtyFlags & 0x310L) != 0) {
                // The error model goes into the included error binding, which applies it when
                // executeBindingsOn runs at the end of this method.
                this.error.setViewmodel(errorModel);
                this.errorContainer.setVisibility(errorContainerVisibility);
                this.swipeLayout.setVisibility(swipeLayoutVisibility);
        }
        if ((dirtyFlags & 0x284L) != 0) {
                this.historyLabel.setVisibility(historyLabelVisibility);
        }
        if ((dirtyFlags & 0x301L) != 0) {
                this.progressBar.setVisibility(progressBarVisibility);
        }
        if ((dirtyFlags & 0x286L) != 0) {
                this.divider.setVisibility(dividerVisibility);
                this.historyDivider.setVisibility(historyDividerVisibility);
        }
        if ((dirtyFlags & 0x240L) != 0) {
                this.deleteButton.setOnClickListener(deleteClick);
                this.unfocusSearchbar.setOnClickListener(tapUnfocusClick);
        }
        // The list binder gets the searched model, possibly null, only when the model is replaced
        // or on a full rebind. Changes inside the model do not rerun this call.
        if ((dirtyFlags & 0x300L) != 0) {
                ArticleListBinder.setArticles(this.result, searchedVM);
        }
        // The divider setting is constant, so it is applied only on a full rebind.
        if ((dirtyFlags & 0x200L) != 0) {
                DividerBinder.showDivider(this.result, true);
        }
        // The included bindings run last, so the error model set above is already in place when
        // they bind.
        executeBindingsOn(tagsview);
        executeBindingsOn(error);
    }
        /**
         * Click adapter that calls the fragment's onDeleteClick. setValue returns null for a null
         * fragment, so the view is left with no listener; otherwise it returns this same instance,
         * which is reused across passes.
         */
        public static class OnClickListenerImpl implements android.view.View.OnClickListener{
            private com.lanretix.android.newspass.fragment.ArticleSearchFragment value;
            public OnClickListenerImpl setValue(com.lanretix.android.newspass.fragment.ArticleSearchFragment value) {
                this.value = value;
                return value == null ? null : this;
            }
            @Override
            public void onClick(android.view.View view) {
                this.value.onDeleteClick(view); 
            }
        }
        /**
         * Same pattern as the adapter above, but it calls onTapUnfocus and is set on
         * unfocusSearchbar.
         */
        public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
            private com.lanretix.android.newspass.fragment.ArticleSearchFragment value;
            public OnClickListenerImpl1 setValue(com.lanretix.android.newspass.fragment.ArticleSearchFragment value) {
                this.value = value;
                return value == null ? null : this;
            }
            @Override
            public void onClick(android.view.View view) {
                this.value.onTapUnfocus(view); 
            }
        }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
