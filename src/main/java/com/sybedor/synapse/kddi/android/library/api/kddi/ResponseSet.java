/*
 * Immutable pair of a Response and its body string, both fixed by the constructor and only read
 * through getters.
 */
package com.sybedor.synapse.kddi.android.library.api.kddi;

import com.sybedor.synapse.kddi.android.library.http.Response;

/**
 * A response together with its body read as a string.
 */
public class ResponseSet {

    private final Response mResponse;
    private final String mBodyString;

    public ResponseSet(Response response, String bodyString) {
        mResponse = response;
        mBodyString = bodyString;
    }

    public Response getResponse() {
        return mResponse;
    }

    public String getBodyString() {
        return mBodyString;
    }
}
