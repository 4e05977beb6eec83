/*
 * Receives Firebase Cloud Messaging callbacks. A new-token event re-reads the instance ID,
 * resolves an endpoint ARN for that token through FCMEndpointFetcher, then posts the token and ARN
 * together to the user service. An incoming message goes straight to NotificationCreator. The two
 * nested enums pair notification channel kinds with their name and description string resources.
 */
package com.lanretix.android.newspass.service

import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.lanretix.android.newspass.R
import com.lanretix.android.newspass.api.NewspassRestAdapter
import com.lanretix.android.newspass.util.FCMEndpointFetcher
import com.lanretix.android.newspass.util.NotificationCreator
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class NewspassFCMListenerService : FirebaseMessagingService() {

    enum class ChannelType(
        var nameId: Int,
        var descriptionId: Int) {
        MORNING(R.string.noti_morning, R.string.noti_morning_description),
        NOON(R.string.noti_noon, R.string.noti_noon_description),
        EVENING(R.string.noti_evening, R.string.noti_evening_description),
        NIGHT(R.string.noti_night, R.string.noti_night_description),
        EMERGENCY(R.string.noti_emergency, R.string.noti_emergency_description)
    }

    /**
     * Unlike ChannelType, each entry carries an explicit numeric id alongside its string
     * resources: 4 for EMERGENCY and 5 for PERSONALIZED.
     */
    enum class PersonalizedChannelType(
        var id: Int,
        var nameId: Int,
        var descriptionId: Int) {
        EMERGENCY(4, R.string.noti_emergency, R.string.noti_emergency_description),
        PERSONALIZED(5, R.string.noti_personalized, R.string.noti_personalized_description)
    }

    /**
     * Holds the token-posting subscriptions; each call to postDeviceToken adds one.
     */
    private val disposables = CompositeDisposable()

    private fun postDeviceToken(deviceToken: String, endpointArn: String) {
        // The user service is itself obtained asynchronously, so flatMap chains the post onto it.
        // Both the request and the logging callbacks run on the IO scheduler, and a failure is
        // only logged.
        disposables.add(NewspassRestAdapter.userService.flatMap { userService -> userService.postDeviceToken(deviceToken, endpointArn) }
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .subscribe(
                        { Timber.d("succeeded to post device token") },
                        { throwable -> Timber.e(throwable, "failed to post device token") }))
    }

    /**
     * Lazy because applicationContext is not yet attached while the service is being constructed;
     * the fetcher is built on first use in onNewToken.
     */
    private val endpointFetcherLazy = lazy { FCMEndpointFetcher(applicationContext) }
    private val endpointFetcher: FCMEndpointFetcher by endpointFetcherLazy

    override fun onNewToken(s: String) {
        // The token posted is the one read back from FirebaseInstanceId, not the callback
        // argument, and the ARN lookup starts only once that task succeeds.
        val task = FirebaseInstanceId.getInstance().instanceId
        task.addOnSuccessListener { result ->
            endpointFetcher.getEndpointArn(result.token)
                    .subscribe(
                            { arn -> postDeviceToken(result.token, arn) },
                            { throwable -> Timber.e(throwable, "failed to get endpoint arn") })
        }
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // A new NotificationCreator is built for every message.
        NotificationCreator(applicationContext).create(remoteMessage)
    }
}
