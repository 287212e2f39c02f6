/*
 * Runs against the game activity. It stores the answered ids, passes the correct count, lives,
 * score and elapsed seconds to the score screen as extras, then swaps screens with a slide.
 */
package tasks;

import android.content.Intent;

import eu.alvovex.trivia.App;
import eu.alvovex.trivia.R;
import eu.alvovex.trivia.Score;
import eu.alvovex.trivia.Trivia;

/**
 * The end of a game: saves the rightly answered ids and opens the score screen.
 */
public final class DelayedRunnable implements Runnable {
    public final Trivia trivia;

    /**
     * @param mode 3, the game's end, the only one there is
     */
    public DelayedRunnable(int mode, Trivia trivia) {
        this.trivia = trivia;
    }

    @Override
    public void run() {
        // Saved in a list's toString form, which the game reads back.
        App.prefs.edit().putString("answeredQuestions", trivia.answeredIds.toString()).apply();
        Intent intent = new Intent(trivia, Score.class);
        intent.putExtra("noOfCorrectAnswers", trivia.correctCount);
        intent.putExtra("livesLeft", trivia.lives);
        intent.putExtra("score", trivia.score);
        intent.putExtra("secondsElapsed", trivia.secondsElapsed);
        trivia.startActivity(intent);
        // Must follow startActivity to apply to that transition; finish then removes the game, so
        // Back from the score screen does not lead back to it.
        trivia.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        trivia.finish();
    }
}
