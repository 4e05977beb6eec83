// Stand-in for the LOLa secure core's SecureStorageException (outside sign-in service).
package com.lanretix.android.lola.secure.exception;

public class SecureStorageException extends LOLaException {
    private final int errorCode;

    public SecureStorageException(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
