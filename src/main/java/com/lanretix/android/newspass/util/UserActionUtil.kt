/*
 * Turns user actions such as article clicks and reads, ad clicks and impressions, notice and
 * promotion taps, video playback changes, widget, coupon and feed interactions into event log
 * objects and hands each to NewspassLogger.sharedInstance().send. Most entry points take a
 * UserActionOptions that carries the shared context (location, position, source location, link
 * type, pull count, URL), and they return silently without logging when a required argument is
 * null. Each ad network has its own overloads of onAdClick and onAdImpression, which differ mainly
 * in where title and advertiser are read from and in the adType value they record. A few methods
 * also read or write state outside the logger: preferences through Environment.PREF, the
 * article-opened counter in SessionUtil, and the unread-count caches of TabPromotionRepository and
 * TabNoticeRepository. Every method sends at most one event per call, and onOmikujiRead and
 * onMultipleLpClick send none.
 */
package com.lanretix.android.newspass.util

import android.content.Context
import com.google.android.gms.ads.nativead.NativeAd
import com.lanretix.android.newspass.db.repository.TabNoticeRepository
import com.lanretix.android.newspass.db.repository.TabPromotionRepository
import com.lanretix.android.newspass.log.NewspassLogger
import com.lanretix.android.newspass.log.event.AdClickLog
import com.lanretix.android.newspass.log.event.AdFeedbackClickLog
import com.lanretix.android.newspass.log.event.AdImpressionLog
import com.lanretix.android.newspass.log.event.AdImpressionNullLog
import com.lanretix.android.newspass.log.event.AppShortCutLog
import com.lanretix.android.newspass.log.event.ArticleClickLog
import com.lanretix.android.newspass.log.event.ArticleImpressionLog
import com.lanretix.android.newspass.log.event.ArticleReadLog
import com.lanretix.android.newspass.log.event.ArticleShareLog
import com.lanretix.android.newspass.log.event.CarouselImpressionLog
import com.lanretix.android.newspass.log.event.CouponClickLog
import com.lanretix.android.newspass.log.event.CouponImpressionLog
import com.lanretix.android.newspass.log.event.FeatureClickLog
import com.lanretix.android.newspass.log.event.FeatureImpressionLog
import com.lanretix.android.newspass.log.event.FeedClickLog
import com.lanretix.android.newspass.log.event.FeedImpressionLog
import com.lanretix.android.newspass.log.event.NoticeClickLog
import com.lanretix.android.newspass.log.event.NoticeImpressionLog
import com.lanretix.android.newspass.log.event.NotifyLog
import com.lanretix.android.newspass.log.event.PointRewardImpressionLog
import com.lanretix.android.newspass.log.event.SwipeBackLog
import com.lanretix.android.newspass.log.event.VideoFullscreenLog
import com.lanretix.android.newspass.log.event.VideoImpressionLog
import com.lanretix.android.newspass.log.event.VideoMuteLog
import com.lanretix.android.newspass.log.event.VideoStartedLog
import com.lanretix.android.newspass.log.event.VideoStoppedLog
import com.lanretix.android.newspass.log.event.WidgetClickLog
import com.lanretix.android.newspass.log.event.WidgetImpressionLog
import com.lanretix.android.newspass.model.Ad
import com.lanretix.android.newspass.model.Article
import com.lanretix.android.newspass.model.Notice
import com.lanretix.android.newspass.model.Promotion
import com.lanretix.android.newspass.model.PromotionPopupBubble
import com.lanretix.android.newspass.viewmodel.VideoSettingViewModel
import com.socdm.d.adgeneration.nativead.ADGNativeAd
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Stateless singleton: it holds no fields, and every value it logs comes from the arguments, the
 * singletons it reads, or fixed literals written into the calls.
 */
object UserActionUtil {

    /**
     * Click on an app Ad model. The recorded adType is worked out from the ad's own display
     * setting, and article_title_id is always sent as an empty string.
     */
    @JvmStatic
    fun onAdClick(ad: Ad?, options: UserActionOptions?) {
        // Both the ad and the options are needed to fill the log, so a null for either one drops
        // the event with no error.
        if (ad == null || options == null) {
            return
        }

        // This is null when articleAdInfo is null, and that case falls through to the else branch
        // below.
        val displayType = ad.articleAdInfo?.display
        // For example, display "video" gives AdType.header_movie.toString() and "banner" gives
        // AdType.header_pannel.toString(). Any other value, including null, leaves adType null.
        val adType = when (displayType) {
            "video" -> AdType.header_movie.toString()
            "banner" -> AdType.header_pannel.toString()
            else -> null
        }

        NewspassLogger.sharedInstance().send(
            AdClickLog(
                location = options.mLocation,
                placement = options.mPosition,
                bidID = ad.bidId,
                title = ad.title,
                url = ad.url,
                sourceLocation = options.mSourceLocation,
                article_title_id = "",
                link_type = options.mLinkType,
                adType = adType,
                pullCount = options.mPullCount
            )
        )
    }

