/*
 * Drives the question countdown on the owner's handler. setTimerRunning sets the start state and
 * posts the first tick. Each run then takes 1000 ms off remainingTime, counts one second and
 * reposts itself until no time is left, after which it answers through onAnswerClick.
 */
package timer;

import android.widget.Button;

import eu.alvovex.trivia.R;
import eu.alvovex.trivia.Trivia;

/**
 * The countdown of a question: started, it ticks each second until the question is answered or
 * times out.
 */
public class TimeoutRunnable implements Runnable {
    public final Trivia owner;

    /**
     * @param mode 2, the game's countdown, the only one there is
     */
    public TimeoutRunnable(int mode, Trivia owner) {
        this.owner = owner;
    }

    /**
     * Starts the countdown of the question: a fresh one gets the full time, a resumed one keeps
     * what it has left.
     */
    public static void setTimerRunning(TimeoutRunnable runnable, boolean resume) {
        Trivia trivia = runnable.owner;
        trivia.questionActive = true;
        if (!resume) {
            trivia.remainingTime = trivia.maxTime;
        }
        showTime(trivia);
        // Removing pending posts first keeps a single tick chain; a second start without this
        // would tick twice a second.
        trivia.handler.removeCallbacks(runnable);
        trivia.handler.postDelayed(runnable, 1000);
    }

    /**
     * One second has passed: at 0 the question times out as a wrong answer.
     */
    @Override
    public void run() {
        owner.remainingTime -= 1000;
        owner.secondsElapsed++;
        showTime(owner);
        if (owner.remainingTime > 0) {
            owner.handler.postDelayed(this, 1000);
            return;
        }
        for (Button answerButton : owner.answerButtons) {
            // Every answer button must carry a Boolean tag under R.id.answer, since a missing tag
            // throws on unboxing. The first button tagged true is clicked.
            if ((boolean) answerButton.getTag(R.id.answer)) {
                owner.onAnswerClick(answerButton);
                return;
            }
        }
    }

    private static void showTime(Trivia trivia) {
        // Integer division drops the rest, so 4500 ms shows 4.
        int seconds = trivia.remainingTime / 1000;
        trivia.timerView.setText(String.valueOf(seconds));
        trivia.viewBinding.progressBar.setProgress(seconds);
    }
}
