// Stand-in for the LOLa secure core's TokenRequestParam (outside sign-in service).
package com.lanretix.android.lola.secure;

public class TokenRequestParam {
    final String code;
    final String redirectUri;
    final String codeVerifier;

    public TokenRequestParam(String code, String redirectUri, String codeVerifier) {
        this.code = code;
        this.redirectUri = redirectUri;
        this.codeVerifier = codeVerifier;
    }
}
