/*
 * Exposes one process-wide facade that checks arguments and state, then hands each login request
 * to the shared Command object. init must succeed first. It rejects x86 devices, a null context,
 * an invalid clientId, and bad server environment, app links prefix or log settings, and only then
 * calls Command.init. When that returns code 0, the values are copied into Session and initialized
 * is set. Every other public method except getVersion throws IllegalStateException until then, and
 * returns a Result code for bad arguments. All public methods are synchronized on the singleton,
 * so calls run one at a time.
 */
package com.lanretix.android.lola.client;

import android.app.Activity;
import android.content.Context;

import com.lanretix.android.lola.auIdLoginLOLa;
import com.lanretix.android.lola.client.command.Command;
import com.lanretix.android.lola.client.oidc.OidcHelper;
import com.lanretix.android.lola.client.oidc.OidcParam;
import com.lanretix.android.lola.client.result.ResultConstants;
import com.lanretix.android.lola.client.util.LogUtil;
import com.lanretix.android.lola.client.util.Constants;
import com.lanretix.android.lola.client.util.Util;

/**
 * Singleton wrapper whose public methods share one lock, the instance itself, so Session, command
 * and initialized are only touched while that lock is held.
 */
public class auIdLoginLOLaInternal {

    /**
     * Built eagerly in the static block when the class loads, so getInstance only returns the
     * reference and can never see null.
     */
    private static final auIdLoginLOLaInternal INSTANCE;

    static {
        INSTANCE = new auIdLoginLOLaInternal();
    }

    /**
     * Becomes true only after a Command.init call returns code 0 and is never reset to false by
     * the code here.
     */
    private boolean initialized = false;
    /**
     * Assigned in init before Command.init reports its result, so it can be non-null even while
     * initialized is still false.
     */
    private Command command;
    /**
     * Filled only on a successful init and read by the request methods, so they reuse the
     * init-time settings instead of taking them again.
     */
    private final Session session;

    private auIdLoginLOLaInternal() {
        session = new Session();
    }

    public static synchronized auIdLoginLOLaInternal getInstance() {
        return INSTANCE;
    }

    public synchronized auIdLoginLOLa.Result cancelInForeground() {

        LogUtil.methodStart("");

        if (!initialized) {
            LogUtil.methodEnd("auIdLoginLola is not initialized");
            throw new IllegalStateException("auIdLoginLola is not initialized");
        }

        auIdLoginLOLa.Result result = command.cancelInForeground();

        LogUtil.methodEnd("");

        return result;
    }

    public synchronized auIdLoginLOLa.Result deleteData() {

        LogUtil.methodStart("");

        if (!initialized) {
            LogUtil.methodEnd("auIdLoginLola is not initialized");
            throw new IllegalStateException("auIdLoginLola is not initialized");
        }

        auIdLoginLOLa.Result result = command.deleteData();

        LogUtil.methodEnd("");

        return result;
    }

    /**
     * authTokenParam is not checked here and is passed through as given, possibly null.
     */
    public synchronized auIdLoginLOLa.Result getAuthToken(auIdLoginLOLa.AuthTokenParam authTokenParam, auIdLoginLOLa.AuthTokenCallback callback) {

        LogUtil.methodStart("");

        if (!initialized) {
            LogUtil.methodEnd("auIdLoginLola is not initialized");
            throw new IllegalStateException("auIdLoginLola is not initialized");
        }

        if (callback == null) {
            LogUtil.methodEnd("callback is null");
            return ResultConstants.S_CLIENT_ERR_PARAM.convertToResult("03");
        }

        auIdLoginLOLa.Result result = command.getAuthToken(authTokenParam, callback);

        LogUtil.methodEnd("");

        return result;
    }

    public synchronized auIdLoginLOLa.ImageButton getImageButton() {

        LogUtil.methodStart("");

        if (!initialized) {
            LogUtil.methodEnd("auIdLoginLola is not initialized");
            throw new IllegalStateException("auIdLoginLola is not initialized");
        }

        // Uses the context saved by init, which is the caller's own context, while Command
        // received the application context.
        auIdLoginLOLa.ImageButton imageButton = command.getImageButton(session.context, session.serverEnv);

        LogUtil.methodEnd("");

        return imageButton;
    }

    public synchronized auIdLoginLOLa.SecureString getSecureString() {

        LogUtil.methodStart("");

        if (!initialized) {
            LogUtil.methodEnd("auIdLoginLola is not initialized");
            throw new IllegalStateException("auIdLoginLola is not initialized");
        }

        auIdLoginLOLa.SecureString secureString = command.getSecureString();

        LogUtil.methodEnd("");

        return secureString;
    }

