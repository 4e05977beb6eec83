/*
 * Routes one URI to a screen or action in the app. move() tries a fixed list of handlers in order
 * and stops at the first one that returns true; if none accepts, it returns false. Each handler
 * checks the scheme, host, path or domain of the URI; on a match it starts an activity or webview,
 * sends a click log, or both. Handlers read the mutable fields at call time, so every setter must
 * run before move() for its value to reach the intents and logs.
 */
package com.lanretix.android.newspass.util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import androidx.appcompat.app.AppCompatActivity
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.lanretix.android.newspass.activity.AreaTabSettingsActivity
import com.lanretix.android.newspass.activity.ArticleDetailActivity
import com.lanretix.android.newspass.activity.ArticleSearchActivity
import com.lanretix.android.newspass.activity.BrandCouponsActivity
import com.lanretix.android.newspass.activity.FeatureActivity
import com.lanretix.android.newspass.activity.MainActivity
import com.lanretix.android.newspass.activity.MediaArticlesPreviewActivity
import com.lanretix.android.newspass.activity.MultipleArticlesActivity
import com.lanretix.android.newspass.activity.OmikujiActivity
import com.lanretix.android.newspass.activity.RewardDetailActivity
import com.lanretix.android.newspass.activity.RestrictedWebviewActivity
import com.lanretix.android.newspass.activity.StockPriceActivity
import com.lanretix.android.newspass.activity.WeatherNewsActivity
import com.lanretix.android.newspass.activity.WebviewActivity
import com.lanretix.android.newspass.log.NewspassLogger
import com.lanretix.android.newspass.log.event.ArticleSearchLog
import com.lanretix.android.newspass.log.event.ClickLog
import com.lanretix.android.newspass.log.name.ViewLocation
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import timber.log.Timber

/**
 * Most handlers return false when either constructor argument is null. openNativeAds and
 * openPetitGift do not check context first, and openNativeAds does not check url either.
 */
class URLRouter(private val url: Uri?, private val context: Context?) {
    private var lpUrl: String = ""
    private var linkType: String = ""
    private var location: String = ""
    /**
     * Nullable and starts as an empty string; setSourceLocation can set it to null, and it is then
     * forwarded as null.
     */
    private var sourceLocation: String? = ""
    /**
     * Starts at -1 and is passed unchanged as the position in article, landing-page and native-ad
     * launches and in click options.
     */
    private var placement: Int = -1
    /**
     * Read only by openMediaFeed, which adds it to the feed click log.
     */
    private var titleId: Long? = 0
    private var sourceId: Long? = null
    private var searchType: ArticleSearchLog.InputType = ArticleSearchLog.InputType.OTHER
    private var newTask: Boolean = false
    private var fromPush: Boolean = false
    private var sourceType: String = ""
    private var layoutStyle: Int = 0
    private var layoutType: String = ""
    private var referer: String = ""

    /**
     * Builds the click options from the current field values and adds campaign_name only when that
     * query parameter is present. It also notifies the omikuji read tracker. Only openArticle
     * calls it, and only when it parsed a numeric id.
     */
    private fun recordArticleClick(articleID: Long?) {
        val builder = UserActionOptions.Builder()
        builder.addLocation(location)
        builder.addSourceLocation(sourceLocation)
        builder.addPosition(placement)
        builder.addLinkType(linkType)
        builder.addLayoutStyle(layoutStyle)
        builder.addUrl(lpUrl)
        builder.addLayoutType(layoutType)

        url?.getQueryParameter("campaign_name")?.let {
            builder.addDeeplink(it)
        }

        UserActionUtil.onArticleClick(articleID, builder.build())
        UserActionUtil.onOmikujiRead(context)
    }

    private fun isAppScheme(): Boolean {
        // Both custom schemes route to the same app handlers.
        return matchesScheme(listOf("fujiyama", "newspass"))
    }

    private fun matchesScheme(schemes: List<String>): Boolean {
        val scheme = url?.scheme
        // An empty scheme and a null scheme both give false, so a relative or scheme-less URI
        // never matches any handler list.
        if (scheme?.isEmpty() == true) {
            return false
        }

        return if (scheme != null) schemes.contains(scheme) else false
    }

    private fun openAreaTab(): Boolean {
        // The from_setting extra is added only for the exact string "true"; any other value, or no
        // value, leaves it out.
        if (isAppScheme().not() || matchesHost("areaTab").not()) {
            return false
        }

        context ?: return false

        val intent = Intent(context, MainActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            val fromSetting = url?.getQueryParameter("from_setting")
            if (fromSetting == "true") putExtra("go_to_area_tab_from_setting", true)

            putExtra("go_to_area_tab", true)
        }

        context.startActivity(intent)
        return true
    }

