/*
 * Builds the OpenID Connect authorization request URL with PKCE and keeps the values that later
 * steps need. A caller creates it with an Activity and an OptionParam, then calls buildAuthzUrl or
 * buildAuthzUrlWithRequestObject. Each builder fills defaults for unset options, generates state,
 * nonce and a code verifier with its SHA-256 challenge, stores state, codeVerifier and redirectUri
 * in the public fields, and returns a result code with the URL. validateState later compares a
 * returned state with the stored one. clearSession and clearCodeParams reset two separate groups
 * of fields, and createAssertion produces only a signed request object and stores nothing.
 */
package com.lanretix.android.lola.client.oidc;

import android.app.Activity;
import android.util.Base64;

import com.lanretix.android.lola.client.result.AsyncResult;
import com.lanretix.android.lola.client.result.ResultConstants;
import com.lanretix.android.lola.client.util.LogUtil;
import com.lanretix.android.lola.client.util.Util;
import com.lanretix.android.lola.client.wrapper.SecureWrapper;
import com.lanretix.android.lola.secure.RequestObjectParam;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

/**
 * OIDC認証パラメタ
 */
public class OidcParam {

    // 認証開始時のパラメタ
    Activity activity;
    /**
     * Every URL builder and createAssertion read this without a null check, so it must come from
     * the two-argument constructor and must not be cleared by clearSession before a build.
     */
    OptionParam option;

    // 認証URL組立パラメタ
    public String state;

    // トークン取得パラメタ
    public String codeVerifier;
    /**
     * Always holds the unencoded redirect value, even in buildAuthzUrlWithRequestObject, where the
     * URL carries a percent-encoded copy instead.
     */
    public String redirectUri;

    // 認証レスポンスパラメタ
    public String code;

    /**
     * オーソリゼーション要求のオプション指定パラメタ
     */
    public static class OptionParam {
        /**
         * WebView用URL
         */
        public String customUrl;
        /**
         * リダイレクト先URL、未指定時は App Links 用のURL
         */
        public String redirectUri;
        /**
         * prompt、デフォルト"select_account"
         */
        public String prompt;
        /**
         * scope、デフォルト"openid"
         */
        public String scope;
        /**
         * cocoa_param、デフォルト"atloginseqoff_true mquery=OFF"
         */
        public String cocoaParam;
        /**
         * max_age、デフォルト無効
         */
        public String maxAge;
        /**
         * サーバ環境
         */
        public String serverEnv;
        /**
         * nonce、未指定時はランダム生成
         */
        public String nonce;

        /**
         * App Links 用のリダイレクト先URLに付加するID
         * リダイレクト先URL指定ありの場合は使用しない
         */
        public String appLinksId;
        /**
         * App Links を使用した際の "ul.idp.example"部分のプレフィックス。
         */
        public String appLinksPrefix;

        /**
         * ログインヒントを使用するか
         */
        public boolean loginHint;

    }

    /**
     * 認証URLを返す際の返却用構造体
     */
    public static class OidcAuthzAuReqUrl {
        /**
         * In the builders shown here, url is null whenever asyncResult is not A_SUCCESS.
         */
        public AsyncResult asyncResult;
        public String url;
        OidcAuthzAuReqUrl(AsyncResult _asyncResult, String _url) {
            asyncResult = _asyncResult;
            url = _url;
        }
    }

    /**
     *  コンストラクタ
     *
     * @param _activity Activity
     * @param _option     付加情報
     */
    OidcParam(Activity _activity, OptionParam _option) {
        activity = _activity;
        option = _option;
    }

    /**
     *  引数なしのコンストラクタ
     */
    OidcParam() {

    }

