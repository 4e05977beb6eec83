// Stand-in for the LOLa secure core's NoTokenException (outside sign-in service).
package com.lanretix.android.lola.secure.exception;

public class NoTokenException extends LOLaException {
    public NoTokenException(String message) {
        super(message);
    }
}
