/*
 * A typed handle for the fragment_area_tab_city_setting layout. It exposes the included error view
 * binding, the fast scroller and the recycler view as final fields, and it holds a CitiesAdapter
 * and an AreaTabCitySettingFragment as bindable variables whose setters the subclass supplies. The
 * static inflate and bind factories all end in ViewDataBinding.inflateInternal or bind with this
 * layout id. The overloads without a component argument pass DataBindingUtil's default component.
 */
package com.lanretix.android.newspass.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanretix.android.newspass.R;
import com.lanretix.android.newspass.fragment.AreaTabCitySettingFragment;
import com.lanretix.android.newspass.fragment.adapter.CitiesAdapter;

public abstract class FragmentAreaTabCitySettingBinding extends ViewDataBinding {
    @NonNull
    public final com.lanretix.android.newspass.databinding.ErrorViewBinding error;
    @NonNull
    public final com.lanretix.android.newspass.view.RecyclerViewFastScroller fastscroller;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerview;
/**
 * The subclass setter stores the adapter here. The getter returns whatever was last stored, and
 * that may be null.
 */
@Bindable
    protected CitiesAdapter mAdapter;
@Bindable
    protected AreaTabCitySettingFragment mFragment;
    /**
     * The view arguments come from the subclass, which fills them from its mapped slot array.
     * _localFieldCount is the number of observables the subclass can register.
     */
    protected FragmentAreaTabCitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.lanretix.android.newspass.databinding.ErrorViewBinding error
        , com.lanretix.android.newspass.view.RecyclerViewFastScroller fastscroller
        , androidx.recyclerview.widget.RecyclerView recyclerview
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.error = error;
        this.fastscroller = fastscroller;
        this.recyclerview = recyclerview;
    }
    public abstract void setAdapter(@Nullable CitiesAdapter adapter);
    @Nullable
    public CitiesAdapter getAdapter() {
        return mAdapter;
    }
    public abstract void setFragment(@Nullable AreaTabCitySettingFragment fragment);
    @Nullable
    public AreaTabCitySettingFragment getFragment() {
        return mFragment;
    }

    @NonNull
    public static FragmentAreaTabCitySettingBinding inflate(@NonNull LayoutInflater inflater) {
        // The result has no parent and is not attached, because this routes to the overload that
        // passes null and false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentAreaTabCitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentAreaTabCitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passing a null parent means the layout's root layout parameters are not resolved against
        // any container.
        return ViewDataBinding.<FragmentAreaTabCitySettingBinding>inflateInternal(inflater, R.layout.fragment_area_tab_city_setting, null, false, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static FragmentAreaTabCitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<FragmentAreaTabCitySettingBinding>inflateInternal(inflater, R.layout.fragment_area_tab_city_setting, root, attachToRoot, bindingComponent);
    }
    public static FragmentAreaTabCitySettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentAreaTabCitySettingBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes the view was inflated from fragment_area_tab_city_setting.
        return (FragmentAreaTabCitySettingBinding)bind(bindingComponent, view, R.layout.fragment_area_tab_city_setting);
    }
}
