/*
 * Declares the typed handle for the article history layout: an included error view's binding, a
 * RecyclerView list inside a SwipeRefreshLayout, and a bindable view model whose setter a subclass
 * implements. The constructor only stores the views it is handed. The static inflate and bind
 * overloads without a component argument use DataBindingUtil's default component and delegate to
 * the ones that take one, which pass this layout's id to ViewDataBinding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lanretix.android.newspass.R;
import com.lanretix.android.newspass.viewmodel.ArticleHistoryViewModel;

public abstract class FragmentArticleHistoryBinding extends ViewDataBinding {
    @NonNull
    public final ErrorViewBinding error;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final SwipeRefreshLayout swipeLayout;
    @Bindable
    protected ArticleHistoryViewModel mViewmodel;

    /**
     * The views must be passed in this order, since each parameter is stored in the field of the
     * same name.
     */
    protected FragmentArticleHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount, com.lanretix.android.newspass.databinding.ErrorViewBinding error, androidx.recyclerview.widget.RecyclerView list, androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.error = error;
        this.list = list;
        this.swipeLayout = swipeLayout;
    }

    public abstract void setViewmodel(@Nullable ArticleHistoryViewModel Viewmodel);

    @Nullable
    public ArticleHistoryViewModel getViewmodel() {
        return mViewmodel;
    }

    @NonNull
    public static FragmentArticleHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentArticleHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentArticleHistoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentArticleHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The layout id decides which concrete binding ViewDataBinding creates; the type argument
        // casts it to this class.
        return ViewDataBinding.<FragmentArticleHistoryBinding>inflateInternal(inflater, R.layout.fragment_article_history, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static FragmentArticleHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates detached and without a parent, so the caller adds the root view wherever it is
        // needed.
        return ViewDataBinding.<FragmentArticleHistoryBinding>inflateInternal(inflater, R.layout.fragment_article_history, null, false, bindingComponent);
    }

    @Deprecated
    public static FragmentArticleHistoryBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast holds only for a view inflated from this same layout.
        return (FragmentArticleHistoryBinding)bind(bindingComponent, view, R.layout.fragment_article_history);
    }
}
