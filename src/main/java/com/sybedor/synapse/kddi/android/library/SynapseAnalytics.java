/*
 * Queues menu events in one static list shared by all callers and guarded by synchronizing on that
 * list. Each track call appends one event stamped in epoch seconds. send copies the queue, empties
 * it and posts the copy. On an error it puts the copy back at the front, so those events go out
 * ahead of any tracked in the meantime.
 */
package com.sybedor.synapse.kddi.android.library;

import android.content.Context;

import com.sybedor.synapse.kddi.android.library.api.kddi.ApiCallback;
import com.sybedor.synapse.kddi.android.library.api.kddi.EventApi;
import com.sybedor.synapse.kddi.android.library.api.kddi.model.EventBatchSendRequest;
import com.sybedor.synapse.kddi.android.library.util.Logr;

import java.util.ArrayList;
import java.util.List;

/**
 * Menu events are kept until send posts them in one batch; a failed batch is kept for the next.
 */
public final class SynapseAnalytics {

    private static final List<EventBatchSendRequest.Event> sEvents = new ArrayList<>();

    private SynapseAnalytics() {
    }

    public static void trackSideMenuOpenedEvent(Context context) {
        track("side_menu_opened", null, null);
    }

    public static void trackServiceListItemShownEvent(Context context, int serviceId,
                                                      int lastNotificationId) {
        track("service_list_item_shown", serviceId, lastNotificationId);
    }

    public static void send(Context context) {
        // A null context or an empty queue sends nothing, and the queued events stay.
        if (context == null) {
            return;
        }
        final List<EventBatchSendRequest.Event> events;
        synchronized (sEvents) {
            if (sEvents.isEmpty()) {
                return;
            }
            // Copying and clearing under the lock makes events tracked during the request join the
            // next batch, not this one.
            events = new ArrayList<>(sEvents);
            sEvents.clear();
        }
        EventApi.batchSend(context, new EventBatchSendRequest(events), new ApiCallback<Void>() {
            @Override
            public void onReceive(Void result) {
                Logr.d("SynapseAnalytics", "sent " + events.size() + " events");
            }

            @Override
            public void onError(int status, String message) {
                synchronized (sEvents) {
                    sEvents.addAll(0, events);
                }
            }
        });
    }

    private static void track(String name, Integer serviceId, Integer notificationId) {
        synchronized (sEvents) {
            sEvents.add(new EventBatchSendRequest.Event(name, serviceId, notificationId,
                    System.currentTimeMillis() / 1000));
        }
    }
}
