/*
 * Abstract binding for the media search layout. It holds the included error view's binding, the
 * results ListView, the search EditText, and a MediaListAdapter that serves as the layout's
 * viewmodel variable. Storing the adapter and refreshing the views is left to the subclass's
 * setViewmodel, while getViewmodel only returns the stored field. The inflate overloads all go
 * through inflateInternal with fragment_media_search, and bind attaches to a view already inflated
 * from that layout.
 */
package com.lanretix.android.newspass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanretix.android.newspass.R;
import com.lanretix.android.newspass.fragment.adapter.MediaListAdapter;

public abstract class FragmentMediaSearchBinding extends ViewDataBinding {
  @NonNull
  public final ErrorViewBinding error;

  @NonNull
  public final ListView list;

  @NonNull
  public final EditText searchbar;

  @Bindable
  protected MediaListAdapter mViewmodel;

  protected FragmentMediaSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ErrorViewBinding error, ListView list, EditText searchbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.error = error;
    this.list = list;
    this.searchbar = searchbar;
  }

  /**
   * In the generated subclass, this stores the adapter, marks it dirty and requests a rebind,
   * which recomputes the error and list visibility.
   */
  public abstract void setViewmodel(@Nullable MediaListAdapter viewmodel);

  @Nullable
  public MediaListAdapter getViewmodel() {
    // Returns the last adapter set, or null before any call.
    return mViewmodel;
  }

  @NonNull
  public static FragmentMediaSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMediaSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMediaSearchBinding>inflateInternal(inflater, R.layout.fragment_media_search, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMediaSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMediaSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller must add the root view somewhere
    // itself.
    return ViewDataBinding.<FragmentMediaSearchBinding>inflateInternal(inflater, R.layout.fragment_media_search, null, false, component);
  }

  public static FragmentMediaSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMediaSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from fragment_media_search.
    return (FragmentMediaSearchBinding)bind(component, view, R.layout.fragment_media_search);
  }
}
