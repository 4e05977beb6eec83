/*
 * Gives typed access to listrow_recommend_tag through an icon ImageView, an inner LinearLayout and
 * a tag-name TextView, held in final fields that the constructor fills once. inflate builds a new
 * tree from the layout, while bind wraps a tree already inflated from it. The overloads lacking a
 * component fetch DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones that
 * take it.
 */
package com.lanretix.android.newspass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanretix.android.newspass.R;

public abstract class ListrowRecommendTagBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout layout2;

  @NonNull
  public final TextView tagname;

  /**
   * Subclasses must pass the views in this icon, layout2, tagname order, since the constructor
   * assigns them by position.
   */
  protected ListrowRecommendTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon,
      LinearLayout layout2,
      TextView tagname) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.layout2 = layout2;
    this.tagname = tagname;
  }

  @NonNull
  public static ListrowRecommendTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless the app registered one with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListrowRecommendTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the row is added to root, and the binding is returned rather than the
    // parent view.
    return ViewDataBinding.<ListrowRecommendTagBinding>inflateInternal(inflater, R.layout.listrow_recommend_tag, root, attachToRoot, component);
  }

  @NonNull
  public static ListrowRecommendTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListrowRecommendTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given here, so the layout_ attributes on the layout's root element are not
    // applied.
    return ViewDataBinding.<ListrowRecommendTagBinding>inflateInternal(inflater, R.layout.listrow_recommend_tag, null, false, component);
  }

  public static ListrowRecommendTagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListrowRecommendTagBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view that is the root of a listrow_recommend_tag tree; the layout id picks the
    // concrete binding class.
    return (ListrowRecommendTagBinding)bind(component, view, R.layout.listrow_recommend_tag);
  }
}
