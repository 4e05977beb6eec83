// Stand-in for the LOLa secure core's RequestException (outside sign-in service).
package com.lanretix.android.lola.secure.exception;

public class RequestException extends LOLaException {
    public RequestException(String message) {
        super(message);
    }
}
