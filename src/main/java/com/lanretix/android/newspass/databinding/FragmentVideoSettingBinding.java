/*
 * Declares the typed handle for the fragment_video_setting layout. It exposes an attention
 * TextView, a RadioGroup with three RadioButtons, and a VideoSettingViewModel variable. Unlike the
 * fragment-based handles, the subclass wires the buttons' click handling from this view model, so
 * setViewmodel is what makes the buttons respond. Instances come from the static inflate and bind
 * factories. These all resolve to the same layout id and use DataBindingUtil's default component
 * when none is given.
 */
package com.lanretix.android.newspass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanretix.android.newspass.R;
import com.lanretix.android.newspass.viewmodel.VideoSettingViewModel;

public abstract class FragmentVideoSettingBinding extends ViewDataBinding {
  @NonNull
  public final TextView attention;

  /**
   * Which view model action each button triggers is set by the subclass's executeBindings, not
   * here.
   */
  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final RadioButton radioButton2;

  @NonNull
  public final RadioButton radioButton3;

  @NonNull
  public final RadioGroup radioGroup;

  /**
   * Read by getViewmodel; the subclass's setViewmodel writes it and marks the binding dirty.
   */
  @Bindable
  protected VideoSettingViewModel mViewmodel;

  /**
   * The subclass passes attention from a later slot than the buttons, so the argument order here
   * does not follow the view index order.
   */
  protected FragmentVideoSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView attention, RadioButton radioButton, RadioButton radioButton2,
      RadioButton radioButton3, RadioGroup radioGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attention = attention;
    this.radioButton = radioButton;
    this.radioButton2 = radioButton2;
    this.radioButton3 = radioButton3;
    this.radioGroup = radioGroup;
  }

  public abstract void setViewmodel(@Nullable VideoSettingViewModel viewmodel);

  @Nullable
  public VideoSettingViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentVideoSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentVideoSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent, with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideoSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentVideoSettingBinding>inflateInternal(inflater, R.layout.fragment_video_setting, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentVideoSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentVideoSettingBinding>inflateInternal(inflater, R.layout.fragment_video_setting, null, false, component);
  }

  public static FragmentVideoSettingBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVideoSettingBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentVideoSettingBinding)bind(component, view, R.layout.fragment_video_setting);
  }
}
