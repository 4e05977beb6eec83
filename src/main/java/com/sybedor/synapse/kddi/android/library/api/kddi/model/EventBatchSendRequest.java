/*
 * Request body for EventApi.batchSend: a list of events that toJson writes with Gson, using the
 * SerializedName keys instead of the field names.
 */
package com.sybedor.synapse.kddi.android.library.api.kddi.model;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Menu events sent together by EventApi.batchSend.
 */
public class EventBatchSendRequest {

    @SerializedName("events")
    private final List<Event> mEvents;

    public EventBatchSendRequest(List<Event> events) {
        mEvents = events;
    }

    public static String toJson(EventBatchSendRequest request) {
        return new Gson().toJson(request);
    }

    public List<Event> getEvents() {
        return mEvents;
    }

    public static class Event {

        @SerializedName("name")
        private final String mName;

        /**
         * The id fields are boxed so an event without a service or notification holds null, and
         * Gson's default settings leave null fields out. A side_menu_opened event therefore has no
         * service_id or notification_id key.
         */
        @SerializedName("service_id")
        private final Integer mServiceId;

        @SerializedName("notification_id")
        private final Integer mNotificationId;

        // epoch seconds
        @SerializedName("occurred_at")
        private final long mOccurredAt;

        public Event(String name, Integer serviceId, Integer notificationId, long occurredAt) {
            mName = name;
            mServiceId = serviceId;
            mNotificationId = notificationId;
            mOccurredAt = occurredAt;
        }
    }
}
