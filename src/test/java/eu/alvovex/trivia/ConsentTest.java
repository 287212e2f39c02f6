/*
 * Launches the Splash launcher activity and answers its consent form, or skips the form through a
 * stored status. Checks that the menu opens only afterwards and that App.nonPersonalizedAds
 * follows the answer. The first test launches twice to show that a stored answer stops the form
 * from appearing again.
 */
package eu.alvovex.trivia;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The consent asked on the first start decides whether ads are personalised. */
@RunWith(RobolectricTestRunner.class)
public class ConsentTest {

    @Before
    public void resetStatics() {
        // nonPersonalizedAds is static, so it is reset for each test; otherwise an earlier refusal
        // could make later checks pass or fail.
        App.nonPersonalizedAds = false;
    }

    /** Starts the launcher activity and lets the consent request answer. */
    private static Splash launch() {
        Context app = RuntimeEnvironment.getApplication();
        // Resolves the launcher intent first, to prove that Splash is the activity the launcher
        // starts.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        assertEquals(Splash.class.getName(), app.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        Splash splash = Robolectric.buildActivity(Splash.class, intent).setup().get();
        // The consent request answers through the main looper, so it is idled before the form or
        // the menu can appear.
        ShadowLooper.idleMainLooper();
        return splash;
    }

    private static void assertMenuOpened(Splash splash) {
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainMenu.class.getName(), next.getComponent().getClassName());
        // Splash finishes after starting the menu, so it is not left under it.
        assertTrue(splash.isFinishing());
    }

    /** Clicks the button of the showing consent form that has exactly this label. */
    private static void answer(Splash splash, String label) {
        Dialog form = ShadowDialog.getLatestDialog();
        assertTrue(form.isShowing());
        // The form is showing and nothing has been started yet, so the menu waits for an answer.
        assertNull(shadowOf(splash).getNextStartedActivity());
        ArrayList<View> views = new ArrayList<>();
        form.getWindow().getDecorView().findViewsWithText(views, label, View.FIND_VIEWS_WITH_TEXT);
        for (View view : views) {
            // findViewsWithText also matches parts of words, so "Consent" would find "Do not
            // consent" too; checking the exact label clicks only the intended button.
            if (view instanceof Button && ((Button) view).getText().toString().equals(label)) {
                view.performClick();
            }
        }
        ShadowLooper.idleMainLooper();
        // Answering must close the form.
        assertFalse(form.isShowing());
    }

    @Test
    public void consentGivesPersonalisedAdsAndIsAskedOnce() {
        Splash splash = launch();
        answer(splash, "Consent");
        assertMenuOpened(splash);
        assertFalse(App.nonPersonalizedAds);

        // The second launch shows no new form, so the latest dialog stays the first one: the
        // stored answer is reused.
        Dialog form = ShadowDialog.getLatestDialog();
        assertMenuOpened(launch());
        assertSame(form, ShadowDialog.getLatestDialog());
        assertFalse(App.nonPersonalizedAds);
    }

    @Test
    public void refusalGivesNonPersonalisedAds() {
        Splash splash = launch();
        answer(splash, "Do not consent");
        assertMenuOpened(splash);
        assertTrue(App.nonPersonalizedAds);
    }

    @Test
    public void unreadableConsentGoesToMenuWithoutPersonalisedAds() {
        // A stored status that cannot be read skips the form, goes straight to the menu and falls
        // back to non-personalised ads.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putString("consentStatus", "unreadable").apply();
        Splash splash = launch();
        assertNull(ShadowDialog.getLatestDialog());
        assertMenuOpened(splash);
        assertTrue(App.nonPersonalizedAds);
    }
}
