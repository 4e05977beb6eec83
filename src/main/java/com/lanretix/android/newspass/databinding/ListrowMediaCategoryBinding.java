/*
 * Declares the view holder for the listrow_media_category row, which holds only an icon view and a
 * name view and no bindable values. Every factory resolves to ViewDataBinding.bind or
 * inflateInternal with this layout's id and casts the result. Callers therefore receive the
 * generated subclass through this type and fill the two views themselves.
 */
package com.lanretix.android.newspass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanretix.android.newspass.R;

public abstract class ListrowMediaCategoryBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView name;

    /**
     * Both views come from the subclass's mapped array and are kept for the row's lifetime. The
     * subclass passes 0 for _localFieldCount.
     */
    protected ListrowMediaCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView icon, TextView name) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.name = name;
    }

    @Deprecated
    public static ListrowMediaCategoryBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast fails if the view was inflated from a different layout.
        return (ListrowMediaCategoryBinding)bind(component, view, R.layout.listrow_media_category);
    }

    @NonNull
    @Deprecated
    public static ListrowMediaCategoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ListrowMediaCategoryBinding)inflateInternal(inflater, R.layout.listrow_media_category, root, attachToRoot, component);
    }

    @NonNull
    public static ListrowMediaCategoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing the default component sends this form through the deprecated four-argument
        // overload, the one path to inflateInternal with a parent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListrowMediaCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ListrowMediaCategoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // There is no parent here, so the root view is not attached; the caller adds it.
        return (ListrowMediaCategoryBinding)inflateInternal(inflater, R.layout.listrow_media_category, null, false, component);
    }

    public static ListrowMediaCategoryBinding bind(@NonNull View view) {
        // Binds an existing view using the default component from DataBindingUtil.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
}
