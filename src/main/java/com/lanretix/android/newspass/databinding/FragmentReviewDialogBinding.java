/*
 * Gives a review dialog fragment typed access to the views of fragment_review_dialog, plus a
 * bindable ReviewDialogFragment variable. The views are several LinearLayout groups, the buttons
 * placed beside them, and five gray and five yellow star images. A subclass decides how
 * setFragment applies the variable. Callers either inflate the layout or attach to an existing
 * view with bind, and every overload ends in a base-class call with the layout id and a binding
 * component. All view references are set once in the constructor and never reassigned.
 */
package com.lanretix.android.newspass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanretix.android.newspass.R;
import com.lanretix.android.newspass.fragment.dialog.ReviewDialogFragment;

public abstract class FragmentReviewDialogBinding extends ViewDataBinding {
  /**
   * Each view field is public, final and marked non-null, so code holding the binding reads views
   * directly instead of looking them up by id.
   */
  @NonNull
  public final LinearLayout reviewButtons;

  @NonNull
  public final LinearLayout reviewDialogEvaluation;

  @NonNull
  public final Button reviewDialogEvaluationNegativeButton;

  @NonNull
  public final Button reviewDialogEvaluationPositiveButton;

  @NonNull
  public final LinearLayout reviewDialogFirst;

  @NonNull
  public final Button reviewDialogFirstNotReviewButton;

  @NonNull
  public final LinearLayout reviewDialogLast;

  @NonNull
  public final Button reviewDialogLastButton;

  @NonNull
  public final LinearLayout reviewDialogMaxEvaluation;

  @NonNull
  public final Button reviewDialogMaxEvaluationNegativeButton;

  @NonNull
  public final Button reviewDialogMaxEvaluationPositiveButton;

  /**
   * Gray and yellow star images come as parallel sets numbered 1 to 5. This class only holds
   * references to them and changes none of them.
   */
  @NonNull
  public final ImageView starGray1;

  @NonNull
  public final ImageView starGray2;

  @NonNull
  public final ImageView starGray3;

  @NonNull
  public final ImageView starGray4;

  @NonNull
  public final ImageView starGray5;

  @NonNull
  public final ImageView starYellow1;

  @NonNull
  public final ImageView starYellow2;

  @NonNull
  public final ImageView starYellow3;

  @NonNull
  public final ImageView starYellow4;

  @NonNull
  public final ImageView starYellow5;

  /**
   * Only setFragment in a subclass writes this field. It stays null until then, and getFragment
   * reflects it.
   */
  @Bindable
  protected ReviewDialogFragment mFragment;

  /**
   * Many parameters share a type (LinearLayout, Button or ImageView), so two arguments of the same
   * type passed in swapped order compile without error and put the wrong view in a field. Keep the
   * argument order matched to the field each one is stored in.
   */
  protected FragmentReviewDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout reviewButtons, LinearLayout reviewDialogEvaluation,
      Button reviewDialogEvaluationNegativeButton, Button reviewDialogEvaluationPositiveButton,
      LinearLayout reviewDialogFirst, Button reviewDialogFirstNotReviewButton,
      LinearLayout reviewDialogLast, Button reviewDialogLastButton,
      LinearLayout reviewDialogMaxEvaluation, Button reviewDialogMaxEvaluationNegativeButton,
      Button reviewDialogMaxEvaluationPositiveButton, ImageView starGray1, ImageView starGray2,
      ImageView starGray3, ImageView starGray4, ImageView starGray5, ImageView starYellow1,
      ImageView starYellow2, ImageView starYellow3, ImageView starYellow4, ImageView starYellow5) {
    // The base class sizes its observed-field table from _localFieldCount before any view is
    // stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.reviewButtons = reviewButtons;
    this.reviewDialogEvaluation = reviewDialogEvaluation;
    this.reviewDialogEvaluationNegativeButton = reviewDialogEvaluationNegativeButton;
    this.reviewDialogEvaluationPositiveButton = reviewDialogEvaluationPositiveButton;
    this.reviewDialogFirst = reviewDialogFirst;
    this.reviewDialogFirstNotReviewButton = reviewDialogFirstNotReviewButton;
    this.reviewDialogLast = reviewDialogLast;
    this.reviewDialogLastButton = reviewDialogLastButton;
    this.reviewDialogMaxEvaluation = reviewDialogMaxEvaluation;
    this.reviewDialogMaxEvaluationNegativeButton = reviewDialogMaxEvaluationNegativeButton;
    this.reviewDialogMaxEvaluationPositiveButton = reviewDialogMaxEvaluationPositiveButton;
    this.starGray1 = starGray1;
    this.starGray2 = starGray2;
    this.starGray3 = starGray3;
    this.starGray4 = starGray4;
    this.starGray5 = starGray5;
    this.starYellow1 = starYellow1;
    this.starYellow2 = starYellow2;
    this.starYellow3 = starYellow3;
    this.starYellow4 = starYellow4;
    this.starYellow5 = starYellow5;
  }

  /**
   * Subclasses define how a new fragment reaches the views; this class only declares the hook.
   */
  public abstract void setFragment(@Nullable ReviewDialogFragment fragment);

  @Nullable
  public ReviewDialogFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static FragmentReviewDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component and goes through the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentReviewDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given here, and the call goes through the component-taking overload with the
    // default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentReviewDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attach, so the inflated view comes back detached from any
    // parent.
    return ViewDataBinding.<FragmentReviewDialogBinding>inflateInternal(inflater, R.layout.fragment_review_dialog, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentReviewDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent and the attach flag are passed through as given. Attaching only happens when a
    // non-null parent is supplied together with attachToRoot true.
    return ViewDataBinding.<FragmentReviewDialogBinding>inflateInternal(inflater, R.layout.fragment_review_dialog, root, attachToRoot, component);
  }

  public static FragmentReviewDialogBinding bind(@NonNull View view) {
    // Uses the default component. The view must come from fragment_review_dialog.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentReviewDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // If the existing binding on the view is of another type, this cast throws ClassCastException.
    return (FragmentReviewDialogBinding)bind(component, view, R.layout.fragment_review_dialog);
  }
}
