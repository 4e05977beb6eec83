package com.sybedor.synapse.kddi.android.library.api.kddi;

/**
 * Host of the au apps list service. The system property newspass.server points it at a local
 * server under /synapse.
 */
public final class BaseUrl {

    private static final String PRODUCTION = "https://synapse.example";
    private static final String STAGING = "https://stg.synapse.example";

    private BaseUrl() {
    }

    public static String getBaseUrl(boolean debug) {
        String server = System.getProperty("newspass.server");
        if (server != null && !server.isEmpty()) {
            return server + "/synapse";
        }
        return debug ? STAGING : PRODUCTION;
    }
}
