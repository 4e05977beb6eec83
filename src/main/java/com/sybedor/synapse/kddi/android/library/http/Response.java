/*
 * Holds the outcome of one HTTP request (URL, status code and response headers), each set once in
 * the constructor; UrlConnectionTask builds it and pairs it with the body text in a ResponseSet.
 */
package com.sybedor.synapse.kddi.android.library.http;

import java.util.List;

/**
 * Status -1 means the request failed before a response came.
 */
public final class Response {

    private final String mUrl;
    private final int mStatus;
    private final List<Header> mHeaders;

    public Response(String url, int status, List<Header> headers) {
        mUrl = url;
        mStatus = status;
        mHeaders = headers;
    }

    public String getUrl() {
        return mUrl;
    }

    public int getStatus() {
        return mStatus;
    }

    public List<Header> getHeaders() {
        return mHeaders;
    }
}
