/*
 * Hands a fixed access key, secret key and session token to the AWS SDK through
 * AWSSessionCredentials; the values stay the same after construction.
 */
package com.lanretix.android.newspass.model

import com.amazonaws.auth.AWSSessionCredentials

class Credentials(
    private val accessKey: String,
    private val secretKey: String,
    private val session: String
) : AWSSessionCredentials {

    override fun getAWSAccessKeyId() = accessKey

    override fun getAWSSecretKey() = secretKey

    override fun getSessionToken() = session
}
