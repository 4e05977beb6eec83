/*
 * Gives typed access to the present_campaign_dialog layout and holds one bindable
 * PresentCampaignViewModel for its expressions. Each static inflate or bind entry point ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id. The forms without a
 * component argument pass DataBindingUtil.getDefaultComponent(). A subclass must implement
 * setViewModel so that the model lands in mViewModel, which getViewModel reads back.
 */
package com.lanretix.android.newspass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanretix.android.newspass.R;
import com.lanretix.android.newspass.viewmodel.PresentCampaignViewModel;

public abstract class PresentCampaignDialogBinding extends ViewDataBinding {
  /**
   * Bindable, so assigning it through the setter can be announced to property-change listeners;
   * null is allowed and is what getViewModel then returns.
   */
  @Bindable
  protected PresentCampaignViewModel mViewModel;

  protected PresentCampaignDialogBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The implementation in PresentCampaignDialogBindingImpl stores the model, marks it dirty and
   * schedules a rebind instead of updating views at once.
   */
  public abstract void setViewModel(@Nullable PresentCampaignViewModel viewModel);

  @Nullable
  public PresentCampaignViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PresentCampaignDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PresentCampaignDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters and the caller adds getRoot() later.
    return ViewDataBinding.<PresentCampaignDialogBinding>inflateInternal(inflater, R.layout.present_campaign_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static PresentCampaignDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PresentCampaignDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must place getRoot() in a hierarchy
    // itself.
    return ViewDataBinding.<PresentCampaignDialogBinding>inflateInternal(inflater, R.layout.present_campaign_dialog, null, false, component);
  }

  public static PresentCampaignDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PresentCampaignDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from present_campaign_dialog, so the binding found
    // for it is of this type.
    return (PresentCampaignDialogBinding)bind(component, view, R.layout.present_campaign_dialog);
  }
}
