/*
 * Retrofit interface with a single GET that returns the notification settings template as an
 * RxJava Observable.
 */
package com.lanretix.android.newspass.api;

import com.lanretix.android.newspass.model.NotificationSettingTemplate;

import retrofit2.http.GET;

import rx.Observable;

public interface NotificationSettingService {
    @GET("/v1/notificaiton/settings/template")
    public Observable<NotificationSettingTemplate> getTemplate();

}
