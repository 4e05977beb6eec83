/*
 * Declares the typed view handles and the two bindable variables of the media articles screen. The
 * views include an included error binding, a follow button, the article list and a
 * swipe-to-refresh container. A fragment and a list view model are held in mFragment and
 * mViewmodel through abstract setters that the subclass implements, and the getters return the
 * last value set, which is null before any. The static inflate and bind methods resolve
 * R.layout.fragment_media_articles, and the overloads without a component fill in
 * DataBindingUtil.getDefaultComponent().
 */
package com.lanretix.android.newspass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lanretix.android.newspass.R;
import com.lanretix.android.newspass.fragment.MediaArticlesFragment;
import com.lanretix.android.newspass.viewmodel.MediaArticlesListViewModel;

public abstract class FragmentMediaArticlesBinding extends ViewDataBinding {
  @NonNull
  public final ErrorViewBinding error;

  @NonNull
  public final Button followButton;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView mediaDescription;

  @NonNull
  public final ImageView mediaIcon;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  /**
   * Protected so the subclass setters can assign it directly; getFragment only reads it back.
   */
  @Bindable
  protected MediaArticlesFragment mFragment;

  @Bindable
  protected MediaArticlesListViewModel mViewmodel;

  protected FragmentMediaArticlesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ErrorViewBinding error,
      Button followButton,
      RecyclerView list,
      TextView mediaDescription,
      ImageView mediaIcon,
      SwipeRefreshLayout swipeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.error = error;
    this.followButton = followButton;
    this.list = list;
    this.mediaDescription = mediaDescription;
    this.mediaIcon = mediaIcon;
    this.swipeLayout = swipeLayout;
  }

  /**
   * In FragmentMediaArticlesBindingImpl this stores the fragment, sets dirty bit 0x1, notifies
   * property 9 and requests a rebind.
   */
  public abstract void setFragment(@Nullable MediaArticlesFragment fragment);

  @Nullable
  public MediaArticlesFragment getFragment() {
    return mFragment;
  }

  /**
   * In FragmentMediaArticlesBindingImpl this stores the model, sets dirty bit 0x2, notifies
   * property 20 and requests a rebind.
   */
  public abstract void setViewmodel(@Nullable MediaArticlesListViewModel viewmodel);

  @Nullable
  public MediaArticlesListViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentMediaArticlesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The caller's parent and attach choice are passed through; with attachToRoot true the
    // inflated root is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMediaArticlesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMediaArticlesBinding>inflateInternal(inflater, R.layout.fragment_media_articles, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMediaArticlesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMediaArticlesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false return a detached root for the caller to place.
    return ViewDataBinding.<FragmentMediaArticlesBinding>inflateInternal(inflater, R.layout.fragment_media_articles, null, false, component);
  }

  public static FragmentMediaArticlesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMediaArticlesBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view tree that is already inflated instead of creating one; the cast assumes that
    // tree came from fragment_media_articles.
    return (FragmentMediaArticlesBinding)bind(component, view, R.layout.fragment_media_articles);
  }
}
