/*
 * Carries an article id and the time of a history entry, copied from a RealmArticleHistory
 * database record.
 */
package com.lanretix.android.newspass.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lanretix.android.newspass.db.RealmArticleHistory;

import java.util.Date;

/**
 * The article history information get from Database.
 */
public class ArticleHistory implements Parcelable {

    /**
     * The id of the article.
     */
    public Long articleID;

    /**
     * The date of the article.
     */
    public Date createdAt;

    /**
     * The record must not be null; its two values are copied here, so the instance no longer
     * depends on the database object afterwards.
     */
    public ArticleHistory(RealmArticleHistory articleHistory) {
        articleID = articleHistory.getArticleID();
        createdAt = articleHistory.getCreatedAt();
    }

    /**
     * Reads nothing from the parcel, to match writeToParcel, which writes nothing; an instance
     * built here keeps articleID and createdAt at null.
     */
    protected ArticleHistory(Parcel in) {
    }

    public static final Creator<ArticleHistory> CREATOR = new Creator<ArticleHistory>() {
        @Override
        public ArticleHistory createFromParcel(Parcel in) {
            return new ArticleHistory(in);
        }

        @Override
        public ArticleHistory[] newArray(int size) {
            return new ArticleHistory[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
