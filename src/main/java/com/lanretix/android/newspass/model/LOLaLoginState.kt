/*
 * Login session tokens with their issue date, built from JSON by from() and checked by isExpired()
 * against an early cutoff.
 */
package com.lanretix.android.newspass.model

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException
import java.util.Date

data class LOLaLoginState(

    val accessToken: String?,

    val expiresIn: Long,

    val idToken: String?,

    val auoneToken: String?,

    val auoneUrl: String?,

    val issuedDate: Date
) {
    // Treats the token as expired one day before its actual expiry
    fun isExpired(from: Date = Date()): Boolean {
        // Subtracting DAY_TO_SECOND gives a one-day margin: expiresIn 172800 expires 86,400,000 ms
        // after issuedDate, and expiresIn under 86400 is already past.
        val actualExpiredTime = issuedDate.time + (expiresIn - DAY_TO_SECOND) * 1000
        return actualExpiredTime < from.time
    }

    companion object {
        const val DAY_TO_SECOND = 24 * 60 * 60
        fun from(jsonString: String): LOLaLoginState? {
            return try {
                Gson().fromJson(jsonString, LOLaLoginState::class.java)
            } catch (e: JsonSyntaxException) {
                // On a JsonSyntaxException, the parse is retried with this date pattern; an error
                // in the retry reaches the caller.
                val gson = GsonBuilder().setDateFormat("MMMMM dd, yyyy hh:mm:ss").create()
                gson.fromJson(jsonString, LOLaLoginState::class.java)
            }
        }
    }
}
