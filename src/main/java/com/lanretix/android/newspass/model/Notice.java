/*
 * Data for one in-app notice: display window dates, title, layout size, banner and image links,
 * tap target URL, position and a hidden-type string. @Parcel pairs it with Notice$$Parcelable,
 * which builds it through the package-private constructor.
 */
package com.lanretix.android.newspass.model;

import com.lanretix.android.newspass.util.DateUtil;

import java.util.Date;

import org.parceler.Parcel;

@Parcel
public class Notice {

    public enum HiddenType {
        NONE("none"),
        IMPRESSION("impression"),
        CLICK("click");

        private String type;

        HiddenType(String type) {
            this.type = type;
        }

        /**
         * Matches by the stored string with a case-sensitive comparison. "impression" gives
         * IMPRESSION, while "Impression", any unknown string or null gives CLICK.
         */
        public static HiddenType getType(String type) {
            for (HiddenType hidden_type : HiddenType.values()) {
                if (hidden_type.toString().equals(type)) {
                    return hidden_type;
                }
            }
            return CLICK;
        }

        public String toString() {
            return type;
        }
    }

    public Long id;
    public Date start_at;//from
    public Date end_at;//to
    public Date created_at;
    public String title;
    public String layout;
    public Integer width;
    public Integer height;
    public String banner_url;
    public String image_url;
    public String url;//when touch
    public Integer position;//notice position
    public String hidden_type;

    /**
     * A missing hidden_type is also treated as CLICK.
     */
    public HiddenType getHiddenType() {
        if (hidden_type == null) {
            return HiddenType.CLICK;
        }
        return HiddenType.getType(hidden_type);
    }

    Notice() {
    }

    /**
     * Formats start_at through DateUtil.formatDateOnly.
     */
    public String publishedDateJP() {
        return DateUtil.formatDateOnly(this.start_at);
    }
}
