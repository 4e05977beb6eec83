package com.lanretix.android.lola.client.oidc;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the client's own screens: they close without a transition.
 */
public class BaseActivity extends AppCompatActivity {

    protected void exit() {
        finish();
        overridePendingTransition(0, 0);
    }
}
