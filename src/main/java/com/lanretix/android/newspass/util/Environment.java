/*
 * Every preference here lives in one private SharedPreferences file. The DUID and ADID sit under
 * fixed keys, and each PREF, Flag and INTEGER_PREF constant sits under its own enum name, typed by
 * the enum that owns it. Enum getters return the given default when the context is null. Setters
 * write through apply(), which updates memory at once and the disk later. Region, stream and
 * support values are fixed strings; only getServer reads a system property.
 */
package com.lanretix.android.newspass.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import java.util.UUID;

/**
 * Build flavour, service settings and the app's preferences. This is a release build: only
 * isProduct() is true.
 */
public class Environment {

	/**
	 * Changing this name, or renaming an enum constant below, leaves the stored values behind
	 * under the old name.
	 */
	private static final String PREF_NAME = "newspass_preference";
	private static final String KEY_DUID = "DUID";
	private static final String KEY_ADID = "ADID";

	/** System property holding the base URL of a local server, e.g. http://127.0.0.1:8080 */
	public static final String SERVER_PROPERTY = "newspass.server";

	public static boolean isDevelop() {
		return false;
	}

	public static boolean isDebug() {
		return false;
	}

	public static boolean isProduct() {
		return true;
	}

	/**
	 * Base URL that replaces the API, ad, STS and content hosts, or null to use the app's own
	 * hosts. A trailing slash is dropped.
	 */
	public static String getServer() {
		String server = System.getProperty(SERVER_PROPERTY);
		if (server == null || server.isEmpty()) {
			return null;
		}
		return server.endsWith("/") ? server.substring(0, server.length() - 1) : server;
	}

	public static SharedPreferences getPref(Context context) {
		return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
	}

	/**
	 * Made once on first use and kept, so the device keeps one id across launches.
	 */
	public static synchronized String getDuid(Context context) {
		// The class lock keeps two first calls from each saving a different UUID, and apply()
		// makes the new id readable from memory before the disk write ends.
		SharedPreferences pref = getPref(context);
		String duid = pref.getString(KEY_DUID, null);
		if (duid == null) {
			duid = UUID.randomUUID().toString();
			pref.edit().putString(KEY_DUID, duid).apply();
		}
		return duid;
	}

	/**
	 * No advertising id service here: the saved id, empty until one is saved.
	 */
	public static String getAdid(Context context) {
		return getSavedAdId(context);
	}

	public static String getSavedAdId(Context context) {
		// Empty string, not null, when nothing is saved.
		return getPref(context).getString(KEY_ADID, "");
	}

	public static String appVersion(Context context) {
		try {
			// versionName can be null; both that and a missing package give an empty string.
			String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
			return name != null ? name : "";
		} catch (PackageManager.NameNotFoundException e) {
			return "";
		}
	}

	public static String kinesisRegion() {
		return "ap-northeast-1";
	}

	public static String kinesisStream() {
		return "newspass-log";
	}

	public static String snsApplicationArn() {
		return "arn:aws:sns:ap-northeast-1:000000000000:app/GCM/newspass";
	}

	public static String zendeskUrl() {
		return "https://support.example";
	}

	public static String zendeskAppID() {
		return "zendesk-app-id";
	}

	public static String zendeskClientID() {
		return "zendesk-client-id";
	}

	public static String synapseMenuName() {
		return "NewsPass";
	}

	/**
	 * The constant names of PREF, Flag and INTEGER_PREF, and the DUID and ADID keys, are all
	 * distinct; one key shared by a string and a boolean or int would make the typed getter throw
	 * ClassCastException.
	 */
	public enum PREF {
		USER_ID,
		EDITED_JOIN_DATE,
		LIST_ARTICLE_VIDEO_AUTO_PLAY,
		COGNITO_CREATED,
		LATITUDE,
		LONGITUDE,
		FONT_SIZE,
		CONVERSION_PARAM,
		CONVERSION_PARAM_RECEIVED_DATE,
		WETHEAR_PLACE,
		SELECTED_SSP,
		MEDIATION_SETTINGS,
		LAST_READ_DATE_FOR_OMIKUJI,
		LAST_OMIKUJI_CHECKED_DATE,
		ENDPOINT_ARN,
		LAST_ACCESSED,
		AUTH_TOKEN,
		AB_TEST_PARAMS;

		public String getString(Context context) {
			return getString(context, "");
		}

		public String getString(Context context, String defaultValue) {
			if (context == null) {
				return defaultValue;
			}
			return getPref(context).getString(name(), defaultValue);
		}

		public void setString(Context context, String value) {
			getPref(context).edit().putString(name(), value).apply();
		}
	}

	public enum Flag {
		/**
		 * Only TARGETING_AD_ENABLED and POPUP_PUSH_SETTING start as true; a flag never set reads
		 * as its constructor default.
		 */
		TARGETING_AD_ENABLED(true),
		ALLOW_LISTROW_IMAGE_LARGE(false),
		SHOW_RELOAD_BUTTON(false),
		CHANGED_FONT_SIZE_AFTER_AB(false),
		SHOW_UPDATED_CONFIRM(false),
		SHOW_SETTING_VIDEO(false),
		SHOW_REVIEW(false),
		REVERT_AD_POSITION(false),
		POPUP_PUSH(false),
		POPUP_PUSH_SETTING(true),
		OPEN_LINK_IN_WEBVIEW(false),
		HOME_SHORTCUT_DIALOG(false),
		HOME_SHORTCUT_DIALOG_SHOULD_SHOW(false),
		GREY_OUT_ALREADY_READ(false),
		ENABLE_LIST_CAROUSEL_ADS(false),
		ENABLE_FIVE_OVERLAY_AD(false),
		AU_ID_LOGIN(false),
		LOCATION_DIALOG_SHOWN(false),
		AD_HOST_PRODUCTION(false);

		private final boolean defaultValue;

		Flag(boolean defaultValue) {
			this.defaultValue = defaultValue;
		}

		public boolean check(Context context) {
			return check(context, defaultValue);
		}

		/**
		 * The caller's default replaces the constant's own, both for a null context and for an
		 * unset key.
		 */
		public boolean check(Context context, boolean defaultValue) {
			if (context == null) {
				return defaultValue;
			}
			return getPref(context).getBoolean(name(), defaultValue);
		}

		public void setFlag(Context context, boolean value) {
			getPref(context).edit().putBoolean(name(), value).apply();
		}
	}

	public enum INTEGER_PREF {
		AD_OFFSET,
		RENDERER,
		REQUIRED_DAYS_FOR_ADS,
		ALLOW_SUPER_MEDIATION_V3,
		TOP_TAB_ID;

		/**
		 * Unset keys read as 0.
		 */
		public int getInt(Context context) {
			return getInt(context, 0);
		}

		public int getInt(Context context, int defaultValue) {
			if (context == null) {
				return defaultValue;
			}
			return getPref(context).getInt(name(), defaultValue);
		}

		public void set(Context context, int value) {
			getPref(context).edit().putInt(name(), value).apply();
		}
	}
}
