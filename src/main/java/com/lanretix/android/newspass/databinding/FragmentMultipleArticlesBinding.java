/*
 * Abstract binding for the multiple articles layout. It exposes the root container FrameLayout and
 * the included error view binding, with a MultipleArticlesViewModel as its variable. The subclass
 * implements setViewmodel and the view updates, while getViewmodel returns the stored reference.
 * All inflate overloads end in inflateInternal for fragment_multiple_articles, with the short
 * forms supplying the default component and, for the inflater-only ones, no parent. bind casts a
 * binding over a view that is already inflated.
 */
package com.lanretix.android.newspass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanretix.android.newspass.R;
import com.lanretix.android.newspass.viewmodel.MultipleArticlesViewModel;

public abstract class FragmentMultipleArticlesBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ErrorViewBinding error;

  @Bindable
  protected MultipleArticlesViewModel mViewmodel;

  protected FragmentMultipleArticlesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout container, ErrorViewBinding error) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.error = error;
  }

  /**
   * In the generated subclass, this stores the model, sets its dirty bit and requests a rebind.
   */
  public abstract void setViewmodel(@Nullable MultipleArticlesViewModel viewmodel);

  @Nullable
  public MultipleArticlesViewModel getViewmodel() {
    // Returns the last model set, or null before any call.
    return mViewmodel;
  }

  @NonNull
  public static FragmentMultipleArticlesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMultipleArticlesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing root and attachToRoot lets the inflater size the view against the parent and
    // optionally add it there.
    return ViewDataBinding.<FragmentMultipleArticlesBinding>inflateInternal(inflater, R.layout.fragment_multiple_articles, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMultipleArticlesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMultipleArticlesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller owns placing the returned root view.
    return ViewDataBinding.<FragmentMultipleArticlesBinding>inflateInternal(inflater, R.layout.fragment_multiple_articles, null, false, component);
  }

  public static FragmentMultipleArticlesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMultipleArticlesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from fragment_multiple_articles.
    return (FragmentMultipleArticlesBinding)bind(component, view, R.layout.fragment_multiple_articles);
  }
}
