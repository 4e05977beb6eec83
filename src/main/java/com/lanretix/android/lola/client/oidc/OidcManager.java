/*
 * Runs an OpenID Connect authorization request on Android through one shared manager. The identity
 * provider page is shown in either a Custom Tabs activity or a WebView activity, and the outcome
 * goes to a single caller callback. A caller may first run startPrepareForAuthentication, which
 * checks connectivity, verifies the app and, with a login hint, fetches the MDN before marking the
 * manager prepared. startAuthentication then stores the parameters, repeats the checks that
 * preparation did not cover, looks for cancellation between steps and picks the display path.
 * finishAuthentication validates the redirect before finishSuccess, reported failures go through
 * finishFailed, and three lock objects guard the prepared flag, the authentication state and
 * foreground counting.
 */
package com.lanretix.android.lola.client.oidc;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;

import com.lanretix.android.lola.client.bearer.MobileConnection;
import com.lanretix.android.lola.client.bearer.MobileConnectionFactory;
import com.lanretix.android.lola.client.result.AsyncResult;
import com.lanretix.android.lola.client.result.ResultConstants;
import com.lanretix.android.lola.client.util.LogUtil;
import com.lanretix.android.lola.client.util.Util;
import com.lanretix.android.lola.client.wrapper.SecureWrapper;

import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.util.concurrent.CountDownLatch;

/**
 * OpenID Connectで認可要求を行う。
 * 認可結果を受け取ることができる。
 */
public class OidcManager {

    /**
     * Created eagerly when the class loads and returned by getInstance. Every field below lives on
     * this one object, so only one authentication can be tracked at a time.
     */
    private static final OidcManager instance = new OidcManager();

    // 認証状態
    public enum AuthenticationState {
        /**
         * No method here moves the state to BEFORE_DISPLAYING_BROWSER or CANCELING; callers set
         * them through setAuthenticationState. The display methods move only from
         * BEFORE_DISPLAYING_BROWSER to a displaying state. Both finish methods move any displaying
         * state to AFTER_DISPLAYING_BROWSER and leave NOT_EXECUTING and CANCELING unchanged.
         */
        NOT_EXECUTING,                  // 未実行
        BEFORE_DISPLAYING_BROWSER,      // ブラウザ起動前
        DISPLAYING_BROWSER_WEBVIEW,     // WebViewブラウザ起動中
        DISPLAYING_BROWSER_CUSTOMTABS,  // Custom Tabsブラウザ起動中
        AFTER_DISPLAYING_BROWSER,       // ブラウザ起動後
        CANCELING                       // 認証中止
    }

    // 本認証実行状態
    enum ResumeState {
        /**
         * doAuthenticationCustomTabs resets this to INIT before launching Custom Tabs; WAIT_CANCEL
         * is only ever set through setResumeState.
         */
        INIT,
        WAIT_CANCEL     // 本認証キャンセル待ち
    }

    /**
     * Read and written through getResumeState and setResumeState without any lock.
     */
    ResumeState resumeState = ResumeState.INIT;
    /**
     * OpenID Connectで認可要求を行う。
     * 認可結果を受け取るコールバック
     */
    public interface Callback {
        /**
         * Receives the redirect URI only after its state and code have passed validation.
         */
        void onSuccess(Uri uri);

        /**
         * Only one of onSuccess or onFailure fires per startAuthentication, because both finish
         * methods null the stored callback after calling it.
         */
        void onFailure(OidcFailureResult result);
    }

    /**
     * OpenID Connectで認可要求を行う。
     * アプリのフォアグランド状態を受け取るコールバック
     */
    public interface OnForegroundCallback {
        /**
         * Receives true when the foreground counter goes from 0 to 1 and false when it goes from 1
         * to 0; see onForegroundChange.
         */
        void onChangeStatus(boolean isForeground);
    }

    /**
     * 失敗時のエラー情報を保存する。
     */
    public static class OidcFailureResult {
        /**
         * Result code of the failure; it is always set by both constructors.
         */
        public AsyncResult result;
        /**
         * Holds the raw error query value when the provider redirected with an error, and is null
         * for every other failure.
         */
        public String ccaErrType;
        /**
         * Holds the raw error_description query value in the same provider-error case; otherwise
         * null.
         */
        public String ccaErrCode;


        /**
         * Used for client-side failures, so both provider error strings stay null.
         */
        OidcFailureResult(AsyncResult result) {
            this(result, null, null);
        }

        OidcFailureResult(AsyncResult result, String ccaErrType, String ccaErrCode) {
            this.result = result;
            this.ccaErrType = ccaErrType;
            this.ccaErrCode = ccaErrCode;
        }
    }

    // Activityのライフサイクル監視
    private ActivityLifecycleSpy activitySpy;
    // 本認証のパラメータ
    private OidcParam oidcParam;
    // startAuthentication引数で渡されたコールバック、一度だけ実行する
    private Callback callback;
    // 本認証のclient_id
    private String clientId;


    /**
     * Stays false while preparation runs and after a preparation that stopped on the network or
     * app-verification check. It becomes true once preparation gets past app verification, even
     * when the MDN fetch failed. When true, startAuthentication skips its own network check and
     * the display methods skip getMdnByIp.
     */
    private Boolean mIsPrepared = false;
    /**
     * The getter and setter for the prepared flag are not synchronized themselves, so every caller
     * wraps them in this lock.
     */
    public Object mLockPrepare = new Object();
    /**
     * Same pattern: getAuthenticationState and setAuthenticationState take no lock, and callers in
     * this class hold mLockAuthenticationState around them.
     */
    private AuthenticationState mAuthenticationState = AuthenticationState.NOT_EXECUTING;
    public Object mLockAuthenticationState = new Object();

