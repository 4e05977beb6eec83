/*
 * Declares the binding for the activity_video_settings layout, which exposes no views and takes no
 * variables, so it holds only a constructor passthrough and static factories. The inflate and bind
 * overloads without a component supply DataBindingUtil's default component. They then delegate to
 * the component-taking forms, which inflate or bind against R.layout.activity_video_settings and
 * cast the result to this type.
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

public abstract class ActivityVideoSettingsBinding extends ViewDataBinding {protected ActivityVideoSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    @NonNull
    public static ActivityVideoSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityVideoSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityVideoSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id decides which concrete binding is created and returned.
        return ViewDataBinding.<ActivityVideoSettingsBinding>inflateInternal(inflater,
          R.layout.activity_video_settings, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityVideoSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
        // Inflates without a parent and without attaching, leaving placement of the root to the
        // caller.
        return ViewDataBinding.<ActivityVideoSettingsBinding>inflateInternal(inflater, R.layout.activity_video_settings,
          null, false, component);
    }

    public static ActivityVideoSettingsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityVideoSettingsBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityVideoSettingsBinding)ViewDataBinding.bind(component, view, R.layout.activity_video_settings);
    }


}
