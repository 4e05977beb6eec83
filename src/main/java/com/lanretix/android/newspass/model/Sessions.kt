/*
 * Models a Gson-parsed session response whose one Credentials object holds an access key id,
 * secret key, session token and expiration, each mapped from a capitalized JSON key.
 */
package com.lanretix.android.newspass.model

import com.google.gson.annotations.SerializedName

data class Sessions (
    @SerializedName("Credentials")
    var credentials: Credentials
){
    data class Credentials (
        @SerializedName("AccessKeyId")
        val accessKeyId: String,
        @SerializedName("SecretAccessKey")
        val secretAccessKey: String,
        @SerializedName("SessionToken")
        val sessionToken: String,
        @SerializedName("Expiration")
        val expiration: String
    )
}
