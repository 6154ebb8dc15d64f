// Stand-in for the ad library's interstitial, which listapp only declares.
package com.talvovex.d;

public class InterstitialAd {
}
