/*
 * Declares the view holder for the listrow_point_reward_topic row: an image view, a remainDays
 * text view and one bindable PointRewardViewModel. The factories inflate or bind this layout
 * through ViewDataBinding and cast to this type, so the generated subclass comes back here.
 * Callers set the viewmodel through the abstract setter, and the subclass decides which views it
 * updates. getViewModel returns the last value set, or null before any set.
 */
package com.lanretix.android.newspass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanretix.android.newspass.R;
import com.lanretix.android.newspass.viewmodel.PointRewardViewModel;

public abstract class ListrowPointRewardTopicBinding extends ViewDataBinding {
    @NonNull
    public final ImageView image;

    @NonNull
    public final AppCompatTextView remainDays;

    /**
     * This may be null, either before a viewmodel is set or when one is cleared.
     */
    @Bindable
    protected PointRewardViewModel mViewModel;

    /**
     * Both views are taken from the subclass's mapped view array. _localFieldCount is the number
     * of observable slots the subclass reserves.
     */
    protected ListrowPointRewardTopicBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView image, AppCompatTextView remainDays) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.remainDays = remainDays;
    }

    @Deprecated
    public static ListrowPointRewardTopicBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast succeeds only for a view inflated from listrow_point_reward_topic.
        return (ListrowPointRewardTopicBinding)bind(component, view, R.layout.listrow_point_reward_topic);
    }

    @NonNull
    @Deprecated
    public static ListrowPointRewardTopicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Passing a non-null root with attachToRoot false lets the root take its parent's
        // LayoutParams without being added.
        return (ListrowPointRewardTopicBinding)inflateInternal(inflater, R.layout.listrow_point_reward_topic, root, attachToRoot, component);
    }

    @NonNull
    public static ListrowPointRewardTopicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListrowPointRewardTopicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ListrowPointRewardTopicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null root and no attachment, the caller must add the returned root view itself.
        return (ListrowPointRewardTopicBinding)inflateInternal(inflater, R.layout.listrow_point_reward_topic, null, false, component);
    }

    public static ListrowPointRewardTopicBinding bind(@NonNull View view) {
        // Uses the default component from DataBindingUtil, the same as the inflate overloads
        // without a component argument.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public PointRewardViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * The change reaches the views only in the next binding pass. Call executePendingBindings when
     * it must show at once.
     */
    public abstract void setViewModel(@Nullable PointRewardViewModel viewModel);
}
