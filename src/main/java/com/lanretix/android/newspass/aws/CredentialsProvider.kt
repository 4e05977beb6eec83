/*
 * Supplies AWS SDK credentials by caching an access key, secret key, session token and expiration
 * string in SharedPreferences, and fetching new ones over HTTP when they are missing or expired.
 * getCredentials and refresh both take the write lock, so only one thread at a time clears,
 * reloads or refills the credentials field and the stored values. A fetch parses a Sessions JSON
 * body, saves its fields, then reloads them from preferences so the field mirrors what was stored.
 * Any failure inside either public method nulls the field and is rethrown as
 * NotAuthorizedException.
 */
package com.lanretix.android.newspass.aws

import android.content.Context
import android.content.SharedPreferences
import android.net.Uri

import com.amazonaws.auth.AWSCredentialsProvider
import com.amazonaws.services.cognitoidentity.model.NotAuthorizedException
import com.google.gson.Gson
import com.lanretix.android.newspass.model.Credentials
import com.lanretix.android.newspass.model.Sessions
import com.lanretix.android.newspass.util.DateUtil
import com.lanretix.android.newspass.util.Environment

import java.io.IOException
import java.util.Calendar
import java.util.TimeZone
import java.util.concurrent.locks.ReentrantReadWriteLock

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.ResponseBody

import timber.log.Timber

class CredentialsProvider(context: Context) : AWSCredentialsProvider {
    private var credentials: Credentials? = null
    private val httpClient = OkHttpClient()
    private val prefs: SharedPreferences =
        context.getSharedPreferences("carrot_aws_credential_preference", 0)
    /**
     * Fair lock whose write side is the only side used, so waiting callers are served in arrival
     * order.
     */
    private var lock = ReentrantReadWriteLock(true)

    /** EndPoint URL  */
    private val remoteEndpoint: String
        get() {
            // A non-null Environment.getServer() value replaces the whole https host part;
            // /v1/sessions is appended in both cases.
            val url = (Environment.getServer() ?: "https://" + if (Environment.isProduct()) {
                "sts"
            } else {
                "sts.dev"
            } + ".service.example") + "/v1/sessions"
            Timber.d("getRemoteEndpoint : url = $url")
            return url
        }

    /**
     * Loading the cache at construction lets a stored, unexpired set be returned without a network
     * call.
     */
    init {
        initialize()
    }


    private fun clearCredentials() {
        prefs.edit().clear().apply()
        // Nulling the field as well stops getCredentials from returning the old set from memory.
        credentials = null
    }

    private fun initialize() {
        Timber.d("initialize : loadCachedCredentials start")
        loadCachedCredentials()
    }

    private fun isExpired(): Boolean {
        // A missing expiration counts as expired and forces a fetch; otherwise the parsed UTC time
        // is compared with now.
        val expirationDate = prefs.getString(EXPIRATION_KEY, null) ?: return true
        val expirationDateTimestamp = DateUtil.formatFromUTC(expirationDate)
        val c: Calendar = Calendar.getInstance()
        c.timeZone = TimeZone.getDefault()
        return expirationDateTimestamp.before(c.time)
    }

    private fun loadCachedCredentials() {
        // Reset first, so any missing key leaves the field null and makes getCredentials fetch;
        // expiration is only checked for presence here, while isExpired judges its value.
        credentials = null
        if (!prefs.contains(ACCESS_KEY) ||
            !prefs.contains(SECRET_KEY) ||
            !prefs.contains(EXPIRATION_KEY) ||
            !prefs.contains(SESSION_TOKEN)
        ) {
            return
        }
        val accessKey = prefs.getString(ACCESS_KEY, null)
        if (accessKey != null) {
            val secretKey = prefs.getString(SECRET_KEY, null)
            if (secretKey != null) {
                // The run block returns from loadCachedCredentials itself, leaving the field null.
                val sessionToken = prefs.getString(SESSION_TOKEN, null) ?: run {
                    return
                }
                Timber.d("loadCachedCredentials: accessKey $accessKey")
                Timber.d("loadCachedCredentials: secretKey ***")
                Timber.d("loadCachedCredentials: session ***")
                Timber.d("loadCachedCredentials: expiration %s", prefs.getString(EXPIRATION_KEY, null))
                credentials = Credentials(accessKey, secretKey, sessionToken)
            }
        }
    }

