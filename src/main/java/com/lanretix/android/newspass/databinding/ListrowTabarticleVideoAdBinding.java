/*
 * Declares the row binding for the listrow_tabarticle_video_ad layout, a row that holds an
 * ExoPlayer PlayerView. Public final fields expose the player and its container, a progress bar
 * with its background frame, and image views named on, off, close, feedback and endCard. They also
 * expose the frames that hold these views. A protected field holds the VideoAdViewModel, which
 * getViewModel reads and a subclass writes through the abstract setViewModel. The static inflate
 * and bind methods create or wrap the layout's views and return its binding, using the library's
 * default component unless one is given.
 */
package com.lanretix.android.newspass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.lanretix.android.newspass.R;
import com.lanretix.android.newspass.viewmodel.VideoAdViewModel;

public abstract class ListrowTabarticleVideoAdBinding extends ViewDataBinding {

  @NonNull
  public final TextView adSubjectName;

  @NonNull
  public final FrameLayout click;

  @NonNull
  public final ImageView close;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView endCard;

  @NonNull
  public final PlayerView exoplayer;

  @NonNull
  public final ImageView feedback;

  @NonNull
  public final FrameLayout feedbackArea;

  @NonNull
  public final ImageView off;

  @NonNull
  public final ImageView on;

  @NonNull
  public final FrameLayout playerContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FrameLayout progressBarBackground;

  @NonNull
  public final FrameLayout soundOnOff;

  @NonNull
  public final FrameLayout videoEndContents;

  /**
   * Null until setViewModel is called on a subclass; getViewModel returns it unchanged.
   */
  @Bindable
  protected VideoAdViewModel mViewModel;

  /**
   * This constructor only stores the references it is given. The argument order must match the
   * parameter order exactly: neighbouring parameters often share a type (FrameLayout, ImageView),
   * so a swap would still compile but put the wrong view in a field.
   */
  protected ListrowTabarticleVideoAdBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView adSubjectName, FrameLayout click, ImageView close,
      FrameLayout container, ImageView endCard, PlayerView exoplayer, ImageView feedback,
      FrameLayout feedbackArea, ImageView off, ImageView on, FrameLayout playerContainer,
      ProgressBar progressBar, FrameLayout progressBarBackground, FrameLayout soundOnOff,
      FrameLayout videoEndContents) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adSubjectName = adSubjectName;
    this.click = click;
    this.close = close;
    this.container = container;
    this.endCard = endCard;
    this.exoplayer = exoplayer;
    this.feedback = feedback;
    this.feedbackArea = feedbackArea;
    this.off = off;
    this.on = on;
    this.playerContainer = playerContainer;
    this.progressBar = progressBar;
    this.progressBarBackground = progressBarBackground;
    this.soundOnOff = soundOnOff;
    this.videoEndContents = videoEndContents;
  }

  /**
   * The annotation allows null; the subclass decides how a new model reaches the views.
   */
  public abstract void setViewModel(@Nullable VideoAdViewModel viewModel);

  @Nullable
  public VideoAdViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ListrowTabarticleVideoAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component. With attachToRoot false,
    // root only supplies layout parameters and the row is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListrowTabarticleVideoAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListrowTabarticleVideoAdBinding>inflateInternal(inflater, R.layout.listrow_tabarticle_video_ad, root, attachToRoot, component);
  }

  @NonNull
  public static ListrowTabarticleVideoAdBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root view is neither attached nor given layout parameters
    // from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListrowTabarticleVideoAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListrowTabarticleVideoAdBinding>inflateInternal(inflater, R.layout.listrow_tabarticle_video_ad, null, false, component);
  }

  public static ListrowTabarticleVideoAdBinding bind(@NonNull View view) {
    // Wraps a view that already exists. The cast in the two-argument form assumes the view was
    // inflated from listrow_tabarticle_video_ad.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListrowTabarticleVideoAdBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListrowTabarticleVideoAdBinding)bind(component, view, R.layout.listrow_tabarticle_video_ad);
  }
}
