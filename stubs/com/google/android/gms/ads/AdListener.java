// Stand-in for the ads SDK's AdListener (no ad service is reachable here): the callbacks that
// the app overrides, each doing nothing by default.
package com.google.android.gms.ads;

/**
 * The SDK's AdListener also has onAdOpened and other callbacks.
 */
public abstract class AdListener {
    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }
}
