/*
 * Gives typed access to the fragment_feedback_dialog layout through ten views held in final fields
 * and one bindable FeedbackDialogFragment variable. Three of the text fields use FontFitTextView
 * from this app's viewholder package, alongside platform ImageView and ConstraintLayout fields.
 * setFragment is abstract and left to a subclass. Every inflate and bind overload resolves to
 * ViewDataBinding with the same layout id, using DataBindingUtil.getDefaultComponent() when no
 * component is passed.
 */
package com.lanretix.android.newspass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanretix.android.newspass.R;
import com.lanretix.android.newspass.fragment.dialog.FeedbackDialogFragment;
import com.lanretix.android.newspass.view.viewholder.FontFitTextView;

public abstract class FragmentFeedbackDialogBinding extends ViewDataBinding {
  @NonNull
  public final FontFitTextView addMediaName;

  @NonNull
  public final ImageView addWhiteIcon;

  @NonNull
  public final ConstraintLayout constraintLayout6;

  @NonNull
  public final ConstraintLayout constraintLayout7;

  @NonNull
  public final ConstraintLayout feedback;

  @NonNull
  public final FontFitTextView mediaName;

  @NonNull
  public final ConstraintLayout open;

  @NonNull
  public final ImageView openIcon;

  @NonNull
  public final FontFitTextView removeMediaName;

  @NonNull
  public final ImageView removeWhiteIcon;

  /**
   * Holds the fragment passed to setFragment; getFragment returns it, or null before any call.
   */
  @Bindable
  protected FeedbackDialogFragment mFragment;

  /**
   * Views are assigned in parameter order. Four ConstraintLayout, three FontFitTextView and three
   * ImageView parameters share types, so a caller that swaps two of the same type still compiles
   * but fills the wrong field.
   */
  protected FragmentFeedbackDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FontFitTextView addMediaName, ImageView addWhiteIcon, ConstraintLayout constraintLayout6,
      ConstraintLayout constraintLayout7, ConstraintLayout feedback, FontFitTextView mediaName,
      ConstraintLayout open, ImageView openIcon, FontFitTextView removeMediaName,
      ImageView removeWhiteIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addMediaName = addMediaName;
    this.addWhiteIcon = addWhiteIcon;
    this.constraintLayout6 = constraintLayout6;
    this.constraintLayout7 = constraintLayout7;
    this.feedback = feedback;
    this.mediaName = mediaName;
    this.open = open;
    this.openIcon = openIcon;
    this.removeMediaName = removeMediaName;
    this.removeWhiteIcon = removeWhiteIcon;
  }

  /**
   * getFragment reads mFragment, so an implementation that does not assign it leaves getFragment
   * returning null.
   */
  public abstract void setFragment(@Nullable FeedbackDialogFragment fragment);

  @Nullable
  public FeedbackDialogFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static FragmentFeedbackDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component from DataBindingUtil; with attachToRoot true the inflated
    // layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFeedbackDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFeedbackDialogBinding>inflateInternal(inflater, R.layout.fragment_feedback_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFeedbackDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFeedbackDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching; the caller adds the returned root view
    // itself.
    return ViewDataBinding.<FragmentFeedbackDialogBinding>inflateInternal(inflater, R.layout.fragment_feedback_dialog, null, false, component);
  }

  public static FragmentFeedbackDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFeedbackDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from fragment_feedback_dialog.
    return (FragmentFeedbackDialogBinding)bind(component, view, R.layout.fragment_feedback_dialog);
  }
}
