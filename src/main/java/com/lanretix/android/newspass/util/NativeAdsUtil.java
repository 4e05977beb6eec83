/*
 * Builds HTTPS links for native ad content and sharing from the last path segment of an incoming
 * URI, choosing a development or production host.
 */
package com.lanretix.android.newspass.util;

import android.net.Uri;

public class NativeAdsUtil
{
	// ドメイン
	public static final String PRODUCT_CONTENT_HOST = "content.portal.example";
	public static final String DEV_CONTENT_HOST = "content.dev.portal.example";

	public static final String PRODUCT_SHARE_HOST = "portal.example";
	public static final String DEV_SHARE_HOST = "dev.portal.example";

	/**
	 * When true, production hosts are used even in debug or develop builds; when false, either of
	 * those build flags selects the development hosts.
	 */
	public static Boolean isProduct = false;

	public static String contentRendererUri(Uri uri)
	{
		Uri.Builder builder = new Uri.Builder();
		builder.scheme("https");
		// Example: a URI whose last segment is 42 yields path /v1/native_ads/42; the query and
		// other segments are dropped, and a URI with no path segment yields the text null.
		if ((Environment.isDebug() && !isProduct) || (Environment.isDevelop() && !isProduct)) {
			builder.authority(DEV_CONTENT_HOST);
		} else {
			builder.authority(PRODUCT_CONTENT_HOST);
		}
		builder.path("/v1/native_ads/" + uri.getLastPathSegment());
		return builder.build().toString();
	}

	public static String shareLinkUri(Uri uri)
	{
		Uri.Builder builder = new Uri.Builder();
		builder.scheme("https");
		if ((Environment.isDebug() && !isProduct) || (Environment.isDevelop() && !isProduct)) {
			builder.authority(DEV_SHARE_HOST);
		} else {
			builder.authority(PRODUCT_SHARE_HOST);
		}
		builder.path("/_a/" +  uri.getLastPathSegment());
		return builder.build().toString();
	}
}