    /**
     * Needs no initialization and touches no state, so init can log it before any check runs.
     */
    public synchronized String getVersion() {

        String version = "03" + "." + "00" + "." + "00" + "a";

        return version;
    }

    public synchronized auIdLoginLOLa.Result importAstCredential(String accessToken, String idToken, auIdLoginLOLa.AuthTokenCallback callback) {

        LogUtil.methodStart("");

        if (!initialized) {
            LogUtil.methodEnd("auIdLoginLola is not initialized");
            throw new IllegalStateException("auIdLoginLola is not initialized");
        }

        // All three argument checks return the same result code, so a caller cannot tell from the
        // Result which argument was rejected.
        if (!Util.isStringValid(accessToken)) {
            LogUtil.methodEnd("tokeType is invalid");
            return ResultConstants.S_CLIENT_ERR_PARAM.convertToResult("04");
        }

        if (!Util.isStringValid(idToken)) {
            LogUtil.methodEnd("token is invalid");
            return ResultConstants.S_CLIENT_ERR_PARAM.convertToResult("04");
        }

        if (callback == null) {
            LogUtil.methodEnd("callback is null");
            return ResultConstants.S_CLIENT_ERR_PARAM.convertToResult("04");
        }

        auIdLoginLOLa.Result result = command.importAstCredential(accessToken, idToken, callback);

        LogUtil.methodEnd("");

        return result;
    }

    /**
     * Checks run in a fixed order and stop at the first failure: ABI, context, clientId, server
     * environment, prefix, log setting. An x86 device is therefore reported even when the other
     * arguments are also invalid.
     */
    public synchronized auIdLoginLOLa.Result init(Context context, String clientId) {

        LogUtil.methodStart("lolaVersion=" + getVersion());

        if (Util.isX86Abi()) {
            LogUtil.methodEnd("x86 device");
            return ResultConstants.S_CLIENT_NO_SUPPORT_ABI.convertToResult("00");
        }

        if (context == null) {
            LogUtil.methodEnd("context is null");
            return ResultConstants.S_CLIENT_ERR_PARAM.convertToResult("00");
        }

        if (!Util.isStringValid(clientId)) {
            LogUtil.methodEnd("clientId is invalid");
            return ResultConstants.S_CLIENT_ERR_PARAM.convertToResult("00");
        }

        // The environment name comes from the context through Util, not from the caller, so a bad
        // value is a setting error rather than a parameter error.
        String severEnv = Util.getServerEnv(context);

        if (!isServerEnvValid(severEnv)) {
            LogUtil.methodEnd("severEnv settings is invalid");
            return ResultConstants.S_CLIENT_ERR_SETTING_00.convertToResult("00");
        }

        String appLinksPrefix = Util.getAppLinksPrefix(context);

        // Repeats the environment check inside isEnvAndPrefixValid, then requires the prefix to
        // match that environment.
        if (!isEnvAndPrefixValid(severEnv, appLinksPrefix)) {
            LogUtil.methodEnd("app links prefix settings is invalid");
            return ResultConstants.S_CLIENT_ERR_SETTING_01.convertToResult("00");
        }

        if (!LogUtil.isLogSettingValid(severEnv)) {
            return ResultConstants.S_CLIENT_ERR_SETTING_02.convertToResult("00");
        }

        String userAgent = Util.getUserAgent(context.getPackageName());
        LogUtil.release_e("UserAgent=" + userAgent);

        command = Command.getInstance();
        // Command gets the application context, which is not bound to one Activity's lifetime.
        auIdLoginLOLa.Result result = command.init(context.getApplicationContext(), clientId, userAgent, severEnv);

        // Only code 0 counts as success. On any other code, Session and initialized keep whatever
        // an earlier successful init stored.
        if (result.getCode() == 0) {
            session.clientId = clientId;
            session.serverEnv = severEnv;
            session.appLinksPrefix = appLinksPrefix;
            // The app links id is the calling app's package name, read here rather than passed in.
            session.appLinksId = context.getPackageName();
            session.context = context;

            initialized = true;

            LogUtil.release_e("clientId=" + clientId + " serverEnv=" + severEnv + " appLinksPrefix=" + appLinksPrefix + " appLinksId=" + session.appLinksId);
        }

        LogUtil.methodEnd("");

        return result;
    }

