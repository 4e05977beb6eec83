/*
 * Holds the notices for each tab; CurrentNotices$$Parcelable writes and reads its tabs list.
 */
package com.lanretix.android.newspass.model;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class CurrentNotices {

    public List<TabNotices> tabs;

}
