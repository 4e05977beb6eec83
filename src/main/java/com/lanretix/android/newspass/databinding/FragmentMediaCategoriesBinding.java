/*
 * Gives typed access to the single ListView of the media categories layout. inflate builds a new
 * view tree from R.layout.fragment_media_categories, and bind wraps a tree that is already
 * inflated. The overloads without a component supply DataBindingUtil.getDefaultComponent() and
 * delegate to the overloads that take one.
 */
package com.lanretix.android.newspass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanretix.android.newspass.R;

public abstract class FragmentMediaCategoriesBinding extends ViewDataBinding {
  @NonNull
  public final ListView list;

  protected FragmentMediaCategoriesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ListView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
  }

  @NonNull
  public static FragmentMediaCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The caller's parent and attach choice are passed through unchanged; with attachToRoot true
    // the root is also added to that parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMediaCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMediaCategoriesBinding>inflateInternal(inflater, R.layout.fragment_media_categories, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMediaCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMediaCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and attachToRoot is false, so the caller adds the returned root to a
    // container itself.
    return ViewDataBinding.<FragmentMediaCategoriesBinding>inflateInternal(inflater, R.layout.fragment_media_categories, null, false, component);
  }

  public static FragmentMediaCategoriesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMediaCategoriesBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base class's result to this type; the view tree passed in must come from
    // fragment_media_categories.
    return (FragmentMediaCategoriesBinding)bind(component, view, R.layout.fragment_media_categories);
  }
}
