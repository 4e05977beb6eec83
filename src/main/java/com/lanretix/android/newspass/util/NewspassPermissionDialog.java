/*
 * Shows a dialog that cannot be cancelled and lists permission descriptions from a string array
 * resource, then records agreement in shared preferences. check loads package info, keeps the
 * descriptions in a static field and shows the dialog under a fixed fragment tag. onCreateDialog
 * reads that static field later, so check has to run first. The same tag is also the preference
 * key that isFirstStartApplication reads and setIsFirstStart sets to false.
 */
package com.lanretix.android.newspass.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.lanretix.android.newspass.R;

public class NewspassPermissionDialog extends DialogFragment
{
	private static final String SHOW_FRAGMENT_TAG = "IS_FIRST_START";
	/**
	 * Static because onCreateDialog runs on a fragment instance created elsewhere; it stays null
	 * until check loads it.
	 */
	private static String[] permissionDescriptions;

	private Boolean enabled = true;

	public static void check(AppCompatActivity activity)
	{
		PackageManager pm = activity.getPackageManager();

		PackageInfo packageInfo = null;
		try
		{
			// AndroidTIRAMISU(API33)から変更された
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
			{
				// From API 33 the overload taking a flags object is used, here with no flags;
				// below that GET_PERMISSIONS is passed.
				packageInfo = pm.getPackageInfo(activity.getPackageName(), PackageManager.PackageInfoFlags.of(0L));
			}
			else
			{
				packageInfo = pm.getPackageInfo(activity.getPackageName(), PackageManager.GET_PERMISSIONS);
			}
		} catch (PackageManager.NameNotFoundException e) { }

		// パッケージ情報がなければ何もしない
		if (packageInfo != null)
		{
			permissionDescriptions = activity.getResources().getStringArray(R.array.newspass_permission_description);
			showPermissionDialog(packageInfo.requestedPermissions, activity);
		}

	}

	// 一回起動したか
	public static Boolean isFirstStartApplication(Context context)
	{
		SharedPreferences pref = Environment.getPref(context);

		// Defaults to true, so a fresh install counts as a first start until setIsFirstStart
		// writes false.
		return pref.getBoolean(SHOW_FRAGMENT_TAG, true);
	}

	public static void setIsFirstStart(Context context)
	{
		SharedPreferences.Editor editor = Environment.getPref(context).edit();
		editor.putBoolean(SHOW_FRAGMENT_TAG, false);
		// apply updates the in-memory preferences at once and writes to disk in the background.
		editor.apply();
	}

	// ダイアログを表示
	public static void showPermissionDialog( String[] permissions, AppCompatActivity activity ) {
		NewspassPermissionDialog dialog = new NewspassPermissionDialog();
		// Every call adds a new dialog fragment under the shared tag.
		dialog.show(activity.getSupportFragmentManager(), SHOW_FRAGMENT_TAG);
	}

	@NonNull
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState)
	{

		//Builderインスタンスを作る
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		//ダイアログのタイトルをセットします。
		builder.setTitle("パーミッション");
		//ダイアログの表示項目を設定します。
		builder.setItems(permissionDescriptions, null);
		//ダイアログのOKボタンをセットします。
		builder.setPositiveButton("同意します", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				// Only tapping the agree button marks the first start as done.
				setIsFirstStart(getActivity());
			}
		});
		// DialogFragment controls cancellation of the dialog it shows, so both the builder and the
		// fragment are made non-cancelable; back presses and outside taps leave it open.
		builder.setCancelable(false);
		setCancelable(false);
		//Builderインスタンスから、ダイアログインスタンスを作る
		AlertDialog dialog = builder.create();
		//ダイアログインスタンスを返す
		return dialog;
	}

	public static void dismiss(AppCompatActivity activity)
	{
		// Finds the dialog by the same tag it was shown with.
		DialogFragmentManager.dismiss(activity.getSupportFragmentManager(), SHOW_FRAGMENT_TAG);
	}
}
