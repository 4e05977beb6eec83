/*
 * Declares the single container view and the bound MediaArticlesPreviewActivity for the
 * activity_media_articles layout. Static bind and inflate helpers pass that layout's resource id
 * to the base class and cast the returned binding. setActivity is abstract, so a subclass stores
 * the activity and refreshes the views.
 */
package com.lanretix.android.newspass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanretix.android.newspass.R;
import com.lanretix.android.newspass.activity.MediaArticlesPreviewActivity;

public abstract class ActivityMediaArticlesBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout container;

  /**
   * Returned by getActivity and assigned by a subclass's setActivity.
   */
  @Bindable
  protected MediaArticlesPreviewActivity mActivity;

  protected ActivityMediaArticlesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  public abstract void setActivity(@Nullable MediaArticlesPreviewActivity activity);

  @Nullable
  public MediaArticlesPreviewActivity getActivity() {
    return mActivity;
  }

  /**
   * Overloads without a component use DataBindingUtil's default component.
   */
  public static ActivityMediaArticlesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMediaArticlesBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityMediaArticlesBinding)bind(component, view, R.layout.activity_media_articles);
  }

  @NonNull
  public static ActivityMediaArticlesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMediaArticlesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot keep their usual LayoutInflater meaning, and the result is cast to
    // this binding type.
    return (ActivityMediaArticlesBinding)inflateInternal(inflater, R.layout.activity_media_articles, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMediaArticlesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMediaArticlesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the root view itself.
    return (ActivityMediaArticlesBinding)inflateInternal(inflater, R.layout.activity_media_articles, null, false, component);
  }
}
