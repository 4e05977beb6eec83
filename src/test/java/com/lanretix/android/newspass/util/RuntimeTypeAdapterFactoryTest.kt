/*
 * Checks that Gson, set up with RuntimeTypeAdapterFactory keyed on content_type, builds the
 * matching ContentWrapper subtype for each list element. It also checks that an item written back
 * through the base type keeps its label.
 */
package com.lanretix.android.newspass.util

import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.lanretix.android.newspass.model.ContentWrapper
import com.lanretix.android.newspass.model.FeatureItem
import com.lanretix.android.newspass.model.StockPriceItem
import com.lanretix.android.newspass.model.WebViewCellItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class RuntimeTypeAdapterFactoryTest {
    @Test
    fun picksTheSubtypeByContentType() {
        // registered as NewspassRestAdapter registers the content types
        val gson = GsonBuilder()
            .registerTypeAdapterFactory(
                RuntimeTypeAdapterFactory
                    .of(ContentWrapper::class.java, "content_type")
                    .registerSubtype(StockPriceItem::class.java, "stock_price")
                    .registerSubtype(FeatureItem::class.java, "feature")
                    .registerSubtype(WebViewCellItem::class.java, "webviewcell")
            )
            .create()
        val json = """[{"content_type":"feature"},{"content_type":"webviewcell"},
            {"content_type":"stock_price","content":[]}]"""
        // The anonymous TypeToken subclass keeps the List<ContentWrapper> element type, which Gson
        // needs in order to apply the factory to each element.
        val items: List<ContentWrapper> = gson.fromJson(json, object : TypeToken<List<ContentWrapper>>() {}.type)

        assertTrue(items[0] is FeatureItem)
        // contentType is also filled, so the label lands on the object as well as choosing its
        // class.
        assertEquals("feature", (items[0] as FeatureItem).contentType)
        assertTrue(items[1] is WebViewCellItem)
        assertTrue(items[2] is StockPriceItem)
        // Written through the base type, the feature item gives back only its label, because the
        // input had no other fields.
        assertEquals("""{"content_type":"feature"}""", gson.toJson(items[0], ContentWrapper::class.java))
    }
}
