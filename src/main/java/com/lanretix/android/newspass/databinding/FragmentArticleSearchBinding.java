/*
 * Declares the views and the three bindable variables of the article search layout, and leaves the
 * setters for those variables to a subclass. The constructor only stores the views it receives and
 * passes the local field count on to ViewDataBinding. The inflate and bind methods create
 * instances from fragment_article_search. Their overloads without a component use
 * DataBindingUtil's default component.
 */
package com.lanretix.android.newspass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lanretix.android.newspass.R;
import com.lanretix.android.newspass.fragment.ArticleSearchFragment;
import com.lanretix.android.newspass.viewmodel.SearchViewModel;
import com.lanretix.android.newspass.viewmodel.SearchedArticleViewModel;

public abstract class FragmentArticleSearchBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout articles;

  /**
   * Binding object for the included error layout rather than a plain View, so it carries its own
   * variables.
   */
  @NonNull
  public final ErrorViewBinding error;

  @NonNull
  public final RelativeLayout historyLabel;

  @NonNull
  public final ScrollView recommends;

  @NonNull
  public final RecyclerView result;

  @NonNull
  public final EditText searchbar;

  @NonNull
  public final LinearLayout searchtags;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final ListView taglist;

  /**
   * Binding object for the included recommend-tags layout, also exposed as a nested binding.
   */
  @NonNull
  public final RecommendTagsViewBinding tagsview;

  @NonNull
  public final TextView unfocusSearchbar;

  /**
   * The getters below return these fields directly, so each one is null until it has been
   * assigned.
   */
  @Bindable
  protected ArticleSearchFragment mFragment;

  @Bindable
  protected SearchViewModel mSearchVM;

  @Bindable
  protected SearchedArticleViewModel mSearchedVM;

  /**
   * _localFieldCount tells ViewDataBinding how many observable slots an implementation will
   * register; every view argument is stored unchanged.
   */
  protected FragmentArticleSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout articles, ErrorViewBinding error, RelativeLayout historyLabel,
      ScrollView recommends, RecyclerView result, EditText searchbar, LinearLayout searchtags,
      SwipeRefreshLayout swipeLayout, ListView taglist, RecommendTagsViewBinding tagsview,
      TextView unfocusSearchbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.articles = articles;
    this.error = error;
    this.historyLabel = historyLabel;
    this.recommends = recommends;
    this.result = result;
    this.searchbar = searchbar;
    this.searchtags = searchtags;
    this.swipeLayout = swipeLayout;
    this.taglist = taglist;
    this.tagsview = tagsview;
    this.unfocusSearchbar = unfocusSearchbar;
  }

  @Nullable
  public ArticleSearchFragment getFragment() {
    return mFragment;
  }

  /**
   * Each of the three setters is left abstract, and an implementing subclass decides how a new
   * value is stored and rebound.
   */
  public abstract void setFragment(@Nullable ArticleSearchFragment fragment);

  @Nullable
  public SearchViewModel getSearchVM() {
    return mSearchVM;
  }

  public abstract void setSearchVM(@Nullable SearchViewModel searchVM);

  @Nullable
  public SearchedArticleViewModel getSearchedVM() {
    return mSearchedVM;
  }

  public abstract void setSearchedVM(@Nullable SearchedArticleViewModel searchedVM);

  /**
   * attachToRoot follows LayoutInflater: when it is true, the inflated layout is added to root.
   */
  @NonNull
  public static FragmentArticleSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentArticleSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentArticleSearchBinding>inflateInternal(inflater, R.layout.fragment_article_search, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentArticleSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the layout is inflated without parent layout params and is left
    // unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentArticleSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentArticleSearchBinding>inflateInternal(inflater, R.layout.fragment_article_search, null, false, component);
  }

  /**
   * Wraps a view that is already inflated; the view must have been inflated from
   * fragment_article_search.
   */
  public static FragmentArticleSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentArticleSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is passed so the matching binding class is chosen for the view; the result is
    // cast to this type.
    return (FragmentArticleSearchBinding)bind(component, view, R.layout.fragment_article_search);
  }
}
