/*
 * Immutable value for one app in the menu, built by Synapse from a service list item and its
 * unread notifications. launchApp reads the last notification id to mark those notifications read
 * and returns a new item with no texts and an id of 0.
 */
package com.sybedor.synapse.kddi.android.library;

import java.util.List;

/**
 * One app of the menu with the texts of its unread notifications, newest first.
 */
public class SynapseAppItem {

    private final int mId;
    private final String mAppName;
    private final String mPackageName;
    private final String mDarkIconUrl;
    private final String mStoreUrl;
    /**
     * Texts of the unread notifications, newest first, kept as the very list passed to the
     * constructor.
     */
    private final List<String> mNotificationTextList;
    private final int mLastNotificationId;

    /**
     * Every field is final, so a change of notifications means building a new item, as launchApp
     * does.
     */
    public SynapseAppItem(int id, String appName, String packageName, String darkIconUrl,
                          String storeUrl, List<String> notificationTextList,
                          int lastNotificationId) {
        mId = id;
        mAppName = appName;
        mPackageName = packageName;
        mDarkIconUrl = darkIconUrl;
        mStoreUrl = storeUrl;
        mNotificationTextList = notificationTextList;
        mLastNotificationId = lastNotificationId;
    }

    public int getId() {
        return mId;
    }

    public String getAppName() {
        return mAppName;
    }

    public String getPackageName() {
        return mPackageName;
    }

    public String getDarkIconUrl() {
        return mDarkIconUrl;
    }

    public String getStoreUrl() {
        return mStoreUrl;
    }

    public List<String> getNotificationTextList() {
        return mNotificationTextList;
    }

    /**
     * The newest notification's id, 0 when the app has none.
     */
    public int getLastNotificationId() {
        return mLastNotificationId;
    }
}
