/*
 * Wraps the secure core, and the API object it builds, behind one instance created at class load,
 * and turns each thrown LOLaException into a result value instead of letting it escape. Callers
 * run init first: it picks the environment from a manifest name, initializes the core and builds
 * the API object from the client credentials. Each method that needs that object checks it first
 * and backs out with an error value, false or nothing when it is missing. Failures are mapped
 * through SyncResult or AsyncResult under a two-digit function id per operation, and token calls
 * repackage each response into a TokenInfo.
 */
package com.lanretix.android.lola.client.wrapper;

import android.content.Context;
import android.net.Network;

import com.lanretix.android.lola.auIdLoginLOLa;
import com.lanretix.android.lola.client.oidc.OidcManager;
import com.lanretix.android.lola.client.oidc.OidcParam;
import com.lanretix.android.lola.client.result.AsyncResult;
import com.lanretix.android.lola.client.result.ResultConstants;
import com.lanretix.android.lola.client.result.SyncResult;
import com.lanretix.android.lola.client.util.LogUtil;
import com.lanretix.android.lola.client.util.Util;
import com.lanretix.android.lola.secure.ImportParam;
import com.lanretix.android.lola.secure.LOLaApi;
import com.lanretix.android.lola.secure.LOLaCore;
import com.lanretix.android.lola.secure.RequestObjectParam;
import com.lanretix.android.lola.secure.TokenRequestParam;
import com.lanretix.android.lola.secure.TokenResponse;
import com.lanretix.android.lola.secure.exception.LOLaException;
import com.lanretix.android.lola.secure.exception.ServerException;

import java.util.HashMap;
import java.util.Map;

public class SecureWrapper {
    /**
     * Fixed at construction from the core's own singleton, while lolaApi stays null until init
     * builds it.
     */
    private final LOLaCore core;
    private LOLaApi lolaApi;

    /**
     * Maps the manifest environment names to core environments; the "release" key is also the
     * fallback that Util.getValueFromServerEnv looks for.
     */
    private static final Map<String, Object> envByName = new HashMap<>();
    static {
        envByName.put("release", LOLaCore.Env.Release);
        envByName.put("test_k1", LOLaCore.Env.K1);
        envByName.put("test_k3", LOLaCore.Env.K3);
    }

    private SecureWrapper() {
        this.core = LOLaCore.getInstance();
    }

    /**
     * Created when the class loads, so the core singleton is fetched then and every caller shares
     * the same lolaApi.
     */
    private static final SecureWrapper instance = new SecureWrapper();

    public static SecureWrapper getInstance() {
        return instance;
    }

    /**
     * Unknown names resolve through the "release" entry, e.g. "test_k3" gives K3 and "staging"
     * gives Release. The entries are not Strings, so the server rewrite in Util leaves them
     * unchanged, and the null check covers a map without that entry.
     */
    private LOLaCore.Env resolveEnv(String aLOLa_aEnvFromManifest) {
        LOLaCore.Env env = (LOLaCore.Env) Util.getValueFromServerEnv(envByName, aLOLa_aEnvFromManifest);
        if (env == null) {
            env = LOLaCore.Env.Release;
        }

        return env;
    }

    /**
     * Order matters: the core must be initialized for the chosen environment before buildApi runs.
     * If either call throws, lolaApi keeps its earlier value (null on a first call) and the
     * exception's mapped result is returned.
     */
    public SyncResult init(Context context, String clientId, String clientSecret, String aLOLa_aEnvFromManifest) {
        LogUtil.methodStart("");
        try {
            LOLaCore.Env secureInitEnv = resolveEnv(aLOLa_aEnvFromManifest);
            core.initialize(context, secureInitEnv);
            LogUtil.i("Secure Module version " + core.getVersion());
            LogUtil.release_e("Secure version=" + core.getVersion());
            this.lolaApi = core.buildApi(clientId, clientSecret);
            LogUtil.methodEnd("");
            return ResultConstants.S_CLIENT_NO_ERROR;
        } catch (LOLaException e) {
            LogUtil.e(e.getMessage());
            SyncResult result = SyncResult.getResultFromLOLaException(e);
            LogUtil.methodEnd("LOLaException");
            return result;
        }
    }

