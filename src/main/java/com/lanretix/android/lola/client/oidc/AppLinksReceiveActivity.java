/*
 * Receives the authorization redirect as an incoming app link and passes its URI on to
 * OidcCustomTabsActivity, then exits. The URI is sent through the activity stored in OidcManager's
 * OidcParam. CLEAR_TOP with SINGLE_TOP lets a running OidcCustomTabsActivity receive the URI in
 * onNewIntent.
 */
package com.lanretix.android.lola.client.oidc;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.lanretix.android.lola.client.util.LogUtil;

public class AppLinksReceiveActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LogUtil.methodStart("");
        LogUtil.i("CCA OIDC_AUTHZ_AU_RES CustomTabs");

        OidcParam oidcParam = OidcManager.getInstance().getOidcParam();
        // With no stored activity there is nothing to forward to, so the link is dropped.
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
            // The start goes from the stored activity rather than this one. If the param or its
            // activity has become null by now, the NullPointerException is only logged and nothing
            // is forwarded.
            OidcManager.getInstance().getOidcParam().activity.startActivity(intent);
        } catch (NullPointerException e) {
            LogUtil.e("activity is null");
        }
    }
}
