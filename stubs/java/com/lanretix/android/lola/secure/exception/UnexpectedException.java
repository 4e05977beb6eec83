// Stand-in for the LOLa secure core's UnexpectedException (outside sign-in service).
package com.lanretix.android.lola.secure.exception;

public class UnexpectedException extends LOLaException {
    private final int code;
    private final int detailCode;

    public UnexpectedException(String message, int code, int detailCode) {
        super(message);
        this.code = code;
        this.detailCode = detailCode;
    }

    public int getCode() {
        return code;
    }

    public int getDetailCode() {
        return detailCode;
    }
}
