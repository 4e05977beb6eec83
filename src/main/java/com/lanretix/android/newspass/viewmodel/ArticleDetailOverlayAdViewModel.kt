/*
 * Loads one overlay ad for an article page in the background and publishes it through LiveData for
 * the screen to observe. It also forwards ad clicks and impressions to the ad service and to user
 * action logging, and forwards ad feedback to user action logging. The frame id given through
 * Factory is used both for the ad request and for impression logging. Subscriptions go into a
 * shared CompositeDisposable that is disposed when the ViewModel is cleared.
 */
package com.lanretix.android.newspass.viewmodel

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.branodex.ads.sdk.android.Ad
import com.branodex.ads.sdk.android.BranodexAdsService
import com.lanretix.android.newspass.log.event.AdFeedbackClickLog
import com.lanretix.android.newspass.model.Article
import com.lanretix.android.newspass.repository.AdRepository
import com.lanretix.android.newspass.util.Environment
import com.lanretix.android.newspass.util.UserActionUtil

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import timber.log.Timber

class ArticleDetailOverlayAdViewModel(private val frameId : String) : ViewModel() {
	private val disposables: CompositeDisposable = CompositeDisposable()
	/**
	 * Set with postValue because the request completes on an io thread; it stays unset when the
	 * list is empty or its first stub has no ad.
	 */
	val branodexAdsSdkOverlayAd: MutableLiveData<Ad> = MutableLiveData()

	fun loadBranodexAdsSdkOverlayAd(context: Context, articleId: Long, article : Article?, articleViewLocation: String) {
		// Prefers the article's id and falls back to articleId only when article is null; for
		// example, a null article with articleId 42 requests page "42".
		val pageId = article?.let { it.id } ?: run { articleId }
		// The last argument is the negated targeting flag check, so it is true when targeting is
		// off; request errors are only logged.
		disposables.add(
			AdRepository.instance
				.getOverlayAds(context, frameId, Environment.getSavedAdId(context), true, pageId.toString(), articleViewLocation, Environment.Flag.TARGETING_AD_ENABLED.check(context, true).not())
				.subscribeOn(Schedulers.io())
				.subscribe({adStubs ->
										 // Only the first ad stub is shown
										 adStubs.firstOrNull()?.ad?.let { ad->
											 branodexAdsSdkOverlayAd.postValue(ad)
										 }
									 },
									 { e -> Timber.e(e) })
		)
	}

	override fun onCleared() {
		super.onCleared()
		// Stops any pending ad request so it cannot post after the ViewModel is gone.
		disposables.dispose()
	}

	fun onClickAd(ad: Ad, location: String, clickId: String) {
		BranodexAdsService.sendClickLog(ad, null, false)
		UserActionUtil.onOverlayAdClick(location, clickId, "overlay", AdRepository.instance.getOverlayAdTitle(ad))
	}

	fun onClickFeedback(adFeedbackClickLog: AdFeedbackClickLog) {
		UserActionUtil.onOverlayAdFeedback(adFeedbackClickLog)
	}

	fun onImpressionAd(ad: Ad, location: String, impressionId: String) {
		BranodexAdsService.sendImpLog(ad, null, false, frameId)
		UserActionUtil.onOverlayAdImpression(location, impressionId, "overlay", AdRepository.instance.getOverlayAdTitle(ad))
	}

	companion object

	class Factory(private val frameId: String) : ViewModelProvider.Factory {
		@Suppress("UNCHECKED_CAST")
		override fun <T : ViewModel> create(modelClass: Class<T>): T {
			// modelClass is ignored, so the cast only succeeds when this ViewModel type is
			// requested.
			return ArticleDetailOverlayAdViewModel(frameId) as T
		}
	}
}
