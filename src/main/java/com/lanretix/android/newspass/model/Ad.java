package com.lanretix.android.newspass.model;

import com.google.gson.annotations.SerializedName;
import com.lanretix.android.newspass.api.ArticleAdInfo;
import com.lanretix.android.newspass.api.VideoInfo;

/**
 * The Ad class for Model.
 */
public class Ad {

    /**
     * The ad type.
     */
    @SerializedName("ad_type")
    public String adType;

    /**
     * Kept as the raw "bid_id" string; nothing in this class parses or checks it.
     */
    @SerializedName("bid_id")
    public String bidId;

    @SerializedName("app_id")
    public String appId;

    /**
     * Boxed, so a response without "placement" leaves this null rather than 0.
     */
    @SerializedName("placement")
    public Integer placement;

    /**
     * The article content
     */
    @SerializedName("content")
    public String content;

    /**
     * The small image.
     */
    @SerializedName("small_image")
    public String smallImage;

    /**
     * The big image.
     */
    @SerializedName("big_image")
    public String bigImage;

    /**
     * The ad title.
     */
    @SerializedName("title")
    public String title;

    /**
     * The ad provider.
     */
    @SerializedName("provider")
    public String provider;

    /**
     * The ad URL.
     */
    @SerializedName("url")
    public String url;

    /**
     * The ad cache URL.
     */
    @SerializedName("cache_url")
    public String cacheUrl;

    /**
     * The ad click URL.
     */
    @SerializedName("click_url")
    public String clickUrl;

    /**
     * The ad impression URL.
     */
    @SerializedName("impression_url")
    public String impressionUrl;

    /**
     * The ad stayed URL.
     */
    @SerializedName("stayed_url")
    public String staydUrl;

    /**
     * The ad open type.
     */
    @SerializedName("open_type")
    public String openType;

    /**
     * The ad score.
     */
    @SerializedName("score")
    public String score;

    /**
     * The cell type.
     */
    @SerializedName("cell_type")
    public CellType cellType;

    /**
     * The cell type values.
     */
    public enum CellType {
        /**
         * Gson matches the lowercase JSON values "paper" and "timeline"; any other value leaves
         * cellType null.
         */
        @SerializedName("paper")
        PAPER,
        @SerializedName("timeline")
        TIMELINE
    }

    /**
     * The PR sponsor text.
     */
    @SerializedName("pr_sponsor_text")
    public String prSponsorText;

    /**
     * The PR type text.
     */
    @SerializedName("pr_type_text")
    public String prTypeText;

    /**
     * The PR recommend text.
     */
    @SerializedName("pr_recommend_text")
    public String prRecommendText;

    /**
     * Nested object; null when the response has no "article_ad_info" key.
     */
    @SerializedName("article_ad_info")
    public ArticleAdInfo articleAdInfo;

    @SerializedName("video_info")
    public VideoInfo videoInfo;

    /**
     * The ad cell color.
     */
    @SerializedName("cell_color")
    public String cellColor;

    /**
     * Parsed as text, not a boolean, so callers compare the string themselves.
     */
    @SerializedName("should_adjust_large_device")
    public String shouldAdjustLargeDevice;
}
