/*
 * Holds typed references to the views of the toolbar_bottom layout and to the ToolbarViewModel
 * variable, and offers static factories that either inflate that layout or attach to a view
 * already inflated from it. A subclass locates each view and passes it to the constructor.
 * setViewModel is abstract, so the concrete class decides how a new model marks bindings for
 * refresh. The inflate and bind overloads without a component argument pass DataBindingUtil's
 * default component to their deprecated counterparts.
 */
package com.lanretix.android.newspass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanretix.android.newspass.R;
import com.lanretix.android.newspass.viewmodel.ToolbarViewModel;

public abstract class ToolbarBottomBinding extends ViewDataBinding {
  @NonNull
  public final View home;

  @NonNull
  public final ImageView iconHome;

  @NonNull
  public final ImageView iconMore;

  @NonNull
  public final ImageView iconRightHome;

  @NonNull
  public final ImageView iconShare;

  @NonNull
  public final View more;

  @NonNull
  public final FrameLayout rightHome;

  @NonNull
  public final View share;

  @NonNull
  public final ImageView textSize;

  @NonNull
  public final View textSizeArea;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout toolbar;

  /**
   * Last model passed to setViewModel; it is null until one is set, and getViewModel returns it as
   * stored.
   */
  @Bindable
  protected ToolbarViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass may register. The views are
   * stored in the order they are listed, so a caller must pass them in exactly this order.
   */
  protected ToolbarBottomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View home, ImageView iconHome, ImageView iconMore, ImageView iconRightHome,
      ImageView iconShare, View more, FrameLayout rightHome, View share, ImageView textSize,
      View textSizeArea, TextView title, ConstraintLayout toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.home = home;
    this.iconHome = iconHome;
    this.iconMore = iconMore;
    this.iconRightHome = iconRightHome;
    this.iconShare = iconShare;
    this.more = more;
    this.rightHome = rightHome;
    this.share = share;
    this.textSize = textSize;
    this.textSizeArea = textSizeArea;
    this.title = title;
    this.toolbar = toolbar;
  }

  /**
   * Implementations store the model and schedule a rebind; the annotation allows null.
   */
  public abstract void setViewModel(@Nullable ToolbarViewModel viewModel);

  @Nullable
  public ToolbarViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ToolbarBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ToolbarBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolbarBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.toolbar_bottom with root as parent, adding the result to root only when
    // attachToRoot is true, and returns the binding for that layout.
    return ViewDataBinding.<ToolbarBottomBinding>inflateInternal(inflater, R.layout.toolbar_bottom, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ToolbarBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the view is never attached and no parent layout params are
    // applied to it.
    return ViewDataBinding.<ToolbarBottomBinding>inflateInternal(inflater, R.layout.toolbar_bottom, null, false, component);
  }

  public static ToolbarBottomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolbarBottomBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from a toolbar_bottom layout for this cast to hold.
    return (ToolbarBottomBinding)bind(component, view, R.layout.toolbar_bottom);
  }
}
