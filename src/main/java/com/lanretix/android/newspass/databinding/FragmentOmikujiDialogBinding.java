/*
 * Gives a dialog fragment typed access to two buttons and an image from fragment_omikuji_dialog,
 * plus a bindable OmikujiDialogFragment variable that a subclass applies through setFragment.
 * Every inflate and bind overload ends in a base-class call with that layout id and a binding
 * component. The view references are fixed at construction.
 */
package com.lanretix.android.newspass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanretix.android.newspass.R;
import com.lanretix.android.newspass.fragment.dialog.OmikujiDialogFragment;

public abstract class FragmentOmikujiDialogBinding extends ViewDataBinding {
  @NonNull
  public final Button button3;

  @NonNull
  public final Button button5;

  @NonNull
  public final ImageView image;

  /**
   * The binding variable here is the fragment itself, not a view model. getFragment returns
   * whatever setFragment last stored, or null before the first call.
   */
  @Bindable
  protected OmikujiDialogFragment mFragment;

  /**
   * The base class sizes its observed-field table from _localFieldCount. The buttons and the image
   * are stored as passed.
   */
  protected FragmentOmikujiDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button button3, Button button5, ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button3 = button3;
    this.button5 = button5;
    this.image = image;
  }

  public abstract void setFragment(@Nullable OmikujiDialogFragment fragment);

  @Nullable
  public OmikujiDialogFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static FragmentOmikujiDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component and goes through the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentOmikujiDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOmikujiDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attach, so the inflated view comes back detached from any
    // parent.
    return ViewDataBinding.<FragmentOmikujiDialogBinding>inflateInternal(inflater, R.layout.fragment_omikuji_dialog, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentOmikujiDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOmikujiDialogBinding>inflateInternal(inflater, R.layout.fragment_omikuji_dialog, root, attachToRoot, component);
  }

  public static FragmentOmikujiDialogBinding bind(@NonNull View view) {
    // Expects a view inflated from fragment_omikuji_dialog. If the existing binding on it is of
    // another type, the cast throws ClassCastException.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOmikujiDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentOmikujiDialogBinding)bind(component, view, R.layout.fragment_omikuji_dialog);
  }
}
