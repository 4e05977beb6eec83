/*
 * Declares the typed handle for the fragment_tutorial_push_notification_dialog layout. It exposes
 * the layout's settings Button, its title TextView and a TutorialPushNotificationDialogFragment
 * variable. All four inflate overloads end in inflateInternal with that layout id. The two without
 * a component argument supply DataBindingUtil's default component, and the ones without a parent
 * inflate detached. bind wraps a view that already holds this layout, and getFragment returns
 * whatever the subclass's setFragment last stored.
 */
package com.lanretix.android.newspass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanretix.android.newspass.R;
import com.lanretix.android.newspass.fragment.dialog.TutorialPushNotificationDialogFragment;

public abstract class FragmentTutorialPushNotificationDialogBinding extends ViewDataBinding {
  /**
   * Both view fields are final and set once in the constructor, so they stay tied to the same
   * views for the life of the binding.
   */
  @NonNull
  public final Button settingButton;

  @NonNull
  public final TextView title;

  /**
   * Written only through the subclass's setFragment; it stays null until that is called.
   */
  @Bindable
  protected TutorialPushNotificationDialogFragment mFragment;

  /**
   * _localFieldCount goes straight to the base class, and the views are stored only after that
   * base setup.
   */
  protected FragmentTutorialPushNotificationDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button settingButton, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.settingButton = settingButton;
    this.title = title;
  }

  public abstract void setFragment(@Nullable TutorialPushNotificationDialogFragment fragment);

  @Nullable
  public TutorialPushNotificationDialogFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static FragmentTutorialPushNotificationDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTutorialPushNotificationDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTutorialPushNotificationDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTutorialPushNotificationDialogBinding>inflateInternal(inflater, R.layout.fragment_tutorial_push_notification_dialog, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentTutorialPushNotificationDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentTutorialPushNotificationDialogBinding>inflateInternal(inflater, R.layout.fragment_tutorial_push_notification_dialog, null, false, component);
  }

  /**
   * Wraps a view that already holds this layout, using the default component.
   */
  public static FragmentTutorialPushNotificationDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTutorialPushNotificationDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentTutorialPushNotificationDialogBinding)bind(component, view, R.layout.fragment_tutorial_push_notification_dialog);
  }
}