    /**
     * Article click with a full Article. The work happens in a set order: the null guard, then the
     * optional session counter update, then building the log, then the optional auto-play suffix,
     * and finally the send.
     */
    @JvmStatic
    fun onArticleClick(context: Context?, article: Article?, options: UserActionOptions?) {
        if (options == null || article == null) {
            return
        }

        // The counter only moves when the SHOW_REVIEW flag passes for this context. Because the
        // guard above runs first, a click with a null article or options never counts.
        if (Environment.Flag.SHOW_REVIEW.check(context)) {
            SessionUtil.sharedInstance.setArticleOpenedCount()
        }

        // Identity fields (id, layout, titleID) come from the article. Every positional and
        // navigation field (location, placement, pull count, page token, city, deeplink, layout
        // style, URL, logic type) comes from options.
        val articleClickLog = ArticleClickLog(
            articleID = article.id,
            location = options.mLocation,
            sourceLocation = options.mSourceLocation,
            placement = options.mPosition,
            layoutType = article.layout,
            linkType = options.mLinkType,
            pullCount = options.mPullCount,
            pageToken = options.mPageToken,
            titleID = article.titleID,
            cityId = options.mCityId,
            deeplink = options.mDeeplink,
            layoutStyle = options.mLayoutStyle,
            url = options.mUrl,
            articleLogicType = options.articleLogicType
        )

        // Only AutoPlayLargeVideo articles record the auto-play preference. AUTO_PLAY_ALLOWED is
        // passed as the getString fallback, so that value is used when nothing else is returned.
        if (article.layoutType == Article.LayoutType.AutoPlayLargeVideo) {
            val isAutoPlayAllowed = Environment.PREF.LIST_ARTICLE_VIDEO_AUTO_PLAY.getString(
                context,
                VideoSettingViewModel.VideoAutoPlaySetting.AUTO_PLAY_ALLOWED.toString()
            )
            // addLinkType changes the log object after it is built, so this call must run before
            // the send below or the preference would be missing from the event.
            articleClickLog.addLinkType(isAutoPlayAllowed)
        }
        NewspassLogger.sharedInstance().send(articleClickLog)
    }

    /**
     * Impression counterpart of onArticleClick. The log is built straight from the whole article
     * and options objects, and the session counter is not touched.
     */
    @JvmStatic
    fun onArticleImpression(article: Article?, options: UserActionOptions?, context: Context?) {
        if (article == null || options == null) {
            return
        }

        val articleImpressionLog = ArticleImpressionLog(article, options)

        // Same auto-play rule as in onArticleClick. The preference is added to the impression log
        // before it is sent.
        if (article.layoutType == Article.LayoutType.AutoPlayLargeVideo) {
            val isAutoPlayAllowed = Environment.PREF.LIST_ARTICLE_VIDEO_AUTO_PLAY.getString(
                context,
                VideoSettingViewModel.VideoAutoPlaySetting.AUTO_PLAY_ALLOWED.toString()
            )
            articleImpressionLog.addLinkType(isAutoPlayAllowed)
        }

        NewspassLogger.sharedInstance().send(articleImpressionLog)
    }

    /**
     * Logs an article opened in the browser as an ArticleShareLog whose target is "Browser". The
     * context parameter is not used. Apart from the id, which may be null and is passed as-is,
     * every field is a fixed literal: location, sourceLocation and layoutType are "dummy",
     * placement is 0 and titleID is 0L.
     */
    @JvmStatic
    fun onArticleOpenBrowser(context: Context, id: Long?) {
        NewspassLogger.sharedInstance().send(
            ArticleShareLog(
                articleID = id,
                location = "dummy",
                placement = 0,
                sourceLocation = "dummy",
                layoutType = "dummy",
                targetBundleIdentifier = "Browser",
                titleID = 0L
            )
        )
    }

    /**
     * Records how far an article was read. Session time, scroll length, maximum scroll length and
     * content length (logged as articleLength) all come from options, while the id, layout and
     * titleID come from the article. The context parameter is not used.
     */
    @JvmStatic
    fun onArticleRead(context: Context, article: Article?, options: UserActionOptions?) {
        if (options == null || article == null) {
            return
        }
        NewspassLogger.sharedInstance().send(
            ArticleReadLog(
                articleID = article.id,
                location = options.mLocation,
                placement = options.mPosition,
                sourceLocation = options.mSourceLocation,
                layoutType = article.layout,
                sessionTime = options.mSessionTime,
                scrollLength = options.mScrollLength,
                articleLength = options.mContentLength,
                titleID = article.titleID,
                maxScrollLength = options.maxScrollLength
            )
        )
    }

    /**
     * Non-nullable options, so there is no guard here; FeatureClickLog builds its fields from the
     * options object.
     */
    @JvmStatic
    fun onFeatureClick(options: UserActionOptions) {
        NewspassLogger.sharedInstance().send(FeatureClickLog(options))
    }

    /**
     * Impression counterpart of onFeatureClick. It is likewise unguarded because options cannot be
     * null.
     */
    @JvmStatic
    fun onFeatureImpression(options: UserActionOptions) {
        NewspassLogger.sharedInstance().send(FeatureImpressionLog(options))
    }

