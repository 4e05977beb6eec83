/*
 * Turns each incoming GCM push into a system notification that opens MainActivity.
 * onMessageReceived reads optional notification and log JSON from the data bundle with Gson and
 * fetches a large icon. It then builds the notification, with sound, vibration, lights, visibility
 * and priority mapped from the payload by the helper methods. After posting it, the log is
 * published on the app's EventBus and a synchronous local broadcast with action push_received is
 * sent.
 */
package com.lanretix.android.newspass.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;
import android.support.v4.content.LocalBroadcastManager;

import com.crashlytics.android.Crashlytics;
import com.google.android.gms.gcm.GcmListenerService;
import com.google.gson.Gson;
import com.lanretix.android.newspass.R;
import com.lanretix.android.newspass.activity.MainActivity;
import com.lanretix.android.newspass.api.OkHttpClientFactory;
import com.lanretix.android.newspass.bus.EventBus;
import com.lanretix.android.newspass.bus.event.PayloadLogEvent;
import com.lanretix.android.newspass.model.PayloadLog;
import com.lanretix.android.newspass.model.PayloadNotificationInfo;

import java.io.InputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class NewspassGCMListenerService extends GcmListenerService {
    @Override
    public void onMessageReceived(String from, Bundle data) {
        // Both start as empty objects, so the field reads below still work when the matching JSON
        // is absent from the bundle.
        PayloadNotificationInfo n = new PayloadNotificationInfo();
        PayloadLog payloadLog = new PayloadLog();

        b.a.a_2.a("Bundle: %s", data);

        Gson parser = new Gson();

        String pn = data.getString("notification", "");
        if (pn != null && !pn.isEmpty()) {
            n = parser.fromJson(pn, PayloadNotificationInfo.class);
        }

        String pl = data.getString("log", "");
        if (!pl.isEmpty()) {
            payloadLog = parser.fromJson(pl, PayloadLog.class);
        }

        String title = n.message == null ? "" : n.message;
        String summary = n.lead == null ? "" : n.lead;

        String url = data.getString("url", "");

        // The id defaults to 1 and is also the PendingIntent request code. Pushes with different
        // ids keep separate notifications and intents, while a repeated id replaces the earlier
        // one.
        final Integer id = n.id == null ? 1 : n.id;

        // This may block on a network download before the notification is built.
        Bitmap largeIcon = loadLargeIcon(n);

        NotificationManager mNotificationManager =
                (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);

        // addParentStack adds MainActivity's declared parent activities, so back navigation from
        // the opened screen follows that chain.
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
        stackBuilder.addParentStack(MainActivity.class);

        Intent resultIntent = new Intent(getApplicationContext(), MainActivity.class);
        // The log and the URL reach MainActivity as extras under push_payload_data and
        // push_payload_url.
        resultIntent.putExtra("push_payload_data", payloadLog);
        resultIntent.putExtra("push_payload_url", url);
        stackBuilder.addNextIntent(resultIntent);
        // FLAG_CANCEL_CURRENT cancels any existing PendingIntent with this request code first, so
        // a tap carries this push's extras rather than an earlier push's.
        PendingIntent resultPendingIntent =
                stackBuilder.getPendingIntent( id, PendingIntent.FLAG_CANCEL_CURRENT);

        Notification notification = new NotificationCompat.Builder(getApplicationContext())
                .setSmallIcon(R.drawable.notification)
                .setLargeIcon(largeIcon)
                .setContentTitle(title)
                .setStyle(new NotificationCompat.BigTextStyle()
                        .bigText(summary)
                        .setBigContentTitle(title))
                .setContentText(summary)
                .setDefaults(buildDefaults(n))
                .setVisibility(toVisibility(n.visibility))
                .setPriority(toPriority(n.priority))
                .setTicker(summary)
                .setContentIntent(resultPendingIntent)
                .setAutoCancel(true)
                .build();

        // Cancelling first removes any shown notification with this id, so the new one is posted
        // fresh instead of updating the old one in place.
        mNotificationManager.cancel(id);
        mNotificationManager.notify(id, notification);

        EventBus.getDefault().post(new PayloadLogEvent(payloadLog));

        Intent pushIntent = new Intent();
        pushIntent.setAction("push_received");
        // sendBroadcastSync runs the registered local receivers before it returns.
        LocalBroadcastManager.getInstance(this).sendBroadcastSync(pushIntent);
    }

    /**
     * Downloads and decodes imageUrl when one is present. Any exception thrown during the request
     * or decoding is logged to Crashlytics, and the bundled icon is used instead, as it is when
     * the URL is null or empty.
     */
    private Bitmap loadLargeIcon(PayloadNotificationInfo n) {
        if (n.imageUrl != null && !n.imageUrl.isEmpty()) {
            try {
                OkHttpClient okHttpClient = OkHttpClientFactory.create(this, false);
                Request request = new Request.Builder().url(n.imageUrl).build();
                Response response = okHttpClient.newCall(request).execute();
                try {
                    InputStream inputStream = response.body().byteStream();
                    return BitmapFactory.decodeStream(inputStream);
                } finally {
                    // The finally closes the response body after decoding, even when decoding
                    // throws.
                    response.body().close();
                }
            } catch (Throwable e) {
                Crashlytics.logException(e);
            }
        }

        return BitmapFactory.decodeResource(getApplicationContext().getResources(), R.mipmap.android);
    }

    /**
     * Combines the payload flags into one bit mask: for example, sound and light set gives
     * DEFAULT_SOUND | DEFAULT_LIGHTS, and no flags gives 0.
     */
    private Integer buildDefaults(PayloadNotificationInfo info) {
        Integer defaults = 0;
        if (info.sound) {
            defaults = defaults | Notification.DEFAULT_SOUND;
        }

        if (info.vibrate) {
            defaults = defaults | Notification.DEFAULT_VIBRATE;
        }

        if (info.light) {
            defaults = defaults | Notification.DEFAULT_LIGHTS;
        }

        return defaults;
    }

    /**
     * Matching is exact and case-sensitive: null or any unknown name, such as "high", gives
     * PRIORITY_DEFAULT.
     */
    private Integer toPriority(String p) {
        Integer priority;
        if (p == null) {
            priority = Notification.PRIORITY_DEFAULT;
        } else if ("MAX".equals(p)) {
            priority = Notification.PRIORITY_MAX;
        } else if ("HIGH".equals(p)) {
            priority = Notification.PRIORITY_HIGH;
        } else if ("LOW".equals(p)) {
            priority = Notification.PRIORITY_LOW;
        } else if ("MIN".equals(p)) {
            priority = Notification.PRIORITY_MIN;
        } else {
            priority = Notification.PRIORITY_DEFAULT;
        }
        return priority;
    }

    /**
     * Only exactly PRIVATE or SECRET change visibility; null or any other value gives
     * VISIBILITY_PUBLIC.
     */
    private Integer toVisibility(String v) {
        Integer visibility;
        if (v == null) {
            visibility =  Notification.VISIBILITY_PUBLIC;
        } else if ("PRIVATE".equals(v)) {
            visibility = Notification.VISIBILITY_PRIVATE;
        } else if ("SECRET".equals(v)) {
            visibility = Notification.VISIBILITY_SECRET;
        } else {
            visibility = Notification.VISIBILITY_PUBLIC;
        }
        return visibility;
    }
}
