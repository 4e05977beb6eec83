package com.lanretix.android.newspass.db.module;

import com.lanretix.android.newspass.db.District;
import com.lanretix.android.newspass.db.Prefecture;

import io.realm.annotations.RealmModule;

/**
 * Realm module for Area Tabs
 */
@RealmModule(classes = {
    District.class,
    Prefecture.class
})
public class AreaTabModule {
}
