/*
 * Typed access to the section header row layout listrow_tabsort_section_header, holding its title
 * and description TextViews as final fields so callers can set their text directly. The inflate
 * and bind overloads all resolve to ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * that layout id, and the short forms supply DataBindingUtil.getDefaultComponent(). The concrete
 * subclass fills both fields from views it finds by id.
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

public abstract class ListrowTabsortSectionHeaderBinding extends ViewDataBinding {
  /**
   * Non-null and set once in the constructor; nothing here binds text into it, so whatever a
   * caller writes stays until the caller writes again.
   */
  @NonNull
  public final TextView description;

  @NonNull
  public final TextView title;

  /**
   * The order is description before title; both are TextView, so a caller that swaps them compiles
   * fine but fills the wrong fields.
   */
  protected ListrowTabsortSectionHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView description, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.title = title;
  }

  /**
   * With attachToRoot false the parent only supplies layout params; the row is not added to it.
   */
  @NonNull
  public static ListrowTabsortSectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListrowTabsortSectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListrowTabsortSectionHeaderBinding>inflateInternal(inflater, R.layout.listrow_tabsort_section_header, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must attach the row and it gets no parent layout
   * params.
   */
  @NonNull
  public static ListrowTabsortSectionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListrowTabsortSectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListrowTabsortSectionHeaderBinding>inflateInternal(inflater, R.layout.listrow_tabsort_section_header, null, false, component);
  }

  /**
   * Attaches to a view already inflated from this layout, using the default component.
   */
  public static ListrowTabsortSectionHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListrowTabsortSectionHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The static three-argument ViewDataBinding.bind does the lookup; the cast narrows its result
    // to this type.
    return (ListrowTabsortSectionHeaderBinding)bind(component, view, R.layout.listrow_tabsort_section_header);
  }
}
