/*
 * Robolectric tests of the Play Games paths. They check whether App sets up the games SDK,
 * depending on a Google Play services package being installed, and what the menu's intro and
 * sign-in do. They also check what the Score and Trivia screens send to the games service. Results
 * are read from static fields of PlayGames (signedIn, scores, achievements) and of the SDK
 * classes. resetStatics clears those fields, so no test sees another's state. Time moves only
 * through idle, which drives the main looper in 10 ms steps so animations and delayed posts run.
 */
package eu.alvovex.trivia;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.widget.Button;
import android.widget.ImageView;

import app.games.auth.GamesSdkConfig;
import app.games.auth.GamesSdkHolder;
import app.games.auth.GamesSdkManager;

import com.google.android.gms.games.AuthenticationResult;
import com.google.android.gms.games.PlayGames;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Play Games through the app's screens: SDK set-up, the menu's intro and sign-in check, the
 * score submission and the streak achievements.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayGamesTest {
    /**
     * installPlayServices runs onCreate a second time on this same instance.
     */
    private final App app = (App) RuntimeEnvironment.getApplication();

    /**
     * Running before and after each test keeps the outcome independent of the order the tests run
     * in.
     */
    @Before
    @After
    public void resetStatics() {
        App.animationPlayed = false;
        GamesSdkManager.initialized = false;
        GamesSdkManager.sInstanceRef.set(null);
        GamesSdkHolder.sClientRef.set(null);
        GamesSdkConfig.sConfigRef.set(null);
        PlayGames.signedIn = false;
        PlayGames.scores.clear();
        PlayGames.achievements.clear();
    }

    /** The host gains Google Play services, then the App starts again. */
    private void installPlayServices() {
        PackageInfo gms = new PackageInfo();
        gms.packageName = "com.google.android.gms";
        gms.applicationInfo = new ApplicationInfo();
        gms.applicationInfo.packageName = gms.packageName;
        // Integer.MAX_VALUE makes the package newer than any version a comparison could ask for.
        gms.versionCode = Integer.MAX_VALUE;
        shadowOf(app.getPackageManager()).installPackage(gms);
        // Robolectric ran onCreate before the package existed, so only this second run can find
        // Play services.
        app.onCreate();
    }

    /** Runs the main looper for that long, a frame at a time. */
    private static void idle(int seconds) {
        // seconds * 100 steps of 10 ms each, so idle(2) advances 2000 ms in 200 steps and lets
        // each frame or delayed message in between run in its own step.
        for (int i = 0; i < seconds * 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    private Score openScore(int score) {
        Score screen = Robolectric.buildActivity(Score.class, new Intent(app, Score.class).putExtra("score", score)
                .putExtra("noOfCorrectAnswers", 4)).setup().get();
        // Two seconds of looper time let the screen's start-up work run before the caller looks at
        // it.
        idle(2);
        return screen;
    }

    /** Answers the next questions of the game right. */
    private static void answerRight(Trivia trivia, int questions) {
        for (int i = 0; i < questions; i++) {
            // The waits on both sides give the question, and then the answer feedback, time to run
            // out before Next is pressed.
            idle(3);
            for (Button button : trivia.answerButtons) {
                // The (boolean) cast unboxes the tag, so a button without one throws
                // NullPointerException. The streak assertions show that the button with a false
                // tag is the one that counts as right, and break keeps it to one click per
                // question.
                if (!(boolean) button.getTag(R.id.answer)) {
                    button.performClick();
                    break;
                }
            }
            idle(3);
            trivia.nextButton.performClick();
        }
    }

    @Test
    public void withPlayServicesTheSdkIsSetUp() {
        assertFalse(App.playGamesAvailable);
        // With no Play services package at first, the SDK holds no application and getApplication
        // throws.
        assertThrows(IllegalStateException.class, GamesSdkManager::getApplication);

        installPlayServices();

        assertTrue(App.playGamesAvailable);
        assertSame(app, GamesSdkManager.getApplication());
    }

    @Test
    public void withoutPlayServicesNothingReachesTheGamesService() {
        // The score screen is opened here too, so both the score path and the streak path are
        // covered without Play services.
        openScore(2500);
        Trivia trivia = Robolectric.buildActivity(Trivia.class).setup().get();
        answerRight(trivia, 3);

        // The streak reaches 3, the count that unlocks an achievement in
        // streakOfThreeUnlocksNewPlayer, yet nothing is recorded.
        assertEquals(3, trivia.streak);
        assertFalse(App.playGamesAvailable);
        assertTrue(PlayGames.scores.isEmpty());
        assertTrue(PlayGames.achievements.isEmpty());
    }

    @Test
    public void menuAsksForSignInAfterTheLogo() {
        // Frames only on the clock, so the intro is still running after setup.
        ShadowChoreographer.setPaused(true);
        MainMenu menu = Robolectric.buildActivity(MainMenu.class).setup().get();
        assertFalse(PlayGames.signedIn);
        // Alpha 0 shows the fade-in has not begun while frames are paused.
        assertEquals(0, menu.logo.getImageAlpha());

        // Five seconds of looper time drive the paused choreographer's frames through the whole
        // intro.
        idle(5);

        // The menu buttons, the sound button and the logo must all end fully opaque.
        for (ImageView view : new ImageView[]{menu.buttons[0], menu.buttons[1], (ImageView) menu.binding.soundButton, menu.logo}) {
            assertEquals(255, view.getImageAlpha());
        }
        assertTrue(App.animationPlayed);
        // After the intro the client reports an authenticated player, although this test never
        // installs Play services.
        assertTrue(((AuthenticationResult) menu.signInClient.isAuthenticated().getResult()).isAuthenticated());
    }

    @Test
    public void scoreScreenSubmitsTheScoreItShows() {
        installPlayServices();

        Score screen = openScore(2500);
        // Three more seconds after openScore's two let the shown score finish changing before it
        // is read.
        idle(3);

        long shown = Long.parseLong(screen.scoreView.getText().toString());
        // The screen shows at least 3000 for a score extra of 2500, so the value that must reach
        // the leaderboard is the shown text, not the extra.
        assertTrue(shown >= 3000);
        // singletonMap demands exactly one submission: the leaderboard id with the shown value.
        assertEquals(Collections.singletonMap(app.getString(R.string.leaderboard_id), shown), PlayGames.scores);
    }

    @Test
    public void streakOfThreeUnlocksNewPlayer() {
        installPlayServices();

        Trivia trivia = Robolectric.buildActivity(Trivia.class).setup().get();
        answerRight(trivia, 2);
        // Two right answers unlock nothing, while the third one unlocks the achievement checked
        // below.
        assertTrue(PlayGames.achievements.isEmpty());
        answerRight(trivia, 1);

        // Exactly one achievement is unlocked, and it is the new-player one.
        assertEquals(Collections.singleton(app.getString(R.string.achievement_game_new_player)), PlayGames.achievements);
    }
}
