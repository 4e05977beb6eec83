/*
 * Describes one follow tab, built either from a search query or from a Feed, and parcelled field
 * by field. Its type string ("query", "feed" or "all") decides whether query or feed_id identifies
 * the tab, both in the equality check and in the location key.
 */
package com.lanretix.android.newspass.model;

import android.os.Parcel;
import android.os.Parcelable;

public class FollowTab implements Parcelable {
    public String type;
    public String name;
    public String query;
    public Integer feed_id;
    public Boolean editable;
    public String lastest_published_at;

    protected FollowTab(Parcel in) {
        type = in.readString();
        name = in.readString();
        query = in.readString();
        // readValue pairs with writeValue, so a null feed_id, as on query tabs, survives the round
        // trip.
        feed_id = (Integer) in.readValue(Integer.class.getClassLoader());
        // Only 1 reads back as true; writeToParcel writes 1 or 0 and needs editable to be
        // non-null.
        editable = in.readInt() == 1;
        lastest_published_at = in.readString();
    }

    /**
     * Tabs match only when their types are equal, and then by query text for query tabs, by
     * feed_id for feed tabs, and always for "all"; any other type gives false. type, and the field
     * that is compared, must be non-null on this tab.
     */
    public Boolean equals(FollowTab object) {

        if (!type.equals(object.type)) {
            return false;
        }

        if (type.equals("query") && query.equals(object.query)) {
            return true;
        }

        if (type.equals("feed") && feed_id.equals(object.feed_id)) {
            return true;
        }

        if (type.equals("all")) {
            return true;
        }

        return false;
    }

    /**
     * For example, a feed tab with feed_id 12 gives "follow:feed:12". A null or unknown type gives
     * "follow:undecided".
     */
    public String location() {
        if ("all".equals(type)) {
            return "follow:all";
        }
        if ("query".equals(type)) {
            return "follow:query:" + query;
        }
        if ("feed".equals(type)) {
            return "follow:feed:" + feed_id.toString();
        }
        return "follow:undecided";
    }

    public static final Creator<FollowTab> CREATOR = new Creator<FollowTab>() {
        @Override
        public FollowTab createFromParcel(Parcel in) {
            return new FollowTab(in);
        }

        @Override
        public FollowTab[] newArray(int size) {
            return new FollowTab[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(name);
        dest.writeString(query);
        dest.writeValue(feed_id);
        dest.writeInt(editable ? 1 : 0);
        dest.writeString(lastest_published_at);
    }

    public FollowTab(String query) {
        this.type = "query";
        this.name = query;
        this.query = query;
        this.editable = true;
    }

    /**
     * Takes the title and id of a non-null feed; query stays null.
     */
    public FollowTab(Feed feed) {
        this.type = "feed";
        this.name = feed.title;
        this.feed_id = feed.id;
        this.editable = true;
    }
}