    // フォアグランド状態コールバック
    private OnForegroundCallback onForegroundCallback;
    // フォアグランド化で加算、バックグランド化で減算するカウンタ
    private int onForegroundCount = 0;
    /**
     * Guards both onForegroundCallback and onForegroundCount, which must change together.
     */
    public Object mLockOnForeground = new Object();


    /**
     * Private so that getInstance is the only way to reach the manager.
     */
    private OidcManager() {
    }

    /**
     * シングルトン
     *
     * @return OidcManager
     */
    public static OidcManager getInstance() {
        return instance;
    }

    //-------------//
    // API host    //
    //-------------//
    private String getConnectCheckUrl(String serverEnv) {
        // Looks up a version-check URL for the given server environment and falls back to a fixed
        // default address when the lookup yields null.
        Object obj = Util.getValueFromServerEnv(ServerEnvUrls.versionUrls, serverEnv);
        return null == obj ? "https://version-check.example/res/LOLa/resources/Android/latest_version.json" : String.valueOf(obj);
    }

    //-------------//
    // Private api //
    //-------------//
    /**
     * ネットワーク接続チェック
     *
     * @return true(接続される)
     * false(接続されない)
     */
    private boolean isNetworkConnect(String serverEnv) {
        // Sends a HEAD request with a 2 second connect timeout and a 1 second read timeout. Any
        // HTTP status counts as connected, so a 503 still returns true. Only a -1 response code or
        // an exception, such as a timeout or a malformed URL, returns false.
        LogUtil.methodStart("");
        boolean isConnect = true;
        HttpURLConnection httpUrlConnection = null;
        try {
            URL url = new URL(getConnectCheckUrl(serverEnv));
            httpUrlConnection = (HttpURLConnection) url.openConnection();
            httpUrlConnection.setConnectTimeout(2000);// タイムアウト値
            httpUrlConnection.setReadTimeout(1000);// 待受時間値
            httpUrlConnection.setRequestMethod("HEAD");
            httpUrlConnection.setDoOutput(false);
            // Input stays on: a JVM HttpURLConnection reads no status line without it (Android's does).
            httpUrlConnection.connect();
            int responseCode = httpUrlConnection.getResponseCode();
            // getResponseCode returns -1 when the reply is not valid HTTP.
            if (responseCode == -1) {
                isConnect = false;
                LogUtil.methodEnd("");
            } else {
                LogUtil.methodEnd("true" + " responseCode=" + responseCode);
            }
        } catch (Exception e) {
            LogUtil.methodEnd("false" + " " + e.getMessage());
            isConnect = false;
        } finally {
            // Disconnects on every path, including the exception path.
            if (httpUrlConnection != null) {
                LogUtil.i("HttpURLConnection is closed");
                httpUrlConnection.disconnect();
            }
        }
        return isConnect;
    }

