/*
 * Static helpers shared by the API classes in this package: appending query parameters with
 * Android's Uri.Builder, building the User-Agent header every request sends, and scanning a
 * Response's headers for an Expires time and a synapse_kddi_uuid cookie. The request builders call
 * the URL and header helpers. The two parsers run in onPostExecute after a 200 so that cache
 * expiry and the cookie value can be stored. Each parser starts from a default (0, or a set
 * holding "" and 0) and returns it unchanged when the response, its header list or the matching
 * header is absent.
 */
package com.sybedor.synapse.kddi.android.library.api.kddi;

import android.net.Uri;
import android.os.Build;

import com.sybedor.synapse.kddi.android.library.http.Header;
import com.sybedor.synapse.kddi.android.library.http.Response;
import com.sybedor.synapse.kddi.android.library.util.Logr;
import com.sybedor.synapse.kddi.android.library.util.PackageInfoUtils;
import com.sybedor.synapse.kddi.android.library.util.StringUtils;

import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class ApiUtils {

    private ApiUtils() {
    }

    public static String addParameter(String url, String name, String value) {
        Uri.Builder builder = Uri.parse(url).buildUpon();

        if (StringUtils.hasNullOrEmpty(name, value)) {
            return url;
        }

        Uri uri = builder.appendQueryParameter(name, value)
                .build();

        if (uri == null) {
            return url;
        }

        return uri.toString();
    }

    /**
     * Works like addParameter for a whole map, appending pairs in the map's iteration order. An
     * entry with a null or empty key or value is skipped on its own rather than aborting the rest.
     */
    public static String addParameters(String url, Map<String, String> params) {
        Uri.Builder builder = Uri.parse(url).buildUpon();

        for (Map.Entry<String, String> entry : params.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();

            if (StringUtils.hasNullOrEmpty(key, value)) {
                continue;
            }

            builder.appendQueryParameter(key, value);
        }

        Uri uri = builder.build();

        if (uri == null) {
            return url;
        }

        return uri.toString();
    }

    public static Header createUserAgentHeader() {
        return new Header("User-Agent", createUserAgentValue());
    }

    /**
     * Combines the app version code with the Android release. For example, version code 42 on
     * release "11" gives "Synapse/42 (Android; 11) KDDI/42".
     */
    private static String createUserAgentValue() {
        int versionCode = PackageInfoUtils.getVersionCode();
        String val = "Synapse/" + versionCode + " (" + "Android; " + Build.VERSION.RELEASE + ") "
                + "KDDI/" + versionCode;
        return val;
    }

    /**
     * Matches header names case-insensitively and parses only the first Expires header. Returns 0
     * when no header matches or when parsing falls back to its default.
     */
    public static long parseExpiresFromResponse(Response response) {
        if (response == null) {
            return 0;
        }

        List<Header> headers = response.getHeaders();

        if (headers == null) {
            return 0;
        }

        long expires = 0;

        for (Header header : headers) {
            String key = header.getName();

            if (StringUtils.isNullOrEmpty(key)) {
                continue;
            }

            if (key.toLowerCase(Locale.ENGLISH).equals("expires")) {
                String val = header.getValue();
                expires = StringUtils.parseExpiresDateString(val, 0);
                break;
            }
        }

        return expires;
    }

    /**
     * Reads every Set-Cookie header and splits it on ';'. A token containing "synapse_kddi_uuid="
     * supplies the text after those 18 characters. A token containing "expires=" supplies the time
     * after those 8 characters, but only when the same header also carries the uuid, so the expiry
     * of an unrelated cookie is ignored. A later matching header overwrites earlier values.
     */
    public static CookieResponseSet parseSynapseUuidFromResponse(Response response) {
        CookieResponseSet cookieResponseSet = new CookieResponseSet("", 0);

        if (response == null) {
            return cookieResponseSet;
        }

        List<Header> headers = response.getHeaders();

        if (headers == null) {
            return cookieResponseSet;
        }

        for (Header header : headers) {
            String key = header.getName();

            if (StringUtils.isNullOrEmpty(key)) {
                continue;
            }

            if (key.toLowerCase(Locale.ENGLISH).equals("set-cookie")) {
                String val = header.getValue();
                try {
                    // A null header value makes split throw NullPointerException. The catch below
                    // then ends the whole header scan, keeping whatever was found so far.
                    String[] tokens = val.split(";");

                    for (String token : tokens) {
                        if (token.contains("synapse_kddi_uuid=")) {
                            String synapseUuid = token.substring(token.indexOf("synapse_kddi_uuid=") + 18,
                                    token.length());
                            Logr.d("parseSynapseUuidFromResponse", "synapse_kddi_uuid = " + synapseUuid);
                            cookieResponseSet.setSynapseUuid(synapseUuid);
                        }

                        if (token.contains("expires=") && val.contains("synapse_kddi_uuid=")) {
                            String expiresString = token.substring(token.indexOf("expires=") + 8,
                                    token.length());
                            long expires = StringUtils.parseExpiresDateString(expiresString, 0);
                            Logr.d("parseSynapseUuidFromResponse", "expires = " + expiresString
                                    + " (" + expires + ")");
                            cookieResponseSet.setExpires(expires);
                        }
                    }
                } catch (NullPointerException | IndexOutOfBoundsException e) {
                    // stop scanning further headers once a cookie cannot be parsed
                    break;
                }
            }
        }

        return cookieResponseSet;
    }
}
