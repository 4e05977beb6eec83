/*
 * Gives typed access to the four views of the listrow_tabarticle_banner_ad layout and to the
 * TabArticleRowViewModel bound to it. The static inflate and bind methods create or attach the
 * binding through ViewDataBinding with this layout's id. The subclass that implements setViewModel
 * stores the model in mViewModel and refreshes the views on the next binding pass.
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

public abstract class ListrowTabarticleBannerAdBinding extends ViewDataBinding {
    @NonNull
    public final TextView adSubjectName;

    @NonNull
    public final ImageView bannerImage;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ImageView feedback;

    /**
     * Returned by getViewModel. While it is null, the subclass clears the ad subject text and
     * shows the container.
     */
    @Bindable
    protected TabArticleRowViewModel mViewModel;

    /**
     * _localFieldCount sets how many observable fields the base class can listen to; the subclass
     * passes 2.
     */
    protected ListrowTabarticleBannerAdBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView adSubjectName, ImageView bannerImage, ConstraintLayout container, ImageView feedback) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adSubjectName = adSubjectName;
        this.bannerImage = bannerImage;
        this.container = container;
        this.feedback = feedback;
    }

    public abstract void setViewModel(@Nullable TabArticleRowViewModel viewModel);

    @Nullable
    public TabArticleRowViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ListrowTabarticleBannerAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil, which is null when none has been
        // installed.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListrowTabarticleBannerAdBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add the root view
        // itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ListrowTabarticleBannerAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The deprecated overloads let a caller pass a specific binding component instead of the
        // default one.
        return (ListrowTabarticleBannerAdBinding)ViewDataBinding.inflateInternal(inflater, R.layout.listrow_tabarticle_banner_ad, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ListrowTabarticleBannerAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ListrowTabarticleBannerAdBinding)ViewDataBinding.inflateInternal(inflater, R.layout.listrow_tabarticle_banner_ad, null, false, component);
    }

    /**
     * For a view already inflated from this layout; the cast holds only for that layout.
     */
    public static ListrowTabarticleBannerAdBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListrowTabarticleBannerAdBinding bind(@NonNull View view, @Nullable Object component) {
        return (ListrowTabarticleBannerAdBinding)bind(component, view, R.layout.listrow_tabarticle_banner_ad);
    }
}
