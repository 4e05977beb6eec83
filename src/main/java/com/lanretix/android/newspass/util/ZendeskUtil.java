/*
 * Opens the support SDK's contact-request screen or its help-center screen, each tagged with user,
 * app, OS and device details, and does nothing while the SDK is not initialized.
 */
package com.lanretix.android.newspass.util;

import android.content.Context;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

import zendesk.configurations.Configuration;
import zendesk.core.Zendesk;
import zendesk.support.guide.HelpCenterActivity;
import zendesk.support.request.RequestActivity;

/**
 * Zendesk関係のUtility
 */
public class ZendeskUtil {

	/**
	 * Zendeskのタグを作成する
	 */
	private static List buildTags(Context context)
	{
		// Each tag is a prefix and a value joined by a colon, for example os:android; a null value
		// appears as the text null, since String.format prints it that way.
		List tags = new ArrayList<String>();
		tags.add(String.format("user_id:%s", Environment.PREF.USER_ID.getString(context)));
		tags.add(String.format("bundle_identifier:%s", context.getPackageName()));
		tags.add(String.format("app_version:%s", Environment.appVersion(context)));
		tags.add("os:android");
		tags.add(String.format("os_version:%s", Build.VERSION.RELEASE));
		tags.add(String.format("device_name:%s", Build.MODEL));
		tags.add(String.format("duid:%s", Environment.getDuid(context)));
		return tags;
	}

	/**
	 * Zendeskのお問い合わせチケット投稿画面表示
	 */
	public static void showContact(Context context)
	{
		// When the SDK is not initialized the call returns without showing anything or reporting
		// it.
		if (Zendesk.INSTANCE.isInitialized()) {
			// zendeskタグを設定
			final Configuration config = RequestActivity.builder()
				.withTags(buildTags(context))
				.config();
			// zendesk（お問い合わせチケット投稿）を表示
			RequestActivity.builder().show(context, config);
		}
	}

	/**
	 * Zendeskへのヘルプセンターへの表示
	 */
	public static void showZendeskSupport(Context context)
	{
		// The help center is given the request-screen configuration that carries the tags, and its
		// own contact-us button is hidden.
		if (Zendesk.INSTANCE.isInitialized()) {

			// zendesk（ヘルプセンター）タグを設定
			final Configuration config = RequestActivity.builder()
				.withTags(buildTags(context))
				.config();

			// Zendesk「お問い合わせチケット投稿」へのボタンを表示するかどうかを決める（ヘルプセンター）
			HelpCenterActivity.builder()
				.withContactUsButtonVisible(false)
				.show(context, config);
		}
	}
}
