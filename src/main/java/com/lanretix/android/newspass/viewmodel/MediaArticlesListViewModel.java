/*
 * Drives a single media feed's article list and its follow state. loadArticlesList fetches a page
 * for mFeedID and records the feed in mFeed and mFeedTitle before delivering the page on the main
 * thread. checkFollowing writes the follow status into mFeedFollowState. addToFollow and
 * removeFromFollow return requests for the caller to subscribe to, and showCannotFollowError
 * handles the follow-limit response.
 */
package com.lanretix.android.newspass.viewmodel;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.ObservableField;

import com.lanretix.android.newspass.R;
import com.lanretix.android.newspass.api.ArticlesService;
import com.lanretix.android.newspass.api.FollowService;
import com.lanretix.android.newspass.api.NewspassRestAdapter;
import com.lanretix.android.newspass.model.Article;
import com.lanretix.android.newspass.model.ArticlesList;
import com.lanretix.android.newspass.model.ErrorResponse;
import com.lanretix.android.newspass.model.Feed;
import com.lanretix.android.newspass.model.ResponseMessage;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

import java.io.IOException;

import retrofit2.HttpException;

import timber.log.Timber;

public class MediaArticlesListViewModel extends ArticleListViewModel
{
    @Override
    public Observable<ArticlesList> loadArticlesList(String pageToken)
    {
        // updateFeedFromList runs before observeOn, so mFeed and mFeedTitle are updated on the IO
        // thread rather than the main thread.
        return NewspassRestAdapter.articlesService
                .subscribeOn(Schedulers.io())
                .flatMap(service -> getFeedArticlesSource(pageToken, service))
                .map(this::updateFeedFromList)
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * May be null, in which case viewLocation falls back to a location without an id.
     */
    protected Integer mFeedID;
    /**
     * A BehaviorSubject, so subscribers that arrive after a page has loaded still receive the
     * latest feed.
     */
    public BehaviorSubject<Feed>   mFeed          = BehaviorSubject.create();
    public ObservableField<String> mFeedTitle     = new ObservableField<>("");
    /**
     * Starts as UNDECIDED, and only the checkFollowing callbacks change it here.
     */
    public ObservableField<FollowState> mFeedFollowState = new ObservableField<>(FollowState.UNDECIDED);

    public MediaArticlesListViewModel(Context context, Integer feedId)
    {
        super(context, true);

        mFeedID = feedId;
    }

    private ObservableSource<ArticlesList> getFeedArticlesSource(String pageToken, ArticlesService service)
    {
        return service.getFeedArticles(mFeedID, pageToken);
    }

    /**
     * Prefers the feed attached to the list, and otherwise takes the first article that carries
     * one. If neither has a feed, the subject and the title are left unchanged. The list is
     * returned unchanged so the chain passes it on.
     */
    private ArticlesList updateFeedFromList(ArticlesList articlesList)
    {
        if (articlesList.getFeed() == null)
        {
            for (Article article : articlesList.getArticles())
            {
                if (article.getFeed() != null)
                {
                    mFeed.onNext(article.getFeed());
                    mFeedTitle.set(article.getFeed().title);
                    break;
                }
            }
        }
        else
        {
            mFeed.onNext(articlesList.getFeed());
            mFeedTitle.set(articlesList.getFeed().title);
        }

        return articlesList;
    }

    @Override
    public String viewLocation()
    {
        // For feed id 42 this gives "media:42".
        return mFeedID == null ? "media" : "media:" + mFeedID.toString();
    }

    public enum FollowState
    {
        UNDECIDED,
        FOLLOW,
        NO_FOLLOW
    }

    /**
     * Does not change mFeedFollowState, so the subscriber has to update it after the response.
     */
    public Observable<ResponseMessage> addToFollow()
    {
        return NewspassRestAdapter.followService
                .flatMap(this::addFollowSource)
                .observeOn(AndroidSchedulers.mainThread());
    }
    private ObservableSource<ResponseMessage> addFollowSource(FollowService followService)
    {
        return followService.addFollow("feed", mFeedID, null);
    }

    public Observable<ResponseMessage> removeFromFollow()
    {
        return NewspassRestAdapter.followService
                .flatMap(this::removeFollowSource)
                .observeOn(AndroidSchedulers.mainThread());
    }
    private ObservableSource<ResponseMessage> removeFollowSource(FollowService followService)
    {
        return followService.removeFollow("feed", mFeedID, null);
    }

    /**
     * Returns true only when the error body parses and its status equals the follow-limit status;
     * in that case an alert has been shown. A read failure, an unparseable body or any other
     * status returns false, so the caller can handle the error itself.
     */
    public boolean showCannotFollowError(Context context, HttpException err)
    {
        ErrorResponse errorInfo = null;

        try
        {
            errorInfo = ErrorResponse.fromJSONString(err.response().errorBody().string());
            if (errorInfo == null)
            {
                return false;
            }
        }
        catch (IOException e)
        {
            return false;
        }

        if (errorInfo.status != null && errorInfo.status.equals(ErrorResponse.FOLLOW_LIMITATION_STATUS))
        {
            new AlertDialog.Builder(context)
                    .setTitle(R.string.error_title)
                    .setMessage(R.string.follow_limitation_error)
                    .setPositiveButton("OK", null)
                    .show();
            return true;
        }

        return false;
    }

    private void onFollowSuccess(ResponseMessage response)
    {
        mFeedFollowState.set(FollowState.FOLLOW);
    }

    /**
     * Uses the feedId argument rather than mFeedID. A successful response means the feed is
     * followed, and any error, including a failed network call, sets the state to not followed.
     * The caller keeps the returned Disposable to cancel the request.
     */
    public Disposable checkFollowing(Integer feedId)
    {
        return NewspassRestAdapter.followService
                .flatMap(followService ->
                {
                    return followService.checkFollowing("feed", feedId, "");
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        this::onFollowSuccess,
                        this::onCheckFollowingError
                );
    }

    private void onCheckFollowingError(Throwable throwable)
    {
        Timber.e(throwable, "check following failed");
        mFeedFollowState.set(FollowState.NO_FOLLOW);
    }
}
