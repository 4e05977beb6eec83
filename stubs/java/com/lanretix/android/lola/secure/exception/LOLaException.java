// Stand-in for the LOLa secure core's base exception (outside sign-in service).
package com.lanretix.android.lola.secure.exception;

public class LOLaException extends Exception {
    public LOLaException(String message) {
        super(message);
    }
}
