/*
 * Declares the typed views and the two bindable variables of the fragment_follow layout, plus
 * static helpers that inflate or bind that layout into this type. A subclass supplies the setters
 * and the update logic. Overloads without a component use DataBindingUtil's default one, and
 * overloads without a parent inflate with a null root and attachToRoot false.
 */
package com.lanretix.android.newspass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.lanretix.android.newspass.R;
import com.lanretix.android.newspass.fragment.FollowFragment;
import com.lanretix.android.newspass.fragment.adapter.FollowsViewPagerAdapter;
import com.lanretix.android.newspass.view.PagerSlidingTabStrip;

public abstract class FragmentFollowBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout emptyContainer;
    @NonNull
    public final FrameLayout follow;
    @NonNull
    public final PagerSlidingTabStrip followTabbar;
    @NonNull
    public final ViewPager followViewpager;
    /**
     * The pager adapter also serves as the view model: its empty observable drives which of the
     * content and the placeholder is visible.
     */
    @Bindable
    protected FollowsViewPagerAdapter mFollowViewModel;
    /**
     * The fragment whose sort handler is attached as a click listener when bound.
     */
    @Bindable
    protected FollowFragment mFragment;

    /**
     * _localFieldCount is the number of observable slots the subclass may register. The four views
     * arrive already found in the inflated tree.
     */
    protected FragmentFollowBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout emptyContainer, FrameLayout follow, PagerSlidingTabStrip followTabbar,
            ViewPager followViewpager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyContainer = emptyContainer;
        this.follow = follow;
        this.followTabbar = followTabbar;
        this.followViewpager = followViewpager;
    }

    /**
     * Implementations store the value, so getFollowViewModel returns the last one set, or null
     * before any call.
     */
    public abstract void setFollowViewModel(@Nullable FollowsViewPagerAdapter followViewModel);

    @Nullable
    public FollowsViewPagerAdapter getFollowViewModel() {
        return mFollowViewModel;
    }

    /**
     * Implementations store the value, so getFragment returns the last one set, or null before any
     * call.
     */
    public abstract void setFragment(@Nullable FollowFragment fragment);

    @Nullable
    public FollowFragment getFragment() {
        return mFragment;
    }

    @NonNull
    public static FragmentFollowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentFollowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentFollowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object _bindingComponent) {
        return ViewDataBinding.<FragmentFollowBinding>inflateInternal(inflater, R.layout.fragment_follow, null, false, _bindingComponent);
    }

    @NonNull
    @Deprecated
    public static FragmentFollowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object _bindingComponent) {
        return ViewDataBinding.<FragmentFollowBinding>inflateInternal(inflater, R.layout.fragment_follow, root, attachToRoot, _bindingComponent);
    }

    /**
     * Looks up the binding for a view inflated from fragment_follow and casts it to this type.
     */
    public static FragmentFollowBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentFollowBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        return (FragmentFollowBinding)ViewDataBinding.bind(_bindingComponent, view, R.layout.fragment_follow);
    }
}
