// Stand-in for the LOLa secure core's RequestObjectParam (outside sign-in service).
package com.lanretix.android.lola.secure;

public class RequestObjectParam {
    final String redirectUri;
    final String state;
    final String codeChallenge;
    final String nonce;

    public RequestObjectParam(String redirectUri, String state, String codeChallenge, String nonce) {
        this.redirectUri = redirectUri;
        this.state = state;
        this.codeChallenge = codeChallenge;
        this.nonce = nonce;
    }
}
