/*
 * Model of the service list response, filled by Gson from the service_list_items array. Each Item
 * carries an app's id, name, package name, icon URL and store URL under the keys in its
 * annotations. fromJson catches parse errors, so callers always get an object back.
 */
package com.sybedor.synapse.kddi.android.library.api.kddi.model;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The apps of one menu, in menu order.
 */
public class ServiceList {

    @SerializedName("service_list_items")
    private List<Item> mServiceListItems;

    /**
     * Never returns null: a body that can't be parsed gives a list without items.
     */
    public static ServiceList fromJson(String json) {
        ServiceList serviceList = null;
        try {
            // Gson also returns null for an empty or whitespace-only body, and the return below
            // turns that into a new ServiceList, just as it does for a parse error.
            serviceList = new Gson().fromJson(json, ServiceList.class);
        } catch (JsonParseException e) {
            // falls through to the empty list
        }
        return serviceList != null ? serviceList : new ServiceList();
    }

    public List<Item> getServiceListItems() {
        return mServiceListItems;
    }

    public static class Item {

        @SerializedName("id")
        private int mId;

        @SerializedName("name")
        private String mName;

        @SerializedName("package_name")
        private String mPackageName;

        @SerializedName("dark_icon_url")
        private String mDarkIconUrl;

        @SerializedName("store_url")
        private String mStoreUrl;

        public int getId() {
            return mId;
        }

        public String getName() {
            return mName;
        }

        public String getPackageName() {
            return mPackageName;
        }

        public String getDarkIconUrl() {
            return mDarkIconUrl;
        }

        public String getStoreUrl() {
            return mStoreUrl;
        }
    }
}