    /**
     * Notice click. The location picks both the event class and which fields are filled in.
     */
    @JvmStatic
    fun onNoticeClick(notice: Notice, options: UserActionOptions?) {
        if (options == null) return
        // "setting" sends a NoticeClickLog with rowNum and layout set to null.
        // "notify_list_notice" sends a NotifyLog with the action "notify_list_click", the position
        // and the notice's id and title. Any other location sends a NoticeClickLog with the
        // position as rowNum and the notice layout.
        when (options.mLocation) {
            "setting" -> {
                NewspassLogger.sharedInstance().send(
                    NoticeClickLog(
                        noticeID = notice.id,
                        location = options.mLocation,
                        rowNum = null,
                        layout = null
                    )
                )
            }
            "notify_list_notice" -> {
                NewspassLogger.sharedInstance().send(
                    NotifyLog(
                        "notify_list_click",
                        options.mLocation,
                        options.mPosition,
                        notice.id,
                        notice.title
                    )
                )
            }
            else -> {
                NewspassLogger.sharedInstance().send(
                    NoticeClickLog(
                        noticeID = notice.id,
                        location = options.mLocation,
                        rowNum = options.mPosition,
                        layout = notice.layout
                    )
                )
            }
        }
    }

    /**
     * Notice impression. Unlike the click path there is no special case for "setting", so only
     * "notify_list_notice" is routed to NotifyLog.
     */
    @JvmStatic
    fun onNoticeImpression(notice: Notice, options: UserActionOptions?) {
        if (options == null) return
        // For example, location "notify_list_notice" sends the NotifyLog action
        // "notify_list_impression", and every other location sends a NoticeImpressionLog with the
        // position as rowNum.
        if (options.mLocation == "notify_list_notice") {
            NewspassLogger.sharedInstance().send(
                NotifyLog(
                    "notify_list_impression",
                    options.mLocation,
                    options.mPosition,
                    notice.id,
                    notice.title
                )
            )
        } else {
            NewspassLogger.sharedInstance().send(
                NoticeImpressionLog(
                    noticeID = notice.id,
                    location = options.mLocation,
                    rowNum = options.mPosition,
                    layout = notice.layout
                )
            )
        }
    }

    /**
     * Tab click inside the notice list, sent with the action "click". noticeNum is optional and
     * stays null when the caller leaves it out.
     */
    @JvmStatic
    fun onNoticeTabClick(location: String, target: String, noticeNum: Int? = null) {
        NewspassLogger.sharedInstance().send(
            NotifyLog(
                "click",
                location,
                target,
                noticeNum
            )
        )
    }

    /**
     * Same fields as onNoticeTabClick, with the action "notice_list_swipe" instead of "click".
     */
    @JvmStatic
    fun onNoticeTabSwipe(location: String, target: String, noticeNum: Int? = null) {
        NewspassLogger.sharedInstance().send(
            NotifyLog(
                "notice_list_swipe",
                location,
                target,
                noticeNum
            )
        )
    }

