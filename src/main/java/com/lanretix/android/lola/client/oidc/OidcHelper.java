/*
 * Prepares OIDC calls before they are sent. One method copies a caller's authentication options
 * into the internal OptionParam. The other checks that the OidcParam held by OidcManager carries
 * an authorization code before a token is asked for. Results come back as ResultConstants values.
 */
package com.lanretix.android.lola.client.oidc;

import com.lanretix.android.lola.auIdLoginLOLa;
import com.lanretix.android.lola.client.result.ResultConstants;
import com.lanretix.android.lola.client.result.SyncResult;
import com.lanretix.android.lola.client.util.LogUtil;
import com.lanretix.android.lola.client.util.Util;

public class OidcHelper {

    /**
     * Copies the caller's options into the internal option set; a null param leaves the defaults.
     */
    public static void parseRequestAuthenticationOptionParam(auIdLoginLOLa.OidcParam param, OidcParam.OptionParam op) {
        LogUtil.methodStart("");
        // Fields are copied one by one, nulls included. Fields not listed here keep their earlier
        // values in op, which must not be null when param is set.
        if (param != null) {
            op.redirectUri = param.redirectUri;
            op.prompt = param.prompt;
            op.scope = param.scope;
            op.cocoaParam = param.cocoaParam;
            op.maxAge = param.maxAge;
            op.nonce = param.nonce;
            op.loginHint = param.loginHint;
        }
        LogUtil.methodEnd("");
    }

    /**
     * A token can be requested only after an authentication returned its code.
     */
    public static SyncResult prepareGetAuthToken(auIdLoginLOLa.AuthTokenParam param) {
        LogUtil.methodStart("");
        OidcParam oidcParam = OidcManager.getInstance().getOidcParam();
        // A missing OidcParam and a code rejected by Util.isStringValid both give the illegal-call
        // result. The param argument is not read.
        if (oidcParam == null || !Util.isStringValid(oidcParam.code)) {
            LogUtil.methodEnd("no authorization code");
            return ResultConstants.S_CLIENT_ILLEGAL_FUNCTION_CALL;
        }
        LogUtil.methodEnd("");
        return ResultConstants.S_CLIENT_NO_ERROR;
    }
}
