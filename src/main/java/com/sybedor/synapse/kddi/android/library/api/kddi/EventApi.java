/*
 * Sends a batch of events to the Synapse events endpoint as a JSON POST body tagged with the
 * configured menu name. The request goes through SynapseRequestBuilder, so it also carries the
 * shared headers, the advertising and DMP parameters and the stored uuid cookie. On a 200, the
 * uuid cookie returned by the server is saved for the next request and the callback is told of
 * success.
 */
package com.sybedor.synapse.kddi.android.library.api.kddi;

import android.content.Context;

import com.sybedor.synapse.kddi.android.library.SynapseConfig;
import com.sybedor.synapse.kddi.android.library.api.kddi.model.EventBatchSendRequest;
import com.sybedor.synapse.kddi.android.library.http.Request;
import com.sybedor.synapse.kddi.android.library.http.TypedJsonString;
import com.sybedor.synapse.kddi.android.library.http.UrlConnectionTask;
import com.sybedor.synapse.kddi.android.library.preference.SynapsePreferenceManager;
import com.sybedor.synapse.kddi.android.library.util.ConnectivityUtils;
import com.sybedor.synapse.kddi.android.library.util.Logr;

public final class EventApi {

    private static final String ENDPOINT_BATCH_SEND = "/api/kddi/events/send.json";

    private EventApi() {
    }

    public static void batchSend(final Context context,
                                 final EventBatchSendRequest eventBatchSendRequest,
                                 final ApiCallback<Void> callback) {
        // A null context returns silently, with no callback.
        if (context == null) {
            return;
        }

        if (!ConnectivityUtils.isAvailable(context)) {
            callback.onError(-101, null);
            return;
        }

        String requestBody = EventBatchSendRequest.toJson(eventBatchSendRequest);
        Logr.d("batchSend", "request body = " + requestBody);
        SynapseRequestBuilder builder = new SynapseRequestBuilder(context, SynapseRequestBuilder.Method.POST, ENDPOINT_BATCH_SEND)
                .setBody(new TypedJsonString(requestBody))
                .addUrlParameter("menu_name", SynapseConfig.getMenuName());
        Request request = builder.build();
        new UrlConnectionTask() {
            @Override
            protected void onPostExecute(final ResponseSet set) {
                if (set.getResponse().getStatus() == 200) {
                    SynapsePreferenceManager pref = new SynapsePreferenceManager(context);
                    // A 200 stores whatever parseSynapseUuidFromResponse returns. That is an empty
                    // uuid and 0 expiry when the response sets no such cookie. The callback then
                    // gets null because this call has no payload.
                    pref.saveSynapseUuid(ApiUtils.parseSynapseUuidFromResponse(set.getResponse()));
                    callback.onReceive(null);
                } else {
                    // A non-200 response passes the HTTP status with an empty message, where the
                    // other API classes pass null.
                    callback.onError(set.getResponse().getStatus(), "");
                }
            }
        }.executeOnSynapseExecutor(request);
    }
}
