/*
 * Builds the au apps menu and tracks which of its notifications have been read. loadList chains
 * two API calls, the service list and then the notifications, and createItems joins them app by
 * app against the read ids kept in SynapsePreferenceManager. loadUnreadNotification counts unread
 * notifications by comparing each one with the read id of its own app. launchApp starts the app or
 * its store page, saves the app's newest notification id as read, and returns a copy without
 * notifications, so a later load or count skips those ids.
 */
package com.sybedor.synapse.kddi.android.library;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.sybedor.synapse.kddi.android.library.api.kddi.ApiCallback;
import com.sybedor.synapse.kddi.android.library.api.kddi.ServiceListApi;
import com.sybedor.synapse.kddi.android.library.api.kddi.ServiceNotificationApi;
import com.sybedor.synapse.kddi.android.library.api.kddi.model.ServiceList;
import com.sybedor.synapse.kddi.android.library.api.kddi.model.ServiceNotificationList;
import com.sybedor.synapse.kddi.android.library.preference.SynapsePreferenceManager;
import com.sybedor.synapse.kddi.android.library.util.Logr;
import com.sybedor.synapse.kddi.android.library.util.PackageInfoUtils;
import com.sybedor.synapse.kddi.android.library.util.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Entry points of the au apps menu. Listeners are called once, on the main thread.
 */
public final class Synapse {

    public interface OnLoadListListener {
        void onLoad(List<SynapseAppItem> list);
    }

    public interface OnLoadUnreadNotificationListener {
        void onLoad(int count);
    }

    private Synapse() {
    }

    /**
     * Loads the service list, then its notifications. A failed list gives an empty list; failed
     * notifications give the apps without notifications.
     */
    public static void loadList(final Context context, final OnLoadListListener listener) {
        ServiceListApi.show(context, new ApiCallback<ServiceList>() {
            @Override
            public void onReceive(final ServiceList serviceList) {
                // The notifications are requested only after the service list arrives, because
                // each item is built from both.
                ServiceNotificationApi.index(context, new ApiCallback<ServiceNotificationList>() {
                    @Override
                    public void onReceive(ServiceNotificationList notifications) {
                        listener.onLoad(createItems(context, serviceList, notifications));
                    }

                    @Override
                    public void onError(int status, String message) {
                        Logr.w("Synapse", "notifications: " + status);
                        // With null, createItems gives every app an empty text list and a last id
                        // of 0.
                        listener.onLoad(createItems(context, serviceList, null));
                    }
                });
            }

            @Override
            public void onError(int status, String message) {
                Logr.w("Synapse", "service list: " + status);
                listener.onLoad(new ArrayList<SynapseAppItem>());
            }
        });
    }

    /**
     * Counts the notifications newer than the last one read of their app; 0 on failure.
     */
    public static void loadUnreadNotification(final Context context,
                                              final OnLoadUnreadNotificationListener listener) {
        ServiceNotificationApi.index(context, new ApiCallback<ServiceNotificationList>() {
            @Override
            public void onReceive(ServiceNotificationList notifications) {
                SynapsePreferenceManager pref = new SynapsePreferenceManager(context);
                int count = 0;
                for (ServiceNotificationList.Notification notification
                        : notifications.getServiceNotifications()) {
                    // Read ids are kept per app: a notification counts when its id is above the
                    // highest id saved for its own service, so read id 5 with ids 4, 6 and 7
                    // counts 2.
                    if (notification.getId() > pref.getReadNotificationId(notification.getServiceId())) {
                        count++;
                    }
                }
                listener.onLoad(count);
            }

            @Override
            public void onError(int status, String message) {
                listener.onLoad(0);
            }
        });
    }

    /**
     * Opens the app when it is installed, else its store page. Its notifications count as read,
     * so the returned item, which replaces the given one, has none.
     */
    public static SynapseAppItem launchApp(SynapseAppItem item, Activity activity) {
        Intent intent = null;
        // The launch intent is looked up only for an installed package; when the package has no
        // launch intent, this also falls through to the store.
        if (PackageInfoUtils.isInstalled(activity, item.getPackageName())) {
            intent = activity.getPackageManager().getLaunchIntentForPackage(item.getPackageName());
        }
        if (intent == null) {
            String storeUrl = item.getStoreUrl();
            if (StringUtils.isNullOrEmpty(storeUrl)) {
                // Without a store URL, the package name builds a market link; a null name gives an
                // empty id.
                storeUrl = "market://details?id=" + StringUtils.nullToEmpty(item.getPackageName());
            }
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(storeUrl));
        }
        // When nothing handles the intent, the error is only logged, and the notifications below
        // are still marked read.
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Logr.w("Synapse", e.toString());
        }

        // An app with no unread notification has a last id of 0 and leaves its saved read id
        // unchanged.
        if (item.getLastNotificationId() > 0) {
            new SynapsePreferenceManager(activity)
                    .saveReadNotificationId(item.getId(), item.getLastNotificationId());
        }
        return new SynapseAppItem(item.getId(), item.getAppName(), item.getPackageName(),
                item.getDarkIconUrl(), item.getStoreUrl(), Collections.<String>emptyList(), 0);
    }

    /**
     * Builds one item per service, in the service list's order, from the notifications newer than
     * that service's saved read id.
     */
    private static List<SynapseAppItem> createItems(Context context, ServiceList serviceList,
                                                    ServiceNotificationList notifications) {
        SynapsePreferenceManager pref = new SynapsePreferenceManager(context);
        List<SynapseAppItem> items = new ArrayList<>();
        for (ServiceList.Item service : serviceList.getServiceListItems()) {
            int readId = pref.getReadNotificationId(service.getId());
            List<ServiceNotificationList.Notification> unread = new ArrayList<>();
            if (notifications != null) {
                for (ServiceNotificationList.Notification notification
                        : notifications.getServiceNotifications()) {
                    if (notification.getServiceId() == service.getId()
                            && notification.getId() > readId) {
                        unread.add(notification);
                    }
                }
            }
            // Sorts by id, highest first, so the first text is the newest; for example, read id 5
            // with ids 4, 7 and 6 gives 7, 6 and a last id of 7.
            Collections.sort(unread, (a, b) -> Integer.compare(b.getId(), a.getId()));
            List<String> texts = new ArrayList<>();
            for (ServiceNotificationList.Notification notification : unread) {
                texts.add(notification.getText());
            }
            int lastId = unread.isEmpty() ? 0 : unread.get(0).getId();
            items.add(new SynapseAppItem(service.getId(), service.getName(),
                    service.getPackageName(), service.getDarkIconUrl(), service.getStoreUrl(),
                    texts, lastId));
        }
        return items;
    }
}
