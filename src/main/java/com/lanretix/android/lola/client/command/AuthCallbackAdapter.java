/*
 * Turns OidcManager's authentication callback into a Command result: success becomes A_SUCCESS
 * with call ID "02" plus the returned Uri, and failure converts the manager's result with its CCA
 * error type and code and passes a null Uri. Both paths go through Command.callOidcResult.
 */
package com.lanretix.android.lola.client.command;

import android.net.Uri;

import com.lanretix.android.lola.auIdLoginLOLa;
import com.lanretix.android.lola.client.oidc.OidcManager;
import com.lanretix.android.lola.client.result.ResultConstants;
import com.lanretix.android.lola.client.util.LogUtil;

class AuthCallbackAdapter implements OidcManager.Callback {
    /**
     * Supplies the command instance and the caller's OIDC callback that results are forwarded to.
     */
    final AuthenticationRunnable runnable;

    AuthCallbackAdapter(AuthenticationRunnable r) {
        this.runnable = r;
    }

    @Override
    public void onSuccess(Uri uri) {
        LogUtil.methodStart("");
        final auIdLoginLOLa.Result result = ResultConstants.A_SUCCESS.convertToResult("02");
        Command.callOidcResult(runnable.command, runnable.callback, result, uri);
        LogUtil.methodEnd("");
    }

    @Override
    public void onFailure(OidcManager.OidcFailureResult result) {
        LogUtil.methodStart("");
        final auIdLoginLOLa.Result clientAppApiResult = result.result.convertToResult("02", result.ccaErrType, result.ccaErrCode);
        Command.callOidcResult(runnable.command, runnable.callback, clientAppApiResult, null);
        LogUtil.methodEnd("");
    }
}
