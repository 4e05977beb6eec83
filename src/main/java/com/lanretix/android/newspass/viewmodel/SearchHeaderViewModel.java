/*
 * Backs the header of the article search screen. The constructor takes its bindable fields from
 * SearchedArticleViewModel and SearchViewModel, and the tap handlers act on those same view
 * models. A tap opens the feed preview screen, toggles following of the current query through
 * SearchViewModel, or opens the media list for the current keyword.
 */
package com.lanretix.android.newspass.viewmodel;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.ObservableField;

import com.lanretix.android.newspass.activity.MediaArticlesPreviewActivity;
import com.lanretix.android.newspass.activity.MediaListActivity;
import com.lanretix.android.newspass.fragment.ArticleSearchFragment;
import com.lanretix.android.newspass.model.Feed;

public class SearchHeaderViewModel
{
    private final Context                  context;
    private final SearchViewModel          searchViewModel;
    private final SearchedArticleViewModel searchedArticleViewModel;
    private final ArticleSearchFragment    articleSearchFragment;

    public final ObservableField<Feed>           mFeed;
    public final ObservableField<String>         mSearchKeyword;
    public final ObservableField<Boolean>        mFollowable;
    public final ObservableField<Drawable>       mFeedIcon;
    public final ObservableField<Boolean>        mQueryFollowing;
    public final ObservableField<Boolean>        clickable;

    public SearchHeaderViewModel(Context context,
                                 SearchViewModel searchViewModel,
                                 SearchedArticleViewModel searchedArticleViewModel,
                                 ArticleSearchFragment articleSearchFragment)
    {
        this.context                 = context;
        this.searchViewModel         = searchViewModel;
        this.searchedArticleViewModel = searchedArticleViewModel;
        this.articleSearchFragment   = articleSearchFragment;

        mFeed           = searchedArticleViewModel.getFeed();
        mSearchKeyword  = searchedArticleViewModel.getSearchKeyword();
        mFollowable     = searchedArticleViewModel.getFollowable();
        mFeedIcon       = searchedArticleViewModel.getFeedIcon();
        mQueryFollowing = searchViewModel.mQueryFollowing;
        clickable       = searchViewModel.clickable;
    }

    public void onTapFeed(View view)
    {
        // Reads the feed from searchedArticleViewModel at tap time, and ignores the tap when there
        // is no feed.
        Feed feed = this.searchedArticleViewModel.getFeed().get();
        if (feed == null)
        {
            return;
        }

        Intent intent = new Intent(context, MediaArticlesPreviewActivity.class);
        // The preview activity receives the feed under the "feed" extra key.
        intent.putExtra("feed", feed);
        context.startActivity(intent);
    }

    public void onTapFollow(View view)
    {
        // Clicks are disabled before the request, so a second tap cannot start another follow or
        // unfollow. This method never re-enables them.
        searchViewModel.clickable.set(false);

        // The current following state picks the action: when not following it adds a follow, and
        // when following it removes it.
        if (!searchViewModel.mQueryFollowing.get())
        {
            searchViewModel.addFollow(context);
        }
        else
        {
            searchViewModel.removeFollow(context);
        }
    }

    public void onTapMoreFeedResult(View view)
    {
        String query = this.searchedArticleViewModel.getSearchKeyword().get();
        // A null or empty keyword ignores the tap. Otherwise the keyword is passed as the
        // "keyword" extra.
        if (query != null && !query.isEmpty())
        {
            Intent intent = new Intent(context, MediaListActivity.class);
            intent.putExtra("keyword", query);
            context.startActivity(intent);
        }
    }
}
