/*
 * Mutable holder pairing the synapse_kddi_uuid cookie value with its expiry; the setters can
 * replace either field after construction.
 */
package com.sybedor.synapse.kddi.android.library.api.kddi;

/**
 * The synapse_kddi_uuid cookie and its expiry (epoch millis, 0 when none).
 */
public class CookieResponseSet {

    private String mSynapseUuid;
    private long mExpires;

    public CookieResponseSet(String synapseUuid, long expires) {
        mSynapseUuid = synapseUuid;
        mExpires = expires;
    }

    public String getSynapseUuid() {
        return mSynapseUuid;
    }

    public void setSynapseUuid(String synapseUuid) {
        mSynapseUuid = synapseUuid;
    }

    public long getExpires() {
        return mExpires;
    }

    public void setExpires(long expires) {
        mExpires = expires;
    }
}
