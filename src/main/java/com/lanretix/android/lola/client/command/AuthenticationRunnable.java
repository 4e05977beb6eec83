/*
 * Runs on the worker thread started by Command.requestAuthentication. It first sets the
 * authentication state to BEFORE_DISPLAYING_BROWSER under OidcManager's lock so that
 * cancelInForeground can act, then stops the prepare-step timeout and starts OidcManager's
 * authentication flow. Its fields are read back by the two adapters, which route the result and
 * foreground changes to the caller.
 */
package com.lanretix.android.lola.client.command;

import android.app.Activity;

import com.lanretix.android.lola.auIdLoginLOLa;
import com.lanretix.android.lola.client.oidc.OidcManager;
import com.lanretix.android.lola.client.oidc.OidcParam;
import com.lanretix.android.lola.client.util.LogUtil;

/**
 * 認証処理を行うワーカースレッドの処理
 */
class AuthenticationRunnable implements Runnable {
    final Command command;
    final Activity activity;
    final String requestKey;
    final OidcParam.OptionParam optionParam;
    final auIdLoginLOLa.OidcCallback callback;
    final auIdLoginLOLa.OnForegroundCallback foregroundCallback;

    AuthenticationRunnable(Command instance, Activity activity, String requestKey,
            OidcParam.OptionParam optionParam, auIdLoginLOLa.OidcCallback callback, auIdLoginLOLa.OnForegroundCallback foregroundCallback){
        this.command = instance;
        this.activity = activity;
        this.requestKey = requestKey;
        this.optionParam = optionParam;
        this.callback = callback;
        this.foregroundCallback = foregroundCallback;
    }

    @Override
    public void run() {
        // 認証フロー開始前の状態（キャンセル呼び出し可能な状態）にする
        synchronized (OidcManager.getInstance().mLockAuthenticationState) {
            OidcManager.getInstance().setAuthenticationState(OidcManager.AuthenticationState.BEFORE_DISPLAYING_BROWSER);
        }
        LogUtil.methodEnd("");

        // prepareForAuthenticationのタイムアウト監視を中断する。
        Command.callCancelPrepareTimer(command);
        // A foreground adapter is passed only when the caller supplied a foreground callback;
        // otherwise OidcManager gets null.
        OidcManager.getInstance().startAuthentication(activity, requestKey, optionParam, new AuthCallbackAdapter(this), (foregroundCallback != null ? new ForegroundCallbackAdapter(this) : null));
    }
}
