/*
 * Assembles Request objects for the Synapse API endpoints. The constructor fixes the method and
 * URL and adds what every call shares: the User-Agent header, and an Accept-Language header for
 * the English locale. It also adds the advertising-ID and DMP query parameters when they are
 * present, and the stored synapse_kddi_uuid as a Cookie header. Callers then chain
 * addUrlParameter, addHeader and setBody, and build() turns the collected state into a Request.
 */
package com.sybedor.synapse.kddi.android.library.api.kddi;

import android.content.Context;

import com.sybedor.synapse.kddi.android.library.SynapseConfig;
import com.sybedor.synapse.kddi.android.library.dmp.DmpConfig;
import com.sybedor.synapse.kddi.android.library.http.Header;
import com.sybedor.synapse.kddi.android.library.http.Request;
import com.sybedor.synapse.kddi.android.library.http.TypedOutput;
import com.sybedor.synapse.kddi.android.library.preference.SynapsePreferenceManager;
import com.sybedor.synapse.kddi.android.library.util.Logr;
import com.sybedor.synapse.kddi.android.library.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class SynapseRequestBuilder {

    /**
     * Each addUrlParameter call appends to the current value, so parameters appear in call order,
     * with the constructor's parameters first.
     */
    private String mUrl;
    private List<Header> mHeaders = new ArrayList<>();
    private TypedOutput mTypedOutput = null;
    private String mMethodName;

    public SynapseRequestBuilder(Context context, Method method, String endpoint) {
        // The debug-mode flag is passed to BaseUrl.getBaseUrl, and the endpoint path is appended
        // to the base URL it returns.
        mUrl = BaseUrl.getBaseUrl(SynapseConfig.isDebugMode()) + endpoint;
        mMethodName = method.getMethodName();
        mHeaders.add(ApiUtils.createUserAgentHeader());
        if (SynapseConfig.isEnglishLocale()) {
            mHeaders.add(new Header("Accept-Language", "en"));
        }

        // Both ad parameters are added only when the ID is non-empty. The opt-out flag is sent as
        // the text "true" or "false".
        if (!StringUtils.isNullOrEmpty(SynapseConfig.getPlayAdvertisingId())) {
            addUrlParameter("google_play_advertising_id", SynapseConfig.getPlayAdvertisingId());
            addUrlParameter("google_play_tracking_opt_out", SynapseConfig.isPlayLimitAdTrackingEnabled() ? "true" : "false");
        }

        if (!StringUtils.isNullOrEmpty(DmpConfig.getDmpString())) {
            addUrlParameter("synapse_kddi_dmp_string", DmpConfig.getDmpString());
        }

        // This uuid is the one the API classes saved from an earlier response's Set-Cookie header.
        // It is sent back as "synapse_kddi_uuid=" followed by the value.
        SynapsePreferenceManager pref = new SynapsePreferenceManager(context);
        String uuid = pref.getSynapseUuid();
        if (!StringUtils.isNullOrEmpty(uuid)) {
            mHeaders.add(new Header("Cookie", "synapse_kddi_uuid=" + uuid));
        }
    }

    public SynapseRequestBuilder addHeader(String name, String value) {
        mHeaders.add(new Header(name, value));
        return this;
    }

    public SynapseRequestBuilder addHeader(Header header) {
        mHeaders.add(header);
        return this;
    }

    /**
     * Goes through ApiUtils.addParameter, so a null or empty key or value is dropped silently.
     */
    public SynapseRequestBuilder addUrlParameter(String key, String value) {
        mUrl = ApiUtils.addParameter(mUrl, key, value);
        return this;
    }

    public SynapseRequestBuilder setBody(TypedOutput typedOutput) {
        mTypedOutput = typedOutput;
        return this;
    }

    /**
     * Logs every header value and the URL through toString before creating the Request.
     */
    public Request build() {
        Logr.d("SynapseRequestBuilder", this.toString());
        Request request = new Request(mMethodName, mUrl, mHeaders, mTypedOutput);
        return request;
    }

    @Override
    public String toString() {
        StringBuilder str = new StringBuilder();
        str.append("Method = ").append(mMethodName).append("\n");
        str.append("Url = ").append(mUrl).append("\n");
        for (Header header : mHeaders) {
            str.append("Header: name = ").append(header.getName())
                    .append(", value = ").append(header.getValue()).append("\n");
        }
        if (mTypedOutput != null) {
            str.append("Mime type = ").append(mTypedOutput.mimeType());
        }
        return str.toString();
    }

    /**
     * Each constant carries the HTTP method string that the builder copies into mMethodName.
     */
    public static enum Method {
        GET("GET"),
        POST("POST");

        private final String mMethodName;

        Method(String methodName) {
            mMethodName = methodName;
        }

        String getMethodName() {
            return mMethodName;
        }
    }
}