    /**
     * Hashes the ISO-8859-1 bytes of s and encodes the 32-byte digest as unpadded, single-line
     * URL-safe Base64, giving 43 characters (30 bytes give 40, and the last 2 give 3). Returns
     * null if the algorithm or charset is unavailable, and callers detect that with
     * Util.isStringValid.
     */
    private static String sha256Base64(String s) {
        MessageDigest md = null;
        try {
            md = MessageDigest.getInstance("SHA-256");
            md.update(s.getBytes("ISO_8859_1"));
            byte[] digest = md.digest();
            return Base64.encodeToString(digest, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            LogUtil.e(e.getMessage());
        }
        return null;
    }

    /**
     * The 64 random bytes become an 86-character verifier: 21 full groups of three bytes give 84
     * characters and the last byte gives 2, with no padding. URL-safe Base64 uses only letters,
     * digits, '-' and '_', so the value can go into a URL unescaped.
     */
    private String generateCodeVerifier() {
        byte[] bytes = new byte[64];
        SecureRandom secureRandom = new SecureRandom();
        secureRandom.nextBytes(bytes);
        return Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }

    /**
     * Uses the same encoding as generateCodeVerifier for any byte count. The builders pass 128,
     * which gives 171 characters (42 groups of three bytes give 168, and the remaining 2 bytes
     * give 3).
     */
    private String generateRandomString(int size){
        byte[] bytes = new byte[size];
        SecureRandom secureRandom = new SecureRandom();
        secureRandom.nextBytes(bytes);
        return Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }

    /**
     * セッション情報クリア
     */
    void clearSession() {
        LogUtil.methodStart("");
        // After this, a build or createAssertion would dereference a null option. validateState
        // also returns false for any input, because equals with a null argument is false.
        activity        = null;
        option          = null;
        state           = null;
        LogUtil.methodEnd("");
    }

    /**
     * コードクリア
     */
    void clearCodeParams(){
        LogUtil.methodStart("");
        // Clears the response code and the token-request values, while leaving state and options
        // for clearSession to handle.
        code            = null;
        codeVerifier    = null;
        redirectUri     = null;
        LogUtil.methodEnd("");
    }

    /**
     * 認証URL組み立て
     *
     * @param clientId クライアントID
     * @return async_result + openid認証用URL
     */
    OidcAuthzAuReqUrl buildAuthzUrl(String clientId) {
        // パラメタデフォルト値の設定
        String prompt       = (Util.isStringValid(option.prompt))      ? option.prompt      : "select_account";
        // Without a redirect option, the App Links URL is built with appLinksPrefix placed in
        // front of the fixed host and appLinksId appended after the fixed path.
        String redirectUri  = (Util.isStringValid(option.redirectUri)) ? option.redirectUri : "https://" + option.appLinksPrefix + "ul.idp.example/net/lola/hny_rt_lola/" + option.appLinksId;
        String scope        = (Util.isStringValid(option.scope))       ? option.scope       : "openid";
        String cocoaParam   = (Util.isStringValid(option.cocoaParam))  ? option.cocoaParam  : "atloginseqoff_true mquery=OFF";
        // An empty maxAge makes the builder leave out the max_age parameter below.
        String maxAge       = (Util.isStringValid(option.maxAge))      ? option.maxAge      : "";

        // Generated values stay in locals and are copied to the fields only after every step up to
        // the challenge has succeeded, so an early failure leaves the previous state and verifier
        // in place.
        String state = generateRandomString(128);
        if (!Util.isStringValid(state)) {
            LogUtil.methodEnd("state invalid");
            return new OidcAuthzAuReqUrl(ResultConstants.A_CLIENT_UNEXPECTED, null);
        }

        String nonce = "";
        // A caller-supplied nonce is used exactly as given, with no length or content check.
        if(Util.isStringValid(option.nonce)) {
            nonce = option.nonce;
        } else {
            nonce = generateRandomString(128);
            if (!Util.isStringValid(nonce)) {
                LogUtil.methodEnd("nonce invalid");
                return new OidcAuthzAuReqUrl(ResultConstants.A_CLIENT_UNEXPECTED, null);
            }
        }

        String codeVerifier = generateCodeVerifier();
        if (!Util.isStringValid(codeVerifier)) {
            LogUtil.methodEnd("codeVerifier invalid");
            return new OidcAuthzAuReqUrl(ResultConstants.A_CLIENT_UNEXPECTED, null);
        }

        // Only the hash is sent in the URL, while the verifier itself is kept in the field for the
        // token request.
        String codeChallenge = sha256Base64(codeVerifier);
        if (!Util.isStringValid(codeChallenge)) {
            LogUtil.methodEnd("codeChallenge invalid");
            return new OidcAuthzAuReqUrl(ResultConstants.A_CLIENT_UNEXPECTED, null);
        }

        // state
        this.state = state;
        // code_verifier
        this.codeVerifier = codeVerifier;
        // redirect_uri
        this.redirectUri = redirectUri;

        // customUrl must be non-null and non-empty, because the last character is taken with
        // substring(length-1) without a guard.
        String url = option.customUrl;
        String lastLetter = url.substring(url.length()-1);
        // 末尾が"?"または"&"でなければ区切り文字を付加する
        if (!lastLetter.equals("?") && !lastLetter.equals("&")) {
            // For example, a customUrl without '?' gets '?', and one that already has a query gets
            // '&', so 'targeturl=' always starts a new parameter.
            if (url.contains("?")) {
                url += "&";
            } else {
                url += "?";
            }
        }
        // The query starts with '&' because each oidcUrls entry already has a query of its own.
        // Values go in unencoded here, because the whole target URL is encoded once below.
        String query =   "&response_type=code"
                       + "&client_id=" + clientId
                       + "&redirect_uri=" + redirectUri
                       + "&scope=" + scope
                       + "&state=" + state
                       + "&prompt=" + prompt
                       + "&code_challenge=" + codeChallenge
                       + "&code_challenge_method=S256"
                       + "&nonce=" + nonce
                       + "&cocoa_param=" + cocoaParam;
        if (Util.isStringValid(maxAge)) {
            query += "&max_age=" + maxAge;
        }

        // A null result fails the build, even though state, codeVerifier and redirectUri have
        // already been overwritten above.
        Object targetUrl = Util.getValueFromServerEnv(ServerEnvUrls.oidcUrls, option.serverEnv);
        if (targetUrl == null) {
            LogUtil.methodEnd("");
            return new OidcAuthzAuReqUrl(ResultConstants.A_CLIENT_UNEXPECTED, null);
        }
        String targetUrlString = targetUrl + query;
        try {
            // The whole target URL and its query are encoded as one value, so their '&' and '='
            // become percent escapes nested inside the outer targeturl parameter instead of
            // splitting the outer URL.
            targetUrlString = URLEncoder.encode(targetUrlString, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            LogUtil.methodEnd(e.getMessage());
            return new OidcAuthzAuReqUrl(ResultConstants.A_CLIENT_UNEXPECTED, null);
        }

        url += "targeturl=" + targetUrlString;
        LogUtil.i("state="+ this.state + " nonce=" + nonce);
        LogUtil.methodEnd("url="+url);
        return new OidcAuthzAuReqUrl(ResultConstants.A_SUCCESS, url);
    }

    /**
     * Request Objectを利用した認証URL組み立て
     *
     * @param clientId クライアントID
     * @param num Request Object作成時に渡す値
     * @return async_result + openid認証用URL
     */
    OidcAuthzAuReqUrl buildAuthzUrlWithRequestObject(String clientId, int num) {
        // Unlike buildAuthzUrl, the result is the target authorization URL itself and is not
        // wrapped in customUrl. Each value is encoded separately, and an optional signed request
        // object is appended.
        LogUtil.methodStart("");

        // パラメタデフォルト値の設定
        String prompt       = (Util.isStringValid(option.prompt))      ? option.prompt      : "select_account";
        // Uses the same defaults as buildAuthzUrl, so both builders send the same redirect for the
        // same options.
        String redirectUri  = (Util.isStringValid(option.redirectUri)) ? option.redirectUri : "https://" + option.appLinksPrefix + "ul.idp.example/net/lola/hny_rt_lola/" + option.appLinksId;
        String scope        = (Util.isStringValid(option.scope))       ? option.scope       : "openid";
        String cocoaParam   = (Util.isStringValid(option.cocoaParam))  ? option.cocoaParam  : "atloginseqoff_true mquery=OFF";
        String maxAge       = (Util.isStringValid(option.maxAge))      ? option.maxAge      : "";

        String state = generateRandomString(128);
        if (!Util.isStringValid(state)) {
            LogUtil.methodEnd("state invalid");
            return new OidcAuthzAuReqUrl(ResultConstants.A_CLIENT_UNEXPECTED, null);
        }

        String nonce = "";
        if(Util.isStringValid(option.nonce)) {
            nonce = option.nonce;
        } else {
            nonce = generateRandomString(128);
            if (!Util.isStringValid(nonce)) {
                LogUtil.methodEnd("nonce invalid");
                return new OidcAuthzAuReqUrl(ResultConstants.A_CLIENT_UNEXPECTED, null);
            }
        }

        String codeVerifier = generateCodeVerifier();
        if (!Util.isStringValid(codeVerifier)) {
            LogUtil.methodEnd("codeVerifier invalid");
            return new OidcAuthzAuReqUrl(ResultConstants.A_CLIENT_UNEXPECTED, null);
        }

        String codeChallenge = sha256Base64(codeVerifier);
        if (!Util.isStringValid(codeChallenge)) {
            LogUtil.methodEnd("codeChallenge invalid");
            return new OidcAuthzAuReqUrl(ResultConstants.A_CLIENT_UNEXPECTED, null);
        }

        String assertion = "";
        // The request object is made only when loginHint is set. A result of
        // A_SECURE_STORAGE_NEED_CLEAR is returned to the caller as is, with no URL and no fields
        // stored. Any other outcome with an invalid assertion simply leaves out the request
        // parameter.
        if (option.loginHint) {
            // Request Objectの作成
            RequestObjectParam param = new
                    RequestObjectParam(
                    redirectUri,
                    state,
                    codeChallenge,
                    "S256");
            SecureWrapper.JwtInfo jwtInfo = SecureWrapper.getInstance().createRequestObject(param, num);
            if (jwtInfo.asyncResult.getResultCode() == ResultConstants.A_SECURE_STORAGE_NEED_CLEAR.getResultCode()) {
                return new OidcAuthzAuReqUrl(jwtInfo.asyncResult, null);
            }
            if (Util.isStringValid(jwtInfo.assertion)) {
                assertion = jwtInfo.assertion;
            }
        }

        // URLエンコード
        String rawRedirectUri = redirectUri;
        try {
            clientId = URLEncoder.encode(clientId, "UTF-8");
            prompt = URLEncoder.encode(prompt, "UTF-8");
            redirectUri = URLEncoder.encode(redirectUri, "UTF-8");
            scope = URLEncoder.encode(scope, "UTF-8");
            cocoaParam = URLEncoder.encode(cocoaParam, "UTF-8");
            if (Util.isStringValid(maxAge)) {
                maxAge = URLEncoder.encode(option.maxAge, "UTF-8");
            }
            // state and codeChallenge are left unencoded, because as URL-safe Base64 they contain
            // nothing that needs escaping.
            nonce = URLEncoder.encode(nonce, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            LogUtil.methodEnd(e.getMessage());
            return new OidcAuthzAuReqUrl(ResultConstants.A_CLIENT_UNEXPECTED, null);
        }

        // state
        this.state = state;
        // code_verifier
        this.codeVerifier = codeVerifier;
        // redirect_uri
        this.redirectUri = rawRedirectUri;

        Object defaultURI = Util.getValueFromServerEnv(ServerEnvUrls.oidcUrls, option.serverEnv);
        if (defaultURI == null) {
            LogUtil.methodEnd("");
            return new OidcAuthzAuReqUrl(ResultConstants.A_CLIENT_UNEXPECTED, null);
        }

        // String.valueOf turns the map's Object value into text. The parameters start with '&'
        // because that value already carries a query.
        String targeturl = String.valueOf(defaultURI);
        LogUtil.i("defaultURI=" + targeturl);
        targeturl +=  "&response_type=" + "code"
                + "&client_id=" + clientId
                + "&redirect_uri=" + redirectUri
                + "&scope=" + scope
                + "&state=" + state
                + "&prompt=" + prompt
                + "&code_challenge=" + codeChallenge
                + "&code_challenge_method=S256"
                + "&nonce=" + nonce
                + "&cocoa_param=" + cocoaParam;
        if (Util.isStringValid(maxAge)) {
            targeturl += "&max_age=" + maxAge;
        }
        // The assertion is appended as is, and it is built from the same redirect, state and
        // challenge as the plain parameters.
        if (Util.isStringValid(assertion)) {
            targeturl += "&request=" + assertion;
        }


        LogUtil.i("state="+ this.state + " nonce=" + nonce);
        LogUtil.methodEnd("url="+targeturl);
        return new OidcAuthzAuReqUrl(ResultConstants.A_SUCCESS, targeturl);
    }

    /**
     * assertionの生成
     *
     * @param num Request Object作成時に渡す値
     * @return assertion
     */
    String createAssertion(int num) {
        // Builds a request object with its own fresh state and verifier, which stay local, so the
        // fields are not changed. Returns an empty string when generation fails, and otherwise
        // whatever jwtInfo.assertion holds.
        LogUtil.methodStart("");

        // パラメタデフォルト値の設定
        String redirectUri = (Util.isStringValid(option.redirectUri))? option.redirectUri : "https://" + this.option.appLinksPrefix + "ul.idp.example/net/lola/hny_rt_lola/" + this.option.appLinksId;

        String state = generateRandomString(128);
        if (!Util.isStringValid(state)) {
            LogUtil.methodEnd("state invalid");
            return "";
        }

        String codeVerifier = generateCodeVerifier();
        if (!Util.isStringValid(codeVerifier)) {
            LogUtil.methodEnd("codeVerifier invalid");
            return "";
        }

        String codeChallenge = sha256Base64(codeVerifier);
        if (!Util.isStringValid(codeChallenge)) {
            LogUtil.methodEnd("codeChallenge invalid");
            return "";
        }

        // Request Objectの作成
        RequestObjectParam param = new
                RequestObjectParam(
                redirectUri,
                state,
                codeChallenge,
                "S256");
        SecureWrapper.JwtInfo jwtInfo = SecureWrapper.getInstance().createRequestObject(param, num);
        String assertion = jwtInfo.assertion;

        LogUtil.methodEnd("assertion=" + assertion);
        return assertion;
    }

    /**
     * 認証応答内のstateのチェック
     *
     * @param argState 認証応答内のstate
     * @return 保持しているstateと一致すればtrue,そうでなければfalse
     */
    boolean validateState(String argState) {
        // Returns false for a value that fails Util.isStringValid and for any mismatch, including
        // when no state is stored, since equals with a null argument returns false.
        if (!Util.isStringValid(argState)) {
            return false;
        }
        if (!argState.equals(state)) {
            return false;
        }
        return true;
    }
}
