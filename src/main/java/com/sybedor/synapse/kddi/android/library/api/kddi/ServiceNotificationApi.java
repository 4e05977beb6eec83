/*
 * Supplies the service notification list for the configured menu, returning a cached copy while
 * its saved expiry is in the future and otherwise fetching the notifications endpoint. Every 200
 * response clears the notification cache and stores the uuid cookie from Set-Cookie. It then
 * caches and returns the parsed list together with the Expires header time. Offline and non-200
 * cases reach ApiCallback.onError with -101 or the HTTP status.
 */
package com.sybedor.synapse.kddi.android.library.api.kddi;

import android.content.Context;

import com.sybedor.synapse.kddi.android.library.SynapseConfig;
import com.sybedor.synapse.kddi.android.library.api.kddi.model.ServiceNotificationList;
import com.sybedor.synapse.kddi.android.library.http.Request;
import com.sybedor.synapse.kddi.android.library.http.UrlConnectionTask;
import com.sybedor.synapse.kddi.android.library.preference.ServiceNotificationCacheManager;
import com.sybedor.synapse.kddi.android.library.preference.SynapsePreferenceManager;
import com.sybedor.synapse.kddi.android.library.util.ConnectivityUtils;
import com.sybedor.synapse.kddi.android.library.util.Logr;

import java.util.Date;

public final class ServiceNotificationApi {

    private static final String ENDPOINT_INDEX = "/api/kddi/service_notifications.json";

    private ServiceNotificationApi() {
    }

    public static void index(final Context context,
                             final ApiCallback<ServiceNotificationList> callback) {
        // A null context returns silently, with no callback.
        if (context == null) {
            return;
        }

        if (SynapseConfig.isCacheEnabled()) {
            final ServiceNotificationCacheManager cacheManager =
                    new ServiceNotificationCacheManager(context);
            ServiceNotificationList serviceNotificationList = cacheManager.getServiceNotificationList();
            Date now = new Date();
            // Cached data is served only when it is present and the current millisecond time is
            // below getExpiresAt(). With caching disabled, the list is always requested from the
            // server.
            if (serviceNotificationList != null && now.getTime() < cacheManager.getExpiresAt()) {
                Logr.d("ServiceNotificationApi", "read from cache");
                callback.onReceive(serviceNotificationList);
                return;
            }
        }

        if (!ConnectivityUtils.isAvailable(context)) {
            callback.onError(-101, null);
            return;
        }

        SynapseRequestBuilder builder = new SynapseRequestBuilder(context,
                SynapseRequestBuilder.Method.GET,
                ENDPOINT_INDEX)
                .addUrlParameter("menu_name", SynapseConfig.getMenuName());
        Request request = builder.build();
        new UrlConnectionTask() {
            @Override
            protected void onPostExecute(final ResponseSet set) {
                if (set.getResponse().getStatus() == 200) {
                    ServiceNotificationList serviceNotificationList
                            = ServiceNotificationList.fromJson(set.getBodyString());

                    final ServiceNotificationCacheManager cacheManager =
                            new ServiceNotificationCacheManager(context);
                    // The cache is cleared on every 200 before the list is checked. A response
                    // whose notifications field is null therefore leaves the cache empty, not
                    // holding the older list.
                    cacheManager.deleteAll();

                    SynapsePreferenceManager pref = new SynapsePreferenceManager(context);
                    pref.saveSynapseUuid(ApiUtils.parseSynapseUuidFromResponse(set.getResponse()));

                    // Unlike ServiceListApi, an empty but non-null notification list is accepted,
                    // cached and returned. Only a null list becomes an error, carrying status 200.
                    if (serviceNotificationList.getServiceNotifications() != null) {
                        long expires = ApiUtils.parseExpiresFromResponse(set.getResponse());
                        cacheManager.saveExpiresAt(expires);
                        // Here the parsed object is handed to the cache manager rather than the
                        // raw body string.
                        cacheManager.saveServiceNotificationList(serviceNotificationList);
                        callback.onReceive(serviceNotificationList);
                    } else {
                        callback.onError(set.getResponse().getStatus(), null);
                    }
                } else {
                    callback.onError(set.getResponse().getStatus(), null);
                }
            }
        }.executeOnSynapseExecutor(request);
    }
}
