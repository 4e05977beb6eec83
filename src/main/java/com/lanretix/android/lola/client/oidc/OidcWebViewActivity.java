/*
 * Shows the OIDC authorization page in a full-screen WebView and watches its navigations for the
 * redirect URI. onCreate reads the start URL and redirect URI from intent extras and checks under
 * OidcManager's lock that authentication is not being canceled before loading the page. A
 * navigation that starts with the redirect URI is either passed to OidcManager as the
 * authorization response or, when the manager asks for a retry, replaced by a new request URL.
 * Each ending path notifies OidcManager on a new thread, destroys the WebView and calls exit().
 * Pause and resume are forwarded to the manager as foreground changes.
 */
package com.lanretix.android.lola.client.oidc;

import android.annotation.TargetApi;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lanretix.android.lola.client.result.AsyncResult;
import com.lanretix.android.lola.client.result.ResultConstants;
import com.lanretix.android.lola.client.util.LogUtil;
import com.lanretix.android.lola.client.util.Util;

public class OidcWebViewActivity extends BaseActivity
{
    /**
     * Holds the WebView currently on screen. It is set only by showWebView, so a view that fails
     * before being shown is never held here.
     */
    private WebView webView;

    private void destroyWebView() {
        LogUtil.methodStart("");

        // Stopping and detaching the client first keeps a late navigation from reaching
        // handleRedirectUrl during teardown. Nulling the field makes later calls do nothing.
        if (null != webView) {
            // 読み込み停止
            webView.stopLoading();
            // WebViewClientを外す
            webView.setWebViewClient(null);
            // WebViewを破棄
            webView.destroy();
            // webViewのインスタンスを空にする
            webView = null;
        }

        LogUtil.methodEnd("");
    }

    private void finishWithUri(final String urlString) {
        LogUtil.methodStart("");

        // 認証応答処理
        new Thread(new Runnable() {
            @Override
            public void run() {
                OidcManager.getInstance().finishAuthentication(Uri.parse(urlString));
            }
        }).start();
        destroyWebView();
        exit();

        LogUtil.methodEnd("");
    }

    private boolean handleRedirectUrl(String redirectUri, String urlString) {
        LogUtil.methodStart(urlString);

        // 受信したURLが redirectUri から始まっているか調べる
        if (Util.isStringValid(urlString) && urlString.startsWith(redirectUri)) {
            LogUtil.i("CCA OIDC_AUTHZ_AU_RES WebView");
            // リトライが必要な場合は再要求URLを読み込む
            if (OidcManager.getInstance().isRetryRequired(Uri.parse(urlString))) {
                OidcParam.OidcAuthzAuReqUrl redirectUrlInfo = OidcManager.getInstance().getOidcAuthzAuReqRetryUrl(Uri.parse(urlString));

                // If the retry URL fails, the manager is told and the activity closes. On success,
                // the current WebView is replaced by a fresh one loading the new URL.
                if (redirectUrlInfo.asyncResult.getResultCode() != ResultConstants.A_SUCCESS.getResultCode()) {
                    handleRetryFailure(redirectUrlInfo.asyncResult);
                    LogUtil.e("retry Url is inValid.");
                } else {
                    loadAuthUrl(redirectUrlInfo.url, redirectUri);
                }
            } else {
                // 通常の認証時
                finishWithUri(urlString);
            }

            LogUtil.methodEnd("true");
            // Returning true tells the WebView not to load the redirect URL itself.
            return true;
        } else {
            LogUtil.methodEnd("false");
            return false;
        }
    }

    private void handleRetryFailure (AsyncResult asyncResult) {
        LogUtil.methodStart("");

        new Thread(new Runnable() {
            @Override
            public void run() {
                OidcManager.getInstance().retryFailed(asyncResult);
            }
        }).start();
        destroyWebView();
        exit();

        LogUtil.methodEnd("");
    }

    /**
     * オーソリゼーション要求URLの読み込み
     *
     * @param reqUrl 要求URL
     * @param redirectUri リダイレクトURI
     */
    private void loadAuthUrl(String reqUrl, final String redirectUri) {
        LogUtil.methodStart("reqUrl="+reqUrl);
        // WebViewを破棄
        destroyWebView();

        // Follows the same load sequence as onCreate. Any exception while creating, configuring or
        // loading the view is reported to the manager as a launch failure, and the activity
        // closes.
        try {
            WebView webView = new WebView(this);
            // WebViewClientを設定
            setupWebViewClient(webView, redirectUri);

            // WebViewにURLを読み込ませる
            webView.loadUrl(reqUrl);

            // WebViewを表示
            showWebView(webView);
        } catch (Exception e) {
            // WebView起動失敗を通知
            new Thread(new Runnable() {
                @Override
                public void run() {
                    OidcManager.getInstance().launchWebViewFailed();
                }
            }).start();

            destroyWebView();
            exit();
        }

        LogUtil.methodEnd("");
    }

