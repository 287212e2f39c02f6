/*
 * Handles an interstitial ad's full-screen lifecycle for a Trivia screen. When the ad is shown, it
 * sets adShowing, stops the question timer and drops the ad reference. When the ad is dismissed,
 * it either ends play or restarts the slide-in animation, clears adShowing and requests another
 * ad.
 */
package trivia.ads;

import android.os.Handler;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import eu.alvovex.trivia.Trivia;

import timer.TimeoutRunnable;
import tasks.DelayedRunnable;

public final class FullScreenAdCallback extends FullScreenContentCallback {
    public final Trivia trivia;

    public FullScreenAdCallback(Trivia trivia) {
        this.trivia = trivia;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        Trivia trivia = this.trivia;
        // Play ends when no questions were selected, none remain or no lives are left. The timer
        // stops and a DelayedRunnable is posted one second later on the current thread's looper,
        // and play does not resume.
        if (trivia.selectedQuestions.size() == 0 || trivia.remainingQuestions <= 0 || trivia.lives <= 0) {
            TimeoutRunnable timeoutRunnable = trivia.timeoutRunnable;
            Trivia owner = timeoutRunnable.owner;
            owner.questionActive = false;
            owner.handler.removeCallbacks(timeoutRunnable);
            DelayedRunnable delayedRunnable = new DelayedRunnable(3, trivia);
            new Handler().postDelayed(delayedRunnable, 1000L);
            return;
        }
        trivia.slideInAnimator.start();
        this.trivia.adShowing = false;
        // onAdShowedFullScreenContent nulls the ad, so a fresh one is normally requested here.
        if (this.trivia.interstitialAd == null) {
            InterstitialAd.load(this.trivia,
                    this.trivia.interstitialAdUnitId, this.trivia.adRequest,
                    this.trivia.interstitialCallback);
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent();
        Trivia trivia = this.trivia;
        trivia.adShowing = true;
        TimeoutRunnable timeoutRunnable = trivia.timeoutRunnable;
        Trivia owner = timeoutRunnable.owner;
        owner.questionActive = false;
        owner.handler.removeCallbacks(timeoutRunnable);
        // Dropping the shown ad keeps PopupDismissListener from showing it again before a reload.
        this.trivia.interstitialAd = null;
    }
}
