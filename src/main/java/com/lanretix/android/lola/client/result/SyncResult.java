/*
 * Holds one synchronous outcome (category, numeric code, function name and detail code) and maps
 * core exceptions to shared result constants. getResultFromLOLaException picks the constant by
 * exception type and code. convertToResult then renders a chosen outcome into the public Result,
 * pairing its numeric code with a message built by ResultHelper.
 */
package com.lanretix.android.lola.client.result;

import androidx.annotation.NonNull;

import com.lanretix.android.lola.auIdLoginLOLa;
import com.lanretix.android.lola.client.util.LogUtil;
import com.lanretix.android.lola.secure.exception.LOLaException;
import com.lanretix.android.lola.secure.exception.SecureStorageException;
import com.lanretix.android.lola.secure.exception.UnexpectedException;

/**
 * Instances are immutable, and the constructor is package-private, so outside this package the
 * values come only from the constants or the exception mapping.
 */
public class SyncResult {
    private final String functionName;
    private final String category;
    private final int errorCode;
    private final String detailCode;

    SyncResult(String category, int errorCode, String functionName, String detailCode) {
        this.category = category;
        this.errorCode = errorCode;
        this.functionName = functionName;
        this.detailCode = detailCode;
    }

    /**
     * Callers must pass a SecureStorageException, or the cast throws. Storage codes 1 to 5 each
     * get their own constant, and any other code falls to the internal-storage result.
     */
    private static SyncResult mapSecureStorageError(LOLaException e) {
        final SyncResult result;
        final int errCode = ((SecureStorageException) e).getErrorCode();
        LogUtil.i("errorCode=" + errCode);
        switch (errCode) {
            case 1:
                result = ResultConstants.S_SECURE_STORAGE_CANT_ACCESS;
                break;
            case 2:
                result = ResultConstants.S_SECURE_STORAGE_NO_MEMORY;
                break;
            case 3:
                result = ResultConstants.S_SECURE_STORAGE_NEED_CLEAR;
                break;
            case 4:
                result = ResultConstants.S_SECURE_STORAGE_INVALID_APPLICATION;
                break;
            case 5:
                result = ResultConstants.S_SECURE_STORAGE_NO_SPACE;
                break;
            default:
                result = ResultConstants.S_SECURE_STORAGE_INTERNAL;
                break;
        }

        return result;
    }

    public static SyncResult getResultFromLOLaException(@NonNull LOLaException e) {
        LogUtil.methodStart("");
        // Any exception not matched below, including an UnexpectedException whose code is not 1,
        // keeps this generic secure error.
        SyncResult result = ResultConstants.S_SECURE_ERR_OTHER;
        if (e instanceof UnexpectedException) {
            int linkErrCode = ((UnexpectedException) e).getCode();
            // code 1 means a link error
            if (linkErrCode == 1) {
                LogUtil.i("Link Error");
                result = ResultConstants.S_SECURE_ERR_LINK;
            }
        } else if (e instanceof SecureStorageException) {
            result = mapSecureStorageError(e);
        }
        LogUtil.methodEnd("");
        return result;
    }

    public auIdLoginLOLa.Result convertToResult(String clientFunction) {
        LogUtil.methodStart("");
        String message = "";
        // The caller's function id becomes the API part of the code, e.g. clientFunction "09",
        // category "S", errorCode 3 and detail "01" give "LOLA09S0301".
        String lolaErrCode = ResultHelper.buildLolaErrorCode(clientFunction, category, errorCode, detailCode);
        // With an empty function name the message stays empty; otherwise it reads like
        // "init(LOLA09S0301)".
        if (!functionName.equals("")) {
            message = ResultHelper.formatOptionalMessage(functionName, lolaErrCode);
        }
        // The Result carries the numeric errorCode; the composed string appears only in the
        // message and the log.
        auIdLoginLOLa.Result result = new auIdLoginLOLa.Result(errorCode, message);
        LogUtil.release_e("SyncResult lolaErrCode=" + lolaErrCode + " : message=" + message);
        LogUtil.methodEnd("lolaErrCode=" + lolaErrCode);
        return result;
    }
}
