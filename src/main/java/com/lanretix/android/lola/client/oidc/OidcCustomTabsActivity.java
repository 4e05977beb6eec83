/*
 * Hosts the OIDC authorization Custom Tab and turns its outcome into OidcManager calls. onCreate
 * launches the tab with the URL extra, sometimes through a bound Custom Tabs session whose
 * navigation events report foreground changes. The redirect comes back through onNewIntent,
 * forwarded by the receive activities, and either relaunches a retry URL or finishes
 * authentication. onResume runs a two-step ResumeState machine that treats a second resume without
 * a redirect as cancellation. Failure, finish and cancel calls run on new threads, and exit always
 * releases the service binding.
 */
package com.lanretix.android.lola.client.oidc;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.browser.customtabs.CustomTabsCallback;
import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.browser.customtabs.CustomTabsServiceConnection;
import androidx.browser.customtabs.CustomTabsSession;

import com.lanretix.android.lola.client.result.ResultConstants;
import com.lanretix.android.lola.client.util.LogUtil;

public class OidcCustomTabsActivity extends BaseActivity {

    /**
     * The builder, client and session exist only while a binding is active, and
     * releaseCustomTabsConnection clears them together.
     */
    private CustomTabsIntent.Builder customTabsBuilder;
    private CustomTabsClient customTabsClient;
    /**
     * Makes the setup in onCustomTabsServiceConnected run once per binding. Release resets it to
     * true so the next launch sets up again.
     */
    private boolean needsWarmup = true;
    private CustomTabsServiceConnection serviceConnection;
    private CustomTabsSession customTabsSession;

