/*
 * A typed handle for the fragment_area_tab_prefecture_setting layout. It exposes the layout's
 * ListView as a final field and holds an AreaTabPrefectureSettingFragment as a bindable variable
 * whose setter the subclass supplies. The inflate overloads reach ViewDataBinding.inflateInternal
 * with this layout id. The bind overloads reach ViewDataBinding.bind, and the forms without a
 * component argument use DataBindingUtil's default component.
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

public abstract class FragmentAreaTabPrefectureSettingBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ListView list;
@Bindable
    protected com.lanretix.android.newspass.fragment.AreaTabPrefectureSettingFragment mFragment;
    /**
     * list is taken from the subclass's mapped slot array. _localFieldCount is passed straight
     * through to ViewDataBinding.
     */
    protected FragmentAreaTabPrefectureSettingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ListView list
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.list = list;
    }
    public abstract void setFragment(@Nullable com.lanretix.android.newspass.fragment.AreaTabPrefectureSettingFragment fragment);
    @Nullable
    public com.lanretix.android.newspass.fragment.AreaTabPrefectureSettingFragment getFragment() {
        return mFragment;
    }

    @NonNull
    public static FragmentAreaTabPrefectureSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // The resulting view has no parent and is not attached to one.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentAreaTabPrefectureSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentAreaTabPrefectureSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // inflateInternal is given a null parent with attachToRoot false, so only the inflated
        // view comes back, bound to this class.
        return ViewDataBinding.<FragmentAreaTabPrefectureSettingBinding>inflateInternal(inflater, R.layout.fragment_area_tab_prefecture_setting, null, false, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static FragmentAreaTabPrefectureSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<FragmentAreaTabPrefectureSettingBinding>inflateInternal(inflater, R.layout.fragment_area_tab_prefecture_setting, root, attachToRoot, bindingComponent);
    }
    public static FragmentAreaTabPrefectureSettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentAreaTabPrefectureSettingBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes the view was inflated from fragment_area_tab_prefecture_setting.
        return (FragmentAreaTabPrefectureSettingBinding)bind(bindingComponent, view, R.layout.fragment_area_tab_prefecture_setting);
    }
}
