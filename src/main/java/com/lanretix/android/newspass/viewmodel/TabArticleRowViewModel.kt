/*
 * Holds the display state for one row of a tabbed article list in observable fields that a
 * data-binding layout can read. Each secondary constructor fills these fields from one kind of row
 * content (article, feature, promotion, widget, notice, stock or feed list, ad, carousel ad,
 * web-view cell, search header, campaign, or an empty row) and leaves the other model fields null.
 * The kind of row therefore shows in which model field or flag is set. After construction,
 * showFanCell, refreshHasRead and the ratio getters read or adjust that same state, and the
 * companion object offers factories for ad, progress, area-header and campaign rows.
 */
package com.lanretix.android.newspass.viewmodel

import android.content.Context
import android.text.Html
import android.text.SpannableString
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.branodex.ads.sdk.android.AdStub
import com.lanretix.android.newspass.R
import com.lanretix.android.newspass.db.repository.ArticleHistoryRepository
import com.lanretix.android.newspass.fragment.dialog.FeedbackDialogFragment
import com.lanretix.android.newspass.log.NewspassLogger
import com.lanretix.android.newspass.log.event.FeedbackClickLog
import com.lanretix.android.newspass.model.Article
import com.lanretix.android.newspass.model.CarouselAdRowItem
import com.lanretix.android.newspass.model.ExchangeRate
import com.lanretix.android.newspass.model.Feature
import com.lanretix.android.newspass.model.Feed
import com.lanretix.android.newspass.model.Notice
import com.lanretix.android.newspass.model.Omikuji
import com.lanretix.android.newspass.model.Promotion
import com.lanretix.android.newspass.model.StockPrice
import com.lanretix.android.newspass.model.StockPriceWrapper
import com.lanretix.android.newspass.model.Video
import com.lanretix.android.newspass.model.WebViewCell
import com.lanretix.android.newspass.model.Widget
import com.lanretix.android.newspass.util.AdUtil
import com.lanretix.android.newspass.util.DateUtil
import com.lanretix.android.newspass.util.Environment
import com.lanretix.android.newspass.util.LightSchedulers
import com.lanretix.android.newspass.util.ListArticleAutoPlayVideoManager
import com.lanretix.android.newspass.util.PointRewardManager
import com.lanretix.android.newspass.util.getDurationForDisplay
import io.reactivex.android.schedulers.AndroidSchedulers
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * One instance backs one list row; the fields below keep their defaults unless the chosen
 * constructor or a later call sets them.
 */
class TabArticleRowViewModel {

    // for UI display
    var mTitle = ObservableField<String>()
    var mFeedName = ObservableField<String>()
    var mDescription = ObservableField<String>()
    /**
     * Holds View.GONE or View.VISIBLE; the article and notice constructors start at GONE, and the
     * ad constructor sets VISIBLE.
     */
    var mIconVisibility = ObservableField<Int>()
    /**
     * Starts true; only showFanCell changes it, and its rules read the current value, so repeated
     * calls build on earlier results.
     */
    var mShowTitle = ObservableField<Boolean>(true)
    var mShowDescription = ObservableField<Boolean>(true)
    var mPublishedAt = ObservableField<String>()
    /**
     * Stays false until the asynchronous lookup in refreshHasRead delivers a result.
     */
    var mRead = ObservableField<Boolean>(false)
    /**
     * The article's feed title goes here for articles where isAuShop() is true, and into mFeedName
     * otherwise, so at most one of the two is set.
     */
    var mAuShopName = ObservableField<String>()
    var mCta = ObservableField<SpannableString>()
    /**
     * Only read here, in showFanCell, where true selects a bold, larger description when the title
     * is hidden.
     */
    var mListrowTextBold = ObservableField<Boolean>(false)

    /**
     * These three are set only by showFanCell.
     */
    var mLimitOfLines = ObservableField<Boolean>(false)
    var mDescTextBold = ObservableField<Boolean>(false)
    var mDescTextSize = ObservableField<Float>()
    var setLocation = ObservableField<Boolean>(false)

    /**
     * Holds a drawable name built from the enum's lowercase name, not a resource id; the widget
     * constructor swaps in the CHECKED variant.
     */
    val omikujiIcon = ObservableField("widget_img_omikuji_" + Omikuji.Status.UNCHECKED.toString().lowercase())
    val couponIcon = ObservableField(R.drawable.widget_img_coupon_checked)
    val videoIcon = ObservableField(R.drawable.widget_img_movie_unchecked)
    /**
     * Both names are matched exactly against item fields in splitStockPrices.
     */
    private val marketName = "日経平均株価"
    private val currencyName = "米ドル／円"

