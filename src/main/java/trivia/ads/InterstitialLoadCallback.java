/*
 * Stores each loaded interstitial on the Trivia screen and attaches the screen's full-screen
 * callback to it. A later show and dismissal then run through that callback, and a non-null field
 * marks an ad as ready.
 */
package trivia.ads;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import eu.alvovex.trivia.Trivia;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final Trivia trivia;

    public InterstitialLoadCallback(Trivia trivia) {
        this.trivia = trivia;
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        super.onAdLoaded(interstitialAd);
        Trivia trivia = this.trivia;
        trivia.interstitialAd = interstitialAd;
        interstitialAd.setFullScreenContentCallback(trivia.fullScreenCallback);
    }
}
