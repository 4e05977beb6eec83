/*
 * Gives typed access to the button and the two text views of the updated_terms layout, with static
 * methods that inflate that layout or attach to an existing view of it. The layout has no
 * variables, so the class holds only views. The overloads without a component argument use
 * DataBindingUtil's default component.
 */
package com.lanretix.android.newspass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanretix.android.newspass.R;

public abstract class UpdatedTermsBinding extends ViewDataBinding {
  @NonNull
  public final Button button;

  @NonNull
  public final TextView updatedPolicy;

  @NonNull
  public final TextView updatedTerm;

  /**
   * button, updatedPolicy and updatedTerm are stored in the order passed, so callers must keep
   * that order.
   */
  protected UpdatedTermsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button, TextView updatedPolicy, TextView updatedTerm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.updatedPolicy = updatedPolicy;
    this.updatedTerm = updatedTerm;
  }

  @NonNull
  public static UpdatedTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UpdatedTermsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UpdatedTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.updated_terms; root is the parent, and attachToRoot decides whether the
    // view is added to it.
    return ViewDataBinding.<UpdatedTermsBinding>inflateInternal(inflater, R.layout.updated_terms, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static UpdatedTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the result is never attached.
    return ViewDataBinding.<UpdatedTermsBinding>inflateInternal(inflater, R.layout.updated_terms, null, false, component);
  }

  public static UpdatedTermsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UpdatedTermsBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from updated_terms.
    return (UpdatedTermsBinding)bind(component, view, R.layout.updated_terms);
  }
}
