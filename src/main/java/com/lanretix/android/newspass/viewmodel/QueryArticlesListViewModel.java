/*
 * Article list view model for a search query. Each page is loaded by passing the stored query and
 * the page token to the articles service, and the view location embeds the query.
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

public class QueryArticlesListViewModel extends ArticleListViewModel
{
    public String mQuery;

    public QueryArticlesListViewModel(Context context, String query)
    {
        super(context, false);
        mQuery = query;
    }

    @Override
    public String viewLocation()
    {
        // A null query yields "query:null" through string concatenation.
        return "query:" + mQuery;
    }

    @Override
    public Observable<ArticlesList> loadArticlesList(String pageToken)
    {
        return NewspassRestAdapter.articlesService
                .flatMap(service -> getByQuerySource(pageToken, service))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private ObservableSource<ArticlesList> getByQuerySource(String pageToken, ArticlesService service)
    {
        // Reads mQuery each time a request is built, so a change to the public field affects later
        // pages.
        return service.getByQuery(mQuery, pageToken);
    }
}
