/*
 * Holds one connection record for an au ID as returned by the server, with its timestamps kept as
 * strings.
 */
package com.lanretix.android.newspass.model;

import com.google.gson.annotations.SerializedName;

/**
 * The au ID connections information.
 */
public class AuidConnection {

    public String auid;

    @SerializedName("created_at")
    public String createdAt;

    /**
     * Primitive, so it is false when the JSON has no enabled key.
     */
    public boolean enabled;

    @SerializedName("system_auid")
    public String systemAuid;

    @SerializedName("updated_at")
    public String updatedAt;

    @SerializedName("user_id")
    public Integer userId;
}
