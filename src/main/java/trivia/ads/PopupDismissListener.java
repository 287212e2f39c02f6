/*
 * When a popup closes, either ends the game after a one-second delay (no questions, none remaining
 * or no lives), shows a ready interstitial, or slides in the next question.
 */
package trivia.ads;

import android.os.Handler;
import android.widget.PopupWindow;

import eu.alvovex.trivia.Trivia;

import timer.TimeoutRunnable;
import tasks.DelayedRunnable;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    public final Trivia trivia;

    public PopupDismissListener(Trivia trivia) {
        this.trivia = trivia;
    }

    @Override
    public final void onDismiss() {
        Trivia trivia = this.trivia;
        if (trivia.selectedQuestions.size() == 0 || trivia.remainingQuestions <= 0 || trivia.lives <= 0) {
            TimeoutRunnable timeoutRunnable = trivia.timeoutRunnable;
            Trivia owner = timeoutRunnable.owner;
            owner.questionActive = false;
            owner.handler.removeCallbacks(timeoutRunnable);
            DelayedRunnable delayedRunnable = new DelayedRunnable(3, trivia);
            new Handler().postDelayed(delayedRunnable, 1000L);
            return;
        }
        // Show an interstitial every third answer when one is loaded and none is showing
        if (trivia.interstitialAd != null && !trivia.adShowing && trivia.answeredCount != 0 && trivia.answeredCount % 3 == 0) {
            // With a loaded ad, an answeredCount of 6 shows it, while 7 or 0 slides in instead.
            // FullScreenAdCallback starts the slide-in once the ad is dismissed.
            trivia.interstitialAd.show(trivia);
        } else {
            trivia.slideInAnimator.start();
        }
    }
}
