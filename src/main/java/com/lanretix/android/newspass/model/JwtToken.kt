/*
 * Holds a JWT that Gson reads from the JSON "token" field.
 */
package com.lanretix.android.newspass.model

import com.google.gson.annotations.SerializedName

data class JwtToken(

    @SerializedName("token")
    val jwtToken: String? = ""
)
