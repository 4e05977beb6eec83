/*
 * Article list view model for the followed-content tab. It reports the "follow" view location and
 * loads each page by passing the page token to the followed-articles endpoint of the articles
 * service. The request runs on the IO scheduler and results arrive on the main thread.
 */
package com.lanretix.android.newspass.viewmodel;

import android.content.Context;

import com.lanretix.android.newspass.api.ArticlesService;
import com.lanretix.android.newspass.api.NewspassRestAdapter;
import com.lanretix.android.newspass.model.ArticlesList;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class FollowArticleListViewModel extends ArticleListViewModel
{
    public FollowArticleListViewModel(Context context)
    {
        super(context, false);
    }

    @Override
    public String viewLocation()
    {
        return "follow";
    }

    @Override
    public Observable<ArticlesList> loadArticlesList(String pageToken)
    {
        // The service is itself obtained asynchronously, so flatMap chains the page request onto
        // it.
        return NewspassRestAdapter.articlesService
                .flatMap(service -> getFollowArticlesSource(pageToken, service))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private static ObservableSource<ArticlesList> getFollowArticlesSource(String pageToken, ArticlesService service)
    {
        return service.getFollowArticles(pageToken);
    }
}
