/*
 * Immutable name and value pair for one HTTP header, set only by the constructor and read through
 * two getters.
 */
package com.sybedor.synapse.kddi.android.library.http;

public final class Header {

    private final String mName;
    private final String mValue;

    public Header(String name, String value) {
        mName = name;
        mValue = value;
    }

    public String getName() {
        return mName;
    }

    public String getValue() {
        return mValue;
    }
}
