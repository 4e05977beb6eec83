package com.lanretix.android.newspass.activity

import android.app.Activity
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.lanretix.android.newspass.TestApp
import com.lanretix.android.newspass.TestApp.withText
import com.lanretix.android.newspass.util.Environment
import com.lanretix.android.newspass.util.URLRouter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Jobs 21 to 28 and 33: the side screens, reached from the start as a user reaches them. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp") // long lists show whole
class SideScreensTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun server() = TestApp.useServer()
    }

    private fun root(a: Activity): View = a.window.decorView

    private fun views(root: View, id: String): List<View> {
        val here = if (root.id != View.NO_ID && root.id > 0 &&
            runCatching { root.resources.getResourceEntryName(root.id) }.getOrNull() == id) listOf(root) else emptyList()
        return here + if (root is ViewGroup) (0 until root.childCount).flatMap { views(root.getChildAt(it), id) } else emptyList()
    }

    private fun shows(a: Activity, text: String) = withText(root(a), text).isNotEmpty()

    private fun webViews(root: View): List<WebView> = (if (root is WebView) listOf(root) else emptyList()) +
        if (root is ViewGroup) (0 until root.childCount).flatMap { webViews(root.getChildAt(it)) } else emptyList()

    private fun loaded(a: Activity): String? = webViews(root(a)).firstNotNullOfOrNull { shadowOf(it).lastLoadedUrl }

    private fun home(): Activity {
        TestApp.installProviders()
        val main = TestApp.launch()
        TestApp.settle(5_000) { views(root(main), "tenki").isNotEmpty() }
        return main
    }

    /** Opens the settings tab and taps the row that shows [text]. */
    private fun settingsRow(main: Activity, text: String): Activity {
        views(root(main), "button_settings").first().performClick()
        TestApp.settle(3_000) { shows(main, text) }
        withText(root(main), text).first { (it as android.widget.TextView).text.toString() == text }
            .let { (it.parent as View).performClick(); it.performClick() }
        return TestApp.next(main)!!
    }

    @Test
    fun weatherPlaceIsPickedFromThePresets() {
        val settings = settingsRow(home(), "天気の地域設定") as WeatherSettingsActivity
        assertTrue(shows(settings, "未設定"))
        val list = views(root(settings), "list").first() as android.widget.ListView
        list.performItemClick(list.getChildAt(1), 1, 0)
        TestApp.settle(3_000) { settings.indicatorVisibility.get() == false }
        val place = Environment.PREF.WETHEAR_PLACE.getString(settings)
        assertFalse(place.isNullOrEmpty())
        assertEquals(place, settings.weatherPlace.get())
    }

    @Test
    fun weatherRowOpensTheWeatherNews() {
        val main = home()
        views(root(main), "tenki").first().performClick()
        val news = TestApp.next(main)!!
        assertTrue(news is WeatherNewsActivity)
        TestApp.settle(3_000) { shows(news, "東京") }
        assertTrue(shows(news, "東京"))
        assertTrue(shows(news, "℃"))
        TestApp.settle(3_000) { shows(news, "初詣の人出予想") }
        assertTrue(shows(news, "初詣の人出予想"))
        assertTrue(shows(news, "雨雲レーダー"))
    }

    @Test
    fun stockRowShowsPricesAndRates() {
        val main = home()
        TestApp.settle(3_000) { views(root(main), "stock_title").isNotEmpty() }
        assertTrue(shows(main, "39,210.45"))
        assertTrue(shows(main, "150.12"))
        generateSequence(views(root(main), "stock_title").first()) { it.parent as? View }
            .first { it.parent is RecyclerView }.performClick()
        val stocks = TestApp.next(main)!!
        assertTrue(stocks is StockPriceActivity)
        TestApp.settle(3_000) { shows(stocks, "ユーロ／円") }
        assertTrue(shows(stocks, "TOPIX"))
        assertTrue(shows(stocks, "ユーロ／円"))
    }

    @Test
    fun couponTabListsBrandsAndABrandItsCoupons() {
        val main = home()
        withText(views(root(main), "tabbar").first(), "クーポン").first().performClick()
        TestApp.settle(5_000) { views(root(main), "brandImage").size >= 3 }
        val coupons = views(root(main), "coupons").first() as RecyclerView
        assertTrue(coupons.adapter!!.itemCount >= 7)
        (views(root(main), "brandImage")[1].parent as View).performClick()
        val brand = TestApp.next(main)!!
        assertTrue(brand is BrandCouponsActivity)
        TestApp.settle(3_000) { shows(brand, "バーガーキッチン") }
        assertTrue(shows(brand, "バーガーキッチン"))
        TestApp.settle(3_000) { (views(root(brand), "list").first() as RecyclerView).adapter!!.itemCount >= 2 }
        assertEquals(2, views(root(brand), "couponImage").size)
    }

    @Test
    fun featureLinkOpensItsPage() {
        val url = TestApp.server.baseUrl() + "/pages/features/21"
        val main = TestApp.link("newspass://feature?url=" + Uri.encode(url) + "&id=21")
        val feature = TestApp.next(main)!!
        assertTrue(feature is FeatureActivity)
        assertEquals(url, loaded(feature))
        assertNotNull(views(root(feature), "toolbar_bottom").firstOrNull())
    }

    @Test
    fun landingPageLinkOpensItsPage() {
        val url = TestApp.server.baseUrl() + "/pages/features/21"
        val main = TestApp.link("newspass://open_lp?url=$url")
        val lp = TestApp.next(main)!!
        assertTrue(lp is MultipleArticlesActivity)
        assertEquals(url, loaded(lp))
    }

    @Test
    fun settingsLinkOpensTheWebView() {
        val web = settingsRow(home(), "利用規約")
        assertTrue(web is WebviewActivity)
        assertEquals(TestApp.server.baseUrl() + "/pages/notices/1", loaded(web))
        assertTrue(shows(web, "利用規約"))
    }

    @Test
    fun giftSpotLinkOpensTheRestrictedWebView() {
        val main = home()
        val url = "https://spot.presents.example/gift/7"
        assertTrue(URLRouter(Uri.parse(url), main).move())
        val web = TestApp.next(main)!!
        assertTrue(web is RestrictedWebviewActivity)
        assertEquals(url, loaded(web))
    }

    @Test
    fun termsComeFirstThenTheNextTutorial() {
        val main = home() as AppCompatActivity
        val terms = main.supportFragmentManager.fragments.map { it.javaClass.simpleName }
        assertTrue(terms.toString(), "ConfirmTermsDialogFragment" in terms)
        val dialog = (main.supportFragmentManager.fragments.first { it.javaClass.simpleName == "ConfirmTermsDialogFragment" }
            as androidx.fragment.app.DialogFragment).dialog!!
        dialog.findViewById<View>(com.lanretix.android.newspass.R.id.button).performClick()
        TestApp.settle(2_000)
        val next = main.supportFragmentManager.fragments.map { it.javaClass.simpleName }
        assertFalse(next.toString(), "ConfirmTermsDialogFragment" in next)
        assertTrue(next.toString(), next.any { it.endsWith("DialogFragment") })
    }
}
