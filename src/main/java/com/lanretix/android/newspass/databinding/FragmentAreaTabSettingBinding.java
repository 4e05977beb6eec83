/*
 * A typed handle for the fragment_area_tab_setting layout. It exposes the layout's RecyclerView as
 * a final field, and it holds an AreaTabSettingFragment and an AreaTabSettingViewModel as bindable
 * variables. Their setters are abstract and must be supplied by a subclass, while the getters
 * return the stored values. The inflate and bind factories mirror the other bindings: the
 * component-free overloads pass DataBindingUtil's default component, and the rest call
 * inflateInternal or bind with R.layout.fragment_area_tab_setting.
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
import com.lanretix.android.newspass.fragment.AreaTabSettingFragment;
import com.lanretix.android.newspass.viewmodel.AreaTabSettingViewModel;

public abstract class FragmentAreaTabSettingBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerview;
@Bindable
    protected AreaTabSettingFragment mFragment;
/**
 * The subclass setter is expected to store the view model here. getViewmodel returns that value
 * and may return null.
 */
@Bindable
    protected AreaTabSettingViewModel mViewmodel;
    /**
     * The recycler view comes from the subclass's mapped slots. _localFieldCount tells
     * ViewDataBinding how many observables the subclass can register.
     */
    protected FragmentAreaTabSettingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerview
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerview = recyclerview;
    }
    public abstract void setFragment(@Nullable AreaTabSettingFragment fragment);
    @Nullable
    public AreaTabSettingFragment getFragment() {
        return mFragment;
    }
    public abstract void setViewmodel(@Nullable AreaTabSettingViewModel viewmodel);
    @Nullable
    public AreaTabSettingViewModel getViewmodel() {
        return mViewmodel;
    }

    @NonNull
    public static FragmentAreaTabSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a binding whose root has no parent and is not attached to one.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentAreaTabSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentAreaTabSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<FragmentAreaTabSettingBinding>inflateInternal(inflater, R.layout.fragment_area_tab_setting, null, false, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static FragmentAreaTabSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When attachToRoot is true, the inflated view is added to root as part of inflation.
        return ViewDataBinding.<FragmentAreaTabSettingBinding>inflateInternal(inflater, R.layout.fragment_area_tab_setting, root, attachToRoot, bindingComponent);
    }
    public static FragmentAreaTabSettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentAreaTabSettingBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes the view's layout is fragment_area_tab_setting.
        return (FragmentAreaTabSettingBinding)bind(bindingComponent, view, R.layout.fragment_area_tab_setting);
    }
}
