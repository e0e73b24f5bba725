// Stand-in for the ads SDK's InterstitialAd (no ad service is reachable here): no ad is ever
// available, so a load reports failure to the listener, from the main thread as the SDK does.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    private AdListener adListener = new AdListener() { };

    public InterstitialAd(Context context) {
    }

    /**
     * The ID is ignored here, whereas the SDK will not load an interstitial until one is set.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
            }
        });
    }

    // Never called here: no ad is ever loaded.
    public void show() {
    }
}
