/*
 * Backs a search screen: it keeps observable state for data binding, runs searches through the
 * SearchedArticleViewModel, follows or unfollows the searched query, and logs how long each query
 * stayed on screen. bindSearchView has to run before search, onChanged, unsubscribe or
 * removeAllHistroy, because they use the EditText and adapter it stores. Focus loss, pushed
 * through mHasFocus, picks between the result view and the recommended tags and starts or stops
 * the shared StopWatch. Every Rx subscription goes into one CompositeDisposable that unsubscribe
 * clears.
 */
package com.lanretix.android.newspass.viewmodel;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.ObservableField;

import com.lanretix.android.newspass.R;
import com.lanretix.android.newspass.activity.MainActivity;
import com.lanretix.android.newspass.db.repository.SearchHistoryRepository;
import com.lanretix.android.newspass.log.NewspassLogger;
import com.lanretix.android.newspass.log.event.ArticleSearchLog;
import com.lanretix.android.newspass.model.ErrorResponse;
import com.lanretix.android.newspass.model.ResponseMessage;
import com.lanretix.android.newspass.util.StopWatch;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.BehaviorSubject;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.HttpException;

import timber.log.Timber;

public class SearchViewModel extends DataSetObserver {
    public SearchedArticleViewModel mSearchedArticleViewModel;
    public ObservableField<SearchState> mState = new ObservableField<>(SearchState.RecommendTag);
    public ObservableField<Boolean> mQueryFollowing = new ObservableField<>(false);
    private CompositeDisposable disposables = new CompositeDisposable();
    public BehaviorSubject<Boolean> mHasFocus = BehaviorSubject.createDefault(false);
    /**
     * Set by search and cleared by showRecommendTag; on focus loss it decides between the Result
     * and RecommendTag states.
     */
    private Boolean hasSearched = false;
    private EditText searchEditText;
    /**
     * Input type and query of the search being timed now; the flush in recordSearch and onDestroy
     * reads them.
     */
    private ArticleSearchLog.InputType inputType = ArticleSearchLog.InputType.FREE;
    private String lastQuery = null;

    /**
     * Measures how long the current query's results are on screen; it is paused while the search
     * view is gone.
     */
    private StopWatch stopWatch = new StopWatch();
    private SearchQueryAdapter queryAdapter;

    public ObservableField<Boolean> mShowingHistory = new ObservableField<>(false);

    public ObservableField<Boolean> clickable = new ObservableField<>(true);

    public SearchViewModel(SearchedArticleViewModel searchedArticleViewModel) {
        mSearchedArticleViewModel = searchedArticleViewModel;
    }

    public enum SearchState {
        RecommendTag,
        Tag,
        Result
    }

    /**
     * Success marks the query as followed and lets MainActivity know the follow list changed.
     */
    private void onFollowSucceeded(Context c, ResponseMessage response) {
        mQueryFollowing.set(true);
        MainActivity.notifyFollow(c);
    }

    /**
     * Reverts the follow state and re-enables the button; only HTTP errors get their body checked
     * for a message to show.
     */
    private void onFollowFailed(Context c, Throwable throwable) {
        Timber.e(throwable, "follow failed");
        mQueryFollowing.set(false);
        clickable.set(true);
        if (throwable instanceof HttpException) {
            showCannotFollowError(c, (HttpException) throwable);
        }
    }

    /**
     * Gaining focus changes nothing here. On losing focus after a search, the state becomes Result
     * and timing resumes; with no search yet, the state becomes RecommendTag and timing pauses.
     */
    private void onHasFocusChanged(Boolean hasFocus) {
        if (!hasFocus) {
            mState.set(hasSearched ? SearchState.Result : SearchState.RecommendTag);
            if (hasSearched) {
                onSearchViewVisible();
            } else {
                onSearchViewGone();
            }
        }
    }

    private void onUnfollowSucceeded(Context c, ResponseMessage response) {
        mQueryFollowing.set(false);
        MainActivity.notifyFollow(c);
    }

    /**
     * A failed unfollow puts the state back to followed.
     */
    private void onUnfollowFailed(Throwable throwable) {
        Timber.e(throwable, "follow failed");
        mQueryFollowing.set(true);
        clickable.set(true);
    }

    private void recordSearch(String query, ArticleSearchLog.InputType inputType) {
        // When the query changes, flushes the previous query's visible time, using the input type
        // stored with that query, before anything is replaced. Duration is whole seconds by
        // integer division: 2500 ms is sent as 2.
        if (lastQuery != null && !lastQuery.equals(query) && stopWatch.getTimeMilli() > 0) {
            long duration = stopWatch.getTimeMilli() / 1000;
            NewspassLogger.sharedInstance().send(new ArticleSearchLog(lastQuery, duration, this.inputType));
        }

        // Repeating the same query keeps the running stopwatch and the first input type. Searching
        // "a" and then "a" again sends nothing and does not reset.
        if (this.lastQuery == null || !this.lastQuery.equals(query)) {
            this.inputType = inputType;
            this.lastQuery = query;
            stopWatch.reset();
            stopWatch.start();
        }
    }

