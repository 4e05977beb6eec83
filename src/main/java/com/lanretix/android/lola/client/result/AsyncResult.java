/*
 * Maps exceptions raised by the secure layer onto the shared AsyncResult constants in
 * ResultConstants, and turns a chosen result into an auIdLoginLOLa.Result.
 * getResultFromLOLaException dispatches on the exception's runtime type to one private from*
 * method. Each of those reads the exception's own code and picks a constant. The caller then
 * invokes a convertToResult overload on that constant, which passes the function code and the
 * result's source, resultCode and detailCode to ResultHelper to build an error code and message.
 * All fields are final, so the shared constants stay unchanged.
 */
package com.lanretix.android.lola.client.result;

import androidx.annotation.NonNull;

import com.lanretix.android.lola.auIdLoginLOLa;
import com.lanretix.android.lola.client.util.LogUtil;
import com.lanretix.android.lola.client.util.Util;
import com.lanretix.android.lola.secure.exception.LOLaException;
import com.lanretix.android.lola.secure.exception.NoTokenException;
import com.lanretix.android.lola.secure.exception.RequestException;
import com.lanretix.android.lola.secure.exception.SecureStorageException;
import com.lanretix.android.lola.secure.exception.ServerException;
import com.lanretix.android.lola.secure.exception.UnexpectedException;
import com.lanretix.android.lola.secure.exception.UnexpectedServerException;

/**
 * 非同期APIの実行結果を表すクラス
 */
public class AsyncResult {
    /**
     * Group code: ResultConstants gives its A_CLIENT_* entries "00" (API_INIT), its A_SECURE_*
     * entries "01" and its A_CCA_* entries "02", and the group feeds into the error code built in
     * convertToResult.
     */
    private final String source;
    /**
     * Passed unchanged to auIdLoginLOLa.Result by every convertToResult overload; many constants
     * share one value such as 51 and differ only in detailCode or message.
     */
    private final int resultCode;
    private final String message;
    /**
     * Sub-code separating results with the same source and resultCode, e.g. "04" to "08" for the
     * secure storage cases under 51; an empty string where no split is needed.
     */
    private final String detailCode;

    /**
     * Package-private, so instances are created only inside this package, as ResultConstants does.
     */
    AsyncResult(String source, int resultCode, String message, String detailCode) {
        this.source = source;
        this.resultCode = resultCode;
        this.message = message;
        this.detailCode = detailCode;
    }

    //非同期APIの実行結果を返す
    private static AsyncResult fromNoTokenException(LOLaException exception) {
        LogUtil.i("");
        // No code is read from the exception, so every missing-token case maps to the one result
        // with resultCode 56.
        AsyncResult result = ResultConstants.A_SECURE_REFRESH_TOKEN_DOES_NOT_EXIST;
        return result;
    }

    //非同期APIの実行結果を返す
    private static AsyncResult fromRequestException(LOLaException exception) {
        LogUtil.i("");
        // Every request failure becomes the connection error (source "01", resultCode 53, detail
        // "00"), whatever the exception holds.
        AsyncResult result = ResultConstants.A_SECURE_ERR_CONNECTION;
        return result;
    }

    private static AsyncResult fromSecureStorageException(LOLaException exception) {
        // The cast holds because getResultFromLOLaException calls this only after an instanceof
        // SecureStorageException check; the other from* methods rely on the same kind of check.
        int errorCode = ((SecureStorageException) exception).getErrorCode();
        LogUtil.i("errorCode=" + errorCode);
        AsyncResult result;
        // Codes 1, 2, 4 and 5 give detail codes "04", "05", "06" and "07" under resultCode 51;
        // e.g. errorCode 2 gives A_SECURE_STORAGE_NO_MEMORY with detail "05". Code 3 alone gets
        // its own resultCode, 55, and any other value, including 0 or negatives, gives detail
        // "08".
        switch (errorCode) {
            case 1:
                result = ResultConstants.A_SECURE_STORAGE_CANT_ACCESS;
                break;
            case 2:
                result = ResultConstants.A_SECURE_STORAGE_NO_MEMORY;
                break;
            case 3:
                result = ResultConstants.A_SECURE_STORAGE_NEED_CLEAR;
                break;
            case 4:
                result = ResultConstants.A_SECURE_STORAGE_INVALID_APPLICATION;
                break;
            case 5:
                result = ResultConstants.A_SECURE_STORAGE_NO_SPACE;
                break;
            default:
                result = ResultConstants.A_SECURE_STORAGE_INTERNAL;
        }
        return result;
    }

