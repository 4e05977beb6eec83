/*
 * Holds the two-digit API codes and the shared SyncResult and AsyncResult instances the library
 * returns. A result is identified by its source group, resultCode and detailCode, and it carries
 * the user-facing message. AsyncResult's mapping methods choose among the A_* entries, and
 * AsyncResult.fromServerException compares the API codes API_REFRESH_AUTH_TOKEN and
 * API_IMPORT_AST_CREDENTIAL against the apiCode it receives.
 */
package com.lanretix.android.lola.client.result;

public class ResultConstants {
    /**
     * The value of API_INIT, "00", also serves as the source group of the client results below.
     */
    public static final String API_INIT = "00";
    public static final String API_REFRESH_TOKEN_EXISTS = "01";
    public static final String API_REQUEST_AUTHENTICATION = "02";
    public static final String API_GET_AUTH_TOKEN = "03";
    public static final String API_IMPORT_AST_CREDENTIAL = "04";
    public static final String API_REFRESH_AUTH_TOKEN = "05";
    public static final String API_DELETE_DATA = "06";
    public static final String API_GET_IMAGE_BUTTON = "07";
    public static final String API_STORE_SECURE_STRING = "08";
    public static final String API_GET_SECURE_STRING = "09";
    public static final String API_PREPARE_AUTHENTICATION = "10";
    public static final String API_CANCEL_IN_FOREGROUND = "11";
    public static final String API_SECURE_GET_MDN_BY_IP = "51";
    public static final String API_SECURE_VERIFY_APPLICATION = "52";

    /**
     * Synchronous resultCodes run from 0 for success up to 10, apart from the asynchronous codes,
     * which begin at 51.
     */
    public static final SyncResult S_CLIENT_NO_ERROR = new SyncResult(API_INIT, 0, "", "");

    /**
     * Client sync errors mostly carry an empty message; the three setting errors share resultCode
     * 2 and differ only in detail codes "00" to "02".
     */
    public static final SyncResult S_CLIENT_ERR_PARAM = new SyncResult(API_INIT, 1, "", "");
    public static final SyncResult S_CLIENT_ERR_SETTING_00 = new SyncResult(API_INIT, 2, "", "00");
    public static final SyncResult S_CLIENT_ERR_SETTING_01 = new SyncResult(API_INIT, 2, "", "01");
    public static final SyncResult S_CLIENT_ERR_SETTING_02 = new SyncResult(API_INIT, 2, "", "02");
    public static final SyncResult S_CLIENT_ERR_OTHER = new SyncResult(API_INIT, 3, "", "");
    public static final SyncResult S_CLIENT_ILLEGAL_FUNCTION_CALL = new SyncResult(API_INIT, 4, "", "");
    public static final SyncResult S_CLIENT_ALREADY_STARTED = new SyncResult(API_INIT, 5, "", "");
    public static final SyncResult S_CLIENT_NO_SUPPORT_ABI = new SyncResult(API_INIT, 6, "この端末には対応していません。", "");

    /**
     * Secure-layer sync results use source "01". The storage cases share resultCode 9 with detail
     * codes "01" to "05", while the need-clear case has its own resultCode 10 and an empty detail.
     */
    public static final SyncResult S_SECURE_ERR_OTHER = new SyncResult("01", 7, "", "");
    public static final SyncResult S_SECURE_ERR_LINK = new SyncResult("01", 8, "", "");
    public static final SyncResult S_SECURE_STORAGE_CANT_ACCESS = new SyncResult("01", 9, "システムエラーが発生しました。", "01");
    public static final SyncResult S_SECURE_STORAGE_NO_MEMORY = new SyncResult("01", 9, "システムエラーが発生しました。", "02");
    public static final SyncResult S_SECURE_STORAGE_INVALID_APPLICATION = new SyncResult("01", 9, "システムエラーが発生しました。", "03");
    public static final SyncResult S_SECURE_STORAGE_NO_SPACE = new SyncResult("01", 9, "システムエラーが発生しました。", "04");
    public static final SyncResult S_SECURE_STORAGE_INTERNAL = new SyncResult("01", 9, "システムエラーが発生しました。", "05");
    public static final SyncResult S_SECURE_STORAGE_NEED_CLEAR = new SyncResult("01", 10, "システムエラーが発生しました。", "");

    /**
     * Success has resultCode 0 with an empty message and detail code.
     */
    public static final AsyncResult A_SUCCESS = new AsyncResult(API_INIT, 0, "", "");

