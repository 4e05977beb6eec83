/*
 * Requests a cellular network with internet capability from ConnectivityManager and reports
 * through a stored callback whether one became available within two seconds. prepareEnv keeps the
 * callback, starts a timeout Timer and registers networkCallback. Whichever fires first,
 * onAvailable or the timer task, cancels the timer and reaches finishPrepare. finishPrepare
 * reports the result and clears the callback under the object lock, so a later call finds nothing
 * to report. restore unregisters networkCallback and clears the manager field.
 */
package com.lanretix.android.lola.client.bearer;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;

import com.lanretix.android.lola.client.util.LogUtil;

import java.util.Timer;
import java.util.TimerTask;

class LollipopMobileConnection extends MobileConnection {

    /**
     * Callback of the current request: set by prepareEnv and cleared by finishPrepare once it has
     * been invoked.
     */
    private PrepareCallback pendingCallback;
    /**
     * Two-second timeout timer, null when no timeout is pending.
     */
    private Timer timeoutTimer;
    /**
     * Set by onAvailable and returned by getNetwork; null until a network arrives.
     */
    private Network network;
    /**
     * One final instance is used both for requestNetwork and for unregisterNetworkCallback, so
     * restore removes the same registration that prepareEnv made.
     */
    private final ConnectivityManager.NetworkCallback networkCallback =
            new ConnectivityManager.NetworkCallback() {
                @Override
                public void onAvailable(final Network network) {
                    LogUtil.methodStart("");
                    // Stored before the result is reported so that the receiver of onFinish(true)
                    // can already read it through getNetwork.
                    LollipopMobileConnection.this.network = network;
                    cancelTimer();
                    // The result is delivered on a new thread, so the receiver's onFinish code
                    // does not run on the thread that calls onAvailable.
                    new Thread() {
                        @Override
                        public void run() {
                            finishPrepare(true);
                        }
                    }.start();
                    LogUtil.methodEnd("");
                }
            };

    LollipopMobileConnection(ConnectivityManager manager) {
        super();
        LogUtil.methodStart("");
        this.manager = manager;
        LogUtil.methodEnd("");
    }

    @Override
    public Network getNetwork() {
        return network;
    }

    /**
     * Synchronized so the timer thread and the onAvailable path cannot both see a non-null
     * pendingCallback: the first caller reports and clears it, and the second finds null.
     */
    private synchronized void finishPrepare(boolean result) {
        LogUtil.methodStart("");
        try {
            if(pendingCallback != null)
                pendingCallback.onFinish(result);
            pendingCallback = null;
        } catch (NullPointerException e) {
            LogUtil.e(e.getMessage());
        }
        LogUtil.methodEnd("");
    }

    /**
     * Called both from onAvailable and from the timeout task itself. Setting the field to null
     * makes a second call a no-op.
     */
    private synchronized void cancelTimer() {
        LogUtil.methodStart("");
        try {
            if(timeoutTimer != null) {
                LogUtil.d("timer.cancel()");
                timeoutTimer.cancel();
            }
            timeoutTimer = null;
        } catch (NullPointerException e) {
            LogUtil.e(e.getMessage());
        }
        LogUtil.methodEnd("");
    }

    @Override
    protected void prepareEnv(PrepareCallback callback) {
        LogUtil.methodStart("");

        pendingCallback = callback;

        NetworkRequest.Builder builder = new NetworkRequest.Builder();
        builder.addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        builder.addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR);
        NetworkRequest request = builder.build();

        // On timeout this stops the timer, unregisters the request through restore and reports
        // false.
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                LogUtil.methodStart("timeout");
                cancelTimer();
                restore();
                finishPrepare(false);
                LogUtil.methodEnd("");
            }
        };

        timeoutTimer = new Timer();
        timeoutTimer.schedule(task, 2000);
        try {
            // If the app lacks permission, the SecurityException is only logged. The timer
            // scheduled just above still fires and reports false.
            manager.requestNetwork(request, networkCallback);
        } catch (SecurityException e) {
            LogUtil.e(e.getMessage());
        }

        LogUtil.methodEnd("");
    }

    @Override
    public synchronized void restore() {
        LogUtil.methodStart("");
        try {
            if(manager != null) {
                LogUtil.d("unregisterNetworkCallback()");
                manager.unregisterNetworkCallback(networkCallback);
            }
            manager = null;
        } catch (NullPointerException | IllegalArgumentException e) {
            LogUtil.e(e.getMessage());
        }
        LogUtil.methodEnd("");
    }
}
