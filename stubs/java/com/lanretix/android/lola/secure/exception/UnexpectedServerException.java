// Stand-in for the LOLa secure core's UnexpectedServerException (outside sign-in service).
package com.lanretix.android.lola.secure.exception;

public class UnexpectedServerException extends LOLaException {
    private final int statusCode;

    public UnexpectedServerException(String message, int statusCode) {
        super(message);
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