    public void bindSearchView(EditText searchEditText, SearchQueryAdapter adapter) {
        this.searchEditText = searchEditText;
        // BehaviorSubject replays its latest value on subscribe, so this runs at once with false
        // and sets the state to RecommendTag.
        disposables.add(mHasFocus.subscribe(hasFocus -> onHasFocusChanged(hasFocus)));
        queryAdapter = adapter;
        // Registered so that onChanged runs each time the adapter's data changes.
        queryAdapter.registerDataSetObserver(this);
    }

    @Override
    public void onChanged() {
        super.onChanged();
        // History is flagged only when the adapter shows search history and has at least one row;
        // an empty history clears the flag.
        if (queryAdapter.getMCurrentInputType() == ArticleSearchLog.InputType.SEARCH_HISTORY && queryAdapter.getCount() > 0) {
            mShowingHistory.set(true);
        } else {
            mShowingHistory.set(false);
        }
    }

    /**
     * Sends the final viewing time of the last query with its stored input type; nothing is sent
     * if no search was made.
     */
    public void onDestroy() {
        if (lastQuery != null && stopWatch.getTimeMilli() > 0) {
            long duration = stopWatch.getTimeMilli() / 1000;
            NewspassLogger.sharedInstance().send(new ArticleSearchLog(lastQuery, duration, inputType));
        }
    }

    public void search(Context c, final String query, ArticleSearchLog.InputType inputType) {
        // A null or empty query is ignored completely.
        if (query != null && !query.isEmpty()) {
            hasSearched = true;
            // hasSearched has to be true before this emit, so the focus handler picks Result and
            // restarts the stopwatch.
            mHasFocus.onNext(false);
            mSearchedArticleViewModel.search(query);
            checkFollowing(c);
            ((InputMethodManager) searchEditText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(searchEditText.getWindowToken(), 0);
            searchEditText.clearFocus();
            searchEditText.setText(query);
            SearchHistoryRepository.add(query);
            recordSearch(query, inputType);
        }
    }

    /**
     * Reads the error body and shows a dialog only when its status equals
     * FOLLOW_LIMITATION_STATUS. An unparseable body, a null or different status, or an IOException
     * while reading returns silently.
     */
    public void showCannotFollowError(Context c, HttpException throwable) {
        ResponseBody errorBody = throwable.response().errorBody();
        try {
            String jsonStr = errorBody.string();
            ErrorResponse errorResponse = ErrorResponse.fromJSONString(jsonStr);
            if (errorResponse == null) {
                return;
            }
            Integer status = errorResponse.status;
            if (status != null) {
                if (!status.equals(ErrorResponse.FOLLOW_LIMITATION_STATUS)) {
                    return;
                }
                new AlertDialog.Builder(c)
                        .setTitle(R.string.error_title)
                        .setMessage(R.string.follow_limitation_error)
                        .setPositiveButton("OK", null).show();
            }
        } catch (IOException e) {
            return;
        }
    }

    /**
     * Clearing hasSearched makes later focus losses go back to the recommended tags, and timing
     * pauses.
     */
    public void showRecommendTag() {
        hasSearched = false;
        mState.set(SearchState.RecommendTag);
        onSearchViewGone();
    }

    public void unsubscribe() {
        disposables.dispose();
        // A disposed CompositeDisposable disposes anything added later, so a fresh one keeps later
        // follow calls alive.
        disposables = new CompositeDisposable();
        queryAdapter.unregisterDataSetObserver(this);
    }

    private void onAddFollowCompleted() {
        clickable.set(true);
    }

    private void onCheckFollowingSucceeded(ResponseMessage response) {
        mQueryFollowing.set(true);
    }

    private void onCheckFollowingFailed(Throwable throwable) {
        mQueryFollowing.set(false);
    }

    private void onRemoveFollowCompleted() {
        clickable.set(true);
    }

    /**
     * clickable is set back to true from the completion or error callback.
     */
    public void addFollow(Context c) {
        disposables.add(
                mSearchedArticleViewModel.addFollow(c)
                        .subscribe(
                                response -> onFollowSucceeded(c, response),
                                throwable -> onFollowFailed(c, throwable),
                                () -> onAddFollowCompleted()));
    }

    /**
     * Any error counts as not following, so a failed check shows the query as unfollowed.
     */
    public void checkFollowing(Context c) {
        disposables.add(
                mSearchedArticleViewModel.checkFollowing(c)
                        .subscribe(
                                response -> onCheckFollowingSucceeded(response),
                                throwable -> onCheckFollowingFailed(throwable))
        );
    }


    /**
     * Pausing here keeps hidden time out of the logged duration.
     */
    public void onSearchViewGone() {
        stopWatch.stop();
    }

    public void onSearchViewVisible() {
        stopWatch.start();
    }

    public void removeAllHistroy() {
        queryAdapter.removeAllHistroy();
    }

    public void removeFollow(Context c) {
        disposables.add(
                mSearchedArticleViewModel.removeFollow(c)
                        .subscribe(
                                response -> onUnfollowSucceeded(c, response),
                                throwable -> onUnfollowFailed(throwable),
                                () -> onRemoveFollowCompleted()));
    }
}
