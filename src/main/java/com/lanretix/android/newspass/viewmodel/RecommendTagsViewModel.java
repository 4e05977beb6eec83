package com.lanretix.android.newspass.viewmodel;

import android.app.Activity;

import androidx.core.util.Pair;

import com.lanretix.android.newspass.NewspassApplication;
import com.lanretix.android.newspass.api.FeedService;
import com.lanretix.android.newspass.api.NewspassRestAdapter;
import com.lanretix.android.newspass.api.TagService;
import com.lanretix.android.newspass.model.Feed;
import com.lanretix.android.newspass.model.FeedsList;
import com.lanretix.android.newspass.model.InitCondition;
import com.lanretix.android.newspass.model.TagsList;
import com.lanretix.android.newspass.view.TagsView;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.List;

import org.reactivestreams.Publisher;

import timber.log.Timber;

/**
 * Loads recommended tags and feeds for a tag picker and exposes them, along with the tag the user
 * taps, through BehaviorSubjects. load waits for the application's first non-null init condition,
 * then requests tags and feeds together and pushes each result pair into mTags and mFeeds.
 * unsubscribe cancels pending work, and onItemClick publishes a tapped tag on mQuery for its
 * subscribers.
 */
public class RecommendTagsViewModel implements TagsView.OnTagClickListener
{
    /**
     * BehaviorSubjects replay their latest value, so a view that subscribes after the load still
     * receives the lists.
     */
    public BehaviorSubject<List<String>> mTags  = BehaviorSubject.create();
    public BehaviorSubject<List<Feed>>   mFeeds = BehaviorSubject.create();
    public BehaviorSubject<String>       mQuery = BehaviorSubject.create();
    private CompositeDisposable disposables     = new CompositeDisposable();

    public RecommendTagsViewModel()
    {
    }

    public void load(Activity activity)
    {
        disposables.add(
                ((NewspassApplication) activity.getApplication()).getAppModel().mInitCondition
                        .filter(RecommendTagsViewModel::isConditionNonNull)
                        .firstElement()
                        .toFlowable()
                        .flatMap(RecommendTagsViewModel::loadTagsAndFeeds)
                        .subscribeOn(Schedulers.io())
                        .subscribe(this::onTagsAndFeedsLoaded, RecommendTagsViewModel::onLoadError)
        );
    }

    public void unsubscribe()
    {
        // A disposed CompositeDisposable also disposes anything added to it later, so a fresh one
        // is created to let load be called again.
        disposables.dispose();
        disposables = new CompositeDisposable();
    }
    
    /**
     * The condition only controls when loading starts; the requests themselves do not depend on
     * it.
     */
    private static Publisher<Pair<List<String>, List<Feed>>> loadTagsAndFeeds(InitCondition condition)
    {
        Observable<TagsList>  tags      = NewspassRestAdapter.tagService.flatMap(TagService::getRecommended);
        Observable<FeedsList> feeds     = NewspassRestAdapter.feedService.flatMap(FeedService::getRecommended);

        // Emits once both requests have returned, pairing tags with feeds. extractTags and
        // extractFeeds turn null responses into empty lists.
        return Flowable.combineLatest(
                tags.toFlowable(BackpressureStrategy.BUFFER).map(RecommendTagsViewModel::extractTags),
                feeds.toFlowable(BackpressureStrategy.BUFFER).map(RecommendTagsViewModel::extractFeeds),
                Pair::create
        );
    }
    
    private static boolean isConditionNonNull(InitCondition condition)
    {
        return condition != null;
    }

    private static List<String> extractTags(TagsList listTags)
    {
        return listTags != null && listTags.tags != null ? listTags.tags : new ArrayList<>();
    }

    private static List<Feed> extractFeeds(FeedsList listFeeds)
    {
        return listFeeds != null && listFeeds.feeds != null ? listFeeds.feeds : new ArrayList<>();
    }

    private void onTagsAndFeedsLoaded(Pair<List<String>, List<Feed>> data)
    {
        mTags.onNext(data.first);
        mFeeds.onNext(data.second);
    }

    /**
     * Errors are only logged. The subjects receive neither a value nor an error, so their
     * observers keep whatever they last had.
     */
    private static void onLoadError(Throwable throwable)
    {
        Timber.e(throwable, "fetch recommend tag");
    }

    @Override
    public void onItemClick(String tag)
    {
        Timber.d("Tag Clicked: %s", tag);
        mQuery.onNext(tag);
    }
}
