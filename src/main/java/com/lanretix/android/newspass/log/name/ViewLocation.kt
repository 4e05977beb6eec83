/*
 * Lists the screens a view event can name, each paired with the text written to the log. toString
 * returns that text instead of the entry name. So ViewLog's enum constructor logs "notice_list"
 * for Notice, not "Notice".
 */
package com.lanretix.android.newspass.log.name

/**
 * view画面のlocationのenum
 */
//viewで表示するlogの対応画面一覧
enum class ViewLocation(private var text: String) {
    Setting("setting"), Notice("notice_list"), PushSetting("push_setting"),

    ArticleReadHistory("article_read_history"), TabSort("tab_sort"), FollowSort("follow_sort"),

    WeatherSetting("weather_setting"), CustomerSupport("customer_support"), PrivacyPolicy("privacy_policy"), TermsOfUse("terms_of_use"), AboutCompany(
        "about_company"
    ),

    ConfirmTerms("confirm_terms"), ButtonAreaSetting("button_area_setting"), ButtonAutoDetection(
        "button_auto_detection"
    ),
    ButtonKeywordSearch("button_keyword_search"),
    AreaSetting("area_setting"), ButtonCityRegister("button_city_register"),

    //User Demographics
    UserDemographics("demographic_popup"), UserDemographicsSetting("demographic_setting_popup"),

    /**
     * Texts need not follow entry names: PointRewardPopup logs "wallet_popup".
     */
    PointRewardPopup("wallet_popup"), PointRewardEnterdPopup("wallet_entered_popup"),
    //プッシュ許可
    PushPermission("push_permission"), OmikujiPopup("omikuji_start_popup"),
    FeedbackPopup("feedback_popup"),
    VideoAutoPlaySetting("video_auto_play_setting"),
    IdLogoutDialog("id_logout_dialog"),
    PresentCampaignPopup("present_campaign_start_popup"),
    Weather("weather"),
    MultipleScheduledPushLockScreen("multiple_scheduled_push_lock_screen"),
    CouponBrandList("coupon_brand_list"),
    AdTargetingSettings("ad_targeting_settings"),
    SelectReasonDialog("select_reason_dialog"),
    AdHideDialog("ad_hide_dialog"),
    TutorialPushNotification("tutorial_push_notification"),
    TutorialPushNotificationDialog("tutorial_push_notification_dialog");

    /**
     * Replaces the enum default of returning the constant name. valueOf still expects names such
     * as Notice, so turning a logged text back into an entry needs a search by toString.
     */
    override fun toString(): String {
        return text
    }
}
