/*
 * Wraps a JSON string as a TypedOutput request body: the text is encoded to UTF-8 bytes once in
 * the constructor, and each writeTo call writes those same bytes.
 */
package com.sybedor.synapse.kddi.android.library.http;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public class TypedJsonString implements TypedOutput {

    private final byte[] mBytes;

    public TypedJsonString(String body) {
        mBytes = body.getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public String mimeType() {
        return "application/json; charset=UTF-8";
    }

    @Override
    public void writeTo(OutputStream out) throws IOException {
        out.write(mBytes);
    }
}
