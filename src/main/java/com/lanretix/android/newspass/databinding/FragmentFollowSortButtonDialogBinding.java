/*
 * Gives typed access to the two views of the fragment_follow_sort_button_dialog layout, background
 * and button, with no bindable variables. It also provides static helpers that inflate or bind
 * that layout into this type. Overloads without a component use DataBindingUtil's default one, and
 * overloads without a parent inflate with a null root and attachToRoot false.
 */
package com.lanretix.android.newspass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanretix.android.newspass.R;

public abstract class FragmentFollowSortButtonDialogBinding extends ViewDataBinding {

    @NonNull
    public final View background;
    @NonNull
    public final View button;

    /**
     * No observable slots are declared here; the count comes from the caller. Both views arrive
     * already found in the layout and are stored as public final fields.
     */
    protected FragmentFollowSortButtonDialogBinding(Object _bindingComponent, View _root,
            int _localFieldCount, View background, View button) {
        super(_bindingComponent, _root, _localFieldCount);
        this.background = background;
        this.button = button;
    }

    @NonNull
    public static FragmentFollowSortButtonDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentFollowSortButtonDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentFollowSortButtonDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object _bindingComponent) {
        return ViewDataBinding.<FragmentFollowSortButtonDialogBinding>inflateInternal(inflater, R.layout.fragment_follow_sort_button_dialog, null, false, _bindingComponent);
    }

    @NonNull
    @Deprecated
    public static FragmentFollowSortButtonDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object _bindingComponent) {
        return ViewDataBinding.<FragmentFollowSortButtonDialogBinding>inflateInternal(inflater, R.layout.fragment_follow_sort_button_dialog, root, attachToRoot, _bindingComponent);
    }

    /**
     * Looks up the binding for a view inflated from this layout and casts it to this type.
     */
    public static FragmentFollowSortButtonDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentFollowSortButtonDialogBinding bind(@NonNull View view,
            @Nullable Object _bindingComponent) {
        return (FragmentFollowSortButtonDialogBinding)ViewDataBinding.bind(_bindingComponent, view, R.layout.fragment_follow_sort_button_dialog);
    }
}
