/*
 * Serves as the single shared entry point for the SDK's API calls. Asynchronous calls
 * (authentication, prepare, AST import, getting and refreshing tokens) go through startApiThread,
 * which lets only one worker thread run at a time by setting mIsApiRunning; results come back
 * through the notify methods, which clear that flag and post the caller's callback to the main
 * looper. init, deleteData and the secure string calls run on the calling thread and refuse to run
 * while the flag is set. The authentication state held by OidcManager, read and written under its
 * lock, lets cancelInForeground and notifyOidcResult agree on cancellation, and a Timer expires a
 * finished prepare step.
 */
package com.lanretix.android.lola.client.command;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.lanretix.android.lola.auIdLoginLOLa;
import com.lanretix.android.lola.client.button.ButtonImage;
import com.lanretix.android.lola.client.oidc.OidcHelper;
import com.lanretix.android.lola.client.oidc.OidcManager;
import com.lanretix.android.lola.client.oidc.OidcParam;
import com.lanretix.android.lola.client.result.ResultConstants;
import com.lanretix.android.lola.client.result.SyncResult;
import com.lanretix.android.lola.client.util.LogUtil;
import com.lanretix.android.lola.client.wrapper.SecureWrapper;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Timer;
import java.util.TimerTask;

public class Command {
    /**
     * Eagerly created single instance returned by getInstance; all state below is shared by every
     * caller of the SDK.
     */
    private static final Command sInstance = new Command();

    /**
     * Guards mPrepareTimer; cancelPrepareTimer, notifyPrepareResult and the scheduled timeout task
     * all take it before touching the field.
     */
    public Object mLockPrepareTimer = new Object(); // prepareForAuthentication処理のタイムアウト監視処理のロック用Object

    private final SecureWrapper mSecureWrapper = SecureWrapper.getInstance();
    /**
     * Holds the timer of the latest prepare step, or null once it has been cancelled or, while
     * still current, has fired.
     */
    private Timer mPrepareTimer; // prepareForAuthentication処理のタイムアウト監視処理のTimer

    /**
     * Set to true only by startApiThread and back to false only by the notify methods; every read
     * and write happens inside a method synchronized on this instance.
     */
    private boolean mIsApiRunning; // ワーカースレッドが既に動いているかどうか

    /**
     * リフレッシュトークンを保持しているかを返す
     */
    public boolean refreshTokenExists(){
        return mSecureWrapper.hasRefreshToken();
    }

    /**
     * Lets package classes reach the private wrapper through a given instance.
     */
    static SecureWrapper getSecureWrapper(Command instance) {
        return instance.mSecureWrapper;
    }

    /**
     * 認証機能の初期化をする。
     * <br>
     * @param applicationContext アプリのContext
     * @param clientId クライアントID
     * @param clientSecret クライアントシークレット
     * @param redirectUri リダイレクトURI
     * @return Result 認証機能初期化結果。
     *                また、認証機能処理中（ワーカースレッド実行中）の場合、S_CLIENT_ALREADY_STARTEDの結果を返す。
     */
    public synchronized auIdLoginLOLa.Result init(Context applicationContext, String clientId, String clientSecret, String redirectUri) {
        LogUtil.methodStart("");
        // Re-initialising is refused while a worker thread runs, so the wrapper is not reset
        // underneath it; the result carries call ID "00".
        if (this.mIsApiRunning) {
            LogUtil.methodEnd("RESULT_ALREADY_STARTED");
            return ResultConstants.S_CLIENT_ALREADY_STARTED.convertToResult("00");
        }

        // The wrapper always gets the application context, even when the caller hands in an
        // Activity.
        SyncResult result = mSecureWrapper.init(applicationContext.getApplicationContext(), clientId, clientSecret, redirectUri);
        LogUtil.methodEnd("");

        return result.convertToResult("00");
    }

