/*
 * Exposes a Button and two plain views from the tab_sort_howto_tutorial layout as typed fields,
 * with no variables. The static inflate and bind methods resolve to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id. The forms without a
 * component argument use DataBindingUtil.getDefaultComponent().
 */
package com.lanretix.android.newspass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanretix.android.newspass.R;

public abstract class TabSortHowtoTutorialBinding extends ViewDataBinding {
  /**
   * Taken from the view whose id is button.
   */
  @NonNull
  public final Button button;

  /**
   * tutorial1 and tutorial2 are typed as View, so callers get no subtype methods without a cast.
   */
  @NonNull
  public final View tutorial1;

  @NonNull
  public final View tutorial2;

  /**
   * Stores views found by the subclass; the local field count is forwarded untouched.
   */
  protected TabSortHowtoTutorialBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button,
      View tutorial1,
      View tutorial2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.tutorial1 = tutorial1;
    this.tutorial2 = tutorial2;
  }

  @NonNull
  public static TabSortHowtoTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TabSortHowtoTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TabSortHowtoTutorialBinding>inflateInternal(inflater, R.layout.tab_sort_howto_tutorial, root, attachToRoot, component);
  }

  @NonNull
  public static TabSortHowtoTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TabSortHowtoTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, so getRoot() must be added to a parent by the caller.
    return ViewDataBinding.<TabSortHowtoTutorialBinding>inflateInternal(inflater, R.layout.tab_sort_howto_tutorial, null, false, component);
  }

  public static TabSortHowtoTutorialBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TabSortHowtoTutorialBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for views inflated from tab_sort_howto_tutorial.
    return (TabSortHowtoTutorialBinding)bind(component, view, R.layout.tab_sort_howto_tutorial);
  }
}
