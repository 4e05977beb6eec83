/*
 * Loads the area tabs from the app's asset through AreaTabRepository and checks the district names
 * in order, then the prefecture names returned for the district argument 2.
 */
package com.lanretix.android.newspass.db.repository

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AreaTabRepositoryTest {
    @Test
    fun readsDistrictsAndTheirPrefecturesFromTheAsset() {
        val context = RuntimeEnvironment.getApplication()
        // Order matters: the districts come back in the asset's order.
        assertEquals(listOf("北海道・東北", "関東", "近畿"), AreaTabRepository.getDistrict(context).map { it.name })
        // highest priority first, then by id
        assertEquals(listOf("東京都", "神奈川県", "埼玉県", "千葉県"),
            AreaTabRepository.getPrefectures(context, 2).map { it.name })
    }
}
