/*
 * Gives typed access to the fragment_empty_follow layout, which holds two included sub-layouts
 * exposed as followAdd and tagsview. Every inflate and bind overload funnels into ViewDataBinding
 * with that one layout id. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). FragmentEmptyFollowBindingImpl supplies the two child
 * bindings through the constructor.
 */
package com.lanretix.android.newspass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanretix.android.newspass.R;

public abstract class FragmentEmptyFollowBinding extends ViewDataBinding {
  @NonNull
  public final ListrowFollowAddButtonBinding followAdd;

  @NonNull
  public final RecommendTagsViewBinding tagsview;

  /**
   * _localFieldCount sets how many observable slots the base class tracks;
   * FragmentEmptyFollowBindingImpl passes 2, one per child binding.
   */
  protected FragmentEmptyFollowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ListrowFollowAddButtonBinding followAdd, RecommendTagsViewBinding tagsview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.followAdd = followAdd;
    this.tagsview = tagsview;
  }

  /**
   * When attachToRoot is true the inflated layout is added to root; otherwise root is only used to
   * build layout parameters for the inflated view.
   */
  @NonNull
  public static FragmentEmptyFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEmptyFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEmptyFollowBinding>inflateInternal(inflater, R.layout.fragment_empty_follow, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEmptyFollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEmptyFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return ViewDataBinding.<FragmentEmptyFollowBinding>inflateInternal(inflater, R.layout.fragment_empty_follow, null, false, component);
  }

  public static FragmentEmptyFollowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEmptyFollowBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding tied to view for the fragment_empty_follow layout; the cast assumes view
    // was inflated from that layout.
    return (FragmentEmptyFollowBinding)bind(component, view, R.layout.fragment_empty_follow);
  }
}
