/*
 * Declares typed public references to the views of the fragment_notification_setting layout, two
 * bindable variables for a settings fragment and its view model, and factory methods. Each inflate
 * overload passes that layout id to ViewDataBinding.inflateInternal. bind attaches to a view that
 * has already been inflated. The overloads without a component argument use DataBindingUtil's
 * default component. A subclass implements the two setters.
 */
package com.lanretix.android.newspass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanretix.android.newspass.R;
import com.lanretix.android.newspass.fragment.NotificationSettingsFragment;
import com.lanretix.android.newspass.viewmodel.NotificationSettingViewModel;

/**
 * Subclasses receive every view through the constructor and implement the setters that fill the
 * two bindable fields.
 */
public abstract class FragmentNotificationSettingBinding extends ViewDataBinding {
  @NonNull
  public final Button button;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final RelativeLayout checkPopupPush;

  /**
   * Binding of the included error view rather than a plain view.
   */
  @NonNull
  public final ErrorViewBinding error;

  @NonNull
  public final FrameLayout evening;

  @NonNull
  public final FrameLayout morning;

  @NonNull
  public final TextView newsletterTitle;

  @NonNull
  public final FrameLayout night;

  @NonNull
  public final FrameLayout noon;

  @NonNull
  public final TextView notificationTitle;

  @NonNull
  public final CheckBox popupCheckBox;

  @NonNull
  public final TextView popupSettingTitle;

  @NonNull
  public final RelativeLayout switchLayout;

  /**
   * Set only by a subclass's setFragment and read by getFragment; null until set.
   */
  @Nullable
  @Bindable
  protected NotificationSettingsFragment mFragment;

  /**
   * Set only by a subclass's setViewmodel; null until set.
   */
  @Nullable
  @Bindable
  protected NotificationSettingViewModel mViewmodel;

  /**
   * The local field count is passed through to ViewDataBinding, which uses it to size its
   * observable registrations.
   */
  protected FragmentNotificationSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button button, CheckBox checkBox, RelativeLayout checkPopupPush,
      ErrorViewBinding error, FrameLayout evening, FrameLayout morning, TextView newsletterTitle,
      FrameLayout night, FrameLayout noon, TextView notificationTitle, CheckBox popupCheckBox,
      TextView popupSettingTitle, RelativeLayout switchLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.checkBox = checkBox;
    this.checkPopupPush = checkPopupPush;
    this.error = error;
    this.evening = evening;
    this.morning = morning;
    this.newsletterTitle = newsletterTitle;
    this.night = night;
    this.noon = noon;
    this.notificationTitle = notificationTitle;
    this.popupCheckBox = popupCheckBox;
    this.popupSettingTitle = popupSettingTitle;
    this.switchLayout = switchLayout;
  }

  @Nullable
  public NotificationSettingsFragment getFragment() {
    return mFragment;
  }

  public abstract void setFragment(@Nullable NotificationSettingsFragment fragment);

  @Nullable
  public NotificationSettingViewModel getViewmodel() {
    return mViewmodel;
  }

  public abstract void setViewmodel(@Nullable NotificationSettingViewModel viewmodel);

  @NonNull
  public static FragmentNotificationSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentNotificationSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so layout params from a parent are not
    // applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNotificationSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    return (FragmentNotificationSettingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_notification_setting, null, false, _bindingComponent);
  }

  @Deprecated
  @NonNull
  public static FragmentNotificationSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // Every overload ends here or in the two-argument form, always with the same layout id.
    return (FragmentNotificationSettingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_notification_setting, root, attachToRoot, _bindingComponent);
  }

  public static FragmentNotificationSettingBinding bind(@NonNull View view) {
    // Wraps an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNotificationSettingBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // The view must come from this layout, because the layout id is passed so the matching binding
    // class is chosen.
    return (FragmentNotificationSettingBinding)bind(_bindingComponent, view, R.layout.fragment_notification_setting);
  }
}