    /**
     * Executes a blocking GET, so the caller holds the write lock for the whole network round
     * trip.
     */
    @Throws(IOException::class)
    private fun fetchRemoteCredentials(): Credentials {
        val url = remoteEndpoint
        val response = httpClient.newCall(Request.Builder().get().url(
            Uri.parse(url).buildUpon().build().toString()
        ).build()).execute()
        // use closes the response even when one of the throws below leaves the block.
        response.use {
            if (!response.isSuccessful) throw IOException("request failed. response: $response")
            val responseBody: ResponseBody = response.body ?: throw IOException()
            val sessions = Gson().fromJson(responseBody.string(), Sessions::class.java)
            Timber.d("remote sessions = %s", sessions?.credentials)
            // A null Sessions yields three empty strings rather than an error, and a missing
            // expiration is stored as an empty string.
            val result = sessions.toCredentials()
            val expirationCall = sessions?.credentials?.expiration ?: ""
            saveCredentials(result, expirationCall)
            // Reloads so the field holds what was persisted, not only the object returned to the
            // caller.
            loadCachedCredentials()
            return result
        }
    }

    private fun saveCredentials(credentials: Credentials, expiration: String) {
        // Each key gets its own edit and apply; loadCachedCredentials needs all four present
        // before it builds a Credentials.
        prefs.edit().putString(ACCESS_KEY, credentials.awsAccessKeyId).apply()
        prefs.edit().putString(SECRET_KEY, credentials.awsSecretKey).apply()
        prefs.edit().putString(SESSION_TOKEN, credentials.sessionToken).apply()
        prefs.edit().putString(EXPIRATION_KEY, expiration).apply()
    }

    override fun refresh() {
        try {
            lock.writeLock().lock()
            // Clearing before the fetch means a failed fetch leaves nothing cached, so the next
            // getCredentials goes back to the network.
            clearCredentials()
            fetchRemoteCredentials()
        } catch (e: Exception) {
            credentials = null
            Timber.e("refresh: error : = $e")
            throw NotAuthorizedException("Failure to get credentials")
        } finally {
            lock.writeLock().unlock()
        }
    }

    override fun getCredentials(): Credentials {
        Timber.d("override getCredentials: awsAccessKeyId = %s", credentials?.awsAccessKeyId)
        Timber.d("override getCredentials: awsSecretKey = %s", if (credentials?.awsSecretKey != null) "***" else null)
        Timber.d("override getCredentials: sessionToken = %s", if (credentials?.sessionToken != null) "***" else null)
        Timber.d("override getCredentials: expiration = %s", prefs.getString(EXPIRATION_KEY, null))
        val result: Credentials
        try {
            lock.writeLock().lock()
            // For example, after a restart the field is null, so the stored set is loaded; if its
            // expiration is earlier than now, a fetch replaces it.
            if (credentials == null) {
                loadCachedCredentials()
            }
            if (isExpired() || credentials == null) {
                // The returned value is ignored; the reloaded field is what this method hands
                // back.
                fetchRemoteCredentials()
            }
            result = credentials
                ?: throw NotAuthorizedException("Failure to get credentials refresh value is null")
        } catch (e: Exception) {
            Timber.e("getCredentials: error Exception: = $e")
            // Nulling the field forces the next call to reload from preferences or fetch again.
            credentials = null
            throw NotAuthorizedException("Failure to get credentials")

        } finally {
            lock.writeLock().unlock()
        }
        return result
    }

    companion object {
        /**
         * Preference key names; renaming any of them leaves values already stored under the old
         * name unread.
         */
        private const val ACCESS_KEY = "access_key"
        private const val SECRET_KEY = "secret_key"
        private const val EXPIRATION_KEY = "expiration_key"
        private const val SESSION_TOKEN = "Session_token"
    }

}

/**
 * Maps a possibly null Sessions to Credentials; a null receiver gives three empty strings instead
 * of throwing.
 */
fun Sessions?.toCredentials(): Credentials {
    var result = Credentials("", "", "")
    if (this != null) {
        result = Credentials(
            this.credentials.accessKeyId,
            this.credentials.secretAccessKey,
            this.credentials.sessionToken
        )
    }
    return result
}
