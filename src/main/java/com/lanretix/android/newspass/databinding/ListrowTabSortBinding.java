/*
 * Binding holder for the listrow_tab_sort row layout that exposes its four views as public final
 * fields and has no variables. The static bind overloads wrap a view that is already inflated, and
 * the inflate overloads create a new row. The short overloads pass DataBindingUtil's default
 * component on to the deprecated ones. Those call the ViewDataBinding helpers with
 * R.layout.listrow_tab_sort and cast the result to this type. The concrete subclass looks up the
 * views and hands them to the protected constructor.
 */
package com.lanretix.android.newspass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanretix.android.newspass.R;

public abstract class ListrowTabSortBinding extends ViewDataBinding {

  @NonNull public final ImageView addButton;

  @NonNull public final LinearLayout baseCell;

  @NonNull public final AppCompatTextView tabName;

  @NonNull public final LinearLayout topicCell;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks, and it is passed to
   * the base class unchanged. The view arguments are stored as final fields, so they cannot be
   * replaced after the binding is built.
   */
  protected ListrowTabSortBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView addButton, LinearLayout baseCell, AppCompatTextView tabName,
      LinearLayout topicCell) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addButton = addButton;
    this.baseCell = baseCell;
    this.tabName = tabName;
    this.topicCell = topicCell;
  }

  public static ListrowTabSortBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListrowTabSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListrowTabSortBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because the inherited helper returns the base ViewDataBinding type.
    return (ListrowTabSortBinding)bind(component, view, R.layout.listrow_tab_sort);
  }

  @Deprecated
  @NonNull
  public static ListrowTabSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ListrowTabSortBinding)inflateInternal(inflater, R.layout.listrow_tab_sort, root, attachToRoot, component);
  }

  @NonNull
  public static ListrowTabSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListrowTabSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the row comes back detached, and the caller must
    // add it to a parent itself.
    return (ListrowTabSortBinding)inflateInternal(inflater, R.layout.listrow_tab_sort, null, false, component);
  }
}