    //非同期APIの実行結果を返す
    private static AsyncResult fromServerException(LOLaException exception, String apiCode) {
        String ccaErrCode = ((ServerException) exception).getErrorCode();
        LogUtil.i("ccaErrCode=" + ccaErrCode + " apiCode=" + apiCode);
        AsyncResult result;
        switch (ccaErrCode) {
            case "HNY41003":
            case "HNY41004":
                result = ResultConstants.A_CCA_ERR_TOKEN_INVALID;
                break;
            case "HNY50003":
                result = ResultConstants.A_CCA_ERR_ASSERTION_INVALID;
                break;
            case "HNY30001":
                // HNY30001 counts as token-invalid only for apiCode "05" or "04"; for any other
                // apiCode the break inside the if is skipped and control falls into default. For
                // example, apiCode "03" with HNY30001 yields A_CCA_ERR_OTHER, resultCode 51 rather
                // than 52.
                if (apiCode.equals(ResultConstants.API_REFRESH_AUTH_TOKEN) ||
                        apiCode.equals(ResultConstants.API_IMPORT_AST_CREDENTIAL)) {
                    result = ResultConstants.A_CCA_ERR_TOKEN_INVALID;
                    break;
                }
            default:
                result = ResultConstants.A_CCA_ERR_OTHER;
        }
        return result;
    }

    //非同期APIの実行結果を返す
    private static AsyncResult fromUnexpectedException(LOLaException exception) {
        int code = ((UnexpectedException) exception).getCode();
        int detailCode = ((UnexpectedException) exception).getDetailCode();
        LogUtil.i("code=" + code + " detailCode=" + detailCode);
        AsyncResult result;
        // Code 3 gives detail "11". Code 2 splits on detailCode, where 1 gives "09" and any other
        // value gives "10". Every other code gives "12", all under resultCode 51.
        switch (code) {
            case 3:
                result = ResultConstants.A_SECURE_UNEXPECTED_INVALID_JSON;
                break;
            case 2:
                if (detailCode == 1) {
                    result = ResultConstants.A_SECURE_UNEXPECTED_CREATE_JWT1;
                } else {
                    result = ResultConstants.A_SECURE_UNEXPECTED_CREATE_JWT2;
                }
                break;
            default:
                result = ResultConstants.A_SECURE_UNEXPECTED_INTERNAL;
        }
        return result;
    }

    private static AsyncResult fromUnexpectedServerException(LOLaException exception) {
        int statusCode = ((UnexpectedServerException) exception).getStatusCode();
        LogUtil.i("statusCode=" + statusCode);
        AsyncResult result;
        // Status codes 1 to 3 keep their number as the detail ("01" to "03", resultCode 51). Code
        // 4 becomes a connection-type result (resultCode 53, detail "01"), and anything else gives
        // the generic secure result with detail "00".
        switch (statusCode) {
            case 1:
                result = ResultConstants.A_SECURE_UNEXPECTED_SERVER_1;
                break;
            case 2:
                result = ResultConstants.A_SECURE_UNEXPECTED_SERVER_2;
                break;
            case 3:
                result = ResultConstants.A_SECURE_UNEXPECTED_SERVER_3;
                break;
            case 4:
                result = ResultConstants.A_SECURE_ERR_GET_ASSETLINKS_FAILED;
                break;
            default:
                result = ResultConstants.A_SECURE_UNEXPECTED;
        }
        return result;
    }

