/*
 * Plays the Trivia activity under Robolectric's main looper through three right answers. It checks
 * that only the third opens an interstitial dialog, that the timer and question index stay put
 * while it shows (even across a pause and resume), and that closing it brings the next question.
 */
package eu.alvovex.trivia;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.ArrayList;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** An interstitial follows every third answer and holds the game while it shows. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * Time in the test moves only when this looper is idled, so every wait below is an explicit
     * idle.
     */
    private final ShadowLooper looper = shadowOf(Looper.getMainLooper());

    private void idle(int seconds) {
        // Runs every task that falls due within the given number of seconds.
        looper.idleFor(Duration.ofSeconds(seconds));
    }

    /** Answers the current question rightly and closes the result popup. */
    private void answerRightly(Trivia trivia) {
        for (Button button : trivia.answerButtons) {
            // The R.id.answer tag is true on wrong options, so clicking the one tagged false gives
            // a right answer.
            if (!(boolean) button.getTag(R.id.answer)) {
                button.performClick();
            }
        }
        // Five seconds let the answer feedback play out until the result popup shows.
        idle(5);
        assertTrue(trivia.resultPopup.isShowing());
        trivia.nextButton.performClick();
        looper.idle();
    }

    @Test
    public void everyThirdAnswerShowsAnInterstitialThatHoldsTheGame() {
        ActivityController<Trivia> controller = Robolectric.buildActivity(Trivia.class).setup();
        Trivia trivia = controller.get();
        // Lets the first question arrive before any answer.
        idle(3);
        for (int answer = 1; answer < 3; answer++) {
            answerRightly(trivia);
            // The first two answers bring no dialog at all.
            assertNull(ShadowDialog.getLatestDialog());
            idle(3);
            assertTrue(trivia.questionActive);
        }
        answerRightly(trivia);
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());

        // No countdown and no next question while the ad covers the game, even across a resume.
        CharSequence time = trivia.timerView.getText();
        // Pausing and resuming must not restart the countdown or move the game on while the ad
        // shows.
        controller.pause().resume();
        idle(5);
        assertTrue(ad.isShowing());
        assertFalse(trivia.questionActive);
        assertEquals(time, trivia.timerView.getText());
        // The index stays at 3 under the ad and moves to 4 only after the ad is closed.
        assertEquals(3, trivia.questionIndex);

        ArrayList<View> close = new ArrayList<>();
        // Finds the ad's close control by its text "Close".
        ad.getWindow().getDecorView().findViewsWithText(close, "Close", View.FIND_VIEWS_WITH_TEXT);
        close.get(0).performClick();
        idle(3);
        assertFalse(ad.isShowing());
        assertEquals(4, trivia.questionIndex);
        assertTrue(trivia.questionActive);
        // An interstitial reference is still held after the shown one closes.
        assertNotNull(trivia.interstitialAd);
    }
}
