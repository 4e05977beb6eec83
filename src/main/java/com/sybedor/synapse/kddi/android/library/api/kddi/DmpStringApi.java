/*
 * Fetches a DMP string from the idsync endpoint on tg.socdm.com, keyed by the Play advertising ID,
 * and keeps it in DmpConfig. SynapseRequestBuilder later reads that stored value as a query
 * parameter for each Synapse request. get() checks, in order, the targeting and ad-tracking
 * settings, the stored string and connectivity, and goes to the network only when all of them
 * pass. Results and errors go to the ApiCallback.
 */
package com.sybedor.synapse.kddi.android.library.api.kddi;

import android.content.Context;

import com.sybedor.synapse.kddi.android.library.SynapseConfig;
import com.sybedor.synapse.kddi.android.library.dmp.DmpConfig;
import com.sybedor.synapse.kddi.android.library.http.Header;
import com.sybedor.synapse.kddi.android.library.http.Request;
import com.sybedor.synapse.kddi.android.library.http.UrlConnectionTask;
import com.sybedor.synapse.kddi.android.library.util.ConnectivityUtils;
import com.sybedor.synapse.kddi.android.library.util.Logr;
import com.sybedor.synapse.kddi.android.library.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public final class DmpStringApi {

    private static final String BASE_URL = "https://tg.socdm.com";
    private static final String ENDPOINT_GET = "/aux/idsync";

    private DmpStringApi() {
    }

    public static void get(final Context context,
                           final ApiCallback<String> callback) {
        // A null context returns without calling the callback, so the caller receives neither a
        // result nor an error.
        if (context == null) {
            return;
        }

        // The request needs targeting enabled, a non-empty advertising ID and limit-ad-tracking
        // off. Otherwise the callback gets -101, the same code used below when the device is
        // offline.
        if (!SynapseConfig.isDmpTargetingEnabled() ||
                StringUtils.isNullOrEmpty(SynapseConfig.getPlayAdvertisingId()) ||
                SynapseConfig.isPlayLimitAdTrackingEnabled()) {
            Logr.d("DmpStringApi", "DMP disabled");
            callback.onError(-101, null);
            return;
        }

        /**
         * GET リクエストを行わず、 端末に保存された既存の DMP 文字列がある場合は、
         * API は実行せずキャッシュから読み込んだ DMP 文字列を返す。
         */
        final String prefDmpString = DmpConfig.getDmpString();
        // No expiry is checked here, so once a string is stored it is returned on every call until
        // DmpConfig's value changes.
        if (!StringUtils.isNullOrEmpty(prefDmpString)) {
            Logr.d("DmpStringApi", "read from cache");
            callback.onReceive(prefDmpString);
            return;
        }

        if (!ConnectivityUtils.isAvailable(context)) {
            callback.onError(-101, null);
            return;
        }

        String url = BASE_URL + ENDPOINT_GET;
        url = ApiUtils.addParameter(url, "proto", "galaxy");
        // The ID is sent with an "anid:" prefix, so an advertising ID X becomes the xuid value
        // "anid:X", encoded by Uri.Builder.
        url = ApiUtils.addParameter(url, "xuid", "anid:" + SynapseConfig.getPlayAdvertisingId());

        List<Header> requestHeaders = new ArrayList<>(); // 本 API は Content-Type, Accept ヘッダは不要。 User-Agent のみ指定する。
        requestHeaders.add(ApiUtils.createUserAgentHeader());

        Request request = new Request("GET", url, requestHeaders, null);

        Logr.d("DmpStringApi: get: " + url);
        new UrlConnectionTask() {
            @Override
            protected void onPostExecute(final ResponseSet set) {
                if (set.getResponse().getStatus() == 200) {
                    String dmpString = set.getBodyString();
                    // CR and LF characters are removed before the value is stored and passed on.
                    // This keeps a trailing newline in the body out of the cached string and out
                    // of the URLs later built with it.
                    dmpString = dmpString.replace("\r", "").replace("\n", "");
                    DmpConfig.setDmpString(dmpString);
                    callback.onReceive(dmpString);
                } else {
                    callback.onError(set.getResponse().getStatus(), null);
                }
            }
        }.executeOnSynapseExecutor(request);
    }
}
