/*
 * Gets an Amazon SNS platform endpoint ARN for an FCM token, using credentials from
 * IdentityResolver for each create, check and delete call. Each SNS call runs as a blocking client
 * call inside a map over the credentials Single on the io scheduler. getEndpointArn chains them:
 * it reuses an ARN stored in preferences while SNS reports it enabled, deletes and recreates it
 * when it is disabled, and creates one when none is stored. The result is cached as a single
 * shared Single, and every outcome is logged as success or failure.
 */
package com.lanretix.android.newspass.util

import android.content.Context
import com.amazonaws.services.sns.AmazonSNSClient
import com.amazonaws.services.sns.model.CreatePlatformEndpointRequest
import com.amazonaws.services.sns.model.DeleteEndpointRequest
import com.amazonaws.services.sns.model.GetEndpointAttributesRequest
import com.lanretix.android.newspass.log.NewspassLogger
import com.lanretix.android.newspass.log.event.SnsEndpointLog
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class FCMEndpointFetcher(private val context: Context) {

    /**
     * Null until the first getEndpointArn call, and reset to null when that chain fails.
     */
    private var endpointArnCache: Single<String>? = null

    /**
     * SNSにアプリケーションを紐づける。
     * endpointArnを取得する。
     *
     * @param instanceId FCMに登録するID。
     */
    private fun fetchEndpointArn(instanceId: String): Single<String> {
        return IdentityResolver.sharedInstance(context)
            .credentials.map { credentials ->
                val client = AmazonSNSClient(credentials)
                val request = CreatePlatformEndpointRequest()
                // The endpoint is created under the platform application ARN from Environment,
                // with the FCM token as its device token.
                request.platformApplicationArn = Environment.snsApplicationArn()
                request.token = instanceId
                val response = client.createPlatformEndpoint(request)
                return@map response.endpointArn
            }.subscribeOn(Schedulers.io())
    }

    /**
     * 指定のendpointArnが有効かどうかの状態を確認する。
     *
     * @param endpointArn SNSに登録されたアプリケーションのarn。
     * @return SNSに登録されたアプリケーションの状態。
     */
    private fun checkEndpointEnabled(endpointArn: String): Single<Boolean> {
        return IdentityResolver.sharedInstance(context)
            .credentials.map { credentials ->
                val client = AmazonSNSClient(credentials)
                val request = GetEndpointAttributesRequest()
                request.endpointArn = endpointArn
                val response = client.getEndpointAttributes(request)
                // A null attribute map counts as enabled; otherwise the Enabled value must equal
                // "true" exactly, so a value of "false" or a missing key gives false.
                return@map response.attributes == null || "true" == response.attributes["Enabled"]
            }.subscribeOn(Schedulers.io())
    }

    /**
     * 指定のendpointArnのSNSアプリケーションを削除する。
     *
     * @param arn SNSに登録されたアプリケーションのarn。
     * @return リクエスト成功時はtrue。
     */
    fun removeApplicationEndpoint(arn: String): Single<Boolean> {
        return IdentityResolver.sharedInstance(context)
            .credentials.map { credentials ->
                val client = AmazonSNSClient(credentials)
                val request = DeleteEndpointRequest()
                request.endpointArn = arn
                client.deleteEndpoint(request)

                // True whenever deleteEndpoint does not throw; an SNS failure reaches the
                // subscriber as an error instead.
                return@map true
            }.subscribeOn(Schedulers.io())
    }

    /**
     * SNSにアプリケーションを紐づける。
     * すでにendpointArnのキャッシュが存在する場合は、キャッシュの値を返す。
     *
     * @param fcmToken FCMのトークン。
     */
    fun getEndpointArn(fcmToken: String): Single<String> {
        // The first call's Single is reused for the controller's lifetime unless it fails, so
        // later fcmToken values are ignored.
        return if (endpointArnCache != null) {
            // Subscribers after completion receive the cached ARN without any new SNS calls.
            endpointArnCache!!
        } else {

            endpointArnCache = Single.just(fcmToken)
                .flatMap { token: String ->
                    val endpointArn = Environment.PREF.ENDPOINT_ARN.getString(context, "")

                    return@flatMap if (endpointArn.isEmpty()) { // ローカルに保存されてない場合
                        // Amazon SNSにapplicationを登録
                        fetchEndpointArn(token)
                    } else { // ローカルに保存されている場合
                        // 該当のapplicationがまだ有効か確認する
                        checkEndpointEnabled(endpointArn).flatMap { enabled ->
                            if (enabled) {
                                Single.just(endpointArn)
                            } else {
                                // Amazon SNSのapplicationを削除しendpointArnを再取得する
                                removeApplicationEndpoint(endpointArn).flatMap {
                                    fetchEndpointArn(token)
                                }
                            }
                        }
                    }
                }.doOnSuccess { arn: String ->
                    // SNS登録ログ転送
                    NewspassLogger.sharedInstance().send(
                        SnsEndpointLog(
                            fcmToken,
                            arn,
                            "success"
                        )
                    )
                }.doOnError {
                    // Clearing the field lets the next call retry. Subscribers of this failed
                    // Single still receive its error, because cache() replays it.
                    endpointArnCache = null
                    // SNS登録ログ転送
                    NewspassLogger.sharedInstance()
                        .send(SnsEndpointLog(fcmToken, "", "failed"))
                }.cache()

            endpointArnCache!!
        }
    }
}
