package com.lanretix.android.newspass.db.module;

import com.lanretix.android.newspass.db.RealmArticleHistory;
import com.lanretix.android.newspass.db.RealmNGArticle;
import com.lanretix.android.newspass.db.RealmNoticeHistory;
import com.lanretix.android.newspass.db.RealmSearchHistory;
import com.lanretix.android.newspass.db.RealmTabNotice;
import com.lanretix.android.newspass.db.RealmTabPromotion;

import io.realm.annotations.RealmModule;

/**
 * Realm model class list
 */
@RealmModule(classes = {
    RealmArticleHistory.class,
    RealmNGArticle.class,
    RealmNoticeHistory.class,
    RealmSearchHistory.class,
    RealmTabPromotion.class,
    RealmTabNotice.class
})
public class DefaultModule {
}
