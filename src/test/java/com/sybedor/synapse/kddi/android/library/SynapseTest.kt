/*
 * Starts a JDK HttpServer on a loopback port chosen by the system, serving fixed JSON for the
 * service list and the notifications with an Expires header an hour ahead, and sets
 * newspass.server to its address. load calls Synapse.loadList and idles the main looper until the
 * callback delivers a list or ten seconds pass. The test checks the parsed items, what
 * ServiceListCacheManager holds afterwards and the requests the server received.
 */
package com.sybedor.synapse.kddi.android.library

import android.app.Application
import android.os.Looper
import com.sun.net.httpserver.HttpServer
import com.sybedor.synapse.kddi.android.library.preference.ServiceListCacheManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.InetAddress
import java.net.InetSocketAddress
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SynapseTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Port 0 lets the system pick a free port, read back from server.address in startServer; a
     * backlog of 0 takes the system default.
     */
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    private val requests = mutableListOf<String>()

    @Before
    fun startServer() {
        // An HTTP date one hour (3,600,000 ms) ahead, in GMT, in the form that the Expires header
        // uses.
        val expires = SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss z", Locale.ENGLISH)
            .apply { timeZone = TimeZone.getTimeZone("GMT") }
            .format(Date(System.currentTimeMillis() + 3600_000))
        serve("/synapse/api/kddi/service_lists/show.json", expires,
            """{"service_list_items":[{"id":1,"name":"Weather","package_name":"jp.example.weather","dark_icon_url":"http://icon/1"},""" +
                """{"id":2,"name":"Music","package_name":"jp.example.music"}]}""")
        serve("/synapse/api/kddi/service_notifications.json", expires,
            """{"service_notifications":[{"id":5,"service_id":2,"text":"old"},{"id":7,"service_id":2,"text":"new"}]}""")
        server.start()
        System.setProperty("newspass.server", "http://127.0.0.1:${server.address.port}")
        SynapseConfig.setMenuName("NewsPass")
    }

    private fun serve(path: String, expires: String, body: String) {
        server.createContext(path) { exchange ->
            synchronized(requests) { requests.add(exchange.requestURI.toString()) }
            val bytes = body.toByteArray()
            exchange.responseHeaders.add("Expires", expires)
            // The exact body length is sent, so the client reads a fixed-length response.
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
    }

    @After
    fun stopServer() {
        server.stop(0)
        System.clearProperty("newspass.server")
    }

    private fun load(): List<SynapseAppItem> {
        var result: List<SynapseAppItem>? = null
        Synapse.loadList(context) { result = it }
        val until = System.currentTimeMillis() + 10_000
        // Each pass runs the tasks posted to the main looper, so a callback posted there can fire,
        // then sleeps 10ms while the request goes on in the background.
        while (result == null && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // Throws if ten seconds pass with no result.
        return result!!
    }

    @Test
    fun serviceListIsParsedAndCached() {
        val items = load()
        assertEquals(listOf("Weather", "Music"), items.map { it.appName })
        assertEquals("http://icon/1", items[0].darkIconUrl)
        // Notifications 5 and 7 both belong to service 2; their texts come back in the order 7
        // then 5, and 7 is the last ID.
        assertEquals(listOf("new", "old"), items[1].notificationTextList)
        assertEquals(7, items[1].lastNotificationId)
        assertEquals(2, ServiceListCacheManager(context).serviceList.serviceListItems.size)
        // The first request carries the menu name set by SynapseConfig.setMenuName.
        assertTrue(requests[0].endsWith("show.json?menu_name=NewsPass"))

        // the second load takes the list and notifications from the cache
        assertEquals(2, load().size)
        // Still two requests in all, so the first load made both and the second load made none.
        assertEquals(2, requests.size)
    }
}
