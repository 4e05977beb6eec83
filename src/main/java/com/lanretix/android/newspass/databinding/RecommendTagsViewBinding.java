/*
 * Gives typed access to three views in the recommend_tags_view layout: two TagsView instances and
 * one TextView. The layout declares no variables, so there is no model to set. Every inflate and
 * bind path uses the recommend_tags_view id. The forms without a component argument substitute
 * DataBindingUtil.getDefaultComponent().
 */
package com.lanretix.android.newspass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanretix.android.newspass.R;
import com.lanretix.android.newspass.view.TagsView;

public abstract class RecommendTagsViewBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the view with id feeds; never null.
   */
  @NonNull
  public final TagsView feeds;

  /**
   * Bound from the view with id other_media.
   */
  @NonNull
  public final TextView otherMedia;

  /**
   * Bound from the view with id tags; the same TagsView type as feeds but a separate view.
   */
  @NonNull
  public final TagsView tags;

  protected RecommendTagsViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TagsView feeds,
      TextView otherMedia,
      TagsView tags) {
    // The local field count is passed through for observable slots; subclasses pass zero, since
    // nothing here is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.feeds = feeds;
    this.otherMedia = otherMedia;
    this.tags = tags;
  }

  @NonNull
  public static RecommendTagsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecommendTagsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot chooses whether the inflated root is added to root; false leaves that to the
    // caller.
    return ViewDataBinding.<RecommendTagsViewBinding>inflateInternal(inflater, R.layout.recommend_tags_view, root, attachToRoot, component);
  }

  @NonNull
  public static RecommendTagsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecommendTagsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, so getRoot() must be added to a parent by the caller.
    return ViewDataBinding.<RecommendTagsViewBinding>inflateInternal(inflater, R.layout.recommend_tags_view, null, false, component);
  }

  public static RecommendTagsViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecommendTagsViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from recommend_tags_view for the cast to hold.
    return (RecommendTagsViewBinding)bind(component, view, R.layout.recommend_tags_view);
  }
}