    /**
     * Works on the core directly, so it runs even before init has built lolaApi.
     */
    public SyncResult clearAllCache() {
        LogUtil.methodStart("");
        try {
            core.clearAllCache();
            LogUtil.methodEnd("");
            return ResultConstants.S_CLIENT_NO_ERROR;
        } catch (LOLaException e) {
            LogUtil.e(e.getMessage());
            SyncResult result = SyncResult.getResultFromLOLaException(e);
            LogUtil.methodEnd("");
            return result;
        }
    }

    /**
     * Returns quietly when lolaApi is missing, and core failures are logged and swallowed, so
     * callers get no signal either way.
     */
    synchronized public void clearCachedMdn() {
        LogUtil.methodStart("");
        try {
            if(lolaApi == null) {
                LogUtil.e("lolaApi == null");
                return;
            }
            lolaApi.clearCachedMdn();
            LogUtil.methodEnd("");
        } catch (LOLaException e) {
            LogUtil.e(e.getMessage());
            LogUtil.printStackTrace(e);
            LogUtil.methodEnd("LOLaException");
        }
    }

    /**
     * Returns the empty string when the core throws.
     */
    public String getHostName() {
        LogUtil.methodStart("");
        String hostName = "";
        try {
            hostName = core.getHostName();
            LogUtil.methodEnd("hostName=" + hostName);
            return hostName;
        } catch (LOLaException e) {
            LogUtil.e(e.getMessage());
            LogUtil.printStackTrace(e);
            LogUtil.methodEnd("LOLaException");
            return hostName;
        }
    }

    /**
     * Exchanges the given token for a new token set. Failures carry function id "04", and a
     * missing lolaApi gives the unexpected-client result.
     */
    public ApiResult importTokenFromAST(String tokenValue, String tokenType) {
        LogUtil.methodStart("Type=" + tokenType);
        try {
            if(lolaApi == null) {
                return new ApiResult(ResultConstants.A_CLIENT_UNEXPECTED);
            }

            LogUtil.i("CCA OIDC_TOKEN_REFRESH_AU_REQ importTokenFromAST");
            ImportParam param = new ImportParam(tokenValue, tokenType);
            TokenResponse res = lolaApi.importTokenFromAST(param);
            TokenInfo tokenInfo = new TokenInfo(res.getAccessToken(), res.getExpiresIn(), res.getIdToken(), res.getAuoneToken(), res.getAuoneUrl());
            LogUtil.methodEnd("");
            return new ApiResult(tokenInfo);
        } catch (LOLaException e) {
            LogUtil.e(e.getMessage());
            LogUtil.printStackTrace(e);
            LogUtil.methodEnd("LOLaException");
            return new ApiResult(e, "04");
        }
    }

    public ApiResult getAuthToken() {

        LogUtil.methodStart("");
        try {
            if(lolaApi == null) {
                return new ApiResult(ResultConstants.A_CLIENT_UNEXPECTED);
            }

            // The authorization values come from the OIDC manager's stored parameters, which must
            // be set before this call.
            OidcParam oidcParam = OidcManager.getInstance().getOidcParam();
            if(oidcParam == null) {
                LogUtil.e("OidcParam is null");
                return new ApiResult(ResultConstants.A_CLIENT_UNEXPECTED);
            }

            String code = oidcParam.code;
            String redirectUri = oidcParam.redirectUri;
            String codeVerifier = oidcParam.codeVerifier;
            LogUtil.i("redirectUri=" + redirectUri);

            // The code, redirect URI and code verifier must all be non-empty, or no request is
            // sent.
            if(!Util.isStringValid(code) || !Util.isStringValid(redirectUri) || !Util.isStringValid(codeVerifier)) {
                LogUtil.methodEnd("invalid param");
                return new ApiResult(ResultConstants.A_CLIENT_UNEXPECTED);
            }

            LogUtil.i("CCA OIDC_TOKEN_AU_REQ");
            TokenRequestParam param = new TokenRequestParam(code, redirectUri, codeVerifier);
            TokenResponse res = lolaApi.getAuthToken(param);
            TokenInfo tokenInfo = new TokenInfo(res.getAccessToken(), res.getExpiresIn(), res.getIdToken(), res.getAuoneToken(), res.getAuoneUrl());
            LogUtil.methodEnd("");
            return new ApiResult(tokenInfo);
        } catch (LOLaException e) {
            LogUtil.printStackTrace(e);
            LogUtil.methodEnd("LOLaException");
            // Failures here are tagged with function id "03".
            return new ApiResult(e, "03");
        }
    }

