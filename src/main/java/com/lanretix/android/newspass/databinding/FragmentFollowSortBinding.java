/*
 * Declares the typed RecyclerView and the bindable fragment of the fragment_follow_sort layout,
 * plus static helpers that inflate or bind that layout into this type. Overloads without a
 * component use DataBindingUtil's default one. Overloads without a parent inflate with a null root
 * and attachToRoot false.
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

import com.lanretix.android.newspass.R;
import com.lanretix.android.newspass.fragment.FollowSortFragment;

public abstract class FragmentFollowSortBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerview;
    /**
     * Set through setFragment. getFragment returns it, or null before any call.
     */
    @Bindable
    protected FollowSortFragment mFragment;

    /**
     * The RecyclerView arrives already found in the inflated layout and is kept as a public final
     * field.
     */
    protected FragmentFollowSortBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView recyclerview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerview = recyclerview;
    }

    /**
     * Stores the fragment for getFragment; no view in the layout reads it.
     */
    public abstract void setFragment(@Nullable FollowSortFragment fragment);

    @Nullable
    public FollowSortFragment getFragment() {
        return mFragment;
    }

    @NonNull
    public static FragmentFollowSortBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentFollowSortBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentFollowSortBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object _bindingComponent) {
        return ViewDataBinding.<FragmentFollowSortBinding>inflateInternal(inflater, R.layout.fragment_follow_sort, null, false, _bindingComponent);
    }

    @NonNull
    @Deprecated
    public static FragmentFollowSortBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object _bindingComponent) {
        return ViewDataBinding.<FragmentFollowSortBinding>inflateInternal(inflater, R.layout.fragment_follow_sort, root, attachToRoot, _bindingComponent);
    }

    /**
     * Looks up the binding for a view inflated from fragment_follow_sort and casts it to this
     * type.
     */
    public static FragmentFollowSortBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentFollowSortBinding bind(@NonNull View view,
            @Nullable Object _bindingComponent) {
        return (FragmentFollowSortBinding)ViewDataBinding.bind(_bindingComponent, view, R.layout.fragment_follow_sort);
    }
}
