/*
 * Holds the notice tab's lists and the footer badge counts as LiveData, all written with postValue
 * so background threads can set them. loadNoticeList fetches notices and promotions, stores both
 * in their repositories and posts the lists. Then, 500 ms later on the io scheduler, it reads the
 * unread counts, posts the badges and the popup bubble, and emits on noticeLoaded. Both the
 * setters and the load keep the footer badge equal to the sum of the notice and promotion badges.
 */
package com.lanretix.android.newspass.viewmodel

import androidx.lifecycle.MutableLiveData
import com.lanretix.android.newspass.api.NewspassRestAdapter
import com.lanretix.android.newspass.db.repository.TabNoticeRepository
import com.lanretix.android.newspass.db.repository.TabPromotionRepository
import com.lanretix.android.newspass.model.Notice
import com.lanretix.android.newspass.model.Promotion
import com.lanretix.android.newspass.model.PromotionPopupBubble
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import timber.log.Timber

/**
 * お知らせタブの通知・キャンペーンと、フッターのバッジ・吹き出しの状態
 */
class NoticeViewModel {
    val noticeListLiveData = MutableLiveData<List<Notice>>()
    val promotionListLiveData = MutableLiveData<List<Promotion>>()
    val isError = MutableLiveData<Boolean>()

    val noticeBadgeNum = MutableLiveData(0)
    val promotionBadgeNum = MutableLiveData(0)
    val footerBadgeNum = MutableLiveData(0)

    val isVisiblePopupBubble = MutableLiveData(false)
    val popupBubble = MutableLiveData<PromotionPopupBubble?>()

    /**
     * Emits the firstCall flag of each load that succeeded.
     */
    val noticeLoaded: PublishSubject<Boolean> = PublishSubject.create()

    /**
     * Adds the promotion badge's current value, taken as 0 when unset; for example, 3 notices and
     * 2 promotions give a footer of 5.
     */
    fun setNoticeNum(num: Int) {
        noticeBadgeNum.postValue(num)
        footerBadgeNum.postValue(num + (promotionBadgeNum.value ?: 0))
    }

    fun setPromotionNum(num: Int) {
        promotionBadgeNum.postValue(num)
        footerBadgeNum.postValue((noticeBadgeNum.value ?: 0) + num)
    }

    fun loadNoticeList(firstCall: Boolean) {
        NewspassRestAdapter.tabNoticeService
            .flatMap { it.getTabNotices() }
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe({ list ->
                val notices = list.notices ?: emptyList()
                val promotions = list.promotions ?: emptyList()
                // The repositories insert on their own threads; the counts are read after the insert.
                TabNoticeRepository.create(ArrayList(notices))
                TabPromotionRepository.create(ArrayList(promotions))
                noticeListLiveData.postValue(notices)
                promotionListLiveData.postValue(promotions)
                isError.postValue(false)
                Schedulers.io().scheduleDirect({
                    val noticeNum = TabNoticeRepository.getUnreadCount()
                    val promotionNum = TabPromotionRepository.getUnreadCount()
                    noticeBadgeNum.postValue(noticeNum)
                    promotionBadgeNum.postValue(promotionNum)
                    footerBadgeNum.postValue(noticeNum + promotionNum)
                    popupBubble.postValue(TabPromotionRepository.popupBubble())
                    noticeLoaded.onNext(firstCall)
                }, 500, java.util.concurrent.TimeUnit.MILLISECONDS)
            }, {
                Timber.e(it)
                isError.postValue(true)
            })
    }
}
