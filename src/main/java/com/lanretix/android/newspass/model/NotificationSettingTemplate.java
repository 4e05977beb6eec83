/*
 * Describes notification settings as a tree. The template holds a version and categories, each
 * category holds settings, and each setting holds its key/value choices. Every level is Parcelable
 * and writes the next level with writeTypedList, so parcelling the template writes the whole tree
 * depth first. Reading goes back down through each CREATOR, and a null list at any level comes
 * back null.
 */
package com.lanretix.android.newspass.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NotificationSettingTemplate implements Parcelable {
    public String version;
    public List<SettingCategory> settings;

    /**
     * Holds type names for Setting.type; only "bool" is defined here.
     */
    public static class SettingType {
        public static final String BOOL = "bool";
    }

    public static class SettingValue implements Parcelable {
        public String key;
        public String value;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // key then value; the Parcel constructor reads them back in that order.
            dest.writeString(this.key);
            dest.writeString(this.value);
        }

        protected SettingValue(Parcel in) {
            this.key = in.readString();
            this.value = in.readString();
        }

        public static final Parcelable.Creator<SettingValue> CREATOR = new Parcelable.Creator<SettingValue>() {
            @Override
            public SettingValue createFromParcel(Parcel source) {
                return new SettingValue(source);
            }

            @Override
            public SettingValue[] newArray(int size) {
                return new SettingValue[size];
            }
        };
    }

    public static class Setting implements Parcelable {

        public String id;
        public String name;
        public String dependency;
        /**
         * Starts as "bool", but the Parcel constructor replaces it with whatever string was
         * written.
         */
        public String type = SettingType.BOOL;
        /**
         * Gson fills default_value from the JSON key "default".
         */
        @SerializedName("default")
        public String default_value;
        public List<SettingValue> values;

        /**
         * Keeps only the value strings, in list order, and drops the keys. For example, choices
         * (a, "On") and (b, "Off") give ["On", "Off"]. A null list gives null and an empty list
         * gives an empty array.
         */
        public CharSequence[] getValues(){
            if(values == null){
                return null;
            }
            CharSequence[] array =  new CharSequence[values.size()];
            for(int i = 0; i < values.size(); i++){
                array[i] = values.get(i).value;
            }
            return array;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order here must match the Parcel constructor: id, name, dependency, type,
            // default_value, then the values list.
            dest.writeString(this.id);
            dest.writeString(this.name);
            dest.writeString(this.dependency);
            dest.writeString(this.type);
            dest.writeString(this.default_value);
            dest.writeTypedList(this.values);
        }

        protected Setting(Parcel in) {
            this.id = in.readString();
            this.name = in.readString();
            this.dependency = in.readString();
            this.type = in.readString();
            this.default_value = in.readString();
            this.values = in.createTypedArrayList(SettingValue.CREATOR);
        }

        public static final Parcelable.Creator<Setting> CREATOR = new Parcelable.Creator<Setting>() {
            @Override
            public Setting createFromParcel(Parcel source) {
                return new Setting(source);
            }

            @Override
            public Setting[] newArray(int size) {
                return new Setting[size];
            }
        };
    }

    public static class SettingCategory implements Parcelable {
        public String category_id;
        public String name;
        public List<Setting> preferences;


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // category_id, name, then preferences, each Setting written by its own writeToParcel.
            dest.writeString(this.category_id);
            dest.writeString(this.name);
            dest.writeTypedList(this.preferences);
        }

        protected SettingCategory(Parcel in) {
            this.category_id = in.readString();
            this.name = in.readString();
            this.preferences = in.createTypedArrayList(Setting.CREATOR);
        }

        public static final Parcelable.Creator<SettingCategory> CREATOR = new Parcelable.Creator<SettingCategory>() {
            @Override
            public SettingCategory createFromParcel(Parcel source) {
                return new SettingCategory(source);
            }

            @Override
            public SettingCategory[] newArray(int size) {
                return new SettingCategory[size];
            }
        };
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writing the categories writes every nested Setting and SettingValue as well.
        dest.writeString(this.version);
        dest.writeTypedList(this.settings);
    }

    protected NotificationSettingTemplate(Parcel in) {
        this.version = in.readString();
        this.settings = in.createTypedArrayList(SettingCategory.CREATOR);
    }

    public static final Parcelable.Creator<NotificationSettingTemplate> CREATOR = new Parcelable.Creator<NotificationSettingTemplate>() {
        @Override
        public NotificationSettingTemplate createFromParcel(Parcel source) {
            return new NotificationSettingTemplate(source);
        }

        @Override
        public NotificationSettingTemplate[] newArray(int size) {
            return new NotificationSettingTemplate[size];
        }
    };
}