    /**
     * Client async failures of different kinds share resultCode 51 and are told apart by detail
     * codes "00" to "07". The later client entries use their own resultCodes (53, 54, 57, 58) with
     * detail "00" or empty.
     */
    public static final AsyncResult A_CLIENT_UNEXPECTED = new AsyncResult(API_INIT, 51, "システムエラーが発生しました。", "00");
    public static final AsyncResult A_CLIENT_CUSTOM_TABS_INVALID = new AsyncResult(API_INIT, 51, "Chromeブラウザが無効化されているため、au IDの認証ができません。Chromeブラウザを有効にしてください。", "01");
    public static final AsyncResult A_CLIENT_ERR_OIDC_RES_URI_NULL = new AsyncResult(API_INIT, 51, "システムエラーが発生しました。", "02");
    public static final AsyncResult A_CLIENT_ERR_OIDC_RES_STATE_INVALID = new AsyncResult(API_INIT, 51, "システムエラーが発生しました。", "03");
    public static final AsyncResult A_CLIENT_ERR_OIDC_RES_CODE_INVALID = new AsyncResult(API_INIT, 51, "システムエラーが発生しました。", "04");
    public static final AsyncResult A_CLIENT_ERR_LUNCH_CUSTOM_TABS_FAILED = new AsyncResult(API_INIT, 51, "システムエラーが発生しました。", "05");
    public static final AsyncResult A_CLIENT_ERR_FORCED_CANCEL = new AsyncResult(API_INIT, 51, "ログイン操作がキャンセルされました。", "06");
    public static final AsyncResult A_CLIENT_ERR_LAUNCH_WEB_VIEW_FAILED = new AsyncResult(API_INIT, 51, "システムエラーが発生しました。", "07");
    public static final AsyncResult A_CLIENT_ERR_CONFIG_ONFOREGROUNDCALLBACK_FAILED = new AsyncResult(API_INIT, 58, "システムエラーが発生しました。", "");
    public static final AsyncResult A_CLIENT_ERR_CONNECTION = new AsyncResult(API_INIT, 53, "サーバーに接続できません。ネットワーク通信の設定が ON になっていることをご確認ください。ON になっている場合には、しばらくたってから接続してください。", "00");
    public static final AsyncResult A_CLIENT_USER_CANCEL = new AsyncResult(API_INIT, 54, "ログイン操作がキャンセルされました。", "");
    public static final AsyncResult A_CLIENT_APP_CANCEL = new AsyncResult(API_INIT, 57, "ログイン操作がキャンセルされました。", "");

    /**
     * Secure async results mostly use resultCode 51 with detail codes "00" to "12", chosen by
     * AsyncResult's from* methods. The storage detail codes here ("04" to "08") differ from the
     * sync ones ("01" to "05") for the same causes.
     */
    public static final AsyncResult A_SECURE_UNEXPECTED = new AsyncResult("01", 51, "システムエラーが発生しました。", "00");
    public static final AsyncResult A_SECURE_UNEXPECTED_SERVER_1 = new AsyncResult("01", 51, "システムエラーが発生しました。", "01");
    public static final AsyncResult A_SECURE_UNEXPECTED_SERVER_2 = new AsyncResult("01", 51, "システムエラーが発生しました。", "02");
    public static final AsyncResult A_SECURE_UNEXPECTED_SERVER_3 = new AsyncResult("01", 51, "システムエラーが発生しました。", "03");
    public static final AsyncResult A_SECURE_STORAGE_CANT_ACCESS = new AsyncResult("01", 51, "システムエラーが発生しました。", "04");
    public static final AsyncResult A_SECURE_STORAGE_NO_MEMORY = new AsyncResult("01", 51, "システムエラーが発生しました。", "05");
    public static final AsyncResult A_SECURE_STORAGE_INVALID_APPLICATION = new AsyncResult("01", 51, "システムエラーが発生しました。", "06");
    public static final AsyncResult A_SECURE_STORAGE_NO_SPACE = new AsyncResult("01", 51, "システムエラーが発生しました。", "07");
    public static final AsyncResult A_SECURE_STORAGE_INTERNAL = new AsyncResult("01", 51, "システムエラーが発生しました。", "08");
    public static final AsyncResult A_SECURE_UNEXPECTED_CREATE_JWT1 = new AsyncResult("01", 51, "システムエラーが発生しました。", "09");
    public static final AsyncResult A_SECURE_UNEXPECTED_CREATE_JWT2 = new AsyncResult("01", 51, "システムエラーが発生しました。", "10");
    public static final AsyncResult A_SECURE_UNEXPECTED_INVALID_JSON = new AsyncResult("01", 51, "システムエラーが発生しました。", "11");
    public static final AsyncResult A_SECURE_UNEXPECTED_INTERNAL = new AsyncResult("01", 51, "システムエラーが発生しました。", "12");
    /**
     * Connection-type secure results use resultCode 53: request failures get "00", and
     * UnexpectedServerException status 4 gets "01".
     */
    public static final AsyncResult A_SECURE_ERR_CONNECTION = new AsyncResult("01", 53, "サーバーに接続できません。ネットワーク通信の設定が ON になっていることをご確認ください。ON になっている場合には、しばらくたってから接続してください。", "00");
    public static final AsyncResult A_SECURE_ERR_GET_ASSETLINKS_FAILED = new AsyncResult("01", 53, "サーバーに接続できません。ネットワーク通信の設定が ON になっていることをご確認ください。ON になっている場合には、しばらくたってから接続してください。", "01");
    /**
     * The need-clear storage case and the missing-token case each have their own resultCode, 55
     * and 56, so callers can tell them apart by resultCode alone.
     */
    public static final AsyncResult A_SECURE_STORAGE_NEED_CLEAR = new AsyncResult("01", 55, "システムエラーが発生しました。", "");
    public static final AsyncResult A_SECURE_REFRESH_TOKEN_DOES_NOT_EXIST = new AsyncResult("01", 56, "システムエラーが発生しました。", "");

    /**
     * CCA results use source "02" and empty detail codes. Token-invalid alone has resultCode 52,
     * and the other three share source, resultCode 51 and detail, so only messages separate them.
     * The assertion and expired-parameter entries even share that message.
     */
    public static final AsyncResult A_CCA_ERR_TOKEN_INVALID = new AsyncResult("02", 52, "システムエラーが発生しました。再度ログインしてください。", "");
    public static final AsyncResult A_CCA_ERR_ASSERTION_INVALID = new AsyncResult("02", 51, "時刻が変更されている可能性があります。時刻設定を変更の上再度お試しください。", "");
    public static final AsyncResult A_CCA_ERR_REQUEST_PARAM_EXPIRED = new AsyncResult("02", 51, "時刻が変更されている可能性があります。時刻設定を変更の上再度お試しください。", "");
    public static final AsyncResult A_CCA_ERR_OTHER = new AsyncResult("02", 51, "システムエラーが発生しました。", "");
}
