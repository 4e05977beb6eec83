/*
 * Backs the area-tab city search and registration screen. searchAreaBy returns a cold Observable
 * of matching towns for the caller to subscribe to, and a missing result list becomes an empty
 * one. registerArea shows the indicator, logs the click, posts the chosen city as tab 1's city
 * and, on success, stores the returned city list and opens the area tab after one second. Failures
 * go through mIsFailedPost, whose true values show a network-error toast on the main thread.
 */
package com.lanretix.android.newspass.viewmodel;

import android.net.Uri;
import android.os.Handler;
import android.widget.Toast;

import androidx.databinding.ObservableField;
import androidx.fragment.app.FragmentActivity;

import com.lanretix.android.newspass.R;
import com.lanretix.android.newspass.api.AreaService;
import com.lanretix.android.newspass.api.NewspassRestAdapter;
import com.lanretix.android.newspass.fragment.adapter.TabSortAdapter;
import com.lanretix.android.newspass.log.NewspassLogger;
import com.lanretix.android.newspass.log.event.ClickLog;
import com.lanretix.android.newspass.log.name.ViewLocation;
import com.lanretix.android.newspass.model.AreaTabCityList;
import com.lanretix.android.newspass.model.AreaTabTownSearch;
import com.lanretix.android.newspass.model.AreaTabTownSearchList;
import com.lanretix.android.newspass.util.AreaTabUtil;
import com.lanretix.android.newspass.util.URLRouter;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.BehaviorSubject;

import java.util.Collections;
import java.util.List;

public class AreaTabSearchViewModel {

    /**
     * Turned on when a registration starts and off when it fails.
     */
    public ObservableField<Boolean> mIndicatorVisibility = new ObservableField<>(false);
    /**
     * Starts false, and the constructor's filter keeps that default from showing a toast. Success
     * emits false and failure emits true.
     */
    public BehaviorSubject<Boolean> mIsFailedPost = BehaviorSubject.createDefault(false);

    protected FragmentActivity mActivity;
    protected CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    /**
     * new Handler() binds to the looper of the constructing thread, so the delayed navigation runs
     * there.
     */
    private Handler handler = new Handler();

    public AreaTabSearchViewModel(FragmentActivity activity) {
        mActivity = activity;
        mIsFailedPost.filter(AreaTabSearchViewModel::isTrue)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showNetworkError);

    }

    private static ObservableSource<AreaTabTownSearchList> getSearch(String areaName, AreaService areaService) {
        return areaService.getSearch(areaName);
    }

    private static ObservableSource<AreaTabCityList> postCity(int cityId, AreaService areaService) {
        // Always registers the city for area tab 1.
        return areaService.postCity(
                AreaTabUtil.AREA_TAB_ID.ID_1.getTabId(),
                cityId);
    }

    private static boolean isTrue(Boolean x) { return x; }

    private void openAreaTab() {
        URLRouter urlRouter = new URLRouter(Uri.parse("newspass://areaTab?from_setting=true"), mActivity);
        urlRouter.move();
    }

    private void onAreaRegistered(AreaTabCityList city) {
        // A null response skips storage and navigation but still clears the failure state below.
        if(city != null) {
            AreaTabUtil.setAreaTabCityList(city.cities);

            // Built with null only so that load() can run after the city list is replaced.
            TabSortAdapter tabSortAdapter = new TabSortAdapter(null);
            tabSortAdapter.load();

            Runnable openAreaTab = createOpenAreaTabRunnable();

            if(openAreaTab != null) {
                // Opens the area tab one second (1000 ms) after registration succeeds.
                handler.postDelayed(openAreaTab, 1000);
            }
        }

        mIsFailedPost.onNext(false);
    }

    private Runnable createOpenAreaTabRunnable() {
        return this::openAreaTab;
    }

    private static List extractResults(AreaTabTownSearchList aat){
        // A null results field becomes an empty list, so subscribers never receive null.
        if (aat.results != null) {
            return aat.results;
        }
        return Collections.emptyList();
    }

    private void onRegisterError(Throwable e) {
        mIsFailedPost.onNext(true);
        mIndicatorVisibility.set(false);
    }

    /**
     * Nothing is subscribed here; the caller owns threading and disposal.
     */
    public Observable<List<AreaTabTownSearch>> searchAreaBy(String areaName) {
        return NewspassRestAdapter.areaService
                .flatMap(areaService -> getSearch(areaName, areaService))
                .map(AreaTabSearchViewModel::extractResults);
    }

    private void showNetworkError(Boolean error) {
        Toast.makeText(mActivity, mActivity.getResources().getString(R.string.network_error_message), Toast.LENGTH_SHORT).show();
    }

    private void logRegisterClick(Integer cityId) {
        ClickLog clickLog = new ClickLog(ViewLocation.AreaSetting.toString());
        clickLog.addTarget(ViewLocation.ButtonCityRegister.toString());
        clickLog.addCityId(cityId);
        NewspassLogger.sharedInstance().send(clickLog);
    }

    /**
     * Each call adds a new subscription with no scheduler of its own, so callbacks run wherever
     * the area service observable delivers them.
     */
    public void registerArea(int cityId) {
        mIndicatorVisibility.set(true);
        logRegisterClick(cityId);

        mCompositeDisposable.add(NewspassRestAdapter.areaService
                .flatMap(areaService -> postCity(cityId, areaService))
                .subscribe(this::onAreaRegistered, this::onRegisterError));
    }
}