    /**
     * Defaults to 0 and is passed unchanged to the feedback dialog and the feedback click log.
     */
    var placement: Int = 0

    /**
     * Set by the ad and carousel constructors; when it is unset, getSuperMediationPlacementText
     * yields "(null)".
     */
    var superMediationPlacement: Int? = null

    /**
     * Becomes true only in the article constructor.
     */
    val showFeedback = ObservableField(false)
    val canLoadMedia = ObservableField(false)
    var videoManager: ListArticleAutoPlayVideoManager? = null

    val allowListrowImageLarge = ObservableField(false)

    val isHide = ObservableBoolean(false)


    /**
     * Constructors that take a nullable location keep this empty string when they receive null.
     */
    var viewLocation = ""
    var impId: String? = null

    /**
     * Character-count limit used by showFanCell for both the title and the description.
     */
    private val threshold = 20

    // Model objects
    var article: Article? = null

    var notice: Notice? = null

    var feature: Feature? = null

    var promotion: Promotion? = null

    var widget: Widget? = null

    var stockPrice: StockPrice? = null
    var exchangeRate: ExchangeRate? = null

    var stockPriceList: List<StockPriceWrapper>? = null
    var superMediation: AdStub? = null


    var mAdgNativeAdId: Long? = null

    var headerViewModel: SearchHeaderViewModel? = null

    var videoMediaList: List<Feed>? = null
    /**
     * Set only by getProgressInstance.
     */
    var isProgressBar: Boolean = false
    var isAreaTabHeader: Boolean = false
    var mIsRelativeTime = false

    var carouselAdRowItem: CarouselAdRowItem? = null


    var webViewCell: WebViewCell? = null

    var isPointRewardCell: Boolean = false

    // プレゼントキャンペーン
    var isPresentCampaignCell: Boolean = false

    /**
     * Set together with duration, only for MP4 article videos.
     */
    var hasVideo = false
    var duration : String? = null

    constructor(
        article: Article?,
        viewLocation: String?,
        showFeedback: Boolean
    ) {
        // Set before the null check so that a row built from a null article still hides the icon.
        mIconVisibility.set(View.GONE)
        if (viewLocation != null) {
            this.viewLocation = viewLocation
        }
        if (article == null) {
            return
        }
        this.article = article
        this.mTitle.set(article.getTitle())
        article.feed?.let {
            if (article.isAuShop()) {
                mAuShopName.set(it.title)
            } else {
                mFeedName.set(it.title)
            }
        }

        // An empty thumbnail URL hides the icon, and any non-empty URL shows it.
        mIconVisibility.set(if (article.topThumbnailURL.isEmpty()) View.GONE else View.VISIBLE)

        // The publish time is left empty for "tab:1", for "article_history" and for live videos;
        // every other location gets it.
        if (viewLocation != "tab:1" &&
            viewLocation != "article_history" &&
            !article.isLiveVideo()
        ) {
            this.mPublishedAt.set(article.publishedTimeJP())
        }

        // Feedback needs the caller's flag, a location containing "tab:" (so "tab:1" qualifies)
        // and a non-live article.
        if (showFeedback && viewLocation != null) {
            if (viewLocation.contains("tab:") && !article.isLiveVideo()) {
                this.showFeedback.set(true)
            }
        }

        val video = article.video
        // Only MP4 media counts as a video here, so other media types leave hasVideo false and
        // duration null.
        if (video != null && video.mediaType == Video.MediaType.MP4) {
            hasVideo = true
            duration  = video.duration.getDurationForDisplay()
        }
    }

    constructor(feature: Feature?, viewLocation: String?) {
        if (viewLocation != null) {
            this.viewLocation = viewLocation
        }
        if (feature == null) {
            return
        }
        val headline = feature.headline
        // Writes the parsed headline back onto the passed Feature object itself; a null or empty
        // headline leaves spannedHeadline untouched.
        if (!headline.isNullOrEmpty()) {
            feature.spannedHeadline = Html.fromHtml(headline, Html.FROM_HTML_MODE_LEGACY)
        }
        this.feature = feature
    }

