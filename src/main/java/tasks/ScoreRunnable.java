/*
 * A posted action that selects the score screen's marquee button.
 */
package tasks;

import eu.alvovex.trivia.Score;

/**
 * Starts the marquee of the score screen's marquee button; a marquee only runs while its view is
 * selected.
 */
public final class ScoreRunnable implements Runnable {
    public final Score score;

    /**
     * @param mode 2, the score screen's marquee, the only one there is
     */
    public ScoreRunnable(int mode, Score score) {
        this.score = score;
    }

    @Override
    public void run() {
        // score.binding and its marqueeButton must be set before this runs, or the access throws
        // NullPointerException.
        score.binding.marqueeButton.setSelected(true);
    }
}
