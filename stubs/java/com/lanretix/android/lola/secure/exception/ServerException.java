// Stand-in for the LOLa secure core's ServerException (outside sign-in service).
package com.lanretix.android.lola.secure.exception;

public class ServerException extends LOLaException {
    private final String errorCode;

    public ServerException(String message, String errorCode) {
        super(message);
        this.errorCode = errorCode;
    }

    public String getErrorCode() {
        return errorCode;
    }
}
