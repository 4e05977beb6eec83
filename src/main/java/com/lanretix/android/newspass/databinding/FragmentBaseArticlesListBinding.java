/*
 * Declares the views and the view model of the base article list layout, along with static entry
 * points that create its binding. A subclass passes the views it finds into the constructor and
 * implements setViewmodel. The factories inflate or bind R.layout.fragment_base_articles_list
 * through ViewDataBinding, using DataBindingUtil's default component unless a component is passed
 * in.
 */
package com.lanretix.android.newspass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lanretix.android.newspass.R;
import com.lanretix.android.newspass.view.LightRecyclerView;
import com.lanretix.android.newspass.viewmodel.ArticleListViewModel;

public abstract class FragmentBaseArticlesListBinding extends ViewDataBinding {
    @NonNull
    public final ErrorViewBinding error;
    @NonNull
    public final LightRecyclerView list;
    @NonNull
    public final TextView newContentTip;
    @NonNull
    public final SwipeRefreshLayout swipeLayout;
    /**
     * Returned by getViewmodel and written only by a subclass's setViewmodel; it may be null.
     */
    @Bindable
    protected ArticleListViewModel mViewmodel;

    /**
     * localFieldCount is the number of observable slots the subclass registers. The view arguments
     * are taken from the subclass's bindings array and never change afterwards.
     */
    protected FragmentBaseArticlesListBinding(Object _bindingComponent, View root, int localFieldCount, ErrorViewBinding error, LightRecyclerView list, TextView newContentTip, SwipeRefreshLayout swipeLayout) {
        super(_bindingComponent, root, localFieldCount);
        this.error = error;
        this.list = list;
        this.newContentTip = newContentTip;
        this.swipeLayout = swipeLayout;
    }
    public abstract void setViewmodel(@Nullable ArticleListViewModel viewmodel);
    @Nullable
    public ArticleListViewModel getViewmodel() {
        return mViewmodel;
    }

    /**
     * With attachToRoot false the inflated view is not added to root; root may be null.
     */
    @NonNull
    public static FragmentBaseArticlesListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return FragmentBaseArticlesListBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentBaseArticlesListBinding inflate(@NonNull LayoutInflater inflater) {
        return FragmentBaseArticlesListBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view passed in must be the root of this layout, since the lookup goes by
     * R.layout.fragment_base_articles_list.
     */
    public static FragmentBaseArticlesListBinding bind(@NonNull View view) {
        return FragmentBaseArticlesListBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * These overloads take an explicit component; the non-deprecated entry points above call them
     * with the default component.
     */
    @Deprecated
    @NonNull
    public static FragmentBaseArticlesListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentBaseArticlesListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_base_articles_list, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentBaseArticlesListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentBaseArticlesListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_base_articles_list, null, false, component);
    }

    @Deprecated
    public static FragmentBaseArticlesListBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentBaseArticlesListBinding) ViewDataBinding.bind(component, view, R.layout.fragment_base_articles_list);
    }
}
