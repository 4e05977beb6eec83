/*
 * Describes one content tab from InitCondition.tabs: id, city, name, type string, editable flag
 * and parent tab id. location() gives the tab's key, and the Type enum holds the known type
 * strings. Every boxed field goes through writeValue/readValue, so null values survive a parcel
 * round trip.
 */
package com.lanretix.android.newspass.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Tab implements Parcelable {
    public Integer id;
    public Integer city_id;
    public String name;
    public String type;
    /**
     * String concatenation, so id 7 gives "tab:7" and a null id gives "tab:null".
     */
    public String location(){
        return "tab:" + this.id;
    }
    public Boolean editable;
    public Integer parent_tab_id;

    public Integer getID() {
        return id;
    }
    public void setID(Integer id){
        this.id = id;
    }
    public String getName() {
        return name;
    }
    public void setName(String name) {
        this.name = name;
    }

    public enum Type {
        TOPIC("topic"),
        CATEGORY("category"),
        SUB_CATEGORY("sub_category"),
        AREA("area");

        private final String name;

        Type(String type) {
            this.name = type;
        }

        /**
         * Compares the stored string with a case-sensitive check. AREA.equals("area") is true, and
         * a null argument gives false.
         */
        public boolean equals(String otherName) {
            return getString().equals(otherName);
        }

        public String getString() {
            return name;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // city_id is written last, and the Parcel constructor reads it last; the order, not the
        // declaration order, must match.
        dest.writeValue(this.id);
        dest.writeString(this.name);
        dest.writeString(this.type);
        dest.writeValue(this.editable);
        dest.writeValue(this.parent_tab_id);
        dest.writeValue(this.city_id);
    }

    public Tab() {
    }

    protected Tab(Parcel in) {
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.name = in.readString();
        this.type = in.readString();
        this.editable = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.parent_tab_id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.city_id = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static final Parcelable.Creator<Tab> CREATOR = new Parcelable.Creator<Tab>() {
        @Override
        public Tab createFromParcel(Parcel source) {
            return new Tab(source);
        }

        @Override
        public Tab[] newArray(int size) {
            return new Tab[size];
        }
    };
}