    public synchronized auIdLoginLOLa.Result prepareForAuthentication(auIdLoginLOLa.OidcParam optionParam, int validTime, auIdLoginLOLa.PrepareCallback callback) {

        LogUtil.methodStart("");

        if (!initialized) {
            LogUtil.methodEnd("auIdLoginLola is not initialized");
            throw new IllegalStateException("auIdLoginLola is not initialized");
        }

        // Only negative values are rejected, so 0 is passed on to Command unchanged.
        if (validTime < 0) {
            LogUtil.methodEnd("validTime is not positive number");
            return ResultConstants.S_CLIENT_ERR_PARAM.convertToResult("10");
        }

        if (callback == null) {
            LogUtil.methodEnd("callback is null");
            return ResultConstants.S_CLIENT_ERR_PARAM.convertToResult("10");
        }

        // Each call gets a new OptionParam filled from the caller's options, so no option carries
        // over from an earlier request.
        OidcParam.OptionParam op = new OidcParam.OptionParam();
        OidcHelper.parseRequestAuthenticationOptionParam(optionParam, op);

        // These are written after parsing, so the init-time session values replace whatever the
        // parse step set in these fields.
        op.serverEnv = session.serverEnv;
        op.appLinksPrefix = session.appLinksPrefix;
        op.appLinksId = session.appLinksId;

        auIdLoginLOLa.Result result = command.prepareForAuthentication(session.context, op, validTime, callback);

        LogUtil.methodEnd("");

        return result;
    }

    public synchronized auIdLoginLOLa.Result refreshAuthToken(auIdLoginLOLa.AuthTokenCallback callback) {

        LogUtil.methodStart("");

        if (!initialized) {
            LogUtil.methodEnd("auIdLoginLola is not initialized");
            throw new IllegalStateException("auIdLoginLola is not initialized");
        }

        if (callback == null) {
            LogUtil.methodEnd("callback is null");
            return ResultConstants.S_CLIENT_ERR_PARAM.convertToResult("05");
        }

        auIdLoginLOLa.Result result = command.refreshAuthToken(callback);

        LogUtil.methodEnd("");

        return result;
    }

    public synchronized boolean refreshTokenExists() {

        LogUtil.methodStart("");

        if (!initialized) {
            LogUtil.methodEnd("auIdLoginLola is not initialized");
            throw new IllegalStateException("auIdLoginLola is not initialized");
        }

        boolean exists = command.refreshTokenExists();

        LogUtil.methodEnd(String.valueOf(exists));

        return exists;
    }

    /**
     * onForegroundCallback is not null-checked and is passed on as given; only activity and
     * callback are required.
     */
    public synchronized auIdLoginLOLa.Result requestAuthentication(Activity activity, auIdLoginLOLa.OidcParam optionParam, auIdLoginLOLa.OidcCallback callback, auIdLoginLOLa.OnForegroundCallback onForegroundCallback) {

        LogUtil.methodStart("");


        if (!initialized) {
            LogUtil.methodEnd("auIdLoginLola is not initialized");
            throw new IllegalStateException("auIdLoginLola is not initialized");
        }

        if (activity == null) {
            LogUtil.methodEnd("activity is null");
            return ResultConstants.S_CLIENT_ERR_PARAM.convertToResult("02");
        }

        if (callback == null) {
            LogUtil.methodEnd("callback is null");
            return ResultConstants.S_CLIENT_ERR_PARAM.convertToResult("02");
        }

        OidcParam.OptionParam op = new OidcParam.OptionParam();
        OidcHelper.parseRequestAuthenticationOptionParam(optionParam, op);

        // clientId comes from the session set at init, not from the caller.
        auIdLoginLOLa.Result result = doRequestAuthentication(activity, session.clientId, op, callback, onForegroundCallback);

        LogUtil.methodEnd("");

        return result;
    }