    /**
     * Any previous binding is released first, so a retry relaunch starts from a fresh connection.
     * With no foreground callback registered in OidcManager, the tab opens without a session and
     * nothing is bound. Otherwise the launch waits until the service connects.
     */
    private void launchAuthenticationTab(String authenticationUrl, Activity activity) {
        LogUtil.methodStart("");

        releaseCustomTabsConnection();
        if (!OidcManager.getInstance().isOnForegroundCallbackRegistered()) {
            LogUtil.i("skip CustomTabsServiceConnection");
            if (!CustomTabsHelper.launchCustomTab(authenticationUrl, activity, null)) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        OidcManager.getInstance().lunchCustomTabsFailed();
                    }
                }).start();
                exit();
            }
            LogUtil.methodEnd("");
            return;
        }
        // The tab is launched inside onCustomTabsServiceConnected, after warmup and session
        // creation, not right after binding.
        serviceConnection = new CustomTabsServiceConnection() {
            @Override
            public void onCustomTabsServiceConnected(ComponentName name, CustomTabsClient client) {
                LogUtil.methodStart("");
                if (needsWarmup) {
                    needsWarmup = false;
                    customTabsClient = client;
                    customTabsClient.warmup(0);
                    customTabsBuilder = new CustomTabsIntent.Builder();
                    // The session callback maps TAB_SHOWN to onForegroundChange(true) and
                    // TAB_HIDDEN to onForegroundChange(false), and ignores other navigation
                    // events.
                    customTabsSession = customTabsClient.newSession(new CustomTabsCallback() {
                        @Override
                        public void onNavigationEvent(int navigationEvent, Bundle extras) {
                            LogUtil.methodStart("");
                            switch (navigationEvent) {
                                case TAB_SHOWN:
                                    LogUtil.i("TAB_SHOWN");
                                    LogUtil.release_e("CustomTabs SHOWN");
                                    OidcManager.getInstance().onForegroundChange(true);
                                    break;
                                case TAB_HIDDEN:
                                    LogUtil.i("TAB_HIDDEN");
                                    LogUtil.release_e("CustomTabs HIDDEN");
                                    OidcManager.getInstance().onForegroundChange(false);
                                    break;
                                default:
                                    break;
                            }
                            LogUtil.methodEnd("");
                        }
                    });
                    try {
                        // Without a session, foreground changes could not be reported, so this is
                        // reported as a callback-configuration failure rather than a launch
                        // failure.
                        if (customTabsSession == null) {
                            LogUtil.e("mCustomTabsSession is null");
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    OidcManager.getInstance().ConfigOnForegroundCallbackFailed();
                                }
                            }).start();
                            exit();
                            LogUtil.methodEnd("");
                            return;
                        }
                        customTabsBuilder.setSession(customTabsSession);
                        if (!CustomTabsHelper.launchCustomTab(authenticationUrl, activity, customTabsBuilder)) {
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    OidcManager.getInstance().lunchCustomTabsFailed();
                                }
                            }).start();
                            exit();
                            LogUtil.methodEnd("");
                            return;
                        }
                    } catch (NullPointerException e) {
                        LogUtil.e("catch NullPointerException on setSession");
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                OidcManager.getInstance().ConfigOnForegroundCallbackFailed();
                            }
                        }).start();
                        exit();
                    }
                }
                LogUtil.methodEnd("");
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                LogUtil.methodStart("");
                // Losing the service counts as the tab leaving the foreground. serviceConnection
                // is kept, so releaseCustomTabsConnection still unbinds it.
                customTabsClient = null;
                LogUtil.e("onServiceDisconnected");
                OidcManager.getInstance().onForegroundChange(false);
                LogUtil.methodEnd("");
            }
        };

        // If binding fails, no connect callback will arrive, so the failure is reported and the
        // activity exits at once.
        if (!CustomTabsClient.bindCustomTabsService(this, "com.android.chrome", serviceConnection)) {
            LogUtil.e("bindCustomTabsService failed");
            new Thread(new Runnable() {
                @Override
                public void run() {
                    OidcManager.getInstance().ConfigOnForegroundCallbackFailed();
                }
            }).start();
            exit();
        }

        LogUtil.methodEnd("");
    }

    /**
     * The null check means unbindService runs once per binding, because unbinding a connection
     * that is not registered throws. That lets exit and onDestroy both call this.
     */
    private void releaseCustomTabsConnection() {
        if (serviceConnection != null) {
            unbindService(serviceConnection);
            serviceConnection = null;
        }
        customTabsClient = null;
        customTabsSession = null;
        customTabsBuilder = null;
        needsWarmup = true;
    }

    @Override
    protected void exit() {
        // The binding is released before the base exit, and a later onDestroy finds nothing left
        // to unbind.
        releaseCustomTabsConnection();
        super.exit();
    }

    @Override
    protected void onDestroy() {
        releaseCustomTabsConnection();
        super.onDestroy();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LogUtil.methodStart("");

        LogUtil.release_e("OidcCustomTabsActivity onCreate");

        // A recreated instance stops here, so the authorization tab is not launched a second time.
        if (savedInstanceState != null) {
            LogUtil.methodEnd("savedInstanceState != null");
            return;
        }

        Intent intent = getIntent();
        OidcManager.AuthenticationState authenticationState;
        // Only the read of the state is guarded by OidcManager's lock, not the decision that
        // follows.
        synchronized (OidcManager.getInstance().mLockAuthenticationState) {
            authenticationState = OidcManager.getInstance().getAuthenticationState();
        }
        // A pending cancel, or a forwarded redirect arriving as a fresh launch instead of through
        // onNewIntent, ends as a launch failure without opening a tab.
        if (OidcManager.AuthenticationState.CANCELING == authenticationState
                || intent.getBooleanExtra("com.lanretix.android.lola.oidcCustomTabsFinish", false) /* has Result Data ?*/ ) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    OidcManager.getInstance().lunchCustomTabsFailed();
                }
            }).start();
            exit();
            return;
        }

        launchAuthenticationTab(intent.getStringExtra("com.lanretix.android.lola.oidcAuthenticationUrl"), this);

        LogUtil.methodEnd("");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        LogUtil.methodStart("");

        LogUtil.release_e("OidcCustomTabsActivity onNewIntent");

        // The redirect URI decides the path. A retry request relaunches the tab with a URL derived
        // from it, and any other URI finishes authentication.
        if (OidcManager.getInstance().isRetryRequired(intent.getData())) {
            OidcParam.OidcAuthzAuReqUrl authzUrl = OidcManager.getInstance().getOidcAuthzAuReqRetryUrl(intent.getData());
            if (authzUrl.asyncResult.getResultCode() == ResultConstants.A_SUCCESS.getResultCode()) {
                // reset resume state
                OidcManager.getInstance().setResumeState(OidcManager.ResumeState.INIT);

                // Because the state was reset to INIT, the next onResume arms WAIT_CANCEL instead
                // of cancelling the retry. The transition is suppressed only on API 33 and below.
                launchAuthenticationTab(authzUrl.url, this);
                if(Build.VERSION.SDK_INT <= 33) {
                    overridePendingTransition(0, 0);
                }
            } else {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        OidcManager.getInstance().retryFailed(authzUrl.asyncResult);
                        LogUtil.e("retry Url is inValid.");
                    }
                }).start();
                exit();
            }
        } else {
            // Any redirect that is not a retry, successful or not, goes to finishAuthentication
            // with its URI before this activity exits.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    OidcManager.getInstance().finishAuthentication(intent.getData());
                }
            }).start();
            exit();
        }

        LogUtil.methodEnd("");
    }

    @Override
    protected void onResume() {
        super.onResume();

        LogUtil.methodStart("");

        LogUtil.release_e("OidcCustomTabsActivity onResume");

        View view = getWindow().getDecorView();
        if (view != null) {
            // Below API 30 the fullscreen visibility flag hides the status bar; from 30 the
            // WindowInsetsController does it.
            if (Build.VERSION.SDK_INT < 30) {
                view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
            } else {
                final WindowInsetsController insetsController = view.getWindowInsetsController();
                if (insetsController != null) {
                    insetsController.hide(WindowInsets.Type.statusBars());
                }
            }
        }
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }

        // The first resume after a launch moves INIT to WAIT_CANCEL. A further resume while still
        // armed means no redirect came in between, so authentication is cancelled, the state
        // returns to INIT and the activity exits. Example: launch, resume (INIT to WAIT_CANCEL),
        // tab left without a redirect, resume, then cancel.
        if (OidcManager.getInstance().getResumeState().equals(OidcManager.ResumeState.INIT)) {

            LogUtil.i("ResumeState=INIT");

            OidcManager.getInstance().setResumeState(OidcManager.ResumeState.WAIT_CANCEL);
        } else {

            LogUtil.i("ResumeState=WAIT_CANCEL");

            new Thread(new Runnable() {
                @Override
                public void run() {
                    OidcManager.getInstance().cancelAuthentication();
                }
            }).start();
            OidcManager.getInstance().setResumeState(OidcManager.ResumeState.INIT);
            exit();
        }

        LogUtil.methodEnd("");
    }
}
