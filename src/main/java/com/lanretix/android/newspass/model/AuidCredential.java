package com.lanretix.android.newspass.model;

import androidx.annotation.NonNull;

/**
 * The token and secret token associated with an au ID.
 */
public class AuidCredential {

    @NonNull
    public final String token;

    @NonNull
    public final String secretToken;

    public AuidCredential(@NonNull String token, @NonNull String secretToken) {
        this.token = token;
        this.secretToken = secretToken;
    }

}
