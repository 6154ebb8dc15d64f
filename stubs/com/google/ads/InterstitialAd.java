// Stand-in for the Google ads SDK's interstitial: never ready, so the app falls back to its own
// AdController.
package com.google.ads;

import android.app.Activity;

public class InterstitialAd {

    public InterstitialAd(Activity activity, String publisherId) {
    }

    public void loadAd(AdRequest request) {
    }

    public boolean isReady() {
        return false;
    }

    public void show() {
    }
}
