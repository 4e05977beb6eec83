/*
 * Describes the rows of a settings list. Each row is built either through a constructor or a
 * static factory that sets its ViewType, together with a menu entry, an app item or a setting URL.
 * The SettingMenu enum maps each entry to an icon, a display name and an id string through switch
 * statements. The ViewType ordinal is the integer row type that getViewTypeInt returns and
 * fromOrdinal turns back into a ViewType.
 */
package com.lanretix.android.newspass.viewmodel;

import android.content.Context;

import com.lanretix.android.newspass.R;
import com.lanretix.android.newspass.model.SettingUrl;
import com.sybedor.synapse.kddi.android.library.SynapseAppItem;

import java.util.ArrayList;
import java.util.List;

public class SettingsRowViewModel {

    /**
     * Declaration order matters only through ordinal; each lookup below switches on the constant
     * itself.
     */
    public enum SettingMenu {

        NOTICE_LIST,
        ARTICLE_HISTORY,
        TAB_SORT,
        FOLLOW_SORT,
        AREA_TAB_SETTINGS,
        NOTIFICATION_SETTINGS,
        WEATHER_SETTINGS,
        USER_DEMOGRAPHICS,
        CUSTOMER_SUPPORT,
        TARGETING_AD_SETTING,
        AUID_LOGIN,
        AUID_LOGOUT,
        LICENSE,
        VIDEO_SETTINGS;

        /**
         * LICENSE, AUID_LOGIN and AUID_LOGOUT have no case and fall through to the default ic_file
         * icon.
         */
        public int getIconId() {
            int iconId;
            switch (this) {
                case NOTICE_LIST:
                    iconId = R.drawable.ic_info;
                    break;
                case ARTICLE_HISTORY:
                    iconId = R.drawable.ic_history;
                    break;
                case TAB_SORT:
                    iconId = R.drawable.ic_add_settings;
                    break;
                case FOLLOW_SORT:
                    iconId = R.drawable.ic_watch;
                    break;
                case AREA_TAB_SETTINGS:
                    iconId = R.drawable.ic_place;
                    break;
                case NOTIFICATION_SETTINGS:
                    iconId = R.drawable.ic_notifications;
                    break;
                case VIDEO_SETTINGS:
                    iconId = R.drawable.icon_play;
                    break;
                case WEATHER_SETTINGS:
                    iconId = R.drawable.icon_weather;
                    break;
                case USER_DEMOGRAPHICS:
                    iconId = R.drawable.ic_user;
                    break;
                case CUSTOMER_SUPPORT:
                    iconId = R.drawable.ic_text;
                    break;
                case TARGETING_AD_SETTING:
                    iconId = R.drawable.ic_gear;
                    break;
                default:
                    iconId = R.drawable.ic_file;
                    break;
            }

            return iconId;
        }

        /**
         * AUID_LOGIN keeps the empty string it starts with. TAB_SORT shares the default branch, so
         * any constant without a case would show the tab sort title.
         */
        public String getMenuName(Context context) {
            String name = "";
            switch (this) {
                case NOTICE_LIST:
                    name = context.getString(R.string.notice_list_title);
                    break;
                case ARTICLE_HISTORY:
                    name = context.getString(R.string.article_history_title);
                    break;
                case FOLLOW_SORT:
                    name = context.getString(R.string.follow_sort_title);
                    break;
                case AREA_TAB_SETTINGS:
                    name = context.getString(R.string.area_tab_setting_title);
                    break;
                case NOTIFICATION_SETTINGS:
                    name = context.getString(R.string.notification_setting_title);
                    break;
                case VIDEO_SETTINGS:
                    name = context.getString(R.string.video_setting_title);
                    break;
                case WEATHER_SETTINGS:
                    name = context.getString(R.string.weather_setting_title);
                    break;
                case USER_DEMOGRAPHICS:
                    name = context.getString(R.string.user_demographics_setting_title);
                    break;
                case CUSTOMER_SUPPORT:
                    name = context.getString(R.string.faq_title);
                    break;
                case TARGETING_AD_SETTING:
                    name = context.getString(R.string.targeting_ad_setting);
                    break;
                case AUID_LOGIN:
                    break;
                case AUID_LOGOUT:
                    name = context.getResources().getString(R.string.auid_setting_logout);
                    break;
                case LICENSE:
                    name = context.getString(R.string.license_title);
                    break;
                case TAB_SORT:
                default:
                    name = context.getString(R.string.tab_sort_title);
                    break;

            }
            return name;
        }

        /**
         * There is no default branch. NOTICE_LIST has an empty case, so it and any constant
         * without a case return the empty string.
         */
        public String getMagicPodUniqueId() {
            String magicPodUniqueId = "";
            switch (this) {
                case NOTICE_LIST:
                    break;
                case ARTICLE_HISTORY:
                    magicPodUniqueId = "article_history";
                    break;
                case TAB_SORT:
                    magicPodUniqueId = "tab_sort";
                    break;
                case FOLLOW_SORT:
                    magicPodUniqueId = "follow_sort";
                    break;
                case AREA_TAB_SETTINGS:
                    magicPodUniqueId = "area_tab_settings";
                    break;
                case NOTIFICATION_SETTINGS:
                    magicPodUniqueId = "notification_setting";
                    break;
                case VIDEO_SETTINGS:
                    magicPodUniqueId = "video_settings";
                    break;
                case WEATHER_SETTINGS:
                    magicPodUniqueId = "weather_settings";
                    break;
                case USER_DEMOGRAPHICS:
                    magicPodUniqueId = "user_demographics";
                    break;
                case CUSTOMER_SUPPORT:
                    magicPodUniqueId = "customer_support";
                    break;
                case TARGETING_AD_SETTING:
                    magicPodUniqueId = "targeting_ad_setting";
                    break;
                case AUID_LOGOUT:
                    magicPodUniqueId = "auid_logout";
                    break;
                case LICENSE:
                    magicPodUniqueId = "license";
                    break;
                case AUID_LOGIN:
                    magicPodUniqueId = "auid_login";
                    break;
            }
            return magicPodUniqueId;
        }
    }

