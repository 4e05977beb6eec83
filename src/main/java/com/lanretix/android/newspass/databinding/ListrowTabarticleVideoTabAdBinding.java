/*
 * Declares the view handles and the bindable TabArticleRowViewModel for a tab-article video ad
 * row, and gives static factories that inflate or wrap that row layout. The inflate overloads
 * without a component pass DataBindingUtil's default component to the overload that takes one.
 * That overload inflates R.layout.listrow_tabarticle_video_tab_ad through ViewDataBinding, while
 * bind wraps a view that already exists. The subclass supplies setViewmodel, which stores
 * mViewmodel and schedules a rebind.
 */
package com.lanretix.android.newspass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanretix.android.newspass.R;
import com.lanretix.android.newspass.viewmodel.TabArticleRowViewModel;

public abstract class ListrowTabarticleVideoTabAdBinding extends ViewDataBinding {
    @NonNull
    public final ImageView cellIcon;
    @NonNull
    public final TextView date;
    @NonNull
    public final TextView feed;
    @NonNull
    public final ImageView feedback;
    @NonNull
    public final ConstraintLayout layout_2;
    @NonNull
    public final TextView title;
    @Bindable
    protected TabArticleRowViewModel mViewmodel;

    /**
     * The subclass finds the views and passes them in. _localFieldCount sizes the table of
     * observables the subclass registers.
     */
    protected ListrowTabarticleVideoTabAdBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView cellIcon
        , TextView date
        , TextView feed
        , ImageView feedback
        , ConstraintLayout layout_2
        , TextView title
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cellIcon = cellIcon;
        this.date = date;
        this.feed = feed;
        this.feedback = feedback;
        this.layout_2 = layout_2;
        this.title = title;
    }
    public abstract void setViewmodel(@Nullable TabArticleRowViewModel viewmodel);
    @Nullable
    public TabArticleRowViewModel getViewmodel() {
        return mViewmodel;
    }
    @NonNull
    public static ListrowTabarticleVideoTabAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root supplies the layout parameters, and the row is added to root only when attachToRoot
        // is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ListrowTabarticleVideoTabAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ListrowTabarticleVideoTabAdBinding>inflateInternal(inflater, R.layout.listrow_tabarticle_video_tab_ad, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ListrowTabarticleVideoTabAdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ListrowTabarticleVideoTabAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent and attachToRoot false, the row comes back detached, for the caller to
        // add later.
        return ViewDataBinding.<ListrowTabarticleVideoTabAdBinding>inflateInternal(inflater, R.layout.listrow_tabarticle_video_tab_ad, null, false, bindingComponent);
    }
    public static ListrowTabarticleVideoTabAdBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ListrowTabarticleVideoTabAdBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps a view already built from the row layout, casting the binding that ViewDataBinding
        // returns for that layout.
        return (ListrowTabarticleVideoTabAdBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.listrow_tabarticle_video_tab_ad);
    }
}