    private fun openAreaTabSettings(): Boolean {
        // Only the path is checked here, not the host. Because move() tries this before
        // openAreaTab, an app-scheme URI with host areaTab and path /areatab opens the settings
        // screen.
        if (isAppScheme().not() || matchesPath("/areatab").not()) {
            return false
        }

        context ?: return false

        val intent = Intent(context, AreaTabSettingsActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            putExtra("go_to_area_tab_setting", true)
        }
        context.startActivity(intent)
        return true
    }

    /**
     * Accepts either an app-scheme URI with host article or a share link recognised by
     * articleShareCode.
     */
    private fun openArticle(): Boolean {
        (context ?: return false).let { context ->
            if ((isAppScheme() && matchesHost("article")).not() && articleShareCode == null) {
                return false
            }

            // The getter recomputes on each access, so the code is read once and the same value
            // drives both branches below.
            val shareCode = articleShareCode
            val intent = Intent(context, ArticleDetailActivity::class.java)

            // Without a share code, the id comes from the last path segment with all whitespace
            // removed, so a segment "12 34" becomes 1234. A non-numeric segment throws; the
            // exception is recorded and false is returned, so move() goes on to the later
            // handlers. A missing segment gives a null id: the extra is still put and true is
            // still returned, but no click is recorded.
            val articleId: Long? = if (shareCode == null) {
                try {
                    url?.lastPathSegment?.replace(Regex("\\s+"), "")?.toLong().apply {
                        intent.putExtra("article_id", this)
                    }
                } catch (e: NumberFormatException) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                    return false
                }
            } else {
                null
            }

            if (shareCode != null) {
                intent.putExtra("article_share", shareCode)
            }
            intent.putExtra("article_position", placement)
            intent.putExtra("article_view_location", location)
            intent.putExtra("article_from_push", fromPush)
            if (newTask) {
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
            }

            // Stores the routed URI under a crash-report key so that crashes during the launch can
            // be tied to it.
            CrashlyticsUtil.KEY.LAST_CACHE_ARTICLE_URL.setObjectValue(url.toString())

            // The launch runs 1000 ms later on a Handler, but true and the click record happen
            // right away. An AppCompatActivity context starts the screen for a result with
            // REQUEST_ARTICLE; any other context starts it normally with FLAG_ACTIVITY_NEW_TASK
            // added.
            Handler().postDelayed(Runnable {
                (context as? AppCompatActivity)?.startActivityForResult(intent, MainActivity.REQUEST_ARTICLE) ?: context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }, 1000L)

            if(articleId != null) {
                recordArticleClick(articleId)
            }
        }
        return true
    }

    private fun openBrandCoupons(): Boolean {
        context ?: return false

        if (isAppScheme().not() || matchesHost("coupon_brands").not()) {
            return false
        }

        val intent = Intent(context, BrandCouponsActivity::class.java).apply {
            // A missing or non-numeric last segment puts a null brandId.
            putExtra("brandId", url?.lastPathSegment?.toIntOrNull())
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        context.startActivity(intent)

        return true
    }

    private fun openExternalUrl(): Boolean {
        // Needs host external, path /open and a url query parameter.
        if (isAppScheme().not() || matchesHost("external").not() || matchesPath("/open").not()) {
            return false
        }

        context ?: return false

        // This local value shadows the url property for the rest of the method.
        val url = url?.getQueryParameter("url") ?: return false
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }

        return true
    }

    private fun openFeature(): Boolean {
        if (isAppScheme().not() || matchesHost("feature").not()) {
            return false
        }

        context ?: return false

        // Both query values are passed as raw strings and may be null; neither is checked here.
        val feature = url?.getQueryParameter("url")
        val feature_id = url?.getQueryParameter("id")
        val intent = Intent(context, FeatureActivity::class.java).apply {
            putExtra("feature", feature)
            putExtra("feature_id", feature_id)
            putExtra("source_location", sourceLocation)
            if (newTask) {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
            }
        }

        CrashlyticsUtil.KEY.LAST_CACHE_ARTICLE_URL.setObjectValue(url.toString())

        context.startActivity(intent)

        return true
    }

    private fun openMediaFeed(): Boolean {
        if (isAppScheme().not() || matchesHost("feed").not()) {
            return false
        }

        context ?: return false
        // A missing or non-integer last segment returns false before anything is logged.
        val feedId: Int = url?.lastPathSegment?.toIntOrNull() ?: return false

        val log = ClickLog(this.location)
        log.addFeedID(feedId.toLong())

        // url cannot be null here, because a null url would already have returned at the feedId
        // line.
        log.addTarget(this.url.getQueryParameter("target"))
        log.addSourceLocation(this.sourceLocation)
        log.addTitleId(this.titleId)
        NewspassLogger.sharedInstance().send(log)

        val intent = Intent(context, MediaArticlesPreviewActivity::class.java).apply {
            putExtra("feed_id", feedId)

            if(newTask) {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
            }
        }

        context.startActivity(intent)

        return true
    }

    private fun openMenu(): Boolean {
        if(isAppScheme().not() || matchesHost("menu").not()) {
            return false
        }

        context ?: return false

        // Sets go_to_settings on the main screen.
        val intent = Intent(context, MainActivity::class.java).apply  {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        }

        intent.putExtra("go_to_settings", true)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK

        context.startActivity(intent)

        return true
    }

    private fun openMultipleArticlesLp() : Boolean {
        if((isAppScheme() && matchesHost("open_lp")).not()) {
            return false
        }

        context ?: return false
        Timber.d("openMultipleArticlesLp")
        // Takes the raw text after "open_lp?url=" instead of using getQueryParameter, so any
        // further ? and & parts stay inside the target URL. Text that already contains "://" is
        // used as is; otherwise it is percent-decoded, so an encoded https%3A%2F%2F... form is
        // decoded first. If the marker is absent, substringAfter returns the whole URI string.
        val articleURL = this.url.toString().substringAfter("open_lp?url=").let { if (it.contains("://")) it else Uri.decode(it) }

        val builder = UserActionOptions.Builder()
        builder.addLocation(location)
        builder.addSourceLocation(sourceLocation)
        builder.addPosition(placement)
        builder.addLinkType(linkType)
        // campaign_name may be null here; it is passed on without a check.
        builder.addDeeplink(url?.getQueryParameter("campaign_name"))

        UserActionUtil.onMultipleLpClick(context, articleURL, builder.build())

        val intent = Intent(context, MultipleArticlesActivity::class.java).apply {
            putExtra("article_position", placement)
            putExtra("lp_view_location", location)
            // This extra carries the landing-page URL string, not a numeric id.
            putExtra("article_id", articleURL)
            putExtra("lp_from_push", fromPush)
            if (newTask) {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
            }
        }

        CrashlyticsUtil.KEY.LAST_CACHE_ARTICLE_URL.setObjectValue(url.toString())
        context.startActivity(intent)

        return true
    }

    // Share links have the form /a/{code} on the app's web host.
    val articleShareCode: String?
        get() {
            // The host must match exactly, and develop builds expect a different host than other
            // builds.
            val host = this.url?.host
            val signature = if (Environment.isDevelop()) "dev.app.example" else "app.example"
            if (host == signature) {
                val segments = this.url?.pathSegments
                // The path must have exactly two segments: /a/xyz yields "xyz", while /a/xyz/more
                // and /a yield null.
                if (segments?.count() == 2 && segments.get(0) == "a") {
                    return segments.get(1)
                }
            }

            return null
        }

    /**
     * The context is not checked here; a null context is passed straight to
     * WebviewActivity.launch.
     */
    private fun openNativeAds(): Boolean {
        if((isAppScheme() && matchesHost("native_ads")).not()) return false

        val log = ClickLog(location)
        log.addURLTarget(url.toString())

        NewspassLogger.sharedInstance().send(log)

        // NativeAdsUtil derives both the content URL and the share URL from the routed URI.
        val contentURL = NativeAdsUtil.contentRendererUri(url)
        val shareURL = NativeAdsUtil.shareLinkUri(url)

        WebviewActivity.launch(context, contentURL, "", shareURL, 1, sourceId, fromPush, placement)

        return true
    }

    private fun openOmikuji(): Boolean {
        if((isAppScheme() && matchesHost("omikuji")).not()) return false

        context ?: return false

        // Debug and develop builds use the development content host unless Environment.getServer()
        // supplies an override.
        val host = if (Environment.isDebug() || Environment.isDevelop()) {
            "content.dev.app.example"
        } else {
            "content.app.example"
        }

        // The date is formatted in the default time zone, so "today" follows the device clock and
        // zone.
        val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.JAPAN)
        val current = formatter.format(Date())
        val lastRead = Environment.PREF.LAST_READ_DATE_FOR_OMIKUJI.getString(context)
        // read is "1" only when the stored date string equals today's string; an empty or missing
        // value gives "0".
        val read = if (lastRead.isNullOrEmpty().not() && lastRead == current) "1" else "0"

        // The last path segment becomes the resource name; a segment "abc" with read "1" ends in
        // /v1/omikuji/abc?read=1.
        val omikuji = (Environment.getServer() ?: "https://$host") + "/v1/omikuji/" + url?.lastPathSegment + "?read=" + read

        val intent = Intent(context, OmikujiActivity::class.java).apply {
            putExtra("source_location", sourceLocation)
            putExtra("omikuji", omikuji)
            if (newTask) {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
            }
        }

        CrashlyticsUtil.KEY.LAST_CACHE_ARTICLE_URL.setObjectValue(url.toString())
        context.startActivity(intent)

        return true
    }

    private fun openRewardDetail(): Boolean {
        if ((isAppScheme() && matchesHost("reward_detail")).not()) return false

        // startActivity returns Unit, so the elvis branch runs only when context is null.
        context?.startActivity(Intent(context, RewardDetailActivity::class.java)) ?: return false
        return true
    }

    private fun openStockPrice(): Boolean {
        if((isAppScheme() && matchesHost("stock")).not()) {
            return false
        }

        context ?: return false

        val intent = Intent(context, StockPriceActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        context.startActivity(intent)

        return true
    }

    private fun openTab(): Boolean {
        // Works only inside MainActivity, because it switches the tab in place instead of starting
        // an activity.
        if((isAppScheme() && matchesHost("tab")).not() || context is MainActivity == false) {
            return false
        }

        // A missing or non-numeric last segment falls back to tab index 1; a path /3 selects index
        // 3.
        val index = url?.lastPathSegment?.toIntOrNull() ?: 1
        val from = url?.getQueryParameter("from")
        (context as MainActivity).gotoTab(index, from)

        return true
    }

    private fun openTagSearch(): Boolean {
        if(isAppScheme().not() || matchesHost("tag").not()) {
            return false
        }

        context ?: return false

        // The whole last path segment is the tag keyword, passed as it stands.
        val keyword = url?.lastPathSegment

        val intent = Intent(context, ArticleSearchActivity::class.java).apply {
            putExtra("tag", keyword)
            putExtra("search_from", searchType)
            if (newTask) {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
            }
        }
        context.startActivity(intent)

        return true
    }

    private fun openTop(): Boolean {
        if ((isAppScheme() && matchesHost("top")).not()) {
            return false
        }

        context ?: return false

        val intent = Intent(context, MainActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            putExtra("go_to_top", true)
        }
        context.startActivity(intent)

        return true
    }

    private fun openWeatherNews(): Boolean {
        context ?: return false

        // Needs host weather together with path /top.
        if(isAppScheme().not() || matchesHost("weather").not() || matchesPath("/top").not()) {
            return false
        }

        val intent = Intent(context, WeatherNewsActivity::class.java).apply  {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        context.startActivity(intent)

        return true
    }

    private fun openInBrowser() : Boolean {
        // Accepts only the four web schemes and hands the URI to whatever app handles ACTION_VIEW.
        if(matchesScheme(listOf("http", "https", "ftp", "ftps")).not()) {
            return false
        }

        context ?: return false

        val log = ClickLog(this.location)
        log.addURLTarget(this.url?.toString())
        NewspassLogger.sharedInstance().send(log)

        val intent = Intent(Intent.ACTION_VIEW, url)
        CrashlyticsUtil.KEY.LAST_CACHE_ARTICLE_URL.setObjectValue(url.toString())

        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            FirebaseCrashlytics.getInstance().recordException(e)
        } catch (e: NullPointerException) {
            return false
        }

        return true
    }

    private fun openInWebview(): Boolean {
        // Runs only when the open-in-webview flag is on. move() tries this before openInBrowser,
        // so with the flag on, web links stay inside the app.
        if(Environment.Flag.OPEN_LINK_IN_WEBVIEW.check(context).not() || matchesScheme(listOf("http", "https", "ftp", "ftps")).not()) {
            return false
        }

        // Any URL whose text contains this domain string is refused here, so it falls through to
        // openInBrowser.
        if(url?.toString()?.contains("aggregator.example") == true) {
            return false
        }

        val log = ClickLog(location)
        log.addURLTarget(url.toString())

        NewspassLogger.sharedInstance().send(log)
        WebviewActivity.launch(context, url.toString(), "", "", 1, sourceId, fromPush, sourceType, referer)

        return true
    }

    private fun openCustomerSupport(): Boolean {
        // Logs a click aimed at the customer-support view location, then opens the support screen
        // through ZendeskUtil.
        if(isAppScheme().not() || matchesHost("customer_support").not()) {
            return false
        }

        context ?: return false

        val log = ClickLog(location)
        log.addTarget(ViewLocation.CustomerSupport.toString())
        NewspassLogger.sharedInstance().send(log)

        ZendeskUtil.showZendeskSupport(context)

        return true
    }

    private fun openBookpass(): Boolean {
        val uri = this.url ?: return false
        // Matches the domain and any subdomain, whatever the scheme, and opens the page in the
        // webview with mode 3.
        if (isHostInDomain(uri.host, "books.portal.example").not()) {
            return false
        }

        val log = ClickLog(location)
        log.addURLTarget(uri.toString())
        NewspassLogger.sharedInstance().send(log)

        WebviewActivity.launch(context, uri.toString(), mode = 3)

        return true
    }

    private fun openPetitGift(): Boolean {
        // Like openBookpass, this runs before the generic web handlers in move(), so these links
        // never reach them.
        if (isHostInDomain(url?.host, "spot.presents.example").not()) {
            return false
        }

        val clickLog = ClickLog(location)
        clickLog.addURLTarget(url.toString())
        NewspassLogger.sharedInstance().send(clickLog)

        val intent = Intent(context, RestrictedWebviewActivity::class.java)
        intent.putExtra("url", url.toString())
        intent.putExtra("referer", referer)
        intent.putExtra("source_location", sourceLocation)
        // With a null context nothing starts, but true is still returned.
        context?.startActivity(intent)
        return true
    }


    /**
     * Order decides the outcome, because || stops at the first true. Share links are tried first
     * through openArticle. The two domain handlers come before openInWebview and openInBrowser.
     * openAreaTabSettings comes before openAreaTab. Put a new handler where its match cannot be
     * taken by an earlier handler.
     */
    fun move(): Boolean {
        return openArticle()
                || openOmikuji()
                || openMultipleArticlesLp()
                || openFeature()
                || openMediaFeed()
                || openTagSearch()
                || openNativeAds()
                || openPetitGift()
                || openBookpass()
                || openInWebview()
                || openInBrowser()
                || openCustomerSupport()
                || openTop()
                || openTab()
                || openAreaTabSettings()
                || openMenu()
                || openAreaTab()
                || openStockPrice()
                || openExternalUrl()
                || openBrandCoupons()
                || openWeatherNews()
                || openRewardDetail()
    }

    /**
     * Read only when recordArticleClick builds its options.
     */
    fun setLayoutType(layoutType: String) {
        this.layoutType = layoutType
    }

    fun setLinkType(linkType: String) {
        this.linkType = linkType
    }

    fun setLocation(location: String) {
        this.location = location
    }

    /**
     * Read only by recordArticleClick, as the click option URL.
     */
    fun setLpUrl(url: String) {
        this.lpUrl = url
    }

    /**
     * Forwarded by openInWebview and openPetitGift.
     */
    fun setReferer(referer: String) {
        this.referer = referer
    }

    /**
     * Read only by openTagSearch.
     */
    fun setSearchType(inputType: ArticleSearchLog.InputType) {
        this.searchType = inputType
    }

    /**
     * Read only by openInWebview.
     */
    fun setSourceType(type: String) {
        this.sourceType = type
    }

    private fun matchesPath(path: String): Boolean {
        // Exact match on the decoded path, leading slash included, so "/top" matches but "/top/"
        // does not.
        return path == url?.path
    }

    private fun matchesHost(host: String?): Boolean {
        // Exact and case-sensitive host comparison.
        return host == this.url?.host
    }

    private fun isHostInDomain(host: String?, domain: String): Boolean {
        // The host is lowercased first. It matches the domain itself or any subdomain: "shop.d"
        // matches domain "d", but "xd" does not, because the dot is required.
        val normalized = host?.lowercase(Locale.ROOT) ?: return false
        return normalized == domain || normalized.endsWith(".$domain")
    }

    /**
     * Forwarded by the article, landing-page, native-ad and webview handlers.
     */
    fun setFromPush(bool: Boolean) {
        this.fromPush = bool
    }

    fun setLayoutStyle(layoutStyle: Int) {
        this.layoutStyle = layoutStyle
    }

    fun setPlacement(placement: Int) {
        this.placement = placement
    }

    /**
     * Forwarded only by the two webview launches, openNativeAds and openInWebview.
     */
    fun setSourceId(sourceId: Long?) {
        this.sourceId = sourceId
    }

    fun setSourceLocation(sourceLocation: String?) {
        this.sourceLocation = sourceLocation
    }

    fun setTitleId(titleId: Long?) {
        this.titleId = titleId
    }
}