    /**
     * Constant order sets the integer row types. Inserting or moving a constant changes the values
     * from getViewTypeInt and the lookups done by fromOrdinal.
     */
    public enum ViewType {
        NORMAL,
        AUHEADER,
        AUAPP,
        DEBUG,
        AUID_LOGIN,
        NOTICE,
        USER_DEMOGRAPHICS,
        APP_VERSION;

        /**
         * getEnumConstants returns the constants in declaration order, so fromOrdinal(1) gives
         * AUHEADER. An ordinal below 0 or above 7 throws ArrayIndexOutOfBoundsException.
         */
        public static ViewType fromOrdinal(int ordinal) {
            return ViewType.class.getEnumConstants()[ordinal];
        }
    }

    /**
     * At most one of appItem, menu and settingUrl is set by a constructor, and auIdLogin sets only
     * menu. Rows from the other factories leave all three null.
     */
    private SynapseAppItem appItem;
    private SettingMenu menu;
    private SettingUrl settingUrl;
    private ViewType viewType;

    /**
     * Used only by the factories, which set viewType themselves.
     */
    private SettingsRowViewModel() {
    }

    /**
     * Returns ten fresh NORMAL rows in this fixed order. NOTICE_LIST, LICENSE and both AUID
     * entries are left out, and the context argument is not read.
     */
    public static List<SettingsRowViewModel> defaultMenus(Context context) {
        List<SettingsRowViewModel> list = new ArrayList<>();
        list.add(new SettingsRowViewModel(SettingMenu.ARTICLE_HISTORY));
        list.add(new SettingsRowViewModel(SettingMenu.TAB_SORT));
        list.add(new SettingsRowViewModel(SettingMenu.FOLLOW_SORT));
        list.add(new SettingsRowViewModel(SettingMenu.AREA_TAB_SETTINGS));
        list.add(new SettingsRowViewModel(SettingMenu.NOTIFICATION_SETTINGS));
        list.add(new SettingsRowViewModel(SettingMenu.VIDEO_SETTINGS));
        list.add(new SettingsRowViewModel(SettingMenu.WEATHER_SETTINGS));
        list.add(new SettingsRowViewModel(SettingMenu.USER_DEMOGRAPHICS));
        list.add(new SettingsRowViewModel(SettingMenu.CUSTOMER_SUPPORT));
        list.add(new SettingsRowViewModel(SettingMenu.TARGETING_AD_SETTING));
        return list;
    }

    public static SettingsRowViewModel menuNotice() {
        SettingsRowViewModel row = new SettingsRowViewModel();
        row.viewType = ViewType.NOTICE;
        return row;
    }

    public static SettingsRowViewModel auHeader() {
        SettingsRowViewModel row = new SettingsRowViewModel();
        row.viewType = ViewType.AUHEADER;
        return row;
    }

    /**
     * This is the only factory that sets a menu as well, so isAuidRow is true for this row.
     */
    public static SettingsRowViewModel auIdLogin() {
        SettingsRowViewModel row = new SettingsRowViewModel();
        row.viewType = ViewType.AUID_LOGIN;
        row.menu = SettingMenu.AUID_LOGIN;
        return row;
    }

    public static SettingsRowViewModel appVersion() {
        SettingsRowViewModel row = new SettingsRowViewModel();
        row.viewType = ViewType.APP_VERSION;
        return row;
    }

    public static SettingsRowViewModel debugMenu() {
        SettingsRowViewModel row = new SettingsRowViewModel();
        row.viewType = ViewType.DEBUG;
        return row;
    }

    /**
     * Each public constructor and factory sets viewType, so rows built through them never make
     * this dereference null.
     */
    public int getViewTypeInt() {
        return viewType.ordinal();
    }

    public SettingsRowViewModel(SynapseAppItem item) {
        this.appItem = item;
        this.viewType = ViewType.AUAPP;
    }

    public SettingsRowViewModel(SettingMenu menu) {
        this.menu = menu;
        this.viewType = ViewType.NORMAL;
    }

    /**
     * A URL row is NORMAL but has a null menu, so getMenu returns null and isAuidRow is false.
     */
    public SettingsRowViewModel(SettingUrl url) {
        this.settingUrl = url;
        this.viewType = ViewType.NORMAL;
    }

    /**
     * Holds for the auIdLogin row and for rows built with AUID_LOGIN or AUID_LOGOUT through the
     * menu constructor.
     */
    public boolean isAuidRow() {
        return menu == SettingMenu.AUID_LOGIN || menu == SettingMenu.AUID_LOGOUT;
    }

    public SynapseAppItem getAppItem() {
        return appItem;
    }

    public SettingMenu getMenu() {
        return menu;
    }

    public SettingUrl getSettingUrl() {
        return settingUrl;
    }

    public ViewType getViewType() {
        return viewType;
    }


}
