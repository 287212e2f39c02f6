/*
 * A named subclass that passes its mode and owning game straight to TimeoutRunnable.
 */
package helpers;

import eu.alvovex.trivia.Trivia;

import timer.TimeoutRunnable;

/**
 * The countdown held by the game.
 */
public final class QuestionTimeout extends TimeoutRunnable {

    public QuestionTimeout(int mode, Trivia owner) {
        super(mode, owner);
    }
}