    /**
     * The checks run in order and the first match wins, so if one of these types extends another,
     * reordering changes the mapping. A type matching none of them yields A_SECURE_UNEXPECTED, and
     * apiCode matters only for ServerException.
     */
    public static AsyncResult getResultFromLOLaException(@NonNull LOLaException exception, @NonNull String apiCode) {
        LogUtil.methodStart("");
        AsyncResult result;
        if (exception instanceof RequestException) {
            result = fromRequestException(exception);
        } else if (exception instanceof ServerException) {
            result = fromServerException(exception, apiCode);
        } else if (exception instanceof UnexpectedServerException) {
            result = fromUnexpectedServerException(exception);
        } else if (exception instanceof SecureStorageException) {
            result = fromSecureStorageException(exception);
        } else if (exception instanceof NoTokenException) {
            result = fromNoTokenException(exception);
        } else if (exception instanceof UnexpectedException) {
            result = fromUnexpectedException(exception);
        } else {
            result = ResultConstants.A_SECURE_UNEXPECTED;
        }
        LogUtil.methodEnd("");

        return result;
    }

    public auIdLoginLOLa.Result convertToResult(String code) {
        LogUtil.methodStart("");

        // The message is derived from the stored message and the error code built just above;
        // resultCode is carried over exactly as stored.
        String lolaErrCode = ResultHelper.buildLolaErrorCode(code, this.source, this.resultCode, this.detailCode);
        String message = ResultHelper.formatOptionalMessage(this.message, lolaErrCode);

        auIdLoginLOLa.Result result = new auIdLoginLOLa.Result(resultCode, message);
        LogUtil.release_e("AsyncResult lolaErrCode=" + lolaErrCode);
        LogUtil.methodEnd("lolaErrCode=" + lolaErrCode);
        return result;
    }

    public auIdLoginLOLa.Result convertToResult(String functionCode, String detail, String CCAErrCode) {
        LogUtil.methodStart("");

        String lolaErrCode = ResultHelper.buildLolaErrorCode(functionCode, this.source, this.resultCode, this.detailCode);
        String message;
        // The detailed form is used only when both detail and CCAErrCode pass Util.isStringValid;
        // otherwise the message falls back to the one-argument overload's form.
        if (Util.isStringValid(detail) && Util.isStringValid(CCAErrCode)) {
            message = ResultHelper.formatDetailedMessage(this.message, lolaErrCode, detail, CCAErrCode);
        } else {
            message = ResultHelper.formatOptionalMessage(this.message, lolaErrCode);
        }

        auIdLoginLOLa.Result result = new auIdLoginLOLa.Result(resultCode, message);
        LogUtil.release_e("AsyncResult lolaErrCode=" + lolaErrCode + " : CCAErrCode=" + CCAErrCode + " : message=" + message);
        LogUtil.methodEnd("lolaErrCode=" + lolaErrCode + " : CCAErrCode=" + CCAErrCode);
        return result;
    }

    public auIdLoginLOLa.Result convertToResult(String functionCode, String CCAErrCode) {
        LogUtil.methodStart("");

        String lolaErrCode = ResultHelper.buildLolaErrorCode(functionCode, this.source, this.resultCode, this.detailCode);
        String message;
        // A usable CCAErrCode replaces lolaErrCode in the message; lolaErrCode is still built so
        // it can be logged in both cases.
        if (Util.isStringValid(CCAErrCode)) {
            message = ResultHelper.formatMessage(this.message, CCAErrCode);
        } else {
            message = ResultHelper.formatOptionalMessage(this.message, lolaErrCode);
        }

        auIdLoginLOLa.Result result = new auIdLoginLOLa.Result(resultCode, message);
        LogUtil.release_e("AsyncResult lolaErrCode=" + lolaErrCode + " : CCAErrCode=" + CCAErrCode + " : message=" + message);
        LogUtil.methodEnd("lolaErrCode=" + lolaErrCode + " : CCAErrCode=" + CCAErrCode);
        return result;
    }

    public int getResultCode() {
        return resultCode;
    }
}