    /**
     * MDN取得
     *
     * @param context コンテキスト
     * @return MDN取得API実行結果
     */
    private AsyncResult getMdnByIp(Context context) {
        // Blocks the calling thread, with no timeout, until the mobile-connection callback counts
        // the latch down. Single-element arrays let the lambda hand results back, because captured
        // locals must be effectively final.
        LogUtil.methodStart("");
        final CountDownLatch latch = new CountDownLatch(1);
        final boolean[] isMobileConnected = new boolean[1];
        final AsyncResult[] result = new AsyncResult[1];
        ConnectivityManager connectivityManager
                = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        MobileConnection instance = MobileConnectionFactory.getInstance(connectivityManager);
        // Runs once the attempt to switch to the mobile network finishes. The MDN is requested
        // only on the mobile network and only when no cancel is in progress.
        instance.changeToMobileConnection(isMobileConnection -> {
            LogUtil.methodStart("isMobileConnection=" + isMobileConnection);
            isMobileConnected[0] = isMobileConnection;
            if (isMobileConnection) {
                AuthenticationState authenticationStateKeep;
                synchronized (mLockAuthenticationState) {
                    authenticationStateKeep = getAuthenticationState();
                }
                // 認証中止中ならMDNを取得しない
                if (AuthenticationState.CANCELING == authenticationStateKeep) {
                    // Skipping the network call here lets a cancel that started during the switch
                    // end quickly.
                    result[0] = ResultConstants.A_CLIENT_APP_CANCEL;
                } else {
                    // The MDN request is bound to the mobile network object the switch produced.
                    SecureWrapper.ApiResult mdnMac = SecureWrapper.getInstance().getMdnByIP(instance.getNetwork());
                    result[0] = mdnMac.asyncResult;
                }
            } else {
                // Without a mobile network the MDN cannot be fetched, so the connection error is
                // returned.
                result[0] = ResultConstants.A_CLIENT_ERR_CONNECTION;
            }
            // Counted down only after result[0] is written, so the waiting thread reads a filled
            // slot.
            latch.countDown();
            LogUtil.methodEnd("");
        });

        try {
            // After the wait, the previous network binding is restored only if the switch to
            // mobile actually happened. The interrupted path does the same.
            latch.await();
            if (isMobileConnected[0]) {
                instance.restore();
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
            LogUtil.e("InterruptedException");
            if (isMobileConnected[0]) {
                instance.restore();
            }
        }
        LogUtil.methodEnd("");
        return result[0];
    }

    /**
     * 認証実行パターン
     */
    private void doAuthenticationCustomTabs(String clientId, Activity activity) {
        // The MDN is fetched only when no custom URL is set, the login hint is on, and preparation
        // did not complete. Only A_SECURE_STORAGE_NEED_CLEAR aborts the flow; any other MDN result
        // falls through to building the URL. The first request always uses effKid 0.
        LogUtil.methodStart("");
        // カスタムURL未指定でloginHintを指定している場合
        if (!Util.isStringValid(oidcParam.option.customUrl) && oidcParam.option.loginHint) {
            Boolean mIsPrepared;
            synchronized (mLockPrepare) {
                mIsPrepared = getIsPrepared();
            }
            if (!mIsPrepared) {
                // MDN取得
                AsyncResult asyncResult = getMdnByIp(activity.getApplicationContext());
                if (asyncResult.getResultCode() == ResultConstants.A_SECURE_STORAGE_NEED_CLEAR.getResultCode()) {
                    // secure storageの保持データの削除通知
                    OidcFailureResult result =
                            new OidcFailureResult(ResultConstants.A_SECURE_STORAGE_NEED_CLEAR);
                    finishFailed(result);
                    LogUtil.methodEnd("Need Delete Data");
                    return;
                }
            }
        }

        // 認可要求URL作成
        OidcParam.OidcAuthzAuReqUrl url = getAuthenticationUrl(clientId, 0);

        //URL作成に失敗時
        if (ResultConstants.A_SUCCESS.getResultCode() != url.asyncResult.getResultCode()) {
            // A failed URL build ends the flow with the builder's own result code.
            OidcFailureResult result = new OidcFailureResult(url.asyncResult);
            finishFailed(result);
            LogUtil.methodEnd("url invalid" + " url=" + url.url);
            return;
        }
        // The state is checked and changed under one lock so that a cancel cannot slip in between.
        // BEFORE_DISPLAYING_BROWSER becomes DISPLAYING_BROWSER_CUSTOMTABS, CANCELING ends with an
        // app-cancel failure, and any other state is left as it is while the launch still
        // proceeds.
        synchronized (mLockAuthenticationState) {
            // 終了前に中断
            AuthenticationState authenticationState = getAuthenticationState();
            if (AuthenticationState.BEFORE_DISPLAYING_BROWSER == authenticationState) {
                setAuthenticationState(AuthenticationState.DISPLAYING_BROWSER_CUSTOMTABS);
            } else if (AuthenticationState.CANCELING == authenticationState) {
                OidcFailureResult result = new OidcFailureResult(ResultConstants.A_CLIENT_APP_CANCEL);
                finishFailed(result);
                LogUtil.methodEnd("app cancel");
                return;
            }
        }

        // 本認証実行状態をリセット
        setResumeState(ResumeState.INIT);

        // CustomTabs表示
        startCustomTabsActivity(url.url);
        // Completion arrives later, through finishAuthentication or a cancel method, not from this
        // return.
        LogUtil.methodEnd("");
    }

    /**
     * Follows the same MDN, URL-building and cancel checks as doAuthenticationCustomTabs. It then
     * decodes the redirect URI and starts OidcWebViewActivity directly. It registers no lifecycle
     * spy and does not touch resumeState.
     */
    private void doAuthenticationWebView(String clientId, Activity activity) {
        LogUtil.methodStart("");
        // カスタムURL未指定でloginHintを指定している場合
        if (!Util.isStringValid(oidcParam.option.customUrl) && oidcParam.option.loginHint) {
            Boolean mIsPrepared;
            synchronized (mLockPrepare) {
                mIsPrepared = getIsPrepared();
            }
            if (!mIsPrepared) {
                // MDN取得
                AsyncResult asyncResult = getMdnByIp(activity.getApplicationContext());
                if (asyncResult.getResultCode() == ResultConstants.A_SECURE_STORAGE_NEED_CLEAR.getResultCode()) {
                    // secure storageの保持データの削除通知
                    OidcFailureResult result =
                            new OidcFailureResult(ResultConstants.A_SECURE_STORAGE_NEED_CLEAR);
                    finishFailed(result);
                    LogUtil.methodEnd("Need Delete Data");
                    return;
                }
            }
        }

        // 認可要求URL作成
        OidcParam.OidcAuthzAuReqUrl url = getAuthenticationUrl(clientId, 0);

        //URL作成に失敗時
        if (ResultConstants.A_SUCCESS.getResultCode() != url.asyncResult.getResultCode()) {
            OidcFailureResult result = new OidcFailureResult(url.asyncResult);
            finishFailed(result);
            LogUtil.methodEnd("url invalid" + " url=" + url.url);
            return;
        }

        // リダイレクトURLのデコード
        String redirectUri;
        try {
            // Decoding turns percent-escapes into plain characters, for example %3A into a colon.
            // Every Java platform must support UTF-8, so the catch is practically unreachable.
            redirectUri = URLDecoder.decode(oidcParam.redirectUri, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            OidcFailureResult result = new OidcFailureResult(ResultConstants.A_CLIENT_UNEXPECTED);
            finishFailed(result);
            LogUtil.e(e.getMessage());
            return;
        }
        synchronized (mLockAuthenticationState) {
            // 終了前に中断
            AuthenticationState authenticationState = getAuthenticationState();
            if (AuthenticationState.BEFORE_DISPLAYING_BROWSER == authenticationState) {
                // Only BEFORE_DISPLAYING_BROWSER is promoted, here to the WebView state.
                setAuthenticationState(AuthenticationState.DISPLAYING_BROWSER_WEBVIEW);
            } else if (AuthenticationState.CANCELING == authenticationState) {
                OidcFailureResult result = new OidcFailureResult(ResultConstants.A_CLIENT_APP_CANCEL);
                finishFailed(result);
                LogUtil.methodEnd("app cancel");
                return;
            }
        }

        // OidcWebViewActivity表示
        LogUtil.i("CCA OIDC_AUTHZ_AU_REQ WebView");
        // Passes the start URL and the decoded redirect URL as intent extras.
        Intent intent = new Intent(activity, OidcWebViewActivity.class);
        intent.putExtra("com.lanretix.android.lola.oidcWebViewStartUrl", url.url);
        intent.putExtra("com.lanretix.android.lola.oidcWebViewRedirectUrl", redirectUri);
        activity.startActivity(intent);
        LogUtil.methodEnd("");
    }


    /**
     * Package-private hooks that map a launch or configuration failure to its own result code and
     * end the flow through finishFailed.
     */
    void lunchCustomTabsFailed() {
        LogUtil.methodStart("");
        OidcFailureResult result = new OidcFailureResult(ResultConstants.A_CLIENT_ERR_LUNCH_CUSTOM_TABS_FAILED);
        finishFailed(result);
        LogUtil.methodEnd("lunch CustomTabs failed");
    }

    void launchWebViewFailed() {
        LogUtil.methodStart("");
        OidcFailureResult result = new OidcFailureResult(ResultConstants.A_CLIENT_ERR_LAUNCH_WEB_VIEW_FAILED);
        finishFailed(result);
        LogUtil.methodEnd("launch WebView failed");
    }

    void ConfigOnForegroundCallbackFailed() {
        LogUtil.methodStart("");
        OidcFailureResult result = new OidcFailureResult(ResultConstants.A_CLIENT_ERR_CONFIG_ONFOREGROUNDCALLBACK_FAILED);
        finishFailed(result);
        LogUtil.methodEnd("config onForegroundCallback failed");
    }

    /**
     * 本認証処理の失敗時の後処理
     *
     * @param result エラーコード
     */
    private void finishFailed(OidcFailureResult result) {
        // Holds the state lock for the whole teardown. It unregisters the spy, which also nulls
        // activitySpy, and clears the cached MDN. deleteData discards oidcParam entirely, unlike
        // finishSuccess. The callback runs while the lock is held; Java monitors are reentrant, so
        // the callback can itself take mLockAuthenticationState on this thread.
        synchronized (mLockAuthenticationState) {
            LogUtil.methodStart("");
            // OnActivityLifecycle監視を解除
            if (null != activitySpy) {
                activitySpy.unregisterCallbacks();
            }
            SecureWrapper.getInstance().clearCachedMdn();
            AuthenticationState authenticationState = getAuthenticationState();
            if (AuthenticationState.BEFORE_DISPLAYING_BROWSER == authenticationState
                    || AuthenticationState.DISPLAYING_BROWSER_CUSTOMTABS == authenticationState
                    || AuthenticationState.DISPLAYING_BROWSER_WEBVIEW == authenticationState) {
                // Only the pre-display and displaying states advance; NOT_EXECUTING and CANCELING
                // stay as they are.
                setAuthenticationState(AuthenticationState.AFTER_DISPLAYING_BROWSER);
            }

            // パラメータ破棄
            deleteData();
            // コールバック実行
            if (null != callback) {
                // The callback is nulled after its single use, so a second finish on the same run
                // only logs that the callback is null.
                callback.onFailure(result);
                callback = null;
            } else {
                LogUtil.e("callback is null");
            }
            // Clearing clientId means getOidcAuthzAuReqRetryUrl no longer has the original client
            // id after this point.
            clientId = null;

        }
        // The foreground callback sits under its own lock, taken only after the state lock is
        // released.
        synchronized (mLockOnForeground) {
            onForegroundCallback = null;
        }
        LogUtil.methodEnd("");

    }

    /**
     * 本認証処理の成功時
     *
     * @param uri 本認証結果の受け取りURI
     */
    private void finishSuccess(Uri uri) {
        // Mirrors finishFailed, with one difference: it clears only the session part of oidcParam.
        // The code stored by finishAuthentication therefore stays readable through getOidcParam
        // after onSuccess.
        synchronized (mLockAuthenticationState) {
            LogUtil.methodStart("");

            // OnActivityLifecycle監視を解除
            if (null != activitySpy) {
                activitySpy.unregisterCallbacks();
            }
            SecureWrapper.getInstance().clearCachedMdn();
            AuthenticationState authenticationState = getAuthenticationState();
            if (AuthenticationState.BEFORE_DISPLAYING_BROWSER == authenticationState
                    || AuthenticationState.DISPLAYING_BROWSER_CUSTOMTABS == authenticationState
                    || AuthenticationState.DISPLAYING_BROWSER_WEBVIEW == authenticationState) {
                setAuthenticationState(AuthenticationState.AFTER_DISPLAYING_BROWSER);
            }

            // セッション情報破棄
            if (null != oidcParam) {
                oidcParam.clearSession();
            }
            // コールバック実行
            if (null != callback) {
                callback.onSuccess(uri);
                callback = null;
            } else {
                LogUtil.e("callback is null");
            }
            clientId = null;
        }
        synchronized (mLockOnForeground) {
            onForegroundCallback = null;
        }
        LogUtil.methodEnd("uri=" + uri);
    }

    /**
     * CCA再認証エラー時の判定
     * 再認証可否を判断する
     *
     * @param uri AuthenticationUrlから戻ってきたUri
     * @return true:再認可要求の必要あり, false: なし
     */
    boolean isRetryRequired(Uri uri) {
        // Returns true only when error_description exactly equals one of the two listed values;
        // the error parameter is ignored. uri must not be null, because it is dereferenced for
        // logging.
        LogUtil.methodStart("uri=" + uri.toString());
        boolean retryRequired = false;
        String error_description = uri.getQueryParameter("error_description");
        if (Util.isStringValid(error_description) && (
                "HNY50001".equals(error_description) || "HNY50101".equals(error_description))) {
            retryRequired = true;
        }
        LogUtil.methodEnd("retryRequired=" + retryRequired);
        return retryRequired;
    }

    /**
     * 再認証失敗時の後処理
     *
     * @param asyncResult CCAの再認可要求で発生したエラーのエラーコード
     */
    void retryFailed(AsyncResult asyncResult) {
        // Ends the flow with the result code produced by the failed re-request.
        LogUtil.methodStart("");
        OidcFailureResult result = new OidcFailureResult(asyncResult);
        finishFailed(result);
        LogUtil.methodEnd("retry failed");
    }

    /**
     * 再認可要求URLを取得する
     *
     * @param uri eff_kid(最新の暗号化証明書KID)を含むCCAからのUri
     * @return 再認可要求URL
     */
    OidcParam.OidcAuthzAuReqUrl getOidcAuthzAuReqRetryUrl(Uri uri) {
        // Parses eff_kid as a decimal int and rebuilds the request URL with the stored clientId.
        // For example, eff_kid=12 builds with effKid 12. A missing value, or one like abc that
        // throws NumberFormatException, yields A_CLIENT_UNEXPECTED with a null url.
        LogUtil.methodStart("");
        String ccaEffKid = uri.getQueryParameter("eff_kid");
        OidcParam.OidcAuthzAuReqUrl oidcAuthzAuReqUrl = null;
        try {
            if (Util.isStringValid(ccaEffKid)) {
                int effKid = Integer.parseInt(ccaEffKid);
                oidcAuthzAuReqUrl = getAuthenticationUrl(clientId, effKid);
            } else {
                // effKidがない場合は作成失敗扱いにする。
                oidcAuthzAuReqUrl = new OidcParam.OidcAuthzAuReqUrl(ResultConstants.A_CLIENT_UNEXPECTED, null);
            }
        } catch (NumberFormatException e) {
            // CCAから正しいeffKIDが取得できない場合も作成失敗扱いにする。
            LogUtil.e("NumberFormatException" + " : " + "ccaEffKid=" + ccaEffKid);
            oidcAuthzAuReqUrl = new OidcParam.OidcAuthzAuReqUrl(ResultConstants.A_CLIENT_UNEXPECTED, null);
        }
        LogUtil.methodEnd("reqUrl=" + oidcAuthzAuReqUrl.url);
        return oidcAuthzAuReqUrl;
    }

    /**
     * Unregisters the spy before finishFailed. Unregistering nulls activitySpy, so finishFailed's
     * own null check then skips it.
     */
    void cancelAuthentication() {
        LogUtil.methodStart("");
        // OnActivityLifecycle監視を解除
        if (null != activitySpy) {
            activitySpy.unregisterCallbacks();
        }
        OidcFailureResult result = new OidcFailureResult(ResultConstants.A_CLIENT_USER_CANCEL);
        finishFailed(result);
        LogUtil.methodEnd("user cancel");
    }

    /**
     * Reached from the spy when OidcCustomTabsActivity is destroyed before any result activity is
     * created.
     */
    void cancelAuthenticationForced() {
        LogUtil.methodStart("");
        // OnActivityLifecycle監視を解除
        if (null != activitySpy) {
            activitySpy.unregisterCallbacks();
        }
        OidcFailureResult result = new OidcFailureResult(ResultConstants.A_CLIENT_ERR_FORCED_CANCEL);
        finishFailed(result);
        LogUtil.methodEnd("forced cancel");
    }

    //---------------//
    // public api    //
    //---------------//

    public AuthenticationState getAuthenticationState() {
        // Unsynchronized accessor; callers in this class hold mLockAuthenticationState around it.
        return mAuthenticationState;
    }

    public void setAuthenticationState(AuthenticationState authenticationState) {
        this.mAuthenticationState = authenticationState;
        LogUtil.d("setAuthenticationState : " + this.mAuthenticationState);
    }

    public Boolean getIsPrepared() {
        return mIsPrepared;
    }

    public void setIsPrepared(Boolean isPrepared) {
        this.mIsPrepared = isPrepared;
        LogUtil.d("setIsPrepared : " + this.mIsPrepared);
    }

    /**
     * Reads the callback under mLockOnForeground, so the answer agrees with onForegroundChange and
     * the finish methods.
     */
    public boolean isOnForegroundCallbackRegistered() {
        synchronized (mLockOnForeground) {
            return onForegroundCallback != null;
        }
    }

    /**
     * 認証処理の前準備を開始する。
     * スレッドを持つことなく、処理はブロックとなる。
     * <p>
     * OIDCの事前処理中はISPREPARED=falseにする。
     *
     * @param context コンテキスト
     * @param option  認証処理に必要なパラメータ
     * @return アサーション文字列、作成しない場合は空文字
     */
    public String startPrepareForAuthentication(Context context, OidcParam.OptionParam option) {
        // Works on a local OidcParam with no activity, and the manager's own parameters are left
        // untouched. It returns an empty string on a network failure or an app-verification
        // failure, and in both cases the prepared flag stays false. It also returns empty when
        // there is no login hint or the MDN fetch fails, but then the flag becomes true.
        LogUtil.methodStart("");
        String assertion = "";
        OidcParam oidcParam;

        // ISPREPAREDをいったんfalseにする
        synchronized (mLockPrepare) {
            // The flag is lowered first so that a concurrent startAuthentication does not treat a
            // half-finished preparation as done.
            setIsPrepared(false);
        }

        // パラメータ作成
        oidcParam = new OidcParam(null, option);

        // キャッシュMDN破棄
        SecureWrapper.getInstance().clearCachedMdn();

        // 接続チェック
        boolean isNetworkConnect = isNetworkConnect(oidcParam.option.serverEnv);
        if (!isNetworkConnect) {
            LogUtil.methodEnd("Network disconnects");
            return assertion;
        }

        // アプリ事前検証
        SecureWrapper.ApiResult result =
                SecureWrapper.getInstance().verifyApplication();
        if (ResultConstants.A_SUCCESS.getResultCode()
                != result.asyncResult.getResultCode()) {
            LogUtil.methodEnd("Application Verify failed");
            return assertion;
        }

        // loginFormを使う前提の呼び出しか
        if (oidcParam.option.loginHint) {
            AsyncResult asyncResult = getMdnByIp(context);
            if (asyncResult.getResultCode() == ResultConstants.A_SUCCESS.getResultCode()) {
                // The assertion is built with effKid 0, the same value used for a first request.
                assertion = oidcParam.createAssertion(0);
            } else {
                LogUtil.methodEnd("getMdnByIp failed");
            }
        }

        // ISPREPAREDをtrueにする
        synchronized (mLockPrepare) {
            setIsPrepared(true);
        }

        LogUtil.methodEnd("");
        return assertion;
    }

    /**
     * 認証処理を開始する。
     * スレッドを持つことなく、処理はブロックとなる。
     * 完了は引数のコールバックにより通知される。
     *
     * @param activity       コール元アクティビティ
     * @param clientId       本認証のclient_id
     * @param option         本認証パラメータ
     * @param callback       本認証終了の通知先のコールバック
     * @param onForeground   アプリのフォアグランド状態の通知先のコールバック
     **/
    public void startAuthentication(Activity activity, String clientId
            , OidcParam.OptionParam option, Callback callback, OnForegroundCallback onForeground) {
        // Runs on the caller's thread in a fixed order. It stores the parameters, callback and
        // clientId, then resets the foreground counter. Unless preparation completed, it clears
        // the cached MDN and checks the network. It checks for CANCELING, verifies the app, checks
        // for CANCELING again, and finally picks a display path. The oidcParam field is replaced
        // without calling deleteData.
        LogUtil.methodStart("");
        boolean mIsPrepared;

        // パラメータ作成
        oidcParam = new OidcParam(activity, option);
        this.callback = callback;
        this.clientId = clientId;
        synchronized (mLockOnForeground) {
            this.onForegroundCallback = onForeground;
            // Resetting the counter here keeps counts from a previous run from suppressing the
            // first foreground notice.
            onForegroundCount = 0;
        }

        // ISPREPARED確認
        synchronized (mLockPrepare) {
            mIsPrepared = getIsPrepared();
        }

        // OIDCの事前処理が実行された場合は接続チェックを実行しない
        if (!mIsPrepared) {
            // キャッシュMDN破棄
            SecureWrapper.getInstance().clearCachedMdn();

            // 接続チェック
            boolean isNetworkConnect = isNetworkConnect(oidcParam.option.serverEnv);
            if (!isNetworkConnect) {
                OidcFailureResult result = new OidcFailureResult(ResultConstants.A_CLIENT_ERR_CONNECTION);
                finishFailed(result);
                LogUtil.methodEnd("Network disconnects");
                return;
            }
        }

        // アプリ認証中止完了通知
        AuthenticationState authenticationStateKeep;
        synchronized (mLockAuthenticationState) {
            authenticationStateKeep = getAuthenticationState();
        }
        if (AuthenticationState.CANCELING == authenticationStateKeep) {
            OidcFailureResult result = new OidcFailureResult(ResultConstants.A_CLIENT_APP_CANCEL);
            finishFailed(result);
            LogUtil.methodEnd("app cancel");
            return;
        }

        // アプリ事前検証
        SecureWrapper.ApiResult result = SecureWrapper.getInstance().verifyApplication();
        if (result.asyncResult.getResultCode() != ResultConstants.A_SUCCESS.getResultCode()) {
            OidcFailureResult failureResult = new OidcFailureResult(result.asyncResult);
            finishFailed(failureResult);
            LogUtil.methodEnd("Application Verify failed");
            return;
        }

        //再度アプリ認証中止完了通知
        AuthenticationState authenticationStateKeep2;
        synchronized (mLockAuthenticationState) {
            authenticationStateKeep2 = getAuthenticationState();
        }
        // The second cancel check catches a cancel that arrived while app verification was
        // running.
        if (AuthenticationState.CANCELING == authenticationStateKeep2) {
            OidcFailureResult failureResult = new OidcFailureResult(ResultConstants.A_CLIENT_APP_CANCEL);
            finishFailed(failureResult);
            LogUtil.methodEnd("app cancel");
            return;
        }


        // Chrome無効の場合は本アプリ完了通知
        if (!CustomTabsHelper.isChromeEnabled(activity)) {
            OidcFailureResult failureResult = new OidcFailureResult(ResultConstants.A_CLIENT_CUSTOM_TABS_INVALID);
            finishFailed(failureResult);
            LogUtil.methodEnd("Chrome disable");
            return;
        }

        // Chromeバージョンが古い場合はWebViewでIDP画面表示
        if (!CustomTabsHelper.isCustomTabsServiceAvailable(activity)) {
            doAuthenticationWebView(clientId, activity);
            LogUtil.methodEnd("Chrome version is old. use webview.");
            return;
        }

        // applinks対応していないChromeバージョンの場合はWebViewでIDP画面を表示する
        if (!CustomTabsHelper.isChromeVersionCompatible(activity)) {
            doAuthenticationWebView(clientId, activity);
            LogUtil.methodEnd("applinks invalid. use webview");
            return;
        }

        // 本認証処理実行
        doAuthenticationCustomTabs(clientId, activity);
        LogUtil.methodEnd("");
    }

    /**
     * フォアグランド化，バックグランド化のタイミングでコールバックを呼び出す．
     * カウンタが0からフォアグランド化，1からバックグランド化する場合だけ実行
     */
    void onForegroundChange(boolean status) {
        // Counts foreground and background events and notifies only on the 0-to-1 and 1-to-0
        // edges. For example, true, true, false, false fires true when the count is 0, nothing at
        // counts 1 and 2, then false at count 1, ending at 0. A false arriving at count 0 fires
        // nothing and leaves the count at -1.
        LogUtil.methodStart("");
        synchronized (mLockOnForeground) {
            if ((onForegroundCount == 0 && true == status) || (onForegroundCount == 1 && false == status)) {
                if (null != onForegroundCallback) {
                    onForegroundCallback.onChangeStatus(status);
                } else {
                    LogUtil.i("callback is null");
                }
            }
            if (true == status) {
                onForegroundCount++;
            } else {
                onForegroundCount--;
            }
            LogUtil.methodEnd("status: " + status + " onForegroundCount: " + onForegroundCount);
        }
    }

    /**
     * 認可タスクを中断する。
     */
    public void cancelCustomTabs() {
        // Sends a new intent to the existing OidcCustomTabsActivity with an empty data URI and the
        // finish extra set to true. CLEAR_TOP with SINGLE_TOP brings that activity back to the top
        // instead of creating a second one. A null oidcParam or activity throws
        // NullPointerException and ends the flow as unexpected.
        LogUtil.methodStart("");
        try {
            Intent intent = new Intent();
            intent.setData(Uri.parse(""));
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("com.lanretix.android.lola.oidcCustomTabsFinish", true);
            intent.setClassName(oidcParam.activity.getPackageName(), OidcCustomTabsActivity.class.getName());
            getOidcParam().activity.startActivity(intent);
            LogUtil.d("startActivity(OidcCustomTabsActivity)");

        } catch (NullPointerException e) {
            LogUtil.e("oidcParam.activity is null");
            OidcFailureResult result = new OidcFailureResult(ResultConstants.A_CLIENT_UNEXPECTED);
            finishFailed(result);
        }
        LogUtil.methodEnd("");
    }

    public void cancelWebView() {
        // Like cancelCustomTabs, but targets OidcWebViewActivity and sends no data or extra.
        LogUtil.methodStart("");
        try {
            Intent intent = new Intent();
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.setClassName(oidcParam.activity.getPackageName(), OidcWebViewActivity.class.getName());
            getOidcParam().activity.startActivity(intent);
            LogUtil.d("startActivity(OidcWebViewActivity)");

        } catch (NullPointerException e) {
            LogUtil.e("oidcParam.activity is null");
            OidcFailureResult result = new OidcFailureResult(ResultConstants.A_CLIENT_UNEXPECTED);
            finishFailed(result);
        }
        LogUtil.methodEnd("");
    }

    /**
     * CustomTabs/WebViewにより終了後にRedirectを受け取った際に完了処理
     *
     * @param uri 本認証結果の受け取りURI
     */
    void finishAuthentication(Uri uri) {
        // Checks run in order: a cancel in progress, a null URI, provider error parameters, state,
        // then code. A redirect with a non-empty error or error_description counts as failure, and
        // the missing one becomes an empty string. For example, error=access_denied alone fails
        // with A_CCA_ERR_OTHER, carrying access_denied and an empty code.
        LogUtil.methodStart("");

        // 中断完了通知
        AuthenticationState authenticationStateKeep;
        synchronized (mLockAuthenticationState) {
            authenticationStateKeep = getAuthenticationState();
        }
        if (AuthenticationState.CANCELING == authenticationStateKeep) {
            OidcFailureResult result = new OidcFailureResult(ResultConstants.A_CLIENT_APP_CANCEL);
            finishFailed(result);
            LogUtil.methodEnd("app cancel");
            return;
        }

        if (null == uri) {
            OidcFailureResult result = new OidcFailureResult(ResultConstants.A_CLIENT_ERR_OIDC_RES_URI_NULL);
            finishFailed(result);
            LogUtil.methodEnd("uri is null");
            return;
        } else {
            LogUtil.i("uri=" + uri.toString());
        }

        // 本認証成否
        String error = uri.getQueryParameter("error");
        String error_description = uri.getQueryParameter("error_description");
        if (Util.isStringValid(error) || Util.isStringValid(error_description)) {
            // 認可失敗
            error = Util.isStringValid(error) ? error : "";
            error_description = Util.isStringValid(error_description) ? error_description : "";
            // This one error_description value maps to its own result code; every other provider
            // error maps to A_CCA_ERR_OTHER.
            if ("HNY50006".equals(error_description)) {
                OidcFailureResult result = new OidcFailureResult(ResultConstants.A_CCA_ERR_REQUEST_PARAM_EXPIRED, error, error_description);
                finishFailed(result);
            } else {
                OidcFailureResult result = new OidcFailureResult(ResultConstants.A_CCA_ERR_OTHER, error, error_description);
                finishFailed(result);
            }
            LogUtil.methodEnd("CCA error");
            return;
        }

        // state
        try {
            // A NullPointerException from a null oidcParam, for example after deleteData, is
            // caught below and reported as unexpected.
            if (!oidcParam.validateState(uri.getQueryParameter("state"))) {
                OidcFailureResult result = new OidcFailureResult(ResultConstants.A_CLIENT_ERR_OIDC_RES_STATE_INVALID);
                finishFailed(result);
                LogUtil.methodEnd("state is invalid");
                return;
            }

            // code
            String code = uri.getQueryParameter("code");
            if (!Util.isStringValid(code)) {
                OidcFailureResult result = new OidcFailureResult(ResultConstants.A_CLIENT_ERR_OIDC_RES_CODE_INVALID);
                finishFailed(result);
                LogUtil.methodEnd("code is invalid");
                return;
            }
            // The code is kept on oidcParam, which finishSuccess does not discard.
            oidcParam.code = code;
        } catch (NullPointerException e) {
            OidcFailureResult result = new OidcFailureResult(ResultConstants.A_CLIENT_UNEXPECTED);
            finishFailed(result);
            LogUtil.methodEnd("oidcParam is null");
            return;
        }

        // 成功完了処理
        finishSuccess(uri);
        LogUtil.methodEnd("");
    }

    // 登録された本認証理で作成する情報を削除する。
    public void deleteData() {
        // Clears the session and code data, then drops the reference. A later call with oidcParam
        // already null does nothing.
        LogUtil.methodStart("");
        if (null != oidcParam) {
            oidcParam.clearSession();
            oidcParam.clearCodeParams();
            oidcParam = null;
        }
        LogUtil.methodEnd("");
    }

    /**
     * 本認証パラメータを破棄して新しく作成する。
     *
     * @return 作成した本認証パラメータ
     */
    OidcParam initOidcParam() {
        // Replaces any current parameters with a freshly constructed, no-argument OidcParam.
        LogUtil.methodStart("");
        deleteData();
        oidcParam = new OidcParam();
        LogUtil.methodEnd("");
        return getOidcParam();
    }

    /**
     * Static so that the inner spy can null the manager's field when it unregisters itself.
     */
    static void setActivitySpy(OidcManager oidcManager, ActivityLifecycleSpy activitySpy) {
        oidcManager.activitySpy = activitySpy;
    }

    public OidcParam getOidcParam() {
        return this.oidcParam;
    }

    /**
     * 認可要求URL作成
     *
     * @param effKid 最新の暗号化証明書KID
     * @return OidcAuthzAuReqUrl
     */
    private OidcParam.OidcAuthzAuReqUrl getAuthenticationUrl(String clientId, int effKid) {
        // With a custom URL, the plain authorization URL is built and effKid is ignored. Otherwise
        // a request-object URL is built with effKid, where 0 is the first attempt and a retry uses
        // the value from eff_kid.
        LogUtil.methodStart("");
        OidcParam.OidcAuthzAuReqUrl reqUrl;
        if (Util.isStringValid(oidcParam.option.customUrl)) {
            // customUrl指定時
            reqUrl = oidcParam.buildAuthzUrl(clientId);
        } else {
            reqUrl = oidcParam.buildAuthzUrlWithRequestObject(clientId, effKid);
        }
        LogUtil.methodEnd("");
        return reqUrl;
    }

    /**
     * CustomTabs表示
     */
    private void startCustomTabsActivity(String reqUrl) {
        // The lifecycle spy is registered only after the activity starts, on the application of
        // the caller's activity.
        LogUtil.methodStart("");
        LogUtil.i("CCA OIDC_AUTHZ_AU_REQ CustomTabs");
        Intent intent = new Intent();
        intent.putExtra("com.lanretix.android.lola.oidcAuthenticationUrl", reqUrl);
        intent.setClassName(oidcParam.activity.getPackageName(), OidcCustomTabsActivity.class.getName());
        // CustomTabs表示
        oidcParam.activity.startActivity(intent);
        activitySpy = new ActivityLifecycleSpy(oidcParam.activity);
        activitySpy.registerCallbacks();
        LogUtil.methodEnd("");
    }

    // ActivityLifecycleCallbacks
    // 認証中のActivityの生存監視
    class ActivityLifecycleSpy implements Application.ActivityLifecycleCallbacks {
        /**
         * Registered on the Application, so it sees every activity in the app. When a
         * result-receiving activity is created it unregisters itself, so OidcCustomTabsActivity
         * can later be destroyed without cancelling. If the Custom Tabs activity is destroyed
         * first, a forced cancel follows.
         */
        private final Activity activity;

        ActivityLifecycleSpy(Activity activity) {
            this.activity = activity;
        }

        void registerCallbacks() {
            LogUtil.methodStart("");
            activity.getApplication().registerActivityLifecycleCallbacks(this);
            LogUtil.methodEnd("");
        }

        void unregisterCallbacks() {
            LogUtil.methodStart("");
            // Nulls the manager's reference as well, so the finish methods do not unregister it a
            // second time.
            activity.getApplication().unregisterActivityLifecycleCallbacks(this);
            setActivitySpy(OidcManager.this, null);
            LogUtil.methodEnd("");
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            LogUtil.methodStart("activity = " + activity.getClass().getSimpleName());
            if (activity instanceof AppLinksReceiveActivity
                    || activity instanceof CustomURLSchemeReceiveActivity) {
                // 結果受信Activityの生成時に監視を解除
                unregisterCallbacks();
            }
            LogUtil.methodEnd("");
        }

        /**
         * The interface requires these callbacks; they are left empty because only creation and
         * destruction matter here.
         */
        @Override
        public void onActivityStarted(Activity activity) {

        }

        @Override
        public void onActivityResumed(Activity activity) {

        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {

        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            LogUtil.methodStart("activity = " + activity.getClass().getSimpleName());
            // Only destruction of the Custom Tabs host counts as a forced cancel; other activities
            // are ignored.
            if (activity instanceof OidcCustomTabsActivity) {
                cancelAuthenticationForced();
            }
            LogUtil.methodEnd("");
        }
    }

    /**
     * No lock is taken; resumeState is read as it stands.
     */
    ResumeState getResumeState() {
        return resumeState;
    }

    void setResumeState(ResumeState resumeState) {
        this.resumeState = resumeState;
    }
}
