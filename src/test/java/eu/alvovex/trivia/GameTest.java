/*
 * Drives the real MainMenu, Trivia and Score activities through Robolectric, advancing the main
 * looper clock to run countdowns, animations, popups and sounds. idle() moves time in short steps,
 * until() polls a condition with a time limit, play() waits for the first question, and next()
 * closes the result popup and any ad before waiting for the next question. The tests trace the
 * scoring arithmetic, life loss, timeouts, the history of answered questions, back handling,
 * rotation and the score screen's count-up.
 */
package eu.alvovex.trivia;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Looper;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

import model.Question;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The game, its score screen and the way there and back, through the real screens.
 */
@RunWith(RobolectricTestRunner.class)
public class GameTest {

    @Before
    public void host() {
        // Frames (so animators) follow the main looper's clock, as time is advanced.
        ShadowChoreographer.setPaused(true);
        // Every media source reports a 200 ms length with no preparation delay, so sounds prepare
        // and end inside the advanced clock.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
    }

    /** Lets time pass, in steps short enough for the frames of animators to keep pace. */
    private static void idle(long millis) {
        // Runs what is already due before the clock moves.
        shadowOf(Looper.getMainLooper()).idle();
        for (long step = 0; millis > 0; millis -= step) {
            // Steps of at most 50 ms, so that 120 ms runs as 50, 50, 20 and frames between them
            // are not skipped.
            step = Math.min(millis, 50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step));
        }
    }

    private static void until(BooleanSupplier condition) {
        // Polls at most 100 times, 100 ms apart, which is about 10 s of game time; a condition
        // that is never met fails the assertion instead of looping forever.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            idle(100);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** The game, with its first question slid in and counting down. */
    private static Trivia play(ActivityController<Trivia> controller) {
        Trivia game = controller.setup().get();
        until(() -> game.questionActive);
        return game;
    }

    private static Button answer(Trivia game, boolean wrong) {
        for (Button button : game.answerButtons) {
            // A true tag marks a wrong option, so wrong=false returns the right answer.
            if ((boolean) button.getTag(R.id.answer) == wrong) {
                return button;
            }
        }
        throw new AssertionError();
    }

    /** Closes the result popup (and an interstitial it brings), then waits for the next question. */
    private static void next(Trivia game) {
        until(game.resultPopup::isShowing);
        game.nextButton.performClick();
        idle(100);
        Dialog ad = ShadowDialog.getLatestDialog();
        // The exit dialog is left alone, so that only an ad is dismissed here.
        if (ad != null && ad != game.exitDialog && ad.isShowing()) {
            ad.dismiss();
        }
        // With no lives left no question follows, so waiting for one would fail.
        if (game.lives > 0) {
            until(() -> game.questionActive);
        }
    }

    private static String text(android.widget.TextView view) {
        return view.getText().toString();
    }

    @Test
    public void gameFromTheMenuEndsOnTheScoreScreenWithItsNumbers() {
        MainMenu menu = Robolectric.buildActivity(MainMenu.class).setup().get();
        menu.findViewById(R.id.playButton).performClick();
        Intent start = shadowOf(menu).getNextStartedActivity();
        assertEquals(Trivia.class.getName(), start.getComponent().getClassName());
        assertTrue(menu.isFinishing());

        Trivia game = play(Robolectric.buildActivity(Trivia.class, start));
        // The question database has been written to the app's files directory.
        assertTrue(new File(game.getFilesDir(), "questions.sqlite").exists());
        Question first = game.currentQuestion;
        assertEquals(first.question, text(game.questionTextView));
        // In this data the right answer is the question's first option.
        assertEquals(first.options[0], text(answer(game, false)));

        idle(4000);
        // Four seconds into a 30-second countdown shows 26.
        assertEquals("26", text(game.timerView));
        answer(game, false).performClick();
        // A right answer scores 500 base, 50 streak and 300 time bonus, minus 10 per elapsed
        // second: 4 s gives 810.
        assertEquals(500 + 50 + 300 - 4 * 10, game.score);
        next(game);
        answer(game, true).performClick();
        // A wrong answer costs a life: 3 becomes 2.
        assertEquals(2, game.lives);
        next(game);
        Question third = game.currentQuestion;
        answer(game, false).performClick();
        // The wrong answer reset the streak, so an immediate right answer adds 850 again: 810 +
        // 850 = 1660.
        assertEquals(810 + 500 + 50 + 300, game.score);
        next(game);
        // Letting the full 30 s run out counts as wrong: lives drop to 1.
        idle(30000);
        assertEquals(1, game.lives);
        next(game);
        // The third wrong answer leaves 0 lives, and the game moves to the score screen.
        answer(game, true).performClick();
        next(game);
        idle(1000);

        Intent end = shadowOf(game).getNextStartedActivity();
        assertEquals(Score.class.getName(), end.getComponent().getClassName());
        assertEquals(2, end.getIntExtra("noOfCorrectAnswers", -1));
        assertEquals(0, end.getIntExtra("livesLeft", -1));
        // Two right answers scored 1660; elapsed time is 4 s on the first question plus 30 s on
        // the timeout, which gives 34.
        assertEquals(1660, end.getIntExtra("score", -1));
        assertEquals(34, end.getIntExtra("secondsElapsed", -1));
        // Only the ids of rightly answered questions are stored in the history, in List.toString
        // form.
        assertEquals(List.of(first.id, third.id).toString(), App.prefs.getString("answeredQuestions", null));
        assertTrue(game.isFinishing());

        Score score = Robolectric.buildActivity(Score.class, end).setup().get();
        idle(5000);
        assertEquals("34", text(score.timeView));
        assertEquals("0", text(score.livesView));
        int shown = Integer.parseInt(text(score.scoreView));
        // The shown score is 1660 raised by a bonus that the test only bounds, between 1825 and
        // (1660 + 198) × 1.1.
        assertTrue(shown >= 1825 && shown <= (1660 + 198) * 1.1f);
    }

    @Test
    public void scoreScreenCountsUpKeepsItsValuesAndLeadsOn() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Score.class)
                .putExtra("noOfCorrectAnswers", 8).putExtra("livesLeft", 2)
                .putExtra("score", 300).putExtra("secondsElapsed", 40);
        ActivityController<Score> controller = Robolectric.buildActivity(Score.class, intent).setup();
        Score score = controller.get();
        idle(2000);
        // After 2 s the values are still counting up toward 40.
        assertTrue(Integer.parseInt(text(score.timeView)) < 40);
        // The marquee button is selected, which lets its text scroll.
        assertTrue(score.binding.marqueeButton.isSelected());
        idle(3000);
        // After 5 s in all, the count-up has reached the final values.
        assertEquals("40", text(score.timeView));
        assertEquals("2", text(score.livesView));
        assertEquals(String.valueOf((int) score.score), text(score.scoreView));
        // The final score is 300 plus a bonus that lies within these bounds.
        assertTrue(score.score >= 449 && score.score <= (300 + 198) * 1.5f);

        Bundle saved = new Bundle();
        controller.saveInstanceState(saved);
        // Recreated from the saved bundle, the screen shows the final values at once instead of
        // counting again.
        Score again = Robolectric.buildActivity(Score.class, intent).setup(saved).get();
        assertEquals("40", text(again.timeView));
        assertEquals("2", text(again.livesView));
        assertEquals(String.valueOf((int) score.score), text(again.scoreView));
        again.binding.playButton.performClick();
        assertEquals(Trivia.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        again.binding.menuButton.performClick();
        assertEquals(MainMenu.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertTrue(again.isFinishing());
    }

    @Test
    public void backClosesThePopupOrAsksBeforeLeaving() {
        Trivia game = play(Robolectric.buildActivity(Trivia.class));
        answer(game, false).performClick();
        until(game.resultPopup::isShowing);
        // Back while the result popup shows closes it, and the game goes on to the next question.
        game.onBackPressed();
        assertFalse(game.resultPopup.isShowing());
        until(() -> game.questionActive);

        idle(3000);
        game.onBackPressed();
        // Back during a question asks before leaving.
        assertTrue(game.exitDialog.isShowing());
        idle(5000);
        // The countdown stands still while the dialog shows: after 3 s it read 27, and 5 s later
        // it still does.
        assertEquals("27", text(game.timerView));
        // button2 is the dialog's negative button, which stays in the game.
        game.exitDialog.findViewById(android.R.id.button2).performClick();
        idle(0);
        assertFalse(game.exitDialog.isShowing());
        assertTrue(game.questionActive);
        idle(1000);
        // Staying restarts the countdown from 30, so 1 s later it shows 29.
        assertEquals("29", text(game.timerView));

        game.onBackPressed();
        // button1 is the positive button, which leaves for the menu.
        game.exitDialog.findViewById(android.R.id.button1).performClick();
        assertEquals(MainMenu.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
        assertTrue(game.isFinishing());
        idle(40000);
        // After leaving, 40 s pass without a timeout, so no life is lost.
        assertEquals(3, game.lives);
    }

    @Test
    public void rotationIsHandledAndTheGameGoesOn() {
        ActivityController<Trivia> controller = Robolectric.buildActivity(Trivia.class);
        Trivia game = play(controller);
        Configuration turned = new Configuration(game.getResources().getConfiguration());
        turned.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // Width and height in dp are swapped to model the turned screen.
        turned.screenWidthDp = turned.screenHeightDp;
        turned.screenHeightDp = game.getResources().getConfiguration().screenWidthDp;
        controller.configurationChange(turned);
        // The same instance survives the change, so the activity handles the new configuration
        // itself instead of being recreated.
        assertSame(game, controller.get());
        // Margin and height are read again from resources after the change, which may hold
        // landscape values.
        assertEquals(game.getResources().getDimensionPixelSize(R.dimen.question_text_margin_top),
                ((ConstraintLayout.LayoutParams) game.questionTextView.getLayoutParams()).topMargin);
        assertEquals(game.getResources().getDimensionPixelSize(R.dimen.button_answer_height),
                game.answerButtons[2].getLayoutParams().height);

        assertTrue(game.questionActive);
        answer(game, false).performClick();
        next(game);
        assertEquals(1, game.correctCount);
    }

    @Test
    public void rightAnswersScoreStreakAndTimeBonusWrongOnesCostALife() {
        Trivia game = play(Robolectric.buildActivity(Trivia.class));
        // remainingTime is in milliseconds; a full 30000 gives the full 300 time bonus.
        game.remainingTime = 30000;
        game.onAnswerResult(true);
        assertEquals(500 + 50 + 300, game.score);
        game.remainingTime = 25500;
        game.onAnswerResult(true);
        // The second right answer in a row adds a 150 streak part, and 25500 ms left gives 260,
        // for 1760 in total.
        assertEquals(850 + 500 + 150 + 260, game.score);
        game.remainingTime = 1000;
        game.onAnswerResult(true);
        assertEquals("+810", text(game.pointsGainView));
        // The third right answer with 1000 ms left gains 810, which brings the total to 2570 and
        // is shown with a leading plus.
        assertEquals(2570, game.score);

        game.onAnswerResult(false);
        assertEquals(2, game.lives);
        assertEquals("2", text(game.livesView));
        // A wrong answer resets the streak and leaves the score unchanged.
        assertEquals(0, game.streak);
        assertEquals(2570, game.score);
        game.remainingTime = 30000;
        game.onAnswerResult(true);
        // With the streak reset, a full-time right answer adds 850 again.
        assertEquals(2570 + 850, game.score);
        assertEquals("3420", text(game.scoreView));
        assertEquals(4, game.correctCount);
        // Five answers out of a set of ten leave 5 questions.
        assertEquals(5, game.remainingQuestions);
    }

    @Test
    public void tenQuestionsArePickedOutsideTheHistoryUntilTooFewRemain() {
        // Takes all question ids from a fresh game, then marks all but the last 11 as answered.
        List<Integer> ids = new ArrayList<>(Robolectric.buildActivity(Trivia.class).create().get().questionMap.keySet());
        List<Integer> answered = ids.subList(0, ids.size() - 11);
        App.prefs.edit().putString("answeredQuestions", answered.toString()).apply();
        Trivia game = Robolectric.buildActivity(Trivia.class).create().get();
        HashSet<Integer> picked = new HashSet<>();
        for (Question question : game.selectedQuestions) {
            assertFalse(answered.contains(question.id));
            picked.add(question.id);
        }
        // All ten picked questions are different, and each comes from the 11 left outside the
        // history.
        assertEquals(10, picked.size());
        // The stored history is read back into answeredIds unchanged.
        assertEquals(answered, game.answeredIds);

        // With only 10 ids left outside the history there are too few, so the history is cleared
        // both in memory and in the preferences.
        App.prefs.edit().putString("answeredQuestions", ids.subList(0, ids.size() - 10).toString()).apply();
        game = Robolectric.buildActivity(Trivia.class).create().get();
        assertTrue(game.answeredIds.isEmpty());
        assertFalse(App.prefs.contains("answeredQuestions"));
    }

    @Test
    public void countdownShowsSecondsLeftRestartsAfterAStopAndTimesOutAsWrong() {
        ActivityController<Trivia> controller = Robolectric.buildActivity(Trivia.class);
        Trivia game = play(controller);
        idle(3000);
        // The progress bar shows the same seconds as the timer.
        assertEquals("27", text(game.timerView));
        assertEquals(27, game.viewBinding.progressBar.getProgress());
        controller.pause().stop();
        idle(5000);
        controller.restart().resume();
        // A stop and restart begins the countdown again at 30, so the 5 s spent stopped do not
        // count.
        assertEquals("30", text(game.timerView));
        idle(29000);
        // 29 s later it shows 1, and no life has been lost yet.
        assertEquals("1", text(game.timerView));
        assertEquals(3, game.lives);
        idle(1000);
        assertFalse(game.questionActive);
        // At zero the question ends as wrong and costs a life.
        assertEquals(2, game.lives);
        assertEquals(1, game.wrongCount);
        // 3 s before the stop plus 30 s after the restart make 33; time spent stopped is not
        // counted.
        assertEquals(33, game.secondsElapsed);
        until(game.resultPopup::isShowing);
    }
}
