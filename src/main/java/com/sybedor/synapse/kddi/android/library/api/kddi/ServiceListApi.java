/*
 * Supplies the service list for the configured menu, from a local cache while it is still valid
 * and otherwise from the show endpoint. A 200 response updates the stored uuid cookie. A non-empty
 * list is cached together with the Expires header time so that later calls can skip the network.
 * Offline and failed requests reach ApiCallback.onError with -101 or the HTTP status.
 */
package com.sybedor.synapse.kddi.android.library.api.kddi;

import android.content.Context;

import com.sybedor.synapse.kddi.android.library.SynapseConfig;
import com.sybedor.synapse.kddi.android.library.api.kddi.model.ServiceList;
import com.sybedor.synapse.kddi.android.library.http.Request;
import com.sybedor.synapse.kddi.android.library.http.UrlConnectionTask;
import com.sybedor.synapse.kddi.android.library.preference.ServiceListCacheManager;
import com.sybedor.synapse.kddi.android.library.preference.SynapsePreferenceManager;
import com.sybedor.synapse.kddi.android.library.util.ConnectivityUtils;
import com.sybedor.synapse.kddi.android.library.util.Logr;

import java.util.Date;

public final class ServiceListApi {

    private static final String ENDPOINT_SHOW = "/api/kddi/service_lists/show.json";

    private ServiceListApi() {
    }

    public static void show(final Context context,
                            final ApiCallback<ServiceList> callback) {
        // A null context returns silently, with no callback.
        if (context == null) {
            return;
        }

        // The cache is used only when caching is enabled, a list is stored and the current time in
        // milliseconds is below the saved expiry. That expiry comes from parseExpiresFromResponse,
        // which gives 0 when the response had no Expires header.
        if (SynapseConfig.isCacheEnabled()) {
            final ServiceListCacheManager cacheManager = new ServiceListCacheManager(context);
            ServiceList serviceList = cacheManager.getServiceList();
            Date now = new Date();
            if (serviceList != null && now.getTime() < cacheManager.getExpiresAt()) {
                Logr.d("ServiceListApi", "read from cache");
                callback.onReceive(serviceList);
                return;
            }
        }

        // Connectivity is checked after the cache, so a valid cached list is still returned while
        // offline.
        if (!ConnectivityUtils.isAvailable(context)) {
            callback.onError(-101, null);
            return;
        }

        SynapseRequestBuilder builder = new SynapseRequestBuilder(context,
                SynapseRequestBuilder.Method.GET,
                ENDPOINT_SHOW)
                .addUrlParameter("menu_name", SynapseConfig.getMenuName());
        Request request = builder.build();
        new UrlConnectionTask() {
            @Override
            protected void onPostExecute(final ResponseSet set) {
                if (set.getResponse().getStatus() == 200) {
                    ServiceList serviceList = ServiceList.fromJson(set.getBodyString());

                    SynapsePreferenceManager pref = new SynapsePreferenceManager(context);
                    // The uuid cookie is saved on every 200, even when the list later turns out to
                    // be empty.
                    pref.saveSynapseUuid(ApiUtils.parseSynapseUuidFromResponse(set.getResponse()));

                    // Only a list with at least one item is cached and returned. Zero items, or
                    // a null item list, is reported as an error carrying status 200.
                    if (serviceList.getServiceListItems() != null &&
                            serviceList.getServiceListItems().size() > 0) {
                        final ServiceListCacheManager cacheManager = new ServiceListCacheManager(context);
                        // The expiry comes from the Expires header, or 0 if that header is absent.
                        // The raw JSON body, not the parsed object, is what gets stored as the
                        // cached list.
                        long expires = ApiUtils.parseExpiresFromResponse(set.getResponse());
                        cacheManager.saveExpiresAt(expires);
                        cacheManager.saveServiceList(set.getBodyString());
                        callback.onReceive(serviceList);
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
