/*
 * Holds the only view handle of the tab-sort section footer row, its button, and gives static
 * factories that inflate R.layout.listrow_tabsort_section_footer or wrap a view of it that already
 * exists. There is no bindable variable. The overloads without a component use DataBindingUtil's
 * default component, and the inflate overloads inflate through ViewDataBinding.
 */
package com.lanretix.android.newspass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanretix.android.newspass.R;

public abstract class ListrowTabsortSectionFooterBinding extends ViewDataBinding {
    @NonNull
    public final Button button;

    /**
     * The subclass finds the button and passes it in. It passes zero for _localFieldCount because
     * nothing is observed.
     */
    protected ListrowTabsortSectionFooterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button button
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
    }
    @NonNull
    public static ListrowTabsortSectionFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The footer is added to root only when attachToRoot is true, and root supplies its layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ListrowTabsortSectionFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ListrowTabsortSectionFooterBinding>inflateInternal(inflater, R.layout.listrow_tabsort_section_footer, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ListrowTabsortSectionFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ListrowTabsortSectionFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent and attachToRoot false, the footer comes back detached.
        return ViewDataBinding.<ListrowTabsortSectionFooterBinding>inflateInternal(inflater, R.layout.listrow_tabsort_section_footer, null, false, bindingComponent);
    }
    public static ListrowTabsortSectionFooterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ListrowTabsortSectionFooterBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps a view already built from the footer layout, casting the binding that
        // ViewDataBinding returns.
        return (ListrowTabsortSectionFooterBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.listrow_tabsort_section_footer);
    }
}
