// Stand-in for the LOLa secure core's API (outside sign-in service): issues tokens on the device, no server.
package com.lanretix.android.lola.secure;

import android.content.SharedPreferences;
import android.net.Network;

import com.lanretix.android.lola.secure.exception.LOLaException;
import com.lanretix.android.lola.secure.exception.NoTokenException;
import com.lanretix.android.lola.secure.exception.RequestException;

import java.util.UUID;

public class LOLaApi {
    private static final long EXPIRES_IN = 30L * 24 * 60 * 60;
    private final SharedPreferences store;

    LOLaApi(SharedPreferences store) {
        this.store = store;
    }

    public void clearCachedMdn() throws LOLaException {
    }

    public void getMdnByIP(Network network) throws LOLaException {
    }

    public void verifyApplication() throws LOLaException {
    }

    public String createRequestObject(RequestObjectParam param, int state) throws LOLaException {
        return param.redirectUri + "#" + param.state + "." + state;
    }

    public TokenResponse importTokenFromAST(ImportParam param) throws LOLaException {
        if (param.tokenValue == null || param.tokenValue.isEmpty()) {
            throw new RequestException("no token");
        }
        return issue();
    }

    public TokenResponse getAuthToken(TokenRequestParam param) throws LOLaException {
        if (param.code == null || param.code.isEmpty()) {
            throw new RequestException("no code");
        }
        return issue();
    }

    public TokenResponse refreshAuthToken() throws LOLaException {
        if (!hasRefreshToken()) {
            throw new NoTokenException("no refresh token");
        }
        return issue();
    }

    public boolean hasRefreshToken() throws LOLaException {
        return store.contains("refresh_token");
    }

    public String getSecureString() throws LOLaException {
        return store.getString("secure_string", null);
    }

    public void storeSecureString(String value) throws LOLaException {
        store.edit().putString("secure_string", value).apply();
    }

    private TokenResponse issue() {
        store.edit().putString("refresh_token", UUID.randomUUID().toString()).apply();
        String id = UUID.randomUUID().toString();
        return new TokenResponse("at-" + id, EXPIRES_IN, "id-" + id, "auone-" + id, null);
    }
}
