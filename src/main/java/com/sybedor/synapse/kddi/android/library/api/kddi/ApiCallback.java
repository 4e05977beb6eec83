package com.sybedor.synapse.kddi.android.library.api.kddi;

/**
 * Result of an API call, delivered on the main thread. The status is the HTTP status, or -101
 * when nothing was sent.
 */
public interface ApiCallback<T> {

    void onReceive(T result);

    void onError(int status, String message);
}
