/*
 * Exposes the search bar EditText of the area_tab_search_bar layout and holds an
 * AreaTabSearchFragment as its bindable variable. Static factories inflate the layout or attach to
 * a view already inflated from it. Reading the fragment goes through getFragment, while writing is
 * left to the subclass's setFragment. Factories without a component argument forward to their
 * twins with DataBindingUtil's default component.
 */
package com.lanretix.android.newspass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanretix.android.newspass.R;
import com.lanretix.android.newspass.fragment.AreaTabSearchFragment;

public abstract class AreaTabSearchBarBinding extends ViewDataBinding {
  @NonNull
  public final EditText searchbar;

  /**
   * Returned as-is by getFragment, and null until a fragment is set.
   */
  @Bindable
  protected AreaTabSearchFragment mFragment;

  /**
   * The subclass supplies the located search bar and its count of observable slots.
   */
  protected AreaTabSearchBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText searchbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchbar = searchbar;
  }

  @Nullable
  public AreaTabSearchFragment getFragment() {
    return mFragment;
  }

  public abstract void setFragment(@Nullable AreaTabSearchFragment fragment);

  @NonNull
  public static AreaTabSearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AreaTabSearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AreaTabSearchBarBinding>inflateInternal(inflater, R.layout.area_tab_search_bar, root, attachToRoot, component);
  }

  @NonNull
  public static AreaTabSearchBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AreaTabSearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, leaving the root unattached.
    return ViewDataBinding.<AreaTabSearchBarBinding>inflateInternal(inflater, R.layout.area_tab_search_bar, null, false, component);
  }

  public static AreaTabSearchBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AreaTabSearchBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires a view inflated from area_tab_search_bar.
    return (AreaTabSearchBarBinding)bind(component, view, R.layout.area_tab_search_bar);
  }
}
