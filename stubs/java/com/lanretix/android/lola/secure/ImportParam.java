// Stand-in for the LOLa secure core's ImportParam (outside sign-in service).
package com.lanretix.android.lola.secure;

public class ImportParam {
    final String tokenValue;
    final String tokenType;

    public ImportParam(String tokenValue, String tokenType) {
        this.tokenValue = tokenValue;
        this.tokenType = tokenType;
    }
}
