/*
 * Abstract binding for the tab article list layout. It exposes three stub proxies for views
 * inflated on demand, a custom recycler list, a swipe-refresh layout and two bindable variables:
 * the fragment and the view model. The non-deprecated factories pass the default binding component
 * to the deprecated overloads, and those inflate or bind R.layout.fragment_tab_article_list. The
 * subclass implements the setters that push these variables into the views.
 */
package com.lanretix.android.newspass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lanretix.android.newspass.R;
import com.lanretix.android.newspass.fragment.TabArticleListFragment;
import com.lanretix.android.newspass.view.LightRecyclerView;
import com.lanretix.android.newspass.viewmodel.TabArticleListViewModel;

public abstract class FragmentTabArticleListBinding extends ViewDataBinding {

    /**
     * Wraps a ViewStub; the error view exists only after the stub is inflated, so check the proxy
     * before using it.
     */
    @NonNull
    public final ViewStubProxy errorStub;

    @NonNull
    public final LightRecyclerView list;

    /**
     * Like errorStub, the progress view is created only when this stub is inflated.
     */
    @NonNull
    public final ViewStubProxy progressStub;

    /**
     * Gives access to the refresh gesture container of this layout.
     */
    @NonNull
    public final SwipeRefreshLayout swipeLayout;

    /**
     * A third lazily inflated view, separate from the error and progress stubs.
     */
    @NonNull
    public final ViewStubProxy tabUnsetStub;

    /**
     * Bindable so that layout expressions can refer to the fragment; only subclasses assign it, in
     * setFragment.
     */
    @Bindable
    protected TabArticleListFragment mFragment;

    /**
     * Bindable view model; only subclasses assign it, in setViewmodel.
     */
    @Bindable
    protected TabArticleListViewModel mViewmodel;

    protected FragmentTabArticleListBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ViewStubProxy errorStub, LightRecyclerView list,
        ViewStubProxy progressStub, SwipeRefreshLayout swipeLayout, ViewStubProxy tabUnsetStub) {
        super(_bindingComponent, _root, _localFieldCount);
        this.errorStub = errorStub;
        this.list = list;
        this.progressStub = progressStub;
        this.swipeLayout = swipeLayout;
        this.tabUnsetStub = tabUnsetStub;
    }

    /**
     * Implementations must store the fragment and schedule a rebind if expressions use it.
     */
    public abstract void setFragment(@Nullable TabArticleListFragment fragment);

    @Nullable
    public TabArticleListFragment getFragment() {
        return mFragment;
    }

    /**
     * Implementations must store the model and mark the bindings dirty so the views follow it.
     */
    public abstract void setViewmodel(@Nullable TabArticleListViewModel viewmodel);

    @Nullable
    public TabArticleListViewModel getViewmodel() {
        return mViewmodel;
    }

    @NonNull
    public static FragmentTabArticleListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component, so callers need no component of their own.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTabArticleListBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the caller must attach the returned root view itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentTabArticleListBinding bind(@NonNull View view) {
        // For a view already inflated from the tab article list layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    @Deprecated
    public static FragmentTabArticleListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the inflated view is added to root or only takes its layout
        // params.
        return ViewDataBinding.<FragmentTabArticleListBinding>inflateInternal(inflater, R.layout.fragment_tab_article_list, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FragmentTabArticleListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null parent and no attach mean the root gets no parent layout params.
        return ViewDataBinding.<FragmentTabArticleListBinding>inflateInternal(inflater, R.layout.fragment_tab_article_list, null, false, component);
    }

    @Deprecated
    public static FragmentTabArticleListBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the base bind result, which assumes the view came from fragment_tab_article_list.
        return (FragmentTabArticleListBinding)bind(component, view, R.layout.fragment_tab_article_list);
    }
}