    /**
     * 認証処理をワーカースレッドで開始する。
     * <br>
     * @param activity ユーザインタフェース出力のために使用されるActivity。
     * @param requestKey 認証処理に渡す文字列
     * @param optionParam OPTパラメータ
     * @param callback 認証処理結果を返すコールバック。
     * @param foregroundCallback forground/backgroundの状態変化を通知するコールバック。リスナを登録しない場合はnullを指定する。
     * @return Result 処理開始結果。
     *         また、他の処理が既に開始されている場合は、S_CLIENT_ALREADY_STARTEDの結果を返す。
     */
    public auIdLoginLOLa.Result requestAuthentication(final Activity activity, final String requestKey, final OidcParam.OptionParam optionParam, final auIdLoginLOLa.OidcCallback callback, final auIdLoginLOLa.OnForegroundCallback foregroundCallback) {
        LogUtil.methodStart("");
        // The runnable is built before the busy check in startApiThread; if another call is
        // running it is simply dropped and never run.
        return startApiThread("02",
                new AuthenticationRunnable(this, activity, requestKey, optionParam, callback, foregroundCallback));
    }

    /**
     * 認証処理が実行中の場合のみ、処理中断をする。
     * <br>
     * @return 処理中断要求受付結果
     */
    public auIdLoginLOLa.Result cancelInForeground() {
        LogUtil.methodStart("");
        // Reading and changing the state under this lock keeps the check and the move to CANCELING
        // atomic against notifyOidcResult, which reads and resets the state under the same lock on
        // the main thread.
        synchronized (OidcManager.getInstance().mLockAuthenticationState) {
            OidcManager.AuthenticationState state = OidcManager.getInstance().getAuthenticationState();
            LogUtil.release_e("cancelInForeground AuthenticationState= " + state);

            if (OidcManager.AuthenticationState.BEFORE_DISPLAYING_BROWSER == state || OidcManager.AuthenticationState.AFTER_DISPLAYING_BROWSER == state) {
                // ブラウザ表示前 or 表示後なので、キャンセル状態にして認証処理フローが終わってから状態を見て、呼び出し側にエラーをコールバックする
                OidcManager.getInstance().setAuthenticationState(OidcManager.AuthenticationState.CANCELING);
            } else if (OidcManager.AuthenticationState.DISPLAYING_BROWSER_CUSTOMTABS == state) {
                // CustomTabs表示中なので、キャンセル状態にしてCustomTabsをキャンセルする
                OidcManager.getInstance().setAuthenticationState(OidcManager.AuthenticationState.CANCELING);
                OidcManager.getInstance().cancelCustomTabs();
            } else if (OidcManager.AuthenticationState.DISPLAYING_BROWSER_WEBVIEW == state) {
                // WebView表示中なので、キャンセル状態にしてWebViewをキャンセルする
                OidcManager.getInstance().setAuthenticationState(OidcManager.AuthenticationState.CANCELING);
                OidcManager.getInstance().cancelWebView();
            } else if (OidcManager.AuthenticationState.NOT_EXECUTING == state) {
                LogUtil.methodEnd("");
                // Nothing is running, so the cancel is reported as an illegal call with call ID
                // "11".
                return ResultConstants.S_CLIENT_ILLEGAL_FUNCTION_CALL.convertToResult("11");
            }
        }

        // Any state not handled above, such as one already set to CANCELING, falls through
        // unchanged and is reported as accepted.
        LogUtil.methodEnd("");
        return ResultConstants.S_CLIENT_NO_ERROR.convertToResult("11");
    }

    /**
     * 認証機能の全てのデータを削除する。
     * @return Result 削除結果。
     *                また、他の処理が既に開始されている場合は、S_CLIENT_ALREADY_STARTEDの結果を返す。
     */
    public synchronized auIdLoginLOLa.Result deleteData() {
        LogUtil.methodStart("");

        // Refused with call ID "06" while a worker runs, so data is not wiped during an API call.
        if (this.mIsApiRunning) {
            LogUtil.methodEnd("RESULT_ALREADY_STARTED");
            return ResultConstants.S_CLIENT_ALREADY_STARTED.convertToResult("06");
        }

        // The prepare timeout is stopped and the prepared flag cleared before storage is wiped, so
        // no earlier prepare step stays marked as prepared afterwards.
        cancelPrepareTimer();
        synchronized (OidcManager.getInstance().mLockPrepare) {
            OidcManager.getInstance().setIsPrepared(false);
        }

        // Only the wrapper's result is returned; the OidcManager deletion below is not part of it.
        SyncResult result = mSecureWrapper.clearAllCache();
        // OIDC側のデータ削除処理も行う。
        OidcManager.getInstance().deleteData();

        LogUtil.methodEnd("");
        return result.convertToResult("06");
    }

