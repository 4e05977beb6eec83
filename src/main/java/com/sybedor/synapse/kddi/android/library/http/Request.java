/*
 * Immutable description of one HTTP request, holding its method, URL, header list and TypedOutput
 * body, all set by the constructor and read back through getters.
 */
package com.sybedor.synapse.kddi.android.library.http;

import java.util.List;

public final class Request {

    private final String mMethod;
    private final String mUrl;
    private final List<Header> mHeaders;
    private final TypedOutput mBody;

    public Request(String method, String url, List<Header> headers, TypedOutput body) {
        mMethod = method;
        mUrl = url;
        mHeaders = headers;
        mBody = body;
    }

    public String getMethod() {
        return mMethod;
    }

    public String getUrl() {
        return mUrl;
    }

    public List<Header> getHeaders() {
        return mHeaders;
    }

    public TypedOutput getBody() {
        return mBody;
    }
}
