/*
 * Static front for the login client: each method forwards its arguments to the
 * auIdLoginLOLaInternal instance from getInstance() and returns that result unchanged. The nested
 * classes are the value holders and callback interfaces those calls take or return. Result carries
 * a code and message, OidcParam and AuthTokenParam carry request options, and the callbacks
 * receive either success values or a failure Result.
 */
package com.lanretix.android.lola;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import com.lanretix.android.lola.client.auIdLoginLOLaInternal;

/**
 * Entry point of the au ID login client.
 */
public class auIdLoginLOLa {

    public static Result init(Context context, String clientId) {
        return auIdLoginLOLaInternal.getInstance().init(context, clientId);
    }

    public static Result requestAuthentication(Activity activity, OidcParam optionParam, OidcCallback callback, OnForegroundCallback onForegroundCallback) {
        return auIdLoginLOLaInternal.getInstance().requestAuthentication(activity, optionParam, callback, onForegroundCallback);
    }

    public static Result getAuthToken(AuthTokenParam authTokenParam, AuthTokenCallback callback) {
        return auIdLoginLOLaInternal.getInstance().getAuthToken(authTokenParam, callback);
    }

    public static Result refreshAuthToken(AuthTokenCallback callback) {
        return auIdLoginLOLaInternal.getInstance().refreshAuthToken(callback);
    }

    /**
     * Unlike the other calls, this one answers with a plain boolean rather than a Result.
     */
    public static boolean refreshTokenExists() {
        return auIdLoginLOLaInternal.getInstance().refreshTokenExists();
    }

    public static Result deleteData() {
        return auIdLoginLOLaInternal.getInstance().deleteData();
    }

    /**
     * Immutable pair of a code and a message, both fixed at construction and exposed only through
     * getters.
     */
    public static class Result {
        private final int code;
        private final String message;

        public Result(int code, String message) {
            this.code = code;
            this.message = message;
        }

        public int getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }
    }

    /**
     * Mutable option holder: every field starts null, and loginHint starts false, until the caller
     * sets it; maxAge is a String, not a number.
     */
    public static class OidcParam {
        public String redirectUri;
        public String prompt;
        public String scope;
        public String cocoaParam;
        public String maxAge;
        public String nonce;
        public boolean loginHint;
    }

    public static class AuthTokenParam {
    }

    public static class ImageButton {
        public String path;
        public int pathType;
        public String version;
    }

    /**
     * Couples a value with a Result; both fields are final.
     */
    public static class SecureString {
        public final String value;
        public final Result result;

        public SecureString(String value, Result result) {
            this.value = value;
            this.result = result;
        }
    }

    public interface OidcCallback {
        void onSuccess(Uri uri);

        void onFailure(Result result);
    }

    public interface AuthTokenCallback {
        /**
         * Success delivers five values at once, with the expiry as a long; failure delivers only a
         * Result.
         */
        void onSuccess(String accessToken, long expiresIn, String idToken, String auoneToken, String auoneUrl);

        void onFailure(Result result);
    }

    public interface PrepareCallback {
        void onFinish(String nonce);
    }

    public interface OnForegroundCallback {
        void onChangeStatus(boolean isForeground);
    }
}