    public ApiResult refreshAuthToken() {
        LogUtil.methodStart("");
        try {
            if(lolaApi == null) {
                return new ApiResult(ResultConstants.A_CLIENT_UNEXPECTED);
            }
            LogUtil.i("CCA OIDC_TOKEN_REFRESH_AU_REQ refreshAuthToken");
            // Takes no input here; failures carry function id "05".
            TokenResponse res = lolaApi.refreshAuthToken();
            TokenInfo tokenInfo = new TokenInfo(res.getAccessToken(), res.getExpiresIn(), res.getIdToken(), res.getAuoneToken(), res.getAuoneUrl());
            LogUtil.methodEnd("");
            return new ApiResult(tokenInfo);
        } catch (LOLaException e) {
            LogUtil.e(e.getMessage());
            LogUtil.printStackTrace(e);
            LogUtil.methodEnd("LOLaException");
            return new ApiResult(e, "05");
        }
    }

    public ApiResult getMdnByIP(Network network) {
        LogUtil.methodStart("");
        try {
            if(lolaApi == null) {
                return new ApiResult(ResultConstants.A_CLIENT_UNEXPECTED);
            }
            // Success carries no token info, so only asyncResult matters; failures use function id
            // "51".
            lolaApi.getMdnByIP(network);
            LogUtil.methodEnd("");
            return new ApiResult();
        } catch (LOLaException e) {
            LogUtil.e(e.getMessage());
            LogUtil.printStackTrace(e);
            LogUtil.methodEnd("LOLaException");
            return new ApiResult(e, "51");
        }
    }

    public auIdLoginLOLa.SecureString getSecureString() {
        LogUtil.methodStart("");
        try {
            if(lolaApi == null) {
                // Both outcomes are rendered under function id "09"; without lolaApi the value is
                // null and the result is the generic client error.
                return new auIdLoginLOLa.SecureString(null, ResultConstants.S_CLIENT_ERR_OTHER.convertToResult("09"));
            }

            auIdLoginLOLa.SecureString secureStringResult = new auIdLoginLOLa.SecureString(lolaApi.getSecureString(), ResultConstants.S_CLIENT_NO_ERROR.convertToResult("09"));
            LogUtil.methodEnd("");
            return secureStringResult;
        } catch (LOLaException e) {
            LogUtil.e(e.getMessage());
            LogUtil.methodEnd("");
            SyncResult result = SyncResult.getResultFromLOLaException(e);
            return new auIdLoginLOLa.SecureString(null, result.convertToResult("09"));
        }
    }

    /**
     * Reports a missing lolaApi as the generic client error, not the unexpected result that the
     * ApiResult methods use.
     */
    public SyncResult storeSecureString(String secureString) {
        LogUtil.methodStart("");

        try {
            if(lolaApi == null) {
                return ResultConstants.S_CLIENT_ERR_OTHER;
            }

            lolaApi.storeSecureString(secureString);
            LogUtil.methodEnd("");
            return ResultConstants.S_CLIENT_NO_ERROR;
        } catch (LOLaException e) {
            LogUtil.e(e.getMessage());
            SyncResult result = SyncResult.getResultFromLOLaException(e);
            LogUtil.methodEnd("");
            return result;
        }
    }

    public ApiResult verifyApplication() {
        LogUtil.methodStart("");
        try {
            if(lolaApi == null) {
                return new ApiResult(ResultConstants.A_CLIENT_UNEXPECTED);
            }

            // Failures carry function id "52".
            lolaApi.verifyApplication();
            LogUtil.methodEnd("");
            return new ApiResult();
        } catch (LOLaException e) {
            LogUtil.e(e.getMessage());
            LogUtil.printStackTrace(e);
            LogUtil.methodEnd("LOLaException");
            return new ApiResult(e, "52");
        }
    }

