package com.sybedor.synapse.kddi.android.library.api.kddi.model;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Notifications of the apps in the menu, each tied to an app by its service id.
 */
public class ServiceNotificationList {

    @SerializedName("service_notifications")
    private List<Notification> mServiceNotifications;

    /**
     * Never returns null: a body that can't be parsed gives a list without notifications.
     */
    public static ServiceNotificationList fromJson(String json) {
        ServiceNotificationList list = null;
        try {
            list = new Gson().fromJson(json, ServiceNotificationList.class);
        } catch (JsonParseException e) {
            // falls through to the empty list
        }
        return list != null ? list : new ServiceNotificationList();
    }

    public static String toJson(ServiceNotificationList list) {
        return new Gson().toJson(list);
    }

    public List<Notification> getServiceNotifications() {
        return mServiceNotifications;
    }

    public static class Notification {

        @SerializedName("id")
        private int mId;

        @SerializedName("service_id")
        private int mServiceId;

        @SerializedName("text")
        private String mText;

        public int getId() {
            return mId;
        }

        public int getServiceId() {
            return mServiceId;
        }

        public String getText() {
            return mText;
        }
    }
}
