/*
 * Lets the user hide or report an article. showNGDialog offers both choices as a list, and either
 * choice, or a direct call to hideArticle or reportArticle, ends in add. add stores the article id
 * with its reason in NGArticleRepository, sends a delete log with the location and an
 * "article:<id>" target, then runs the callback. A null article, or a null context in
 * showNGDialog, returns before the callback.
 */
package com.lanretix.android.newspass.util

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.lanretix.android.newspass.R
import com.lanretix.android.newspass.db.RealmNGArticle
import com.lanretix.android.newspass.db.repository.NGArticleRepository
import com.lanretix.android.newspass.log.NewspassLogger
import com.lanretix.android.newspass.log.event.DeleteLog
import com.lanretix.android.newspass.model.Article
import java.util.Locale

/**
 * 記事の非表示・報告
 */
object ArticleNGUtil {

    /**
     * Offers hide and report for the article; either one ends in the callback.
     */
    @JvmStatic
    fun showNGDialog(context: Context?, article: Article?, location: String?, callback: () -> Unit) {
        context ?: return
        article ?: return
        val items = arrayOf(context.getString(R.string.article_ng_hide), context.getString(R.string.article_ng_report))
        AlertDialog.Builder(context)
            .setItems(items) { _, which ->
                when (which) {
                    // Index 0 is the first item, hide. Every other index, which here is only 1,
                    // reports the article.
                    0 -> hideArticle(context, article, location, callback)
                    else -> reportArticle(context, article, location, callback)
                }
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    @JvmStatic
    fun hideArticle(context: Context?, article: Article?, location: String?, callback: () -> Unit) {
        add(article, location, RealmNGArticle.Reason.Hide, callback)
    }

    @JvmStatic
    fun reportArticle(context: Context?, article: Article?, location: String?, callback: () -> Unit) {
        add(article, location, RealmNGArticle.Reason.Report, callback)
    }

    private fun add(article: Article?, location: String?, reason: RealmNGArticle.Reason, callback: () -> Unit) {
        article ?: return
        NGArticleRepository.add(article.id, reason)
        // Locale.US keeps the id in ASCII digits whatever the device locale, so id 42 gives
        // "article:42".
        NewspassLogger.sharedInstance().send(DeleteLog(location, String.format(Locale.US, "article:%d", article.id)))
        // The callback runs only after the article is stored and the log is sent.
        callback()
    }
}
