/*
 * Runs an account-linking flow from an Activity. On Android M and later it finds which of the
 * listed runtime permissions are still denied, shows a confirmation dialog for them and asks the
 * system to grant them. It then requests a token through AuidLoginClient, passes it to the app
 * service's connect call and stores the token and the returned auid in Preferences.
 * fetchAuidConnection reverses this when a token is stored, calling disconnect and clearing both
 * stored values. A refused permission surfaces as PermissionNotGrantedException, and a nonzero
 * login result as AuIdException.
 */
package com.lanretix.android.newspass.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.util.Pair;
import android.view.Window;
import android.view.WindowManager;

import com.lanretix.android.newspass.R;
import com.lanretix.android.newspass.api.ApiClient;
import com.lanretix.android.newspass.model.AuidConnection;
import com.lanretix.android.newspass.model.AuidCredential;
import com.lanretix.auid.sdk.login.AuidLoginClient;
import com.tbruyelle.rxpermissions.Permission;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AuidRegister {
	private final Activity activity;

	public AuidRegister(Activity activity) {
		this.activity = activity;
	}

	private static final String[] permissions = new String[] {
		Manifest.permission.GET_ACCOUNTS
	};

	/**
	 * Each step receives the previous step's output: the denied permission list, the same list
	 * after the dialog is confirmed, a Boolean from the grant request, then the credential. The
	 * connect result is paired with its credential so saveAuid can store both the token and the
	 * auid from one value before the pair reaches the caller.
	 */
	public Observable<Pair<AuidCredential, AuidConnection>> registerAuid() {
		return checkAuidPermissions()
			.a(AndroidSchedulers.a())
			.d(this::requestMissingPermissions)
			.d(this::requestPermissionGrants)
			.d(this::requestCredential)
			.a(Schedulers.c())
			.d(credential -> ApiClient.appService
				.d(service -> service.connect(credential.token))
				.e(connection -> new Pair<>(credential, connection)))
			.a(this::saveAuid)
			.a(AndroidSchedulers.a());
	}

	@SuppressLint("NewApi")
	private Observable<Boolean> requestPermissionGrants(List<String> permissionList) {
		// An empty list means nothing needs granting, so true is emitted without touching
		// RxPermissions; otherwise each result goes through checkPermissionGranted, so a refusal
		// ends the stream with an error instead of emitting false.
		return permissionList.size() == 0
			? Observable.b(true)
			: RxPermissions.a(activity)
				.b(permissionList.toArray(new String[permissionList.size()]))
				.a(this::checkPermissionGranted) // 許可が無ければ例外を投げる
				.a(permission -> permission.b); // 許可されたら true を返す
	}

	/**
	 * Throws rather than returning so a refused permission reaches the subscriber as an error,
	 * recording the permission name and whether the Activity reports that a rationale should be
	 * shown.
	 */
	void checkPermissionGranted(Permission permission) {
		if (!permission.b) {
			// 許可が得られなかった
			throw new PermissionNotGrantedException(permission.a, activity.shouldShowRequestPermissionRationale(permission.a));
		}
	}

	/**
	 * With no denied permissions the dialog is skipped and an empty list is emitted; otherwise
	 * nothing is emitted until the user presses the dialog button.
	 */
	private Observable<List<String>> requestMissingPermissions(List<String> permissionList) {
		return permissionList.size() == 0
			? Observable.b(Collections.emptyList())
			: Observable.a(subscriber -> showPermissionDialog(permissionList, subscriber));
	}

	/**
	 * The dialog cannot be cancelled by back or by an outside touch, so the button is the only way
	 * on; it emits the list, completes the subscriber and dismisses the dialog. requestFeature has
	 * to run before setContentView, as the platform requires.
	 */
	void showPermissionDialog(List permissionList, Subscriber permissionSubscriber) {
		Dialog dialog = new Dialog(activity);
		dialog.setCanceledOnTouchOutside(false);
		dialog.setCancelable(false);
		dialog.getWindow().setFlags(
			WindowManager.LayoutParams.FLAG_FULLSCREEN,
			WindowManager.LayoutParams.FLAG_FULLSCREEN
		);
		dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.confirm_auid_permission);
		dialog.show();
		dialog.findViewById(R.id.button).setOnClickListener(view -> {
			permissionSubscriber.a(permissionList);
			permissionSubscriber.a();
			dialog.dismiss();
		});
	}

	/**
	 * Below Android M permissions are granted at install time, so an empty list is returned.
	 * Otherwise only entries that checkSelfPermission reports as not granted are kept and
	 * collected into a list; if GET_ACCOUNTS is already granted the list is empty, and the dialog
	 * and grant request are skipped.
	 */
	private Observable<List<String>> checkAuidPermissions() {
		return Build.VERSION.SDK_INT < Build.VERSION_CODES.M
			? Observable.b(Collections.emptyList())
			: Observable.a(permissions)
				.c(this::isPermissionDenied) // 許可されている権限は除外
				.n();
	}

	Boolean isPermissionDenied(String permission) {
		return activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED;
	}

	/**
	 * The Boolean from requestPermissionGrants is ignored; reaching this step means the
	 * permissions are settled.
	 */
	Observable<AuidCredential> requestCredential(Boolean ignore) {
		return createAuIdTokenObservable();
	}

	void saveAuid(Pair<AuidCredential, AuidConnection> pair) {
		storeAuid(pair.first.token, pair.second.auid);
	}

	/**
	 * With no stored token it returns Observable.c() without calling the service; otherwise
	 * disconnect runs and clearAuid then wipes both stored values.
	 */
	public Observable<AuidConnection> fetchAuidConnection() {
		return Preferences.AuidStore.AUID_TOKEN.get(activity, null) == null
			? Observable.c()
			: ApiClient.appService.d(service -> service.disconnect())
				.b(Schedulers.c())
				.a(AndroidSchedulers.a())
				.a(this::clearAuid);
	}

	void clearAuid(AuidConnection auidConnection) {
		storeAuid(null, null);
	}

	/**
	 * The token and auid are written together so they stay in step; clearAuid passes null for both
	 * to remove the link.
	 */
	private void storeAuid(String token, String auid) {
		Preferences.AuidStore.AUID_TOKEN.set(activity, token);
		Preferences.AuidStore.AUID.set(activity, auid);
	}

	private Observable<AuidCredential> createAuIdTokenObservable() {
		return Observable.a(new Observable.OnSubscribe() {
			@Override
			public void call(Object o) {
				startAuid((Subscriber<? super AuidCredential>) o);
			}
			// The Activity and the two fixed app strings go to AuidLoginClient, whose callback
			// routes every outcome into handleResult, the only place this subscriber is notified.
			public void startAuid(final Subscriber<? super AuidCredential> subscriber) {
				new AuidLoginClient().requestToken(
					activity,
					"YOUR_AUID_APP_ID",
					"YOUR_AUID_APP_SECRET",
					(result, token, auid, map) -> handleResult(subscriber, result, token, auid, map),
					true
				);
			}

			// A result of 0 is the only success and emits a credential built from the token and
			// auid; any other value is logged with its code and turned into an error by
			// notifyAuidError. The final completion call runs in both branches.
			void handleResult(Subscriber subscriber, int result, String token, String auid, Map map) {
				if (result == 0) {
					b.a.a_2.a("AuIdRegister:success");
					subscriber.a(new AuidCredential(token, auid));
				} else {
					b.a.a_2.a("AuIdRegister:error:" + result);
					notifyAuidError(subscriber, result, map);
				}
				subscriber.a();
			}
		});
	}

	/**
	 * A NameNotFoundException from the lookup means the package is absent, so false is returned
	 * instead of the exception propagating.
	 */
	public static boolean isKddiMarketInstalled(PackageManager packageManager) {
		try {
			packageManager.getPackageInfo("com.lanretix.market", PackageManager.GET_ACTIVITIES);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	private void notifyAuidError(Subscriber<? super AuidCredential> subscriber, int result, Map<String, Object> map) {
		int messageId;
		boolean isRecoverable;

		// Each known code picks a message resource. Every listed code is marked recoverable except
		// -41, and any unlisted code falls back to auid_error, also not recoverable. For example,
		// -3 yields auid_server_maintenance with isRecoverable true.
		switch (result) {
			case -5:
				messageId = R.string.auid_updating;
				isRecoverable = true;
				break;
			case -6:
				messageId = R.string.auid_need_version_up;
				isRecoverable = true;
				break;
			case -1:
				messageId = R.string.auid_connect_error;
				isRecoverable = true;
				break;
			case -2:
				messageId = R.string.auid_server_error;
				isRecoverable = true;
				break;
			case -3:
				messageId = R.string.auid_server_maintenance;
				isRecoverable = true;
				break;
			case -4:
				messageId = R.string.auid_auth_error;
				isRecoverable = true;
				break;
			case -8:
				messageId = R.string.auid_input_error;
				isRecoverable = true;
				break;
			case -9:
				messageId = R.string.auid_captcha_error;
				isRecoverable = true;
				break;
			case -40:
				messageId = R.string.auid_auone_token_not_setup;
				isRecoverable = true;
				break;
			case -41:
				messageId = R.string.auid_auone_token_get_error;
				isRecoverable = false;
				break;
			case -54:
				messageId = R.string.auid_auone_market_not_installed;
				isRecoverable = true;
				break;
			case -98:
				messageId = R.string.auid_market_app_diconnect;
				isRecoverable = true;
				break;
			default:
				messageId = R.string.auid_error;
				isRecoverable = false;
				break;
		}


		subscriber.a(
			new AuIdException(
				activity.getString(messageId),
				isRecoverable
			)
		);
	}

	/**
	 * Carries the refused permission and the rationale flag so a subscriber can decide what to
	 * show next.
	 */
	public static class PermissionNotGrantedException extends RuntimeException {
		public final String permission;
		public final boolean shouldShowRationale;

		private PermissionNotGrantedException(String permission, boolean shouldShowRationale) {
			this.permission = permission;
			this.shouldShowRationale = shouldShowRationale;
		}
	}

	/**
	 * The message is the localized string chosen by notifyAuidError; isRecoverable separates the
	 * codes marked recoverable from the rest.
	 */
	public static class AuIdException extends RuntimeException {
		public final boolean isRecoverable;

		private AuIdException(String message, boolean isRecoverable) {
			super(message);
			this.isRecoverable = isRecoverable;
		}
	}
}
