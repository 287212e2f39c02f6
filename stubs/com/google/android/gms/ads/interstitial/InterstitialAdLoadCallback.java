// Stand-in for Google Mobile Ads: receives a loaded interstitial.
package com.google.android.gms.ads.interstitial;

/**
 * No onAdFailedToLoad here, unlike the SDK.
 */
public class InterstitialAdLoadCallback {
    public void onAdLoaded(InterstitialAd interstitialAd) {
    }
}
