/*
 * Reaches the app's secondary screens the way a user does, on a tall screen where long lists lay
 * out whole, with UpNavigation handling up navigation. Small helpers search the view tree. views
 * finds views by resource entry name, webViews and loaded read the URL a WebView last loaded, and
 * assertPageAboveTheBar checks a web page's room against its bottom bar. home launches the main
 * screen and waits for its weather row, and settingsRow continues through the settings tab. Each
 * test then follows one path: weather, stocks, coupons, links, web pages or the first-start
 * dialogs.
 */
package com.lanretix.android.newspass.activity

import android.app.Activity
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.lanretix.android.newspass.AuLogin
import com.lanretix.android.newspass.R
import com.lanretix.android.newspass.TestApp
import com.lanretix.android.newspass.UpNavigation
import com.lanretix.android.newspass.TestApp.withText
import com.lanretix.android.newspass.fragment.dialog.OmikujiDialogFragment
import com.lanretix.android.newspass.util.Environment
import com.lanretix.android.newspass.util.URLRouter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.URL

/** The side screens, reached from the start as a user reaches them. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp", shadows = [UpNavigation::class]) // long lists show whole
class SideScreensTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun server() = TestApp.useServer()
    }

    private fun root(a: Activity): View = a.window.decorView

    /**
     * Walks the tree depth first and returns every view whose id's resource entry name equals id,
     * the root before its descendants. Views with no id or a non-positive one are skipped. An id
     * without a resource entry makes runCatching give null, so that view is left out instead of
     * failing the search.
     */
    private fun views(root: View, id: String): List<View> {
        val here = if (root.id != View.NO_ID && root.id > 0 &&
            runCatching { root.resources.getResourceEntryName(root.id) }.getOrNull() == id) listOf(root) else emptyList()
        return here + if (root is ViewGroup) (0 until root.childCount).flatMap { views(root.getChildAt(it), id) } else emptyList()
    }

    private fun shows(a: Activity, text: String) = withText(root(a), text).isNotEmpty()

    /**
     * Collects every WebView in the tree, nested ones included, in depth-first order.
     */
    private fun webViews(root: View): List<WebView> = (if (root is WebView) listOf(root) else emptyList()) +
        if (root is ViewGroup) (0 until root.childCount).flatMap { webViews(root.getChildAt(it)) } else emptyList()

    /**
     * The first WebView in tree order that has loaded a URL gives the answer; the result is null
     * when none has.
     */
    private fun loaded(a: Activity): String? = webViews(root(a)).firstNotNullOfOrNull { shadowOf(it).lastLoadedUrl }

    /** The page takes the screen above the bottom bar [bar], which keeps its 48dp at the bottom. */
    private fun assertPageAboveTheBar(a: Activity, bar: String) {
        val screen = a.findViewById<View>(android.R.id.content)
        val page = webViews(root(a)).first()
        val toolbar = views(root(a), bar).first()
        // Gives the y of a view's top in window coordinates, so views under different parents can
        // be compared.
        val top = { v: View -> IntArray(2).also { v.getLocationInWindow(it) }[1] }
        // The bar must be Math.round(48 × density) tall; at a density of 2 that is 96 pixels.
        assertEquals(Math.round(48 * a.resources.displayMetrics.density), toolbar.height)
        // The bar's bottom edge must meet the content area's bottom edge.
        assertEquals(top(screen) + screen.height, top(toolbar) + toolbar.height)
        // Robolectric's WebView keeps no frame of its own: the room it is given is its measured size.
        assertEquals(listOf(screen.width, top(toolbar) - top(screen)), listOf(page.measuredWidth, page.measuredHeight))
    }

    private fun home(): Activity {
        TestApp.installProviders()
        val main = TestApp.launch()
        // Waiting for the tenki row means the home screen's rows have loaded before any test taps
        // them.
        TestApp.settle(5_000) { views(root(main), "tenki").isNotEmpty() }
        return main
    }

    /** Opens the settings tab and taps the row that shows [text]. */
    private fun settingsRow(main: Activity, text: String): Activity {
        TestApp.tap(views(root(main), "button_settings").first())
        TestApp.settle(3_000) { shows(main, text) }
        // Of the views withText returns, the one whose whole text equals text is tapped; first
        // throws when none does.
        TestApp.tap(withText(root(main), text).first { (it as android.widget.TextView).text.toString() == text })
        return TestApp.next(main)!!
    }

    @Test
    fun weatherPlaceIsPickedFromThePresets() {
        val settings = settingsRow(home(), "天気の地域設定") as WeatherSettingsActivity
        assertTrue(shows(settings, "未設定"))
        val list = views(root(settings), "list").first() as android.widget.ListView
        // Child 1 is the list's second laid-out row.
        TestApp.tap(list.getChildAt(1))
        // The indicator turning false is taken as the end of the save, after which the stored
        // place is read.
        TestApp.settle(3_000) { settings.indicatorVisibility.get() == false }
        val place = Environment.PREF.WETHEAR_PLACE.getString(settings)
        assertFalse(place.isNullOrEmpty())
        // The saved preference and the screen's weatherPlace must agree, and the place must not be
        // empty.
        assertEquals(place, settings.weatherPlace.get())
    }

    @Test
    fun weatherRowOpensTheWeatherNews() {
        val main = home()
        TestApp.tap(views(root(main), "tenki").first())
        val news = TestApp.next(main)!!
        assertTrue(news is WeatherNewsActivity)
        TestApp.settle(3_000) { shows(news, "東京") }
        assertTrue(shows(news, "東京"))
        assertTrue(shows(news, "℃"))
        TestApp.settle(3_000) { shows(news, "初詣の人出予想") }
        assertTrue(shows(news, "初詣の人出予想"))
        assertTrue(shows(news, "雨雲レーダー"))
        val menu = views(root(news), "menuList").first() as RecyclerView
        // Each menu item must have its own laid-out child, which the tall screen allows.
        assertEquals(menu.adapter!!.itemCount, menu.childCount)
        val hours = views(root(news), "hourly_weather_view").first() as LinearLayout
        // Hour cells run side by side: cell 2 sits to the right of cell 0 at the same top, so the
        // row does not wrap into a column.
        assertTrue(hours.childCount > 2 && hours.getChildAt(2).left > hours.getChildAt(0).left && hours.getChildAt(2).top == hours.getChildAt(0).top)
    }

    @Test
    fun stockRowShowsPricesAndRates() {
        val main = home()
        TestApp.settle(3_000) { views(root(main), "stock_title").isNotEmpty() }
        assertTrue(shows(main, "39,210.45"))
        assertTrue(shows(main, "150.12"))
        TestApp.tap(views(root(main), "stock_title").first())
        val stocks = TestApp.next(main)!!
        assertTrue(stocks is StockPriceActivity)
        assertTrue(shows(stocks, "株価・為替"))
        TestApp.settle(3_000) { shows(stocks, "ユーロ／円") }
        assertTrue(shows(stocks, "TOPIX"))
        assertTrue(shows(stocks, "ユーロ／円"))
    }

    @Test
    fun couponTabListsBrandsAndABrandItsCoupons() {
        val main = home()
        TestApp.tap(withText(views(root(main), "tabbar").first(), "クーポン").first())
        // The pager scrolls to the tab's page on the frames a device draws.
        val frame = Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888))
        val pager = views(root(main), "viewpager").first() as ViewPager
        // The wait ends when at least 3 brand images exist, the pager has left page 0, and scrollX
        // equals currentItem × width. For example, page 1 of a 400-pixel-wide pager settles at
        // scrollX 400.
        TestApp.settle(5_000) {
            root(main).draw(frame)
            views(root(main), "brandImage").size >= 3 && pager.currentItem > 0 && pager.scrollX == pager.currentItem * pager.width
        }
        val coupons = views(root(main), "coupons").first() as RecyclerView
        assertTrue(coupons.adapter!!.itemCount >= 7)
        // Index 1 is the second brand image. The checks below expect its brand to be バーガーキッチン with
        // 2 coupon images.
        TestApp.tap(views(root(main), "brandImage")[1])
        val brand = TestApp.next(main)!!
        assertTrue(brand is BrandCouponsActivity)
        TestApp.settle(3_000) { shows(brand, "バーガーキッチン") }
        assertTrue(shows(brand, "バーガーキッチン"))
        TestApp.settle(3_000) { (views(root(brand), "list").first() as RecyclerView).adapter!!.itemCount >= 2 }
        assertEquals(2, views(root(brand), "couponImage").size)
        // the action bar's up arrow brings the main screen
        val bar = TestApp.find(root(brand)) { it is Toolbar } as Toolbar
        // The up arrow is found as the toolbar child whose content description is the toolbar's
        // navigation description.
        TestApp.tap(TestApp.find(bar) { it.contentDescription == bar.navigationContentDescription }!!)
        // With UpNavigation, up navigation starts the parent intent and finishes the brand screen,
        // so the next started activity is the main screen.
        assertTrue(TestApp.next(brand) is MainActivity && brand.isFinishing)
    }

    @Test
    fun featureLinkOpensItsPage() {
        val url = TestApp.server.baseUrl() + "/pages/features/21"
        // Uri.encode keeps the url's own ':' and '/' from being read as part of the link, so the
        // url arrives whole and the separate &id=21 stays its own parameter.
        val main = TestApp.link("newspass://feature?url=" + Uri.encode(url) + "&id=21")
        val feature = TestApp.next(main)!!
        assertTrue(feature is FeatureActivity)
        assertEquals(url, loaded(feature))
        assertNotNull(views(root(feature), "toolbar_bottom").firstOrNull())
    }

    @Test
    fun landingPageLinkOpensItsPage() {
        val url = TestApp.server.baseUrl() + "/pages/features/21"
        // Here the url goes in unencoded. It carries no '?' or '&' of its own, so the query still
        // yields it whole.
        val main = TestApp.link("newspass://open_lp?url=$url")
        val lp = TestApp.next(main)!!
        assertTrue(lp is MultipleArticlesActivity)
        assertEquals(url, loaded(lp))
        // the app's other scheme, its url encoded
        assertTrue(URLRouter(Uri.parse("fujiyama://open_lp?url=" + Uri.encode(url)), main).move())
        assertEquals(url, loaded(TestApp.next(main)!!))
    }

    @Test
    fun settingsLinkOpensTheWebView() {
        val web = settingsRow(home(), "利用規約")
        assertTrue(web is WebviewActivity)
        // The 利用規約 row must load the server's notices page 1.
        assertEquals(TestApp.server.baseUrl() + "/pages/notices/1", loaded(web))
        assertTrue(shows(web, "利用規約"))
        assertPageAboveTheBar(web, "toolbar_bottom")
    }

    @Test
    fun giftSpotLinkOpensTheRestrictedWebView() {
        val main = home()
        val url = "https://spot.presents.example/gift/7"
        assertTrue(URLRouter(Uri.parse(url), main).move())
        val web = TestApp.next(main)!!
        assertTrue(web is RestrictedWebviewActivity)
        assertEquals(url, loaded(web))
        // This screen's bottom bar has the id toolbarBottom, unlike the toolbar_bottom of the
        // other web screens.
        assertPageAboveTheBar(web, "toolbarBottom")
        TestApp.tap(web.findViewById(R.id.rightHome)) // up to the main screen
        assertTrue(TestApp.next(web) is MainActivity && web.isFinishing)
    }

    @Test
    fun firstStartWalksTheTermsPushAndDemographicsToHomeThenTheNextShowsTheOmikujiPrompt() {
        val main = home() as AppCompatActivity
        // Finds an added dialog fragment by its simple class name and returns its dialog, or null
        // when no such fragment is added.
        fun dialog(name: String) =
            (main.supportFragmentManager.fragments.firstOrNull { it.javaClass.simpleName == name } as DialogFragment?)?.dialog
        // The first-start dialogs are answered in order: terms, then the push tutorial, then
        // demographics.
        TestApp.tap(dialog("ConfirmTermsDialogFragment")!!.findViewById(R.id.button))
        TestApp.tap(dialog("TutorialPushNotificationDialogFragment")!!.findViewById(R.id.settingButton))
        // The system asks, and the user allows.
        val asked = shadowOf(main).lastRequestedPermission
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        TestApp.settle(2_000)
        val demographics = dialog("UserDemographicsDialogFragment")!!
        TestApp.tap(demographics.findViewById(R.id.genderFemale))
        TestApp.tap(demographics.findViewById(R.id.send))
        TestApp.settle(3_000)
        assertNull(dialog("UserDemographicsDialogFragment"))
        assertTrue(views(root(main), "tenki").first().isShown)
        // The answer's JWT stays the API token (a 401 would have reloaded init, which issues another) and the server takes it.
        val token = Environment.PREF.AUTH_TOKEN.getString(main)
        // A JWT has three dot-separated parts, so a split into 3 shows the stored token is still
        // one.
        assertEquals(token, 3, token.split(".").size)
        // The stored token goes to the server as a Bearer header. The answer must contain female,
        // the gender tapped above.
        val answer = URL(TestApp.server.baseUrl() + "/v2/user/demographic_questionnaire").openConnection()
            .apply { setRequestProperty("Authorization", "Bearer $token") }.getInputStream().reader().readText()
        assertTrue(answer, answer.contains("female"))
        // The next start shows the server's omikuji campaign prompt: 閉じる closes it, opening no omikuji page.
        val next = TestApp.launch() as AppCompatActivity
        val omikuji = next.supportFragmentManager.fragments.first { it is OmikujiDialogFragment } as DialogFragment
        TestApp.tap(withText(omikuji.requireDialog().window!!.decorView, "閉じる").single())
        assertFalse(omikuji.isAdded)
        // generateSequence drains started activities until none is left, and none of them may be
        // OmikujiActivity.
        assertTrue(generateSequence { shadowOf(next).nextStartedActivity }.none { it.component?.className == OmikujiActivity::class.java.name })
        // Shown again (as after a new install), its おみくじを見る opens the running omikuji's page, which the server serves.
        Environment.getPref(next).edit().remove(OmikujiDialogFragment::class.java.name).commit()
        val again = TestApp.launch() as AppCompatActivity
        val prompt = again.supportFragmentManager.fragments.first { it is OmikujiDialogFragment } as DialogFragment
        TestApp.tap(withText(prompt.requireDialog().window!!.decorView, "おみくじを見る").single())
        val page = TestApp.next(again)!!
        assertTrue(page is OmikujiActivity)
        val url = loaded(page)!!
        // Only the URL's prefix is checked, so any query the page adds does not matter.
        assertTrue(url, url.startsWith(TestApp.server.baseUrl() + "/v1/omikuji/top"))
        assertTrue(AuLogin.fetch(url).contains("おみくじを引く")) // a page that is not served throws
    }
}
