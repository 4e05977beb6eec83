/*
 * UrlConnectionTask sends mimeType as the Content-Type header, then calls writeTo with the
 * connection's output stream.
 */
package com.sybedor.synapse.kddi.android.library.http;

import java.io.IOException;
import java.io.OutputStream;

/**
 * A request body.
 */
public interface TypedOutput {

    String mimeType();

    void writeTo(OutputStream out) throws IOException;
}
