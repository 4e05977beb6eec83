/*
 * Receives the authorization redirect through a custom URL scheme and hands its URI to
 * OidcCustomTabsActivity via the activity kept in OidcManager's OidcParam, then exits. The flags
 * route the URI into an existing instance's onNewIntent. The finish extra makes a fresh instance
 * end as a failure.
 */
package com.lanretix.android.lola.client.oidc;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.lanretix.android.lola.client.util.LogUtil;

public class CustomURLSchemeReceiveActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LogUtil.methodStart("");
        LogUtil.i("CCA OIDC_AUTHZ_AU_RES CustomTabs");

        OidcParam oidcParam = OidcManager.getInstance().getOidcParam();
        // Without a stored activity no forwarding target exists, so the redirect is dropped.
        if (   oidcParam == null
            || oidcParam.activity == null) {
            // can not start OIDC Custom Tabs.
            exit();
            LogUtil.methodEnd("");
            return;
        }

        forwardToCustomTabs(getIntent().getData());

        exit();

        LogUtil.methodEnd("");
    }

    private void forwardToCustomTabs(Uri data) {
        Intent intent = new Intent();
        intent.setData(data);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("com.lanretix.android.lola.oidcCustomTabsFinish", true);

        intent.setClassName(getPackageName(), OidcCustomTabsActivity.class.getName());
        try {
            // The intent is started from the stored activity, not this one. A param or activity
            // that is null here only gets logged, and the redirect is lost.
            OidcManager.getInstance().getOidcParam().activity.startActivity(intent);
        } catch (NullPointerException e) {
            LogUtil.e("activity is null");
        }
    }
}
