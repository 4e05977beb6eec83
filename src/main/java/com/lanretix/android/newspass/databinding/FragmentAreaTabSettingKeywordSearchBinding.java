/*
 * Declares the typed handle for the keyword-search layout: a public ListView reference plus
 * bindable fragment and view model fields whose setters are left to a subclass. The static inflate
 * and bind overloads without a component argument fill in DataBindingUtil's default component and
 * delegate to the overloads that take one. Those pass the fixed layout id to ViewDataBinding,
 * which builds the concrete binding.
 */
package com.lanretix.android.newspass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanretix.android.newspass.R;
import com.lanretix.android.newspass.fragment.AreaTabSearchFragment;
import com.lanretix.android.newspass.viewmodel.AreaTabSearchViewModel;

public abstract class FragmentAreaTabSettingKeywordSearchBinding extends ViewDataBinding {
    /**
     * Set once in the constructor from the view that the subclass found by id, so callers can
     * reach the list without findViewById.
     */
    @NonNull
    public final ListView list;
    @Bindable
    protected AreaTabSearchFragment mFragment;
    @Bindable
    protected AreaTabSearchViewModel mViewmodel;

    /**
     * _localFieldCount tells the base class how many observable slots the subclass will register.
     */
    protected FragmentAreaTabSettingKeywordSearchBinding(Object _bindingComponent, View _root, int _localFieldCount, ListView ListView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.list = ListView;
    }

    /**
     * Abstract because storing the value and deciding whether to rebind depend on which
     * expressions the concrete layout uses.
     */
    public abstract void setFragment(@Nullable AreaTabSearchFragment fragment);

    public abstract void setViewmodel(@Nullable AreaTabSearchViewModel Viewmodel);

    @Nullable
    public AreaTabSearchFragment getFragment() {
        return mFragment;
    }

    @Nullable
    public AreaTabSearchViewModel getViewmodel() {
        return mViewmodel;
    }

    @NonNull
    public static FragmentAreaTabSettingKeywordSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAreaTabSettingKeywordSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAreaTabSettingKeywordSearchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentAreaTabSettingKeywordSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The layout id picks the concrete binding class, and the result is cast to this type
        // through the explicit type argument.
        return ViewDataBinding.<FragmentAreaTabSettingKeywordSearchBinding>inflateInternal(inflater, R.layout.fragment_area_tab_setting_keyword_search, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static FragmentAreaTabSettingKeywordSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller adds the returned root view
        // itself.
        return ViewDataBinding.<FragmentAreaTabSettingKeywordSearchBinding>inflateInternal(inflater, R.layout.fragment_area_tab_setting_keyword_search, null, false, bindingComponent);
    }

    @Deprecated
    public static FragmentAreaTabSettingKeywordSearchBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds to a view that is already inflated. The cast assumes the view came from this same
        // layout.
        return (FragmentAreaTabSettingKeywordSearchBinding)bind(bindingComponent, view, R.layout.fragment_area_tab_setting_keyword_search);
    }
}