    /**
     * Reached through callOidcResult from the authentication callback adapter. The running flag is
     * cleared here, before the posted callback runs, so a new API call may start before the caller
     * has been told the result.
     */
    private synchronized void notifyOidcResult(auIdLoginLOLa.OidcCallback callback, auIdLoginLOLa.Result result, Uri uri) {
        LogUtil.methodStart("");

        this.mIsApiRunning = false;
        LogUtil.d("mIsApiRunning = false");

        // The caller's callback always runs on the main thread, after the prepared flag and the
        // state have been reset.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                synchronized (OidcManager.getInstance().mLockPrepare) {
                    OidcManager.getInstance().setIsPrepared(false);
                }

                // 既に NOT_EXECUTING の場合はコールバックしない
                OidcManager.AuthenticationState state = null;
                // Reading and resetting the state in one locked step means a result is delivered
                // at most once, and a cancel that arrives afterwards sees NOT_EXECUTING and is
                // refused.
                synchronized (OidcManager.getInstance().mLockAuthenticationState) {
                    state = OidcManager.getInstance().getAuthenticationState();
                    OidcManager.getInstance().setAuthenticationState(OidcManager.AuthenticationState.NOT_EXECUTING);
                }
                if (OidcManager.AuthenticationState.NOT_EXECUTING != state) {
                    // A pending cancel overrides the real outcome, even a success, and also
                    // deletes the OIDC data before reporting the app-cancel error with call ID
                    // "02".
                    if (OidcManager.AuthenticationState.CANCELING == state) {
                        // キャンセル要求されていた場合は、認証キャンセルの結果を返す
                        OidcManager.getInstance().deleteData();
                        callback.onFailure(ResultConstants.A_CLIENT_APP_CANCEL.convertToResult("02"));
                    } else {
                        // Success is decided by comparing result codes; only then is the Uri
                        // passed on, otherwise the result goes to onFailure unchanged.
                        if (result.getCode() == ResultConstants.A_SUCCESS.getResultCode()) {
                            callback.onSuccess(uri);
                        } else {
                            callback.onFailure(result);
                        }
                    }
                }
                LogUtil.methodEnd("");
            }
        });

        LogUtil.methodEnd("");
    }

    /**
     * 認証の事前準備をワーカースレッドで行う。
     * <br>
     * @param applicationContext
     * @param optionParam OPTパラメータ。
     * @param timeout 事前準備結果の有効期間。ミリ秒指定。0以下の場合は60秒。
     * @param callback 事前準備結果を返すコールバック。
     * @return Result 処理開始結果。
     *                また、他の処理が既に開始されている場合は、S_CLIENT_ALREADY_STARTEDの結果を返す。
     */
    public auIdLoginLOLa.Result prepareForAuthentication(final Context applicationContext, final OidcParam.OptionParam optionParam, final int timeout, final auIdLoginLOLa.PrepareCallback callback){
        LogUtil.methodStart("");
        // prepareForAuthentication処理実行中は他のapi呼び出しは禁止
        LogUtil.methodEnd("");
        // Runs the prepare step on the worker thread with call ID "10"; while it runs, the busy
        // flag blocks every other guarded call.
        return startApiThread("10", new Runnable() {
            @Override
            public void run() {
                // Stops the timeout of any earlier prepare step first, so it cannot clear the
                // prepared flag produced by this one.
                callCancelPrepareTimer(Command.this);

                String nonce = OidcManager.getInstance().startPrepareForAuthentication(applicationContext, optionParam);

                // The nonce is handed to the callback unchanged, and timeout arms the new expiry
                // timer.
                callPrepareResult(Command.this, callback, nonce, timeout);
            }
        });
    }

    private synchronized void notifyPrepareResult(final auIdLoginLOLa.PrepareCallback callback, final String nonce, final int timeout) {
        LogUtil.methodStart("");

        // Cleared before the timer is armed and the callback posted, so the next API call can
        // start right away.
        this.mIsApiRunning = false;
        LogUtil.d("mIsApiRunning = false");

        boolean isPrepared = true;
        int timeoutountTemp = timeout;
        // A timeout of zero or below means 60 seconds: 0 or -5 becomes 60000 ms, while 30000 stays
        // 30000.
        if (timeoutountTemp <= 0) {
            timeoutountTemp = 60000; // 60秒
        }
        // タイムアウト監視処理の追加
        // 事前準備が完了している場合のみ、タイムアウト監視処理をする。
        synchronized (OidcManager.getInstance().mLockPrepare) {
            isPrepared = OidcManager.getInstance().getIsPrepared();
        }
        // The expiry timer is armed only if OidcManager reports itself prepared after the prepare
        // step; otherwise no timeout runs and only the callback is posted.
        if(isPrepared) {
            synchronized (mLockPrepareTimer) {
                mPrepareTimer = new Timer();
                // A local copy lets the task later tell whether it is still the current timer or
                // has been replaced by a newer prepare step.
                final Timer prepareTimer = mPrepareTimer;
                mPrepareTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        // Taking the same lock as cancelPrepareTimer keeps a timeout and a cancel
                        // from interleaving.
                        synchronized (mLockPrepareTimer) {
                            LogUtil.methodStart("timeout");
                            // On expiry the prepared flag is cleared and the cached MDN dropped,
                            // so the prepare step no longer counts as done.
                            synchronized (OidcManager.getInstance().mLockPrepare) {
                                OidcManager.getInstance().setIsPrepared(false);
                            }

                            // キャッシュしたMDNを消す。
                            SecureWrapper.getInstance().clearCachedMdn();

                            // The Timer carries only this single task, so cancelling it here ends
                            // its background thread.
                            prepareTimer.cancel();
                            // The field is cleared only if no newer timer has replaced this one in
                            // the meantime.
                            if (mPrepareTimer == prepareTimer) {
                                mPrepareTimer = null;
                            }

                            LogUtil.methodEnd("");
                        }
                    }
                }, timeoutountTemp);
            }
        }
        // The nonce is delivered on the main thread whether or not a timer was armed.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {

                // 事前準備結果をコールバックで通知する。
                callback.onFinish(nonce);

                LogUtil.methodEnd("");
            }
        });

        LogUtil.methodEnd("");
    }

    /**
     * prepareForAuthentication処理のタイムアウト監視処理をキャンセルする。
     */
    private synchronized void cancelPrepareTimer() {
        LogUtil.methodStart("");
        synchronized (mLockPrepareTimer) {

            try {
                if (mPrepareTimer != null) {
                    // タイムアウト監視処理のキャンセル
                    LogUtil.d("timer.cancel()");
                    mPrepareTimer.cancel();
                }

                // The field is reset even when it was already null, so afterwards no timer is
                // referenced.
                mPrepareTimer = null;
            } catch (NullPointerException e) {
                LogUtil.e(e.getMessage());
            }

        }

        LogUtil.methodEnd("");
    }

    /**
     * API処理ワーカースレッドを動かす。同時に動かせるワーカースレッドは1つだけ。
     * @param callId SDKコールID。結果に設定される。
     * @param r ワーカースレッドでしたい処理。これでワーカースレッドを作成し、すぐに開始する。
     *          開始時にmIsApiRunningをtrueにするので、処理の終了時にfalseに戻すこと。
     * @return Result 処理開始結果。
     */
    private synchronized auIdLoginLOLa.Result startApiThread(String callId, Runnable r) {
        LogUtil.methodStart("");
        if (this.mIsApiRunning) {
            LogUtil.methodEnd("RESULT_ALREADY_STARTED");
            return ResultConstants.S_CLIENT_ALREADY_STARTED.convertToResult(callId);
        } else {
            this.mIsApiRunning = true;
            LogUtil.d("mIsApiRunning = true");
            // Each accepted call gets a new Thread that starts at once; if a runnable never
            // reaches a notify method, the flag stays true and later guarded calls keep returning
            // ALREADY_STARTED.
            new Thread(r).start();
        }

        LogUtil.methodEnd("");
        // NO_ERROR only means the worker was started; the real outcome arrives later through the
        // callback.
        return ResultConstants.S_CLIENT_NO_ERROR.convertToResult(callId);
    }

    /**
     * ASTの認証情報を取り込み、トークンを取得する。
     *
     * @param atrKey 認証情報のキー
     * @param atrValue 認証情報の値
     * @param callback 処理結果を返すコールバック。
     * @return Result 処理開始結果。
     *                また、他の処理が既に開始されている場合は、S_CLIENT_ALREADY_STARTEDの結果を返す。
     */
    public auIdLoginLOLa.Result importAstCredential(String atrKey, String atrValue, final auIdLoginLOLa.AuthTokenCallback callback) {
        LogUtil.methodStart("");
        final String encodedAtrKey;
        final String encodedAtrValue;
        // Encoding happens on the calling thread, so a failure is returned at once with
        // S_CLIENT_ERR_OTHER and call ID "04", before any worker is started.
        try {
            // URLエンコードする。
            encodedAtrKey = URLEncoder.encode(atrKey, "UTF-8");
            encodedAtrValue = URLEncoder.encode(atrValue, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            LogUtil.methodEnd(e.getMessage());
            return ResultConstants.S_CLIENT_ERR_OTHER.convertToResult("04");
        }
        LogUtil.methodEnd("");

        return startApiThread("04", new Runnable() {
            @Override
            public void run() {
                LogUtil.methodStart("");
                SecureWrapper.ApiResult apiResult = mSecureWrapper.importTokenFromAST(encodedAtrValue, encodedAtrKey);

                // The wrapper's async result and CCA error code are converted under call ID "04"
                // and delivered through notifyAuthTokenResult.
                auIdLoginLOLa.Result clientAppApiResult = apiResult.asyncResult.convertToResult("04", apiResult.ccaErrCode);
                callAuthTokenResult(Command.this, callback, clientAppApiResult, apiResult.tokenInfo);
                LogUtil.methodEnd("");
            }
        });
    }

    /**
     * アクセストークン等を取得する。
     * @param optionParam トークン取得パラメータ。
     * @param callback 処理結果を返すコールバック。
     * @return Result 処理開始結果。
     *                また、他の処理が既に開始されている場合は、S_CLIENT_ALREADY_STARTEDの結果を返す。
     */
    public auIdLoginLOLa.Result getAuthToken(final auIdLoginLOLa.AuthTokenParam optionParam, final auIdLoginLOLa.AuthTokenCallback callback){
        LogUtil.methodStart("");
        // Options are checked before a worker starts; any outcome other than NO_ERROR is returned
        // at once with call ID "03" and nothing runs in the background.
        SyncResult prepareResult = OidcHelper.prepareGetAuthToken(optionParam);
        if(prepareResult != ResultConstants.S_CLIENT_NO_ERROR){
            LogUtil.methodEnd("optionParam is invalid");
            return prepareResult.convertToResult("03");
        }
        LogUtil.methodEnd("");
        return startApiThread("03", new Runnable() {
                @Override
                public void run() {
                    LogUtil.methodStart("");

                    SecureWrapper.ApiResult apiResult = mSecureWrapper.getAuthToken();
                    auIdLoginLOLa.Result clientAppApiResult = apiResult.asyncResult.convertToResult("03", apiResult.ccaErrCode);
                    // Runs before callAuthTokenResult clears the running flag and posts the
                    // callback, so the deletion always finishes before the callback runs.
                    OidcManager.getInstance().deleteData();
                    callAuthTokenResult(Command.this, callback, clientAppApiResult, apiResult.tokenInfo);
                    LogUtil.methodEnd("");
                }
            }
        );
    }

    /**
     * アクセストークン等を更新する。
     * @param callback 処理結果を返すコールバック。
     * @return Result 処理開始結果。
     *                また、他の処理が既に開始されている場合は、S_CLIENT_ALREADY_STARTEDの結果を返す。
     */
    public auIdLoginLOLa.Result refreshAuthToken(final auIdLoginLOLa.AuthTokenCallback callback) {
        LogUtil.methodStart("");
        LogUtil.methodEnd("");
        return startApiThread("05", new Runnable() {
            @Override
            public void run() {
                LogUtil.methodStart("");
                // Unlike getAuthToken, the refresh takes no options and does not delete OIDC data.
                SecureWrapper.ApiResult apiResult = mSecureWrapper.refreshAuthToken();
                auIdLoginLOLa.Result clientAppApiResult = apiResult.asyncResult.convertToResult("05", apiResult.ccaErrCode);
                callAuthTokenResult(Command.this, callback, clientAppApiResult, apiResult.tokenInfo);
                LogUtil.methodEnd("");
            }
        });
    }

    /**
     * Reached through callAuthTokenResult from the import, get and refresh workers; it clears the
     * busy flag before posting the callback to the main thread.
     */
    private synchronized void notifyAuthTokenResult(final auIdLoginLOLa.AuthTokenCallback callback, final auIdLoginLOLa.Result result, final SecureWrapper.TokenInfo tokenInfo) {
        LogUtil.methodStart("");

        this.mIsApiRunning = false;
        LogUtil.d("mIsApiRunning = false");

        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // tokenInfo is dereferenced only on success; on failure it is not touched.
                if (result.getCode() == ResultConstants.A_SUCCESS.getResultCode()) {
                    callback.onSuccess(tokenInfo.access_token, tokenInfo.expires_in, tokenInfo.id_token, tokenInfo.auone_token, tokenInfo.auone_url);
                } else {
                    callback.onFailure(result);
                }

                LogUtil.methodEnd("");
            }
        });
        LogUtil.methodEnd("");
    }

    /**
     * 文字列を保護して保存する。
     * @param body 保存する文字列
     */
    public synchronized auIdLoginLOLa.Result storeSecureString(String body) {
        LogUtil.methodStart("");
        // Refused with call ID "08" while a worker runs; otherwise the store runs on the calling
        // thread.
        if (this.mIsApiRunning) {
            LogUtil.methodEnd("RESULT_ALREADY_STARTED");
            return ResultConstants.S_CLIENT_ALREADY_STARTED.convertToResult("08");
        }

        SyncResult result = mSecureWrapper.storeSecureString(body);
        LogUtil.methodEnd("");
        return result.convertToResult("08");
    }

    /*
    保護して保存した文字列を取得する。
     */
    public synchronized auIdLoginLOLa.SecureString getSecureString() {
        LogUtil.methodStart("");
        // The busy case is reported inside a SecureString with a null value, since this method
        // returns no bare Result.
        if (this.mIsApiRunning) {
            LogUtil.methodEnd("RESULT_ALREADY_STARTED");
            auIdLoginLOLa.Result result = ResultConstants.S_CLIENT_ALREADY_STARTED.convertToResult("09");
            return new auIdLoginLOLa.SecureString(null, result);
        }

        auIdLoginLOLa.SecureString secureString = mSecureWrapper.getSecureString();
        LogUtil.methodEnd("");
        return secureString;
    }

    /**
     * Unlike the other guarded calls, this does not check the busy flag, so it works while a
     * worker runs; it still waits on this instance's monitor.
     */
    public synchronized auIdLoginLOLa.ImageButton getImageButton(final Context applicationContext, String resolution) {
        LogUtil.methodStart("");
        ButtonImage buttonImage = ButtonImage.getInstance();
        LogUtil.methodEnd("");
        return buttonImage.getImageButton(applicationContext, resolution);
    }

    /**
     * These static call methods let package classes, such as the callback adapters and the
     * workers, reach the private notify and cancel methods.
     */
    static void callOidcResult(Command instance, auIdLoginLOLa.OidcCallback callback, auIdLoginLOLa.Result result, Uri uri) {
        instance.notifyOidcResult(callback, result, uri);
    }

    static void callAuthTokenResult(Command instance, auIdLoginLOLa.AuthTokenCallback callback, auIdLoginLOLa.Result result, SecureWrapper.TokenInfo tokenInfo) {
        instance.notifyAuthTokenResult(callback, result, tokenInfo);
    }

    static void callCancelPrepareTimer(Command instance) {
        instance.cancelPrepareTimer();
    }

    static void callPrepareResult(Command instance, auIdLoginLOLa.PrepareCallback callback, String nonce, int timeout) {
        instance.notifyPrepareResult(callback, nonce, timeout);
    }

    public static Command getInstance() {
        return sInstance;
    }
}