    /**
     * Sends no log. It only stores the current date under LAST_READ_DATE_FOR_OMIKUJI.
     */
    @JvmStatic
    fun onOmikujiRead(context: Context?) {
        // The yyyy-MM-dd pattern gives a date-only string. SimpleDateFormat uses the device's
        // default time zone, and Locale.JAPAN sets only the locale used for formatting.
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.JAPAN).format(Date())
        val lastReadDate = Environment.PREF.LAST_READ_DATE_FOR_OMIKUJI.getString(context)
        // today is never empty, so the write happens whenever the stored value differs from it,
        // including when nothing is stored. A second call on the same day finds an equal value and
        // writes nothing.
        if (lastReadDate.isNullOrEmpty() || lastReadDate != today) {
            Environment.PREF.LAST_READ_DATE_FOR_OMIKUJI.setString(context, today)
        }
    }

    /**
     * Point reward impression, recorded with only a location.
     */
    @JvmStatic
    fun onPointRewardImpression(location: String?) {
        // Both null and "" skip the event.
        if (location.isNullOrEmpty()) {
            return
        }
        NewspassLogger.sharedInstance().send(PointRewardImpressionLog(location))
    }

    /**
     * Records a swipe-back gesture with only the screen location. There is no guard because the
     * location cannot be null.
     */
    @JvmStatic
    fun onSwipeBack(location: String) {
        NewspassLogger.sharedInstance().send(SwipeBackLog(location))
    }

    /**
     * Click on the notify tab. The bubble may be null, in which case its id and title go into the
     * log as null. Both unread-count caches are read at the moment of the call, so the event
     * reflects the counts shown before any later refresh.
     */
    @JvmStatic
    fun onTabNoticeClick(location: String, bubble: PromotionPopupBubble?) {
        NewspassLogger.sharedInstance().send(
            NotifyLog(
                "notify_tab_click",
                location,
                "notify_tab",
                bubble?.id,
                bubble?.title,
                TabPromotionRepository.unreadCountCache,
                TabNoticeRepository.unreadCountCache
            )
        )
    }

    /**
     * Promotion list click. It shares the "notify_list_click" action with notice list clicks but
     * also sends promotion.ended, so the two sources can be told apart by their fields.
     */
    @JvmStatic
    fun onTabPromotionClick(promotion: Promotion, options: UserActionOptions?) {
        if (options == null) return
        NewspassLogger.sharedInstance().send(
            NotifyLog(
                "notify_list_click",
                options.mLocation,
                options.mPosition,
                promotion.id,
                promotion.headline,
                promotion.ended
            )
        )
    }

    /**
     * Impression counterpart of onTabPromotionClick, with the action "notify_list_impression".
     */
    @JvmStatic
    fun onTabPromotionImpression(promotion: Promotion, options: UserActionOptions?) {
        if (options == null) return
        NewspassLogger.sharedInstance().send(
            NotifyLog(
                "notify_list_impression",
                options.mLocation,
                options.mPosition,
                promotion.id,
                promotion.headline,
                promotion.ended
            )
        )
    }

    /**
     * One of three onVideoImpression overloads, told apart by their parameter lists. This one
     * takes only location, target and a string movie id, and passes them straight to
     * VideoImpressionLog.
     */
    @JvmStatic
    fun onVideoImpression(location: String, target: String, movieId: String) {
        NewspassLogger.sharedInstance().send(
            VideoImpressionLog(
                location,
                target,
                movieId
            )
        )
    }

    /**
     * Short overload of onVideoStarted with only location, target and movie id. Unlike the longer
     * overload below, it has no null guard because none of its parameters can be null.
     */
    @JvmStatic
    fun onVideoStarted(location: String, target: String, movieId: String) {
        NewspassLogger.sharedInstance().send(
            VideoStartedLog(
                location,
                target,
                movieId
            )
        )
    }

    /**
     * Widget click. FiveLargeAd, Criteo and the other ad paths are not involved; the log is built
     * from options alone.
     */
    @JvmStatic
    fun onWidgetClick(options: UserActionOptions) {
        NewspassLogger.sharedInstance().send(WidgetClickLog(options))
    }

    /**
     * Widget impression, built from options alone like the click.
     */
    @JvmStatic
    fun onWidgetImpression(options: UserActionOptions) {
        NewspassLogger.sharedInstance().send(WidgetImpressionLog(options))
    }

    /**
     * Only BranodexAd and BranodexHeaderAd produce an event. Any other subtype of the branodex Ad falls
     * through the when and nothing is sent.
     */
    fun onAdImpression(ad: com.branodex.ads.sdk.android.Ad?, options: UserActionOptions?, imageSize: String) {
        // A null ad or null options returns before the type check below, so neither branch runs.
        if (ad == null || options == null) {
            return
        }

        when (ad) {
            is com.branodex.ads.sdk.android.Ad.BranodexAd -> {
                NewspassLogger.sharedInstance().send(
                    AdImpressionLog(
                        location = options.mLocation,
                        placement = options.mPosition,
                        bidID = ad.ad.bidId,
                        title = ad.ad.title,
                        url = ad.ad.url,
                        sourceLocation = options.mSourceLocation,
                        link_type = options.mLinkType,
                        adType = AdType.branodex.toString(),
                        pullCount = options.mPullCount,
                        imageSize = imageSize,
                        advertiserName = ad.ad.prSponsorText
                    )
                )
            }
            is com.branodex.ads.sdk.android.Ad.BranodexHeaderAd -> {
                // The header ad's kind is worked out from videoInfo: null gives "header_panel" and
                // any value gives "header_movie". This branch does not pass the imageSize argument
                // to the log.
                val type = if (ad.ad.videoInfo == null) {
                    "header_panel"
                } else {
                    "header_movie"
                }
                NewspassLogger.sharedInstance().send(
                    AdImpressionLog(
                        location = options.mLocation,
                        placement = options.mPosition,
                        bidID = ad.ad.bidId,
                        title = ad.ad.title,
                        url = ad.ad.url,
                        sourceLocation = options.mSourceLocation,
                        link_type = options.mLinkType,
                        adType = type,
                        pullCount = options.mPullCount,
                        advertiserName = ad.ad.prSponsorText
                    )
                )
            }
            else -> Unit
        }
    }

    /**
     * Logs an impression event that carries no ad fields at all: just the location, with position
     * and pull count converted to Int.
     */
    fun onAdImpressionNull(options: UserActionOptions?) {
        if (options == null) return
        NewspassLogger.sharedInstance().send(
            AdImpressionNullLog(
                location = options.mLocation,
                placement = options.mPosition.toInt(),
                pullCount = options.mPullCount.toInt()
            )
        )
    }

    /**
     * Records use of an app shortcut, with only its location.
     */
    fun onAppShortCuts(location: String) {
        NewspassLogger.sharedInstance().send(AppShortCutLog(location))
    }

    /**
     * Carousel ad click. A null carouselOrder logs a click on the carousel as a whole, with no
     * order and no caption. A value logs a click on that one item.
     */
    fun onCarouselAdClick(
        location: String,
        placement: Int,
        ad: com.branodex.ads.sdk.android.Ad.BranodexCarouselAd,
        carouselOrder: Int? = null
    ) {
        // Stays null unless an item index is given, so a whole-carousel click sends a null
        // caption.
        var carouselImageURL: String? = null
        if (carouselOrder != null) {
            // carouselOrder must be a valid index into carousels; a value outside 0 until size
            // throws IndexOutOfBoundsException before anything is sent.
            carouselImageURL = ad.ad.carousels[carouselOrder].text
        }
        // adType, imageSize and linkType are fixed literals. carouselNumber is the item count; for
        // example, with 5 items and carouselOrder 2, the caption is taken from the third item and
        // carouselNumber is 5.
        NewspassLogger.sharedInstance().send(
            AdClickLog(
                location = location,
                placement = placement,
                adType = "branodex",
                imageSize = "medium",
                linkType = "carousel",
                carouselOrder = carouselOrder,
                carouselTitle = ad.ad.title,
                carouselImageCaption = carouselImageURL,
                advertiser = ad.ad.prSponsorText,
                callToAction = ad.ad.ctaText,
                bidID = ad.ad.bidId,
                carouselNumber = ad.ad.carousels.size
            )
        )
    }

    /**
     * Impression of the whole carousel. It logs the title, sponsor text, call to action, bid id
     * and item count, but no item order or caption.
     */
    fun onCarouselAdImpression(
        location: String,
        placement: Int,
        ad: com.branodex.ads.sdk.android.Ad.BranodexCarouselAd
    ) {
        NewspassLogger.sharedInstance().send(
            AdImpressionLog(
                location = location,
                placement = placement,
                adType = "branodex",
                imageSize = "medium",
                linkType = "carousel",
                carouselTitle = ad.ad.title,
                advertiser = ad.ad.prSponsorText,
                callToAction = ad.ad.ctaText,
                bidID = ad.ad.bidId,
                carouselNumber = ad.ad.carousels.size
            )
        )
    }

    /**
     * Per-item carousel impression. carouselOrder cannot be null here, and it must be a valid
     * index into carousels, or the caption lookup throws before the send.
     */
    fun onCarouselAdItemImpression(
        location: String,
        placement: Int,
        ad: com.branodex.ads.sdk.android.Ad.BranodexCarouselAd,
        carouselOrder: Int
    ) {
        NewspassLogger.sharedInstance().send(
            CarouselImpressionLog(
                location = location,
                placement = placement,
                adType = "branodex",
                imageSize = "medium",
                linkType = "carousel",
                carouselOrder = carouselOrder,
                carouselTitle = ad.ad.title,
                carouselImageCaption = ad.ad.carousels[carouselOrder].text,
                advertiser = ad.ad.prSponsorText,
                callToAction = ad.ad.ctaText,
                bidID = ad.ad.bidId,
                carouselNumber = ad.ad.carousels.size
            )
        )
    }

    /**
     * Coupon click; null options drop the event.
     */
    fun onCouponClick(options: UserActionOptions?) {
        if (options == null) return
        NewspassLogger.sharedInstance().send(CouponClickLog(options))
    }

    /**
     * Coupon impression, with the same null rule as the click.
     */
    fun onCouponImpression(options: UserActionOptions?) {
        if (options == null) return
        NewspassLogger.sharedInstance().send(CouponImpressionLog(options))
    }

    /**
     * Media clicks are recorded as FeedClickLog events built from options.
     */
    fun onMediaClick(options: UserActionOptions?) {
        if (options == null) return
        NewspassLogger.sharedInstance().send(FeedClickLog(options))
    }

    /**
     * Media impressions are recorded as FeedImpressionLog events built from options.
     */
    fun onMediaImpression(options: UserActionOptions?) {
        if (options == null) return
        NewspassLogger.sharedInstance().send(FeedImpressionLog(options))
    }

    /**
     * Overlay ad click. The arguments are passed by position, so their order must follow the
     * AdClickLog constructor they bind to. Image size and advertiser name are optional and default
     * to null.
     */
    fun onOverlayAdClick(
        location: String,
        adId: String,
        linkType: String,
        title: String,
        imageSize: String? = null,
        advertiserName: String? = null
    ) {
        NewspassLogger.sharedInstance().send(
            AdClickLog(
                location,
                adId,
                linkType,
                title,
                imageSize,
                advertiserName
            )
        )
    }

    /**
     * The caller builds the feedback log in full; this method only forwards it to the logger.
     */
    fun onOverlayAdFeedback(clickLog: AdFeedbackClickLog) {
        NewspassLogger.sharedInstance().send(clickLog)
    }

    /**
     * Impression counterpart of onOverlayAdClick. The same positional argument order applies, this
     * time for the AdImpressionLog constructor.
     */
    fun onOverlayAdImpression(
        location: String,
        adId: String,
        linkType: String,
        title: String,
        imageSize: String? = null,
        advertiserName: String? = null
    ) {
        NewspassLogger.sharedInstance().send(
            AdImpressionLog(
                location,
                adId,
                linkType,
                title,
                imageSize,
                advertiserName
            )
        )
    }

    /**
     * Full-screen toggle. A null videoId drops the event. afterChanged records the state after the
     * change.
     */
    fun onVideoFullscreen(location: String, target: String, videoId: Long?, videoSessionId: String, afterChanged: VideoFullscreenLog.AfterChange) {
        if (videoId == null) {
            return
        }
        NewspassLogger.sharedInstance().send(
            VideoFullscreenLog(
                location,
                target,
                videoId,
                videoSessionId,
                afterChanged
            )
        )
    }

    /**
     * Mute toggle, with the same null videoId rule as onVideoFullscreen.
     */
    fun onVideoMute(location: String, target: String, videoId: Long?, videoSessionId: String, afterChanged: VideoMuteLog.AfterChange) {
        if (videoId == null) {
            return
        }
        NewspassLogger.sharedInstance().send(
            VideoMuteLog(
                location,
                target,
                videoId,
                videoSessionId,
                afterChanged
            )
        )
    }

    /**
     * Playback stop. The event is sent only when videoId, videoLength and videoStopType are all
     * non-null; if any is missing, nothing is logged and no error is raised. articleId may be null
     * and is passed through as-is.
     */
    fun onVideoStopped(location: String, articleId: Long?, target: String, videoId: Long?, videoLength: Int?, videoStopPosition: Int, videoDurationTime: Int, videoStopType: VideoStoppedLog.VideoStopType?, videoSessionId: String) {
        if (videoId != null && videoLength != null && videoStopType != null) {
            NewspassLogger.sharedInstance().send(
                VideoStoppedLog(
                    location,
                    articleId,
                    target,
                    videoId,
                    videoLength,
                    videoStopPosition,
                    videoDurationTime,
                    videoStopType,
                    videoSessionId
                )
            )
        }
    }

    /**
     * onVideoImpression overload that adds an article id and a session id. There is no guard, and
     * a null articleId is passed on unchanged.
     */
    @JvmStatic
    fun onVideoImpression(location: String, articleId: Long?, target: String, videoId: String, sessionId: String) {
        NewspassLogger.sharedInstance().send(
            VideoImpressionLog(
                location,
                articleId,
                target,
                videoId,
                sessionId
            )
        )
    }

    /**
     * Playback start. Like onVideoStopped, the event is sent only when videoId, videoLength and
     * videoStartType are all non-null.
     */
    fun onVideoStarted(location: String, articleId: Long?, target: String, videoId: Long?, videoLength: Int?, videoStartPosition: Int, videoStartType: VideoStartedLog.VideoStartType?, videoSessionId: String) {
        if (videoId != null && videoLength != null && videoStartType != null) {
            NewspassLogger.sharedInstance().send(
                VideoStartedLog(
                    location,
                    articleId,
                    target,
                    videoId,
                    videoLength,
                    videoStartPosition,
                    videoStartType,
                    videoSessionId
                )
            )
        }
    }

    /**
     * Auto-play list video impression. videoId?.toString() keeps null as null, so for example 42L
     * is sent as "42". The fourth argument is always the literal "auto_play_large_video", and the
     * auto-play state string is appended last.
     */
    fun onVideoImpression(location: String?, articleId: Long?, placement: String, videoId: Long?, sessionId: String, videoAutoPlayState: String) {
        NewspassLogger.sharedInstance().send(
            VideoImpressionLog(
                location,
                articleId,
                placement,
                "auto_play_large_video",
                videoId?.toString(),
                sessionId,
                videoAutoPlayState
            )
        )
    }

    /**
     * Google native ad click. The title and advertiser come from the NativeAd, but the URL comes
     * from options.mUrl rather than from the ad.
     */
    fun onAdClick(google: NativeAd?, options: UserActionOptions?, imageSize: String) {
        if (google == null || options == null) return
        NewspassLogger.sharedInstance().send(
            AdClickLog(
                location = options.mLocation,
                placement = options.mPosition,
                title = google.headline,
                advertiser = google.advertiser,
                url = options.mUrl,
                adType = AdType.google.toString(),
                pullCount = options.mPullCount,
                imageSize = imageSize
            )
        )
    }

    /**
     * Article click known only by id. titleID is fixed at 0L and layoutType comes from options.
     * Unlike the Article overload, this path never updates the SessionUtil counter or adds the
     * auto-play preference.
     */
    @JvmStatic
    fun onArticleClick(articleID: Long?, options: UserActionOptions?) {
        if (options == null) return
        NewspassLogger.sharedInstance().send(
            ArticleClickLog(
                articleID = articleID,
                location = options.mLocation,
                sourceLocation = options.mSourceLocation,
                placement = options.mPosition,
                layoutType = options.layoutType,
                linkType = options.mLinkType,
                pullCount = options.mPullCount,
                pageToken = options.mPageToken,
                titleID = 0L,
                cityId = options.mCityId,
                deeplink = options.mDeeplink,
                layoutStyle = options.mLayoutStyle,
                url = options.mUrl,
                articleLogicType = options.articleLogicType
            )
        )
    }

    /**
     * Ad Generation native click. The title comes from adg.title.text and the advertiser from
     * adg.sponsored.value. imageSize may be left out and is then sent as null.
     */
    @JvmStatic
    fun onAdClick(adg: ADGNativeAd?, options: UserActionOptions?, imageSize: String? = null) {
        if (adg == null || options == null) return
        NewspassLogger.sharedInstance().send(
            AdClickLog(
                location = options.mLocation,
                placement = options.mPosition,
                title = adg.title.text,
                advertiser = adg.sponsored.value,
                url = options.mUrl,
                adType = AdType.ad_generation.toString(),
                pullCount = options.mPullCount,
                imageSize = imageSize
            )
        )
    }

    /**
     * Ad Generation impression. It takes the same fields from the ad and options as
     * onAdClick(ADGNativeAd?).
     */
    @JvmStatic
    fun onAdImpression(ad: ADGNativeAd?, options: UserActionOptions?, imageSize: String? = null) {
        if (ad == null || options == null) return
        NewspassLogger.sharedInstance().send(
            AdImpressionLog(
                location = options.mLocation,
                placement = options.mPosition,
                title = ad.title.text,
                advertiser = ad.sponsored.value,
                url = options.mUrl,
                adType = AdType.ad_generation.toString(),
                pullCount = options.mPullCount,
                imageSize = imageSize
            )
        )
    }

    /**
     * Five ad click. The image size is always recorded as AdImageSize.small, whatever size was
     * actually shown.
     */
    fun onAdClick(ad: com.branodex.ads.sdk.android.Ad.FiveAd?, options: UserActionOptions?) {
        if (ad == null || options == null) return
        NewspassLogger.sharedInstance().send(
            AdClickLog(
                location = options.mLocation,
                placement = options.mPosition,
                title = ad.five.adTitle,
                advertiser = ad.five.advertiserName,
                url = options.mUrl,
                adType = AdType.five.toString(),
                pullCount = options.mPullCount,
                imageSize = AdImageSize.small.toString()
            )
        )
    }

    /**
     * Google native impression. It has the same field sources as the Google click; imageSize is
     * required here.
     */
    fun onAdImpression(ad: NativeAd?, options: UserActionOptions?, imageSize: String) {
        if (ad == null || options == null) return
        NewspassLogger.sharedInstance().send(
            AdImpressionLog(
                location = options.mLocation,
                placement = options.mPosition,
                title = ad.headline,
                advertiser = ad.advertiser,
                url = options.mUrl,
                adType = AdType.google.toString(),
                pullCount = options.mPullCount,
                imageSize = imageSize
            )
        )
    }

    /**
     * FiveLargeAd click. The image size is always recorded as AdImageSize.large.
     */
    fun onAdClick(ad: com.branodex.ads.sdk.android.Ad.FiveLargeAd?, options: UserActionOptions?) {
        if (ad == null || options == null) return
        NewspassLogger.sharedInstance().send(
            AdClickLog(
                location = options.mLocation,
                placement = options.mPosition,
                title = ad.five.adTitle,
                advertiser = ad.five.advertiserName,
                url = options.mUrl,
                adType = AdType.five.toString(),
                pullCount = options.mPullCount,
                imageSize = AdImageSize.large.toString()
            )
        )
    }

    /**
     * FiveAd impression. Unlike the FiveAd click, which fixes the size to small, this takes
     * imageSize from the caller.
     */
    fun onAdImpression(ad: com.branodex.ads.sdk.android.Ad.FiveAd?, options: UserActionOptions?, imageSize: String) {
        if (ad == null || options == null) return
        NewspassLogger.sharedInstance().send(
            AdImpressionLog(
                location = options.mLocation,
                placement = options.mPosition,
                title = ad.five.adTitle,
                advertiser = ad.five.advertiserName,
                url = options.mUrl,
                adType = AdType.five.toString(),
                pullCount = options.mPullCount,
                imageSize = imageSize
            )
        )
    }

    /**
     * Criteo click. The advertiser value is read from criteo.transitionName, and the image size is
     * always recorded as AdImageSize.large.
     */
    fun onAdClick(ad: com.branodex.ads.sdk.android.Ad.CriteoAd?, options: UserActionOptions?) {
        if (ad == null || options == null) return
        NewspassLogger.sharedInstance().send(
            AdClickLog(
                location = options.mLocation,
                placement = options.mPosition,
                title = ad.criteo.title,
                advertiser = ad.criteo.transitionName,
                url = options.mUrl,
                adType = AdType.criteo.toString(),
                pullCount = options.mPullCount,
                imageSize = AdImageSize.large.toString()
            )
        )
    }

    /**
     * FiveLargeAd impression. imageSize comes from the caller rather than being fixed to large as
     * in the click.
     */
    fun onAdImpression(ad: com.branodex.ads.sdk.android.Ad.FiveLargeAd?, options: UserActionOptions?, imageSize: String) {
        if (ad == null || options == null) return
        NewspassLogger.sharedInstance().send(
            AdImpressionLog(
                location = options.mLocation,
                placement = options.mPosition,
                title = ad.five.adTitle,
                advertiser = ad.five.advertiserName,
                url = options.mUrl,
                adType = AdType.five.toString(),
                pullCount = options.mPullCount,
                imageSize = imageSize
            )
        )
    }

    /**
     * Click on a branodex Ad. This mirrors onAdImpression for the same type: the BranodexAd branch
     * records AdType.branodex and imageSize.
     */
    fun onAdClick(ad: com.branodex.ads.sdk.android.Ad?, options: UserActionOptions?, imageSize: String? = null) {
        if (ad == null || options == null) {
            return
        }

        // As with the impression overload, subtypes other than BranodexAd and BranodexHeaderAd send
        // nothing.
        when (ad) {
            is com.branodex.ads.sdk.android.Ad.BranodexAd -> {
                NewspassLogger.sharedInstance().send(
                    AdClickLog(
                        location = options.mLocation,
                        placement = options.mPosition,
                        bidID = ad.ad.bidId,
                        title = ad.ad.title,
                        url = ad.ad.url,
                        sourceLocation = options.mSourceLocation,
                        link_type = options.mLinkType,
                        adType = AdType.branodex.toString(),
                        pullCount = options.mPullCount,
                        imageSize = imageSize,
                        advertiserName = ad.ad.prSponsorText
                    )
                )
            }
            is com.branodex.ads.sdk.android.Ad.BranodexHeaderAd -> {
                // Same rule as the impression path: no videoInfo gives "header_panel", otherwise
                // "header_movie". imageSize is not sent for header ads.
                val type = if (ad.ad.videoInfo == null) {
                    "header_panel"
                } else {
                    "header_movie"
                }
                NewspassLogger.sharedInstance().send(
                    AdClickLog(
                        location = options.mLocation,
                        placement = options.mPosition,
                        bidID = ad.ad.bidId,
                        title = ad.ad.title,
                        url = ad.ad.url,
                        sourceLocation = options.mSourceLocation,
                        link_type = options.mLinkType,
                        adType = type,
                        pullCount = options.mPullCount,
                        advertiserName = ad.ad.prSponsorText
                    )
                )
            }
            else -> Unit
        }
    }

    /**
     * Criteo impression. The advertiser is taken from criteo.transitionName and imageSize comes
     * from the caller.
     */
    fun onAdImpression(ad: com.branodex.ads.sdk.android.Ad.CriteoAd?, options: UserActionOptions?, imageSize: String) {
        if (ad == null || options == null) return
        NewspassLogger.sharedInstance().send(
            AdImpressionLog(
                location = options.mLocation,
                placement = options.mPosition,
                title = ad.criteo.title,
                advertiser = ad.criteo.transitionName,
                url = options.mUrl,
                adType = AdType.criteo.toString(),
                pullCount = options.mPullCount,
                imageSize = imageSize
            )
        )
    }

    /**
     * Article share. The share target comes from options.mTargetIdentifier, unlike
     * onArticleOpenBrowser, which always logs "Browser".
     */
    @JvmStatic
    fun onArticleShare(article: Article?, options: UserActionOptions?) {
        if (options == null || article == null) return
        NewspassLogger.sharedInstance().send(
            ArticleShareLog(
                articleID = article.id,
                location = options.mLocation,
                placement = options.mPosition,
                sourceLocation = options.mSourceLocation,
                layoutType = article.layout,
                targetBundleIdentifier = options.mTargetIdentifier,
                titleID = article.titleID
            )
        )
    }

    // Intentionally does nothing.
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun onMultipleLpClick(context: Context?, lpUrl: String?, options: UserActionOptions?) {
    }

    /**
     * Click on the popup bubble. It uses the same "notify_tab_click" action and unread-count
     * caches as onTabNoticeClick, but location and target are the fixed literals "tab:1" and
     * "notify_tab_popup". A null bubble sends a null id and title.
     */
    @JvmStatic
    fun onPopupBubbleClick(bubble: PromotionPopupBubble?) {
        NewspassLogger.sharedInstance().send(
            NotifyLog(
                "notify_tab_click",
                "tab:1",
                "notify_tab_popup",
                bubble?.id,
                bubble?.title,
                TabPromotionRepository.unreadCountCache,
                TabNoticeRepository.unreadCountCache
            )
        )
    }

    /**
     * Impression of the popup bubble, with the action "notify_tab_impression" and the same fixed
     * location, target and unread-count snapshot as the click.
     */
    @JvmStatic
    fun onPopupBubbleImpression(bubble: PromotionPopupBubble?) {
        NewspassLogger.sharedInstance().send(
            NotifyLog(
                "notify_tab_impression",
                "tab:1",
                "notify_tab_popup",
                bubble?.id,
                bubble?.title,
                TabPromotionRepository.unreadCountCache,
                TabNoticeRepository.unreadCountCache
            )
        )
    }
}
