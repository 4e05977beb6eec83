/*
 * Gives typed access to the views of the activity_main layout as final fields and holds two bound
 * variables, a MainActivity and a TabsViewModel. The setters for both variables are left to a
 * subclass. The inflate and bind overloads all pass R.layout.activity_main to ViewDataBinding and
 * cast the result, so the concrete binding comes from the library's mapping for that id. Overloads
 * without a component argument fall back to DataBindingUtil's default component.
 */
package com.lanretix.android.newspass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanretix.android.newspass.R;
import com.lanretix.android.newspass.activity.MainActivity;
import com.lanretix.android.newspass.view.PopupBubbleView;
import com.lanretix.android.newspass.viewmodel.TabsViewModel;

@SuppressWarnings("unused")
public abstract class ActivityMainBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned once by the constructor, so references stay fixed for
   * the binding's lifetime.
   */
  @NonNull
  public final FrameLayout activityMain;

  @NonNull
  public final View badge;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final Button buttonHome;

  @NonNull
  public final Button buttonNotice;

  @NonNull
  public final Button buttonSearch;

  @NonNull
  public final Button buttonSettings;

  @NonNull
  public final Button buttonWatch;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FrameLayout footerNotice;

  @NonNull
  public final View newTip;

  @NonNull
  public final ImageView popupBubbleImg;

  @NonNull
  public final PopupBubbleView popupBubbleView;

  @NonNull
  public final CoordinatorLayout snackbarArea;

  @Bindable
  protected MainActivity mActivity;

  @Bindable
  protected TabsViewModel mTabsViewModel;

  /**
   * Views arrive positionally. Five arguments share the Button type, so passing them in the wrong
   * order would still compile but wire the wrong button to each field.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout activityMain, View badge, LinearLayout bottomBar, Button buttonHome,
      Button buttonNotice, Button buttonSearch, Button buttonSettings, Button buttonWatch,
      FrameLayout container, FrameLayout footerNotice, View newTip, ImageView popupBubbleImg,
      PopupBubbleView popupBubbleView, CoordinatorLayout snackbarArea) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityMain = activityMain;
    this.badge = badge;
    this.bottomBar = bottomBar;
    this.buttonHome = buttonHome;
    this.buttonNotice = buttonNotice;
    this.buttonSearch = buttonSearch;
    this.buttonSettings = buttonSettings;
    this.buttonWatch = buttonWatch;
    this.container = container;
    this.footerNotice = footerNotice;
    this.newTip = newTip;
    this.popupBubbleImg = popupBubbleImg;
    this.popupBubbleView = popupBubbleView;
    this.snackbarArea = snackbarArea;
  }

  /**
   * Implemented by the subclass, which stores the value in mActivity and schedules a rebind.
   */
  public abstract void setActivity(@Nullable MainActivity activity);

  @Nullable
  public MainActivity getActivity() {
    return mActivity;
  }

  /**
   * Also implemented by the subclass and stored in mTabsViewModel. The getters below return only
   * what these setters stored.
   */
  public abstract void setTabsViewModel(@Nullable TabsViewModel tabsViewModel);

  @Nullable
  public TabsViewModel getTabsViewModel() {
    return mTabsViewModel;
  }

  /**
   * Delegates to the four-argument overload with the default component.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an already inflated view, which must come from activity_main for the cast to hold.
   */
  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityMainBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with a null root and attachToRoot false, so the caller must attach the
    // returned root view.
    return (ActivityMainBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