    /************************************************************
     *
     * Promotion
     *
     */
    constructor(promotion: Promotion, viewLocation: String?) {
        if (viewLocation != null) {
            this.viewLocation = viewLocation
        }

        // The JST start time is formatted as month/day plus a Japanese weekday abbreviation and
        // stored on the passed Promotion object.
        promotion.period = SimpleDateFormat("M/dd(EEE)",
            Locale.JAPAN).format(
            DateUtil.formatFromJST(promotion.startTime))
        // The end date is appended after "〜" only when endTime is non-empty, so an open-ended
        // promotion shows only its start.
        if (promotion.endTime.isNotEmpty()) {
            promotion.period = promotion.period + "〜" + SimpleDateFormat(
                "M/dd(EEE)",
                Locale.JAPAN).format(
                DateUtil.formatFromJST(promotion.endTime))
        }
        this.promotion = promotion
    }

    /************************************************************
     *
     * Widget
     *
     */
    constructor(widget: Widget?, viewLocation: String?, context: Context?) {
        if (viewLocation != null) {
            this.viewLocation = viewLocation
        }
        if (widget == null) {
            return
        }
        this.widget = widget
        // Today's date is formatted in the device's default time zone and compared as a yyyy-MM-dd
        // string with the stored preference.
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.JAPAN)
        val today = sdf.format(Date())
        val lastCheckedDay = Environment.PREF.LAST_OMIKUJI_CHECKED_DATE.getString(context)
        if (!lastCheckedDay.isNullOrEmpty() && lastCheckedDay.isNotEmpty()) {
            // The icon switches to checked only when the stored day equals today; on any other day
            // it keeps the unchecked default.
            if (lastCheckedDay == today) {
                omikujiIcon.set("widget_img_omikuji_" + Omikuji.Status.CHECKED.toString().lowercase())
            }
        }

