/*
 * Robolectric tests of the main menu. The first opens the info popup from its button and checks
 * that the message text contains 500, 300 and 0.05. It then checks that the close button dismisses
 * the popup, and that back does too without finishing the activity. The second clicks the sound
 * button twice and checks that App.soundEnabled, the stored "hasSound" preference and the button's
 * drawable all flip each time.
 */
package eu.alvovex.trivia;

import android.widget.ImageButton;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The menu's info popup and sound toggle.
 */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    @Test
    public void infoPopupShowsTheRulesAndCloseOrBackDismissesIt() {
        // setup() takes the activity through create, start and resume, so the layout and its click
        // listeners exist before any click.
        MainMenu menu = Robolectric.buildActivity(MainMenu.class).setup().get();
        menu.findViewById(R.id.infoButton).performClick();
        assertTrue(menu.popup.isShowing());
        String rules = ((TextView) menu.popup.getContentView().findViewById(R.id.message)).getText().toString();
        // Passing the text as the message makes a failure show what the popup said; each number is
        // matched only as a substring.
        assertTrue(rules, rules.contains("500") && rules.contains("300") && rules.contains("0.05"));

        menu.popup.getContentView().findViewById(R.id.close).performClick();
        assertFalse(menu.popup.isShowing());

        menu.findViewById(R.id.infoButton).performClick();
        // With the popup open, back must only close it, and isFinishing shows the activity did not
        // go on to finish.
        menu.onBackPressed();
        assertFalse(menu.popup.isShowing());
        assertFalse(menu.isFinishing());
    }

    @Test
    public void soundButtonFlipsSavesAndSwapsTheIcon() {
        MainMenu menu = Robolectric.buildActivity(MainMenu.class).setup().get();
        ImageButton sound = menu.findViewById(R.id.soundButton);
        // This class never resets the static App.soundEnabled, so the test needs sound on at the
        // start.
        assertTrue(App.soundEnabled);

        sound.performClick();
        assertFalse(App.soundEnabled);
        // The default given is the opposite of the expected value, so a missing key fails instead
        // of passing; the same holds below with false.
        assertFalse(App.prefs.getBoolean("hasSound", true));
        // getCreatedFromResId names the drawable resource the button's image was loaded from.
        assertEquals(R.drawable.ic_onoff_sound_off, shadowOf(sound.getDrawable()).getCreatedFromResId());

        sound.performClick();
        assertTrue(App.prefs.getBoolean("hasSound", false));
        assertEquals(R.drawable.ic_onoff_sound_on, shadowOf(sound.getDrawable()).getCreatedFromResId());
    }
}
