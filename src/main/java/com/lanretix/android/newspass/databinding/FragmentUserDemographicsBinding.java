/*
 * Declares the typed handle for the fragment_user_demographics layout. It exposes three gender
 * LinearLayouts, a NumberPicker, a send Button, a close-and-lottery LinearLayout, a ProgressBar, a
 * title TextView and a UserDemographicsDialogFragment variable. Code that owns the dialog reaches
 * the views through these public final fields after creating the binding with inflate or bind.
 * Every inflate overload ends in inflateInternal with the same layout id. The overloads without a
 * component argument fill in DataBindingUtil's default component.
 */
package com.lanretix.android.newspass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanretix.android.newspass.R;
import com.lanretix.android.newspass.fragment.dialog.UserDemographicsDialogFragment;

public abstract class FragmentUserDemographicsBinding extends ViewDataBinding {
  /**
   * Each view field is final and set exactly once in the constructor; a subclass must match the
   * order of the constructor's parameters, not the order of these fields.
   */
  @NonNull
  public final LinearLayout closeAndLottery;

  @NonNull
  public final LinearLayout genderFemale;

  @NonNull
  public final LinearLayout genderMale;

  @NonNull
  public final LinearLayout genderOther;

  @NonNull
  public final ProgressBar indicator;

  @NonNull
  public final NumberPicker picker;

  @NonNull
  public final Button send;

  @NonNull
  public final TextView title;

  /**
   * Null until setFragment is called; getFragment returns this field directly.
   */
  @Bindable
  protected UserDemographicsDialogFragment mFragment;

  /**
   * The parameters are in alphabetical order of field name, so a subclass that passes views from
   * an index array must map each index to the right parameter.
   */
  protected FragmentUserDemographicsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout closeAndLottery, LinearLayout genderFemale,
      LinearLayout genderMale, LinearLayout genderOther, ProgressBar indicator, NumberPicker picker,
      Button send, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeAndLottery = closeAndLottery;
    this.genderFemale = genderFemale;
    this.genderMale = genderMale;
    this.genderOther = genderOther;
    this.indicator = indicator;
    this.picker = picker;
    this.send = send;
    this.title = title;
  }

  public abstract void setFragment(@Nullable UserDemographicsDialogFragment fragment);

  @Nullable
  public UserDemographicsDialogFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static FragmentUserDemographicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates into the given parent, attaching only when attachToRoot is true, and uses the
    // default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentUserDemographicsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserDemographicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentUserDemographicsBinding>inflateInternal(inflater, R.layout.fragment_user_demographics, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentUserDemographicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentUserDemographicsBinding>inflateInternal(inflater, R.layout.fragment_user_demographics, null, false, component);
  }

  public static FragmentUserDemographicsBinding bind(@NonNull View view) {
    // Wraps an already inflated view of this layout instead of creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUserDemographicsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentUserDemographicsBinding)bind(component, view, R.layout.fragment_user_demographics);
  }
}
