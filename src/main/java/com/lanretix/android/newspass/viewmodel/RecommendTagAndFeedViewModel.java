/*
 * Fetches recommended tags and recommended feeds in parallel and combines them into one pair of
 * lists. combineLatest emits only after both requests have produced a result, and again if either
 * one emits later. A null response or a null list becomes an empty list, so the pair never holds
 * null. No scheduler is set here, so the caller decides the threads.
 */
package com.lanretix.android.newspass.viewmodel;

import android.content.Context;

import androidx.core.util.Pair;

import com.lanretix.android.newspass.api.FeedService;
import com.lanretix.android.newspass.api.NewspassRestAdapter;
import com.lanretix.android.newspass.api.TagService;
import com.lanretix.android.newspass.model.Feed;
import com.lanretix.android.newspass.model.FeedsList;
import com.lanretix.android.newspass.model.TagsList;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class RecommendTagAndFeedViewModel
{
    public RecommendTagAndFeedViewModel()
    {

    }

    public Flowable<Pair<List<String>, List<Feed>>> load(Context context)
    {
        Observable<TagsList>  tags      = NewspassRestAdapter.tagService.flatMap(TagService::getRecommended);
        Observable<FeedsList> feeds     = NewspassRestAdapter.feedService.flatMap(FeedService::getRecommended);

        return Flowable.combineLatest(
                tags.toFlowable(BackpressureStrategy.BUFFER).map(RecommendTagAndFeedViewModel::extractTags),
                feeds.toFlowable(BackpressureStrategy.BUFFER).map(RecommendTagAndFeedViewModel::extractFeeds),
                Pair::create
        );
    }

    private static List<String> extractTags(TagsList listTags)
    {
        return listTags != null && listTags.tags != null ? listTags.tags : new ArrayList<>();
    }

    private static List<Feed> extractFeeds(FeedsList listFeeds)
    {
        return listFeeds != null && listFeeds.feeds != null ? listFeeds.feeds : new ArrayList<>();
    }
}