    /**
     * A false result covers no refresh token, a missing lolaApi and a thrown exception alike.
     */
    public boolean hasRefreshToken() {
        LogUtil.methodStart("");
        boolean res = false;
        try {
            if (lolaApi == null) {
                return false;
            }
            res = lolaApi.hasRefreshToken();

            LogUtil.methodEnd(String.valueOf(res));
        } catch (LOLaException e) {
            LogUtil.e(e.getMessage());
            LogUtil.printStackTrace(e);
            LogUtil.methodEnd("LOLaException");
            return false;
        }

        return res;
    }

    /**
     * Success results hold A_SUCCESS. Failure results hold the mapped AsyncResult and, for a
     * ServerException only, its server error code in ccaErrCode, which otherwise stays null.
     */
    public static class ApiResult {
        public TokenInfo tokenInfo;
        public AsyncResult asyncResult;
        public String ccaErrCode;

        /**
         * All other constructors funnel here, and tokenInfo is null unless a token call succeeded.
         */
        private ApiResult(TokenInfo tokenInfo, AsyncResult asyncResult, LOLaException secureException) {
            this.tokenInfo = tokenInfo;
            this.asyncResult = asyncResult;
            if(secureException instanceof ServerException) {
                this.ccaErrCode = ((ServerException)secureException).getErrorCode();
            }
        }

        /**
         * Success without a token, used by calls that return nothing.
         */
        ApiResult() {
            this(null, ResultConstants.A_SUCCESS, null);
        }

        ApiResult(TokenInfo tokenInfo) {
            this(tokenInfo, ResultConstants.A_SUCCESS, null);
        }

        ApiResult(AsyncResult asyncResult) {
            this(null, asyncResult, null);
        }

        /**
         * Builds the failure result from the exception and function id, and keeps the exception so
         * its server code can be extracted.
         */
        ApiResult(LOLaException secureException, String functionId) {
            this(null, AsyncResult.getResultFromLOLaException(secureException, functionId), secureException);
        }
    }

    /**
     * Pairs a request-object outcome with its assertion, which is empty unless creation succeeded.
     */
    public static class JwtInfo {
        public AsyncResult asyncResult;
        public String assertion;

        JwtInfo(AsyncResult asyncResult, String assertion) {
            this.asyncResult = asyncResult;
            this.assertion = assertion;
        }
    }

    public static class TokenInfo {
        public String access_token;
        public String id_token;
        public long expires_in;
        public String auone_token;
        public String auone_url;

        /**
         * Replaces null or empty strings with "", so readers of TokenInfo never see null token
         * fields.
         */
        private String validOrEmpty(String value) {
            return !Util.isStringValid(value) ? "" : value;
        }

        /**
         * The parameter order puts expires_in second, unlike the field order; the callers above
         * pass the response getters in that order.
         */
        TokenInfo(String access_token, long expires_in, String id_token, String auone_token, String auone_url) {
            this.access_token = this.validOrEmpty(access_token);
            this.expires_in = expires_in;
            this.id_token = this.validOrEmpty(id_token);
            this.auone_token = this.validOrEmpty(auone_token);
            this.auone_url = this.validOrEmpty(auone_url);
        }
    }

    /**
     * jwt starts empty, so every failure path returns "" as the assertion, and core failures map
     * under function id "02".
     */
    public JwtInfo createRequestObject(RequestObjectParam param, int state) {
        String jwt = "";
        LogUtil.methodStart("");
        try {
            if(lolaApi == null) {
                return new JwtInfo(ResultConstants.A_CLIENT_UNEXPECTED, jwt);
            }

            jwt = lolaApi.createRequestObject(param, state);
            LogUtil.methodEnd("assertion=" + jwt);
            return new JwtInfo(ResultConstants.A_SUCCESS, jwt);
        } catch (LOLaException e) {
            LogUtil.e(e.getMessage());
            LogUtil.printStackTrace(e);
            LogUtil.methodEnd("LOLaException");
            return new JwtInfo(AsyncResult.getResultFromLOLaException(e, "02"), jwt);
        }
    }
}
