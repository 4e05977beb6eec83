/*
 * Holds a list of notices and a next_page_token string; @Parcel pairs it with
 * NoticeList$$Parcelable.
 */
package com.lanretix.android.newspass.model;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class NoticeList {
    public List<Notice> notices;
    public String next_page_token;
}
