/*
 * Declares the typed view holder for the listrow_branodex_carousel_ad row. It holds five view
 * references, filled once by the subclass constructor, and four values the row is bound to. Each
 * static bind and inflate entry point ends in the ViewDataBinding helpers with this layout's id,
 * so the generated subclass is produced and cast back to this type. Callers read the views
 * directly and push values through the abstract setters. The getters return whatever was last set,
 * or null before any set.
 */
package com.lanretix.android.newspass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanretix.android.newspass.R;
import com.lanretix.android.newspass.viewmodel.TabArticleRowViewModel;

/**
 * Binding for the listrow_branodex_carousel_ad layout. It holds the five views the row code touches
 * and four bindable values. The setters are abstract so that the concrete class can record which
 * value changed before it schedules a rebind.
 */
public abstract class ListrowBranodexCarouselAdBinding extends ViewDataBinding {
    @NonNull
    public final TextView adSponsorText;

    @NonNull
    public final AppCompatTextView adTitleText;

    @NonNull
    public final RecyclerView carousel;

    @NonNull
    public final TextView ctaButton;

    @NonNull
    public final ImageView feedback;

    /**
     * Read by the subclass's executeBindings to fill adSponsorText. It may be null, which leaves
     * that text view empty.
     */
    @Bindable
    protected String mAdSponsor;

    @Bindable
    protected String mAdTitle;

    @Bindable
    protected String mCta;

    /**
     * The row is driven by this object's hide flag, not by the object itself. The subclass
     * observes that flag and hides the container while it reads true.
     */
    @Bindable
    protected TabArticleRowViewModel mViewmodel;

    /**
     * _localFieldCount tells the base class how many observable slots to reserve. The subclass
     * passes 1 here, for the viewmodel's hide flag.
     */
    protected ListrowBranodexCarouselAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView adSponsorText, AppCompatTextView adTitleText, RecyclerView carousel, TextView ctaButton,
            ImageView feedback) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adSponsorText = adSponsorText;
        this.adTitleText = adTitleText;
        this.carousel = carousel;
        this.ctaButton = ctaButton;
        this.feedback = feedback;
    }

    @Deprecated
    public static ListrowBranodexCarouselAdBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view's layout is listrow_branodex_carousel_ad.
        return (ListrowBranodexCarouselAdBinding)bind(component, view, R.layout.listrow_branodex_carousel_ad);
    }

    @NonNull
    @Deprecated
    public static ListrowBranodexCarouselAdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ListrowBranodexCarouselAdBinding)inflateInternal(inflater, R.layout.listrow_branodex_carousel_ad, root, attachToRoot, component);
    }

    @NonNull
    public static ListrowBranodexCarouselAdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component from DataBindingUtil, so rows inflated without one still
        // get any app-wide component set there.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListrowBranodexCarouselAdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ListrowBranodexCarouselAdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // There is no parent here, so the root view is not attached and gets no parent
        // LayoutParams. The caller adds it to a container itself.
        return (ListrowBranodexCarouselAdBinding)inflateInternal(inflater, R.layout.listrow_branodex_carousel_ad, null, false, component);
    }

    public static ListrowBranodexCarouselAdBinding bind(@NonNull View view) {
        // Binds an already inflated view with the default component, the same path the deprecated
        // overload takes.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public String getAdSponsor() {
        return mAdSponsor;
    }

    @Nullable
    public String getAdTitle() {
        return mAdTitle;
    }

    @Nullable
    public String getCta() {
        return mCta;
    }

    @Nullable
    public TabArticleRowViewModel getViewmodel() {
        return mViewmodel;
    }

    /**
     * None of these setters updates views at once; each only schedules a rebind. Call
     * executePendingBindings when the values must be on screen immediately, for example while
     * binding a list row.
     */
    public abstract void setAdSponsor(@Nullable String adSponsor);

    public abstract void setAdTitle(@Nullable String adTitle);

    public abstract void setCta(@Nullable String cta);

    public abstract void setViewmodel(@Nullable TabArticleRowViewModel viewmodel);
}