    /**
     * WebViewの準備
     *
     * @param webView   表示するWebView
     * @param redirectUri リダイレクトURI
     */
    private void setupWebViewClient(final WebView webView, final String redirectUri) {
        // JavaScriptの実行許可
        webView.getSettings().setJavaScriptEnabled(true);
        // Both overloads are registered: the String version is called before Android N and the
        // WebResourceRequest version from N on, and both route to handleRedirectUrl with the same
        // redirect URI.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            @SuppressWarnings("deprecation")
            public boolean shouldOverrideUrlLoading(WebView view, String urlString) {
                LogUtil.i("< N");
                return handleRedirectUrl(redirectUri, urlString);
            }

            @Override
            @TargetApi(Build.VERSION_CODES.N)
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                LogUtil.i(">= N");
                String urlString = request.getUrl().toString();
                return handleRedirectUrl(redirectUri, urlString);
            }
        });
    }

    /**
     * WebViewの表示
     *
     * @param webView   表示するWebView
     */
    private void showWebView(WebView webView) {
        LogUtil.methodStart("");
        // WebViewを表示
        setContentView(webView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The field is set only after the view is on screen, which replaces the reference that
        // destroyWebView cleared.
        this.webView = webView;

        LogUtil.methodEnd("");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LogUtil.methodStart("");
        LogUtil.release_e("OidcWebViewActivity onCreate");

        // Intentを取得
        Intent intent = getIntent();

        // Both extras are required. If either one is missing or fails Util.isStringValid,
        // authentication is canceled below.
        final String reqUrl = intent.getStringExtra("com.lanretix.android.lola.oidcWebViewStartUrl");
        final String redirectUri = intent.getStringExtra("com.lanretix.android.lola.oidcWebViewRedirectUrl");

        // WebViewを起動前にAuthenticationStateをチェックする
        boolean isAuthPrepare;
        // The state is read while holding the manager's mLockAuthenticationState monitor, so it is
        // read consistently with other code that synchronizes on it. isAuthPrepare is true only
        // for CANCELING.
        synchronized (OidcManager.getInstance().mLockAuthenticationState) {
            OidcManager.AuthenticationState state = OidcManager.getInstance().getAuthenticationState();
            isAuthPrepare = (
                 OidcManager.AuthenticationState.CANCELING == state
            );
        }

        // キャンセル中またはURLが無効な場合
        if (isAuthPrepare
        || !Util.isStringValid(reqUrl)
        || !Util.isStringValid(redirectUri)) {
            // 認証を中止し
            new Thread(new Runnable() {
                @Override
                public void run() {
                    OidcManager.getInstance().cancelAuthentication();
                }
            }).start();
            destroyWebView();
            exit();
            LogUtil.methodEnd("");
            return;
        }

        try {
            WebView webView = new WebView(this);
            // WebViewClientを設定
            setupWebViewClient(webView, redirectUri);

            // WebViewにURLを読み込ませる
            webView.loadUrl(reqUrl);

            // WebViewを表示
            showWebView(webView);
        } catch (Exception e) {
            // WebView起動失敗を通知
            new Thread(new Runnable() {
                @Override
                public void run() {
                    OidcManager.getInstance().launchWebViewFailed();
                }
            }).start();

            destroyWebView();
            exit();
        }

        LogUtil.methodEnd("");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        LogUtil.methodStart("");

        // Only the Back key is handled here. It steps back through the WebView history, and at the
        // first page it cancels authentication and closes. Returning true consumes the key, while
        // other keys, or Back with no WebView, fall through to the default handling.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                // WebViewを取得
                WebView webView = this.webView;
                if (webView == null) {
                    LogUtil.methodEnd("webView is null");
                    return super.onKeyDown(keyCode, event);
                }

                if (webView.canGoBack() == true) {
                    LogUtil.i("go back");
                    webView.goBack();
                } else {
                    LogUtil.i("exit");
                    // 認証を中止し
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            OidcManager.getInstance().cancelAuthentication();
                        }
                    }).start();
                    destroyWebView();
                    exit();
                }

                return true;
            }
        }

        LogUtil.methodStart("");

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent newIntent) {
        super.onNewIntent(newIntent);

        LogUtil.methodStart("");
        LogUtil.release_e("OidcWebViewActivity onNewIntent");

        // WebViewが表示されていたらWebViewを破棄する
        // 認証中キャンセルとして処理を行う

        // 認証を中止し
        new Thread(new Runnable() {
            @Override
            public void run() {
                OidcManager.getInstance().cancelAuthentication();
            }
        }).start();
        destroyWebView();
        exit();

        LogUtil.methodEnd("");
    }

    @Override
    protected void onPause() {
        super.onPause();

        LogUtil.release_e("OidcWebViewActivity onPause");
        // Unlike the other notifications, which use a new thread, foreground changes are reported
        // directly on the UI thread.
        OidcManager.getInstance().onForegroundChange(false);
    }

    @Override
    protected void onResume() {
        super.onResume();

        LogUtil.release_e("OidcWebViewActivity onResune");
        OidcManager.getInstance().onForegroundChange(true);
    }

}
