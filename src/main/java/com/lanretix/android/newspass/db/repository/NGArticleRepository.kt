/*
 * Records articles marked as NG, one row per article ID with a reason and a time, and removes
 * those articles from feed lists. Both filters first ask whether any NG row exists. When none
 * does, they return the list unchanged without per-item queries. Otherwise each article is looked
 * up separately, and every lookup opens and closes its own default realm.
 */
package com.lanretix.android.newspass.db.repository

import com.lanretix.android.newspass.db.RealmNGArticle
import com.lanretix.android.newspass.model.Article
import com.lanretix.android.newspass.model.ArticleItem
import com.lanretix.android.newspass.model.ContentWrapper
import io.realm.Realm
import java.util.Date
import kotlin.jvm.JvmStatic

object NGArticleRepository {

    /**
     * Only checks that at least one row exists, which lets the filters skip per-item lookups.
     */
    private fun hasAnyNgArticle(): Boolean {
        val realm = Realm.getDefaultInstance()
        realm.beginTransaction()
        val result = realm.where(RealmNGArticle::class.java)
            .findFirst()
        realm.commitTransaction()
        realm.close()
        return result != null
    }

    @JvmStatic
    fun add(articleID: Long?, reason: RealmNGArticle.Reason) {
        val realm = Realm.getDefaultInstance()
        realm.beginTransaction()
        if (realm.where(RealmNGArticle::class.java)
                .equalTo("articleID", articleID)
                .findFirst() == null
        ) {
            val ngArticle = realm.createObject(RealmNGArticle::class.java, articleID)
            ngArticle.createdAt = Date()
            ngArticle.reason = reason.name
        }
        realm.commitTransaction()
        realm.close()
    }

    private fun isNgArticle(articleID: Long?): Boolean {
        val realm = Realm.getDefaultInstance()
        realm.beginTransaction()
        val isHidden = realm.where(RealmNGArticle::class.java)
            .equalTo("articleID", articleID)
            .findFirst() != null
        realm.commitTransaction()
        realm.close()
        return isHidden
    }

    fun filterArticles(articles: List<Article>): List<Article> {
        return if (hasAnyNgArticle()) {
            articles.filterNot { isNgArticle(it.id) }
        } else {
            articles
        }
    }

    fun filterItems(items: List<ContentWrapper>): List<ContentWrapper> {
        return if (hasAnyNgArticle()) {
            // Only ArticleItem entries are checked, and all other wrappers are kept. An
            // ArticleItem with null content is looked up with a null ID.
            items.filter { wrapper ->
                when (wrapper) {
                    is ArticleItem -> {
                        !isNgArticle(wrapper.content?.id)
                    }
                    else -> true
                }
            }
        } else {
            items
        }
    }
}