    public synchronized auIdLoginLOLa.Result requestAuthenticationWithCustomUrl(Activity activity, auIdLoginLOLa.OidcParam optionParam, String customUrl, auIdLoginLOLa.OidcCallback callback, auIdLoginLOLa.OnForegroundCallback onForegroundCallback) {

        LogUtil.methodStart("");

        if (!initialized) {
            LogUtil.methodEnd("auIdLoginLola is not initialized");
            throw new IllegalStateException("auIdLoginLola is not initialized");
        }

        if (activity == null) {
            LogUtil.methodEnd("activity is null");
            return ResultConstants.S_CLIENT_ERR_PARAM.convertToResult("02");
        }

        if (callback == null) {
            LogUtil.methodEnd("callback is null");
            return ResultConstants.S_CLIENT_ERR_PARAM.convertToResult("02");
        }

        if (!Util.isStringValid(customUrl)) {
            LogUtil.methodEnd("customUrl is " + customUrl);
            return ResultConstants.S_CLIENT_ERR_PARAM.convertToResult("02");
        }

        OidcParam.OptionParam op = new OidcParam.OptionParam();
        OidcHelper.parseRequestAuthenticationOptionParam(optionParam, op);

        // Set after parsing, so the custom URL replaces any customUrl the parse step wrote into
        // op.
        op.customUrl = customUrl;

        auIdLoginLOLa.Result result = doRequestAuthentication(activity, session.clientId, op, callback, onForegroundCallback);

        LogUtil.methodEnd("");

        return result;
    }

    public synchronized auIdLoginLOLa.Result storeSecureString(String secureString) {

        LogUtil.methodStart("");

        if (!initialized) {
            LogUtil.methodEnd("auIdLoginLola is not initialized");
            throw new IllegalStateException("auIdLoginLola is not initialized");
        }

        // A null value is rejected, but an empty string passes both checks because its byte length
        // is 0.
        if (secureString == null) {
            LogUtil.methodEnd("data is null");
            return ResultConstants.S_CLIENT_ERR_PARAM.convertToResult("08");
        }

        // The limit counts encoded bytes, not characters. With Android's default UTF-8, 4000
        // three-byte characters give 12000 bytes and pass, while 4001 give 12003 and are rejected.
        if (secureString.getBytes().length > 12000) {
            LogUtil.methodEnd("data is too long");
            return ResultConstants.S_CLIENT_ERR_PARAM.convertToResult("08");
        }

        auIdLoginLOLa.Result result = command.storeSecureString(secureString);

        LogUtil.methodEnd("");

        return result;
    }

    /**
     * Has no initialized check of its own. It relies on its two synchronized callers having
     * checked it, and it runs under their lock.
     */
    private auIdLoginLOLa.Result doRequestAuthentication(Activity activity, String clientId, OidcParam.OptionParam optionParam, auIdLoginLOLa.OidcCallback callback, auIdLoginLOLa.OnForegroundCallback onForegroundCallback) {

        LogUtil.methodStart("");

        // Overwrites the routing fields of the caller-built OptionParam with session values just
        // before the hand-off to Command.
        optionParam.serverEnv = session.serverEnv;
        optionParam.appLinksPrefix = session.appLinksPrefix;
        optionParam.appLinksId = session.appLinksId;

        auIdLoginLOLa.Result result = command.requestAuthentication(activity, clientId, optionParam, callback, onForegroundCallback);

        LogUtil.methodEnd("");

        return result;
    }

    /**
     * Valid only when the name is a member of Constants.SERVER_ENV_LIST, so the list alone decides
     * which environments init accepts.
     */
    private boolean isServerEnvValid(String serverEnv) {

        LogUtil.methodStart("");

        boolean valid = false;

        if (Constants.SERVER_ENV_LIST.contains(serverEnv)) {
            valid = true;
        }

        LogUtil.methodEnd(String.valueOf(valid));

        return valid;
    }

    /**
     * Requires both values to be listed and then pairs them. Traced: "release" with "" gives true,
     * "release" with "test." gives false, and any other listed environment with "" gives false.
     */
    private boolean isEnvAndPrefixValid(String severEnv, String appLinkPrefix) {

        LogUtil.methodStart("");

        if (!Constants.SERVER_ENV_LIST.contains(severEnv)) {
            LogUtil.methodEnd("");
            return false;
        }

        if (!Constants.APP_LINKS_PREFIX_LIST.contains(appLinkPrefix)) {
            LogUtil.methodEnd("");
            return false;
        }

        boolean valid;

        // release uses no prefix, every other environment uses "test."
        if (severEnv.equals("release")) {
            // Reached only after both membership checks have passed, so appLinkPrefix here is one
            // of the listed prefixes.
            valid = appLinkPrefix.equals("");
        } else {
            valid = appLinkPrefix.equals("test.");
        }

        LogUtil.methodEnd(String.valueOf(valid));

        return valid;
    }

    /**
     * Plain holder with no locking of its own; its fields are written only in init and read only
     * from synchronized methods of the enclosing singleton.
     */
    private static class Session {
        String clientId;
        String serverEnv;
        String appLinksPrefix;
        String appLinksId;
        Context context;
    }
}
