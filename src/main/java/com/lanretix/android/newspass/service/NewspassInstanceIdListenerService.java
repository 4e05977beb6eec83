/*
 * When the GCM instance ID token is refreshed, starts TokenRegistrationService with a
 * token_changed extra set to true, and that service does the work.
 */
package com.lanretix.android.newspass.service;

import android.content.Intent;

import com.google.android.gms.iid.InstanceIDListenerService;

public class NewspassInstanceIdListenerService extends InstanceIDListenerService {
    @Override
    public void onTokenRefresh() {
        Intent intent = new Intent(this, TokenRegistrationService.class);
        intent.putExtra("token_changed", true);
        startService(intent);
    }
}
