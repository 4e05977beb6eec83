/*
 * Declares the typed handle for the article detail layout: public references to a video area
 * (player, thumbnail, progress bar, container) and to an included error view's own binding, plus a
 * bindable view model. The constructor only stores the views it is handed; finding them and
 * applying the view model are left to a subclass. The static inflate and bind overloads supply
 * DataBindingUtil's default component when none is given and hand the layout id to ViewDataBinding
 * to build the concrete binding.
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

import com.lanretix.android.newspass.R;
import com.lanretix.android.newspass.viewmodel.ArticleDetailViewModel;

public abstract class FragmentArticleDetailBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout container;
    /**
     * The included error view's own binding object rather than a plain View, so callers can set
     * its variables or reach its views.
     */
    @NonNull
    public final com.lanretix.android.newspass.databinding.ErrorViewBinding error;
    @NonNull
    public final com.google.android.exoplayer2.ui.PlayerView exoplayer;
    @NonNull
    public final android.widget.FrameLayout playerContainer;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final android.widget.ImageView thumbnail;
    /**
     * Filled from the constructor parameter clVideo, so the field name and the parameter name
     * differ.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout videoAndContainer;
    @Bindable
    protected ArticleDetailViewModel mViewmodel;

    /**
     * _localFieldCount is the number of observable slots the subclass intends to register; the
     * view parameters must follow the declared order, as they are assigned by position.
     */
    protected FragmentArticleDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout container, com.lanretix.android.newspass.databinding.ErrorViewBinding error, com.google.android.exoplayer2.ui.PlayerView exoplayer, android.widget.FrameLayout playerContainer, android.widget.ProgressBar progressBar, android.widget.ImageView thumbnail, androidx.constraintlayout.widget.ConstraintLayout clVideo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.error = error;
        this.exoplayer = exoplayer;
        this.playerContainer = playerContainer;
        this.progressBar = progressBar;
        this.thumbnail = thumbnail;
        this.videoAndContainer = clVideo;
    }

    /**
     * Implemented by the subclass, which also registers the view model for change notifications.
     */
    public abstract void setViewmodel(@Nullable ArticleDetailViewModel Viewmodel);

    @Nullable
    public ArticleDetailViewModel getViewmodel() {
        return mViewmodel;
    }

    @NonNull
    public static FragmentArticleDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentArticleDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentArticleDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentArticleDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The layout id selects which concrete binding is created; the explicit type argument
        // casts the result.
        return ViewDataBinding.<FragmentArticleDetailBinding>inflateInternal(inflater, R.layout.fragment_article_detail, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static FragmentArticleDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Builds the layout without a parent, so layout parameters come only from the layout
        // itself.
        return ViewDataBinding.<FragmentArticleDetailBinding>inflateInternal(inflater, R.layout.fragment_article_detail, null, false, bindingComponent);
    }

    @Deprecated
    public static FragmentArticleDetailBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Expects a view inflated from this same layout; the cast fails for a view of any other
        // layout.
        return (FragmentArticleDetailBinding)bind(bindingComponent, view, R.layout.fragment_article_detail);
    }
}
