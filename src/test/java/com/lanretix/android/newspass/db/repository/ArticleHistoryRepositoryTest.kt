/*
 * Runs the database migration, clears the history, then adds, lists and removes article ids. Each
 * query's observable is read synchronously with blockingFirst.
 */
package com.lanretix.android.newspass.db.repository

import android.app.Application
import com.lanretix.android.newspass.db.Migration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ArticleHistoryRepositoryTest {
    @Before
    fun setUp() {
        // The migration must run before any repository call uses the database; removeAll then
        // clears rows left by an earlier test.
        Migration.doMigration(RuntimeEnvironment.getApplication())
        ArticleHistoryRepository.removeAll()
    }

    @Test
    fun readsBackNewestFirstAndRemovesOne() {
        ArticleHistoryRepository.add(101L)
        // The pause keeps the first add of 101 from sharing a timestamp with 102.
        Thread.sleep(5)
        ArticleHistoryRepository.add(102L)
        // Adding 101 again leaves a single entry for it, and the expected list keeps 102 ahead of
        // it.
        ArticleHistoryRepository.add(101L)
        assertEquals(listOf(102L, 101L), ArticleHistoryRepository.list(10, 0).blockingFirst().map { it.articleID })

        ArticleHistoryRepository.remove(102L)
        assertEquals(listOf(101L), ArticleHistoryRepository.list(10, 0).blockingFirst().map { it.articleID })
        // hasRead turns false once the id is removed from the history.
        assertFalse(ArticleHistoryRepository.hasRead(102L).blockingFirst())
    }
}
