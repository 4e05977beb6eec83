/*
 * Gives typed access to the two views of the listrow_tabarticle_criteo_ad layout, a LinearLayout
 * and a ConstraintLayout. No model variable is bound, so the class only creates the binding. It
 * does so either by inflating the layout or by attaching to a view that already exists. All of
 * this goes through ViewDataBinding with this layout's id, and each result is cast to this type.
 */
package com.lanretix.android.newspass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanretix.android.newspass.R;

public abstract class ListrowTabarticleCriteoAdBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout banner;

    @NonNull
    public final ConstraintLayout bannerParent;

    /**
     * Takes views the implementing subclass has already found. With no bound variable, there is
     * nothing else to store.
     */
    protected ListrowTabarticleCriteoAdBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout banner, ConstraintLayout bannerParent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
        this.bannerParent = bannerParent;
    }

    @NonNull
    public static ListrowTabarticleCriteoAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil, which is null when none has been
        // installed.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListrowTabarticleCriteoAdBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and does not attach, so the root gets no layout params from a
        // container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ListrowTabarticleCriteoAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Casts the result of inflateInternal; the cast holds only if this layout id resolves to
        // this binding type.
        return (ListrowTabarticleCriteoAdBinding)ViewDataBinding.inflateInternal(inflater, R.layout.listrow_tabarticle_criteo_ad, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ListrowTabarticleCriteoAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ListrowTabarticleCriteoAdBinding)ViewDataBinding.inflateInternal(inflater, R.layout.listrow_tabarticle_criteo_ad, null, false, component);
    }

    public static ListrowTabarticleCriteoAdBinding bind(@NonNull View view) {
        // Binds to a view inflated from this layout elsewhere, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListrowTabarticleCriteoAdBinding bind(@NonNull View view, @Nullable Object component) {
        return (ListrowTabarticleCriteoAdBinding)bind(component, view, R.layout.listrow_tabarticle_criteo_ad);
    }
}
