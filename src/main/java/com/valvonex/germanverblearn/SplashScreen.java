/*
 * Start-up screen that initialises Firebase and the ad SDK, then shows a loading dialog while an
 * interstitial ad loads. The ad listener decides when to move on: a load failure opens the main
 * activity at once, a successful load shows the ad, and closing the ad opens it. openMainActivity
 * then closes the dialog and this activity.
 */
package com.valvonex.germanverblearn;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.FirebaseApp;

// Activity carregada quando o app é aberto.
public class SplashScreen extends Activity {
    private static int splashDelayMillis = 3000;
    private InterstitialAd interstitialAd;
    ProgressDialog loadingDialog;

    // Fecha o diálogo de carregamento e abre a activity principal.
    private void openMainActivity() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        Intent i = new Intent(this, MainActivity.class);
        startActivity(i);

        // finish removes the splash from the back stack, so pressing back in the main activity
        // does not return here.
        finish();
    }

    // Faz o carregamento do anúncio para exibição antes da activity principal do aplicativo.
    public void loadInterstitialAd() {
        loadingDialog = ProgressDialog.show(this, getString(R.string.wait),
                getString(R.string.initialapp), false, true);
        // Touches outside the dialog no longer dismiss it, but it was created cancelable, so the
        // back key still can.
        loadingDialog.setCanceledOnTouchOutside(false);
        interstitialAd = new InterstitialAd(this);

        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();

        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                openMainActivity();
            }

            @Override
            public void onAdLoaded() {
                // The loading dialog stays open while the ad shows; it is dismissed only in
                // openMainActivity.
                interstitialAd.show();
            }

            @Override
            public void onAdClosed() {
                openMainActivity();
            }
        });

        interstitialAd.loadAd(adRequestBuilder.build());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inicializar SDK do Firebase.
        FirebaseApp.initializeApp(this);

        // Inicializar SDK do AdMob.
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        loadInterstitialAd();
    }
}
