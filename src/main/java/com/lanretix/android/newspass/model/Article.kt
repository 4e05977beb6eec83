/*
 * Models one news article parsed from JSON by Gson and passed between Android components as a
 * Parcelable. Computed properties turn the raw strings in layout, view_type and article_type into
 * enums or flags, so callers can pick a cell layout or a way to open the article without reading
 * the strings. The title and share text prefer cell_title and share_url when they are present, and
 * fall back to title and url otherwise.
 */
package com.lanretix.android.newspass.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lanretix.android.newspass.util.DateUtil
import kotlinx.android.parcel.Parcelize
import java.util.Date

@Parcelize
data class Article(
    val id: Long,
    private val title: String?,
    val cell_title: CellTitle?,
    val url: String,
    val content_url: String?,
    val share_url: String?,
    val created_at: String,
    val modified_at: String,
    val published_at: Date,
    val layout: String,
    val feed: Feed?,
    val view_type: String?,
    val thumbnails: List<Thumbnail>?,
    val article_type: String?,
    val video: Video?,
    @SerializedName("article_logic_type")
    val articleLogicType: String?
) : Parcelable {

    enum class LayoutType(val layoutName: String) {
        SmallImage("small_image"),
        LargeImage("large_image"),
        MultiImage("multi_image"),

        SmallVideo("small_video"),
        LargeVideo("large_video"),
        AutoPlayLargeVideo("auto_play_large_video"),
    }

    enum class ViewType {
        Renderer,
        WebView,
        Routing,
    }

    enum class ArticleType(val string: String) {
        DEFAULT("default"),
        AU_SHOP("aushop")
    }

    /**
     * Checks layout against each enum's layoutName in turn. The large and multi layouts also need
     * thumbnails, so layout "large_image" with a null or empty thumbnail list falls through to
     * SmallImage, as does any unknown layout.
     */
    val layoutType: LayoutType
        get() {
            LayoutType.SmallImage.let { if (it.layoutName == layout) return it }
            LayoutType.SmallVideo.let { if (it.layoutName == layout) return it }

            // The large layouts also require the first thumbnail entry to be non-null.
            LayoutType.LargeImage.let {
                if (it.layoutName == layout && !this.thumbnails.isNullOrEmpty() && this.thumbnails[0] != null) {
                    return it
                }
            }

            LayoutType.LargeVideo.let {
                if (it.layoutName == layout && !this.thumbnails.isNullOrEmpty() && this.thumbnails[0] != null) {
                    return it
                }
            }

            LayoutType.MultiImage.let {
                if (it.layoutName == layout && !this.thumbnails.isNullOrEmpty()) return it
            }

            LayoutType.AutoPlayLargeVideo.let {
                if (it.layoutName == layout && !this.thumbnails.isNullOrEmpty()) return it
            }

            return LayoutType.SmallImage
        }


    val shareText: String
        get() {
            // With title "Foo" and share_url "x" the result is "Foo x"; a null title drops both
            // the title and its trailing space.
            var result = title?.let { "$it " } ?: ""
            this@Article.shareUri?.let {
                result += it
            }
            return result
        }

    val shareUri: String?
        get() = if (share_url.isNullOrEmpty()) {
            url
        } else {
            share_url
        }

    /**
     * cell_title wins whenever it is present; title is used only when cell_title is null.
     */
    fun getTitle(): String? = if (cell_title != null) {
        cell_title.title
    } else {
        title
    }

    val titleID: Long?
        get() = if (cell_title != null) {
            cell_title.id
        } else {
            // Without a cell title the id is 0
            0
        }

    /**
     * Returns an empty string when thumbnails is null or empty, or when the first entry's url is
     * null.
     */
    val topThumbnailURL: String
        get() {
            return thumbnails?.let {
                it.firstOrNull()?.url ?: ""
            } ?: ""
        }

    /**
     * Any other value, including null, maps to Routing.
     */
    val viewType: ViewType
        get() = when (view_type) {
            "renderer" -> ViewType.Renderer
            "webview" -> ViewType.WebView
            else -> ViewType.Routing
        }

    /**
     * Exact, case-sensitive match against "aushop".
     */
    fun isAuShop() = (null != article_type && ArticleType.AU_SHOP.string == article_type)

    fun isLiveVideo() = (this.video?.mediaType == Video.MediaType.M3U8)

    fun publishedTimeJP() = DateUtil.format(published_at)
}