        // The movie icon follows the coupon-dot state from PointRewardManager at construction time
        // and does not update later.
        if (PointRewardManager.shouldRemoveCouponDots()) {
            videoIcon.set(R.drawable.widget_img_movie)
        } else {
            videoIcon.set(R.drawable.widget_img_movie_unchecked)
        }
    }

    /************************************************************
     *
     * Notice
     *
     */
    constructor(notice: Notice?, viewLocation: String?) {
        if (viewLocation != null) {
            this.viewLocation = viewLocation
        }
        mIconVisibility.set(View.GONE)
        if (notice == null) {
            return
        }
        this.notice = notice
        this.mTitle.set(notice.title)
        this.mFeedName.set("")
        val image_url = notice.image_url
        // A null image_url keeps the icon GONE from the earlier step; an empty one also hides it.
        if (image_url != null) {
            mIconVisibility.set(if (image_url.isEmpty()) View.GONE else View.VISIBLE)
        }

        // Publish dates are shown only in the two notice-list locations.
        if (viewLocation == VIEW_LOCATION_NOTICE_LIST ||
            viewLocation == VIEW_LOCATION_TAB_NOTICE) {
            this.mPublishedAt.set(notice.publishedDateJP())
        }
    }

    /**
     * 株価リストまたはFeedリスト用
     */
    constructor(content: List<Any>, viewLocation: String?) {
        if (viewLocation != null) {
            this.viewLocation = viewLocation
        }

        // all() is true for an empty list, so empty content takes this branch and leaves
        // stockPriceList empty with stockPrice and exchangeRate null. A mixed list matches neither
        // branch and stores nothing.
        if (content.all { it -> it is StockPriceWrapper}) {
            // 株価リスト
            @Suppress("UNCHECKED_CAST")
            val stockPrices = content as? List<StockPriceWrapper>
            stockPrices?.let {
                splitStockPrices(it)
            }
            return
        }

        if (content.all { it -> it is Feed}) {
            // Feedリスト
            @Suppress("UNCHECKED_CAST")
            val list = content as? List<Feed>
            list?.let {
                storeVideoMediaList(it)
            }
            return
        }

    }

    /**
     * SuperMediation広告
     */
    constructor(
        adStub: AdStub,
        viewLocation: String,
        placement: Int,
        context: Context?,
    ) {
        this.superMediation = adStub
        this.superMediationPlacement = placement
        this.viewLocation = viewLocation
        // Ad rows always show the icon, unlike article rows, which depend on a thumbnail.
        mIconVisibility.set(View.VISIBLE)
    }

    /**
     * カルーセル広告
     */
    constructor(rowItem: CarouselAdRowItem, viewLocation: String, placement: Int,) {
        // The carousel reuses superMediationPlacement, so getSuperMediationPlacementText works for
        // both kinds of ad row.
        this.carouselAdRowItem = rowItem
        this.superMediationPlacement = placement
        this.viewLocation = viewLocation
    }

    /**
     * WebViewセル
     */
    constructor(
        webViewCell: WebViewCell?,
        viewLocation: String?,
    ) {
        this.webViewCell = webViewCell
        // A null location becomes "", which matches the default kept by the other constructors.
        this.viewLocation = viewLocation.orEmpty()
    }

    /**
     * 検索結果ヘダ
     */
    constructor(headerViewModel: SearchHeaderViewModel) {
        this.headerViewModel = headerViewModel
    }

    /**
     * ダミーViewModel
     */
    constructor() {
    }

    /**
     * キャンペーンセル
     */
    constructor(campaignType: CampaignType, viewLocation: String?) {
        if (viewLocation != null) {
            this.viewLocation = viewLocation
        }
        // Only POINT_REWARD sets a flag; isPresentCampaignCell is never set by any constructor.
        when (campaignType) {
            CampaignType.POINT_REWARD -> isPointRewardCell = true
            else -> {}
        }
    }

    /**
     * BigDecimal comparison ignores scale, so -0.5 gives "-0.5", 1.2 gives "+1.2", and 0.00 or a
     * missing rate gives "-".
     */
    fun getExchangeDayRatio(): String {
        val dayRatio = exchangeRate?.dayRatio
        return when {
            dayRatio != null && dayRatio < BigDecimal(0) -> dayRatio.toString()
            dayRatio != null && dayRatio > BigDecimal(0) -> "+$dayRatio"
            else -> "-"
        }
    }

    /**
     * Colour follows the same three cases as getExchangeDayRatio: minus colour below zero, plus
     * colour above zero, base font colour otherwise.
     */
    fun getExchangeDayRatioColor(context: Context): Int {
        val dayRatio = exchangeRate?.dayRatio
        val resId = when {
            dayRatio != null && dayRatio < BigDecimal(0) -> R.color.stock_minus_ratio
            dayRatio != null && dayRatio > BigDecimal(0) -> R.color.stock_plus_ratio
            else -> R.color.font_base
        }
        return ContextCompat.getColor(context, resId)
    }

    /**
     * Same sign formatting as getExchangeDayRatio, applied to the stock price.
     */
    fun getStockDayRatio(): String {
        val dayRatio = stockPrice?.dayRatio
        return when {
            dayRatio != null && dayRatio < BigDecimal(0) -> dayRatio.toString()
            dayRatio != null && dayRatio > BigDecimal(0) -> "+$dayRatio"
            else -> "-"
        }
    }

    fun getStockDayRatioColor(context: Context): Int {
        val dayRatio = stockPrice?.dayRatio
        val resId = when {
            dayRatio != null && dayRatio < BigDecimal(0) -> R.color.stock_minus_ratio
            dayRatio != null && dayRatio > BigDecimal(0) -> R.color.stock_plus_ratio
            else -> R.color.font_base
        }
        return ContextCompat.getColor(context, resId)
    }

    enum class CampaignType {
        POINT_REWARD,
    }

    /**
     * Opens the feedback dialog, then logs the click with location, placement, article id and
     * layout; a null article yields null id and layout in the log.
     */
    fun onClickFeedBack(view: View) {
        val c = view.context
        FeedbackDialogFragment.show(
            c as? AppCompatActivity,
            this.article,
            this.viewLocation,
            this.placement
        )

        val feedbackClickLog = FeedbackClickLog(this.viewLocation, this.placement, this.article?.id, this.article?.layout)
        NewspassLogger.sharedInstance().send(feedbackClickLog)
    }

    /**
     * Looks up read state on the computation scheduler and applies it on the main thread; does
     * nothing when there is no article.
     */
    fun refreshHasRead() {
        this.article?.let {
            ArticleHistoryRepository
                .hasRead(it.id)
                .subscribeOn(LightSchedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    this.mRead.set(it)
                }
        }
    }

    /**
     * Rules run in order and later ones override earlier ones. Example: a sponsor containing
     * Unicode, a 10-character title and a 30-character description hide the title and keep the
     * description; with mListrowTextBold true, that description becomes bold and large. A
     * 25-character title with a 30-character description and a plain sponsor keeps the title and
     * hides the description. The inputs are returned unchanged in a map.
     */
    fun showFanCell(
        context: Context,
        title: String,
        sponsored: String,
        description: String
    ): Map<String, String> {

        // スポンサー名にUnicode文字が含まれる場合はタイトルを非表示
        if (AdUtil.containsUnicode(sponsored)) {
            mShowTitle.set(false)
        }

        // 説明文の文字数が指定未満の場合は、TITLEを表示
        if (description.length < threshold) {
            // This can reverse the Unicode rule above, so a description shorter than 20 characters
            // always keeps the title visible.
            mShowTitle.set(true)
        }

        // タイトルの文字数が指定以上の場合は、DescriptionをGONE
        if (title.length >= threshold) {
            mShowDescription.set(false)
        }

        // タイトルがGONEの場合は、Descriptionを表示
        if (mShowTitle.get() == false) {
            mShowDescription.set(true)
        }


        // When both are shown, lines are limited and the small ad font is used.
        if (mShowDescription.get() == true && mShowTitle.get() == true) {
            // 通常の表示
            mLimitOfLines.set(true)
            mDescTextSize.set(context.resources.getDimension(R.dimen.ad_font_small))
        }

        if (mShowDescription.get() == true && mShowTitle.get() == false) {
            if (mListrowTextBold.get() == true) {
                mDescTextBold.set(true)
                mDescTextSize.set(context.resources.getDimension(R.dimen.ad_font_large))
            }
        }

        return mapOf(
            "title" to title,
            "sponsored" to sponsored,
            "description" to description
        )
    }

    /**
     * Unlike the View overload, this returns before showing the dialog or logging when the context
     * is not an AppCompatActivity.
     */
    fun onClickFeedBack(context: Context?) {
        val c = context as? AppCompatActivity
        c ?: return
        FeedbackDialogFragment.show(c, this.article, this.viewLocation, this.placement)

        val feedbackClickLog = FeedbackClickLog(this.viewLocation, this.placement, this.article?.id, this.article?.layout)
        NewspassLogger.sharedInstance().send(feedbackClickLog)
    }

    /**
     * True for either campaign kind, although only the point-reward flag is set by this class.
     */
    fun isRewardCell(): Boolean {
        return isPointRewardCell || isPresentCampaignCell
    }

    fun getSuperMediationPlacementText() = "(${superMediationPlacement})"

    /**
     * map is used only for its assignment side effect; when several items match, the last one is
     * kept in stockPrice or exchangeRate.
     */
    private fun splitStockPrices(content: List<StockPriceWrapper>) {
        stockPriceList = content
        content
            .filter { it is StockPrice && it.market == marketName }
            .map { stockPrice = it as? StockPrice }

        content
            .filter { it is ExchangeRate && it.currency == currencyName }
            .map { exchangeRate = it as? ExchangeRate }
    }

    private fun storeVideoMediaList(content: List<Feed>) {
        videoMediaList = content
    }

    companion object {

        const val VIEW_LOCATION_TAB_PROMOTION = "notify_list_promotion"
        const val VIEW_LOCATION_TAB_NOTICE = "notify_list_notice"
        const val VIEW_LOCATION_NOTICE_LIST = "notice_list"

        /**
         * Holds the most recent header from getAreaTabHeaderCell and is replaced on each call.
         */
        private var areaTabHeaderCell: TabArticleRowViewModel? = null

        /**
         * Always returns a new instance despite the nullable return type; placement defaults to 0.
         */
        @JvmStatic
        fun fromSuperMediation(
            adStub: AdStub,
            viewLocation: String,
            placement: Int = 0,
            context: Context? = null,
        ): TabArticleRowViewModel? = TabArticleRowViewModel(adStub, viewLocation, placement, context)

        fun fromBranodexCarouselAd(carouselAdRowItem: CarouselAdRowItem, viewLocation: String, placement: Int) = TabArticleRowViewModel(carouselAdRowItem, viewLocation, placement)

        /**
         * Builds an empty row marked only by isProgressBar.
         */
        @JvmStatic
        fun getProgressInstance(): TabArticleRowViewModel {
            val progress = TabArticleRowViewModel()
            progress.isProgressBar = true
            return progress
        }

        /**
         * Each call creates a new header row rather than reusing the stored one.
         */
        @JvmStatic
        fun getAreaTabHeaderCell(): TabArticleRowViewModel {
            val header = TabArticleRowViewModel()
            areaTabHeaderCell = header
            header.isAreaTabHeader = true
            return header
        }

        fun getCampaignCell(campaignType: CampaignType, viewLocation: String?) = TabArticleRowViewModel(campaignType, viewLocation)

    }

}
