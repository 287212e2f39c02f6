/*
 * Checks GamesUtil's forgiving string formatting, its index-bound messages, time-span names and
 * tag-wrapped logging. It runs under Robolectric so that android.util.Log calls are recorded by
 * ShadowLog and can be read back by tag.
 */
package app.games;

import android.util.Log;

import app.games.auth.GamesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

/**
 * GamesUtil: lenient formatting, index checks, time-span names, tagged logging.
 */
@RunWith(RobolectricTestRunner.class)
public class GamesUtilTest {

    @Test
    public void lenientFormatNeverThrows() {
        // Arguments beyond the placeholders are appended in square brackets, with null written as
        // "null": "a%sb" with 1, 2, null fills %s with 1 and then adds " [2, null]".
        assertEquals("a1b [2, null]", GamesUtil.lenientFormat("a%sb", 1, 2, null));
        // With fewer arguments than placeholders, the unfilled %s is left in the text as it is.
        assertEquals("1%s", GamesUtil.lenientFormat("%s%s", 1));
        Object bad = new Object() {
            @Override
            public String toString() {
                throw new IllegalStateException();
            }
        };
        String text = GamesUtil.lenientFormat("x=%s", bad);
        // A toString that throws is replaced by class name, '@', a hex hash and the exception
        // class inside angle brackets; a regex is used because the hash changes between runs.
        assertTrue(text, text.matches("x=<.+@[0-9a-f]+ threw java.lang.IllegalStateException>"));
    }

    @Test
    public void indexChecksNameTheBrokenBound() {
        assertEquals("index (-1) must not be negative",
                assertThrows(IndexOutOfBoundsException.class, () -> GamesUtil.checkElementIndex(-1, 2)).getMessage());
        assertEquals("index (2) must be less than size (2)",
                assertThrows(IndexOutOfBoundsException.class, () -> GamesUtil.checkElementIndex(2, 2)).getMessage());
        assertEquals("end index (3) must not be greater than size (2)",
                assertThrows(IndexOutOfBoundsException.class, () -> GamesUtil.checkPositionIndexes(0, 3, 2)).getMessage());
        assertEquals("end index (0) must not be less than start index (1)",
                assertThrows(IndexOutOfBoundsException.class, () -> GamesUtil.checkPositionIndexes(1, 0, 2)).getMessage());
        // A negative size is rejected with IllegalArgumentException instead of being turned into a
        // message.
        assertEquals("negative size: -1",
                assertThrows(IllegalArgumentException.class, () -> GamesUtil.badPositionMessage(0, -1, "x")).getMessage());
        // An end index equal to the size is a valid bound, so this call must not throw.
        GamesUtil.checkPositionIndexes(0, 2, 2);
        assertThrows(NullPointerException.class, () -> GamesUtil.checkNonNull(null));
    }

    @Test
    public void timeSpansAndTaggedLogs() {
        assertEquals("DAILY", GamesUtil.timeSpanToString(0));
        assertEquals("ALL_TIME", GamesUtil.timeSpanToString(2));
        assertEquals("Unknown time span 3",
                assertThrows(IllegalArgumentException.class, () -> GamesUtil.timeSpanToString(3)).getMessage());

        // ShadowLog keeps entries across calls, so it is cleared first for the count of 2 below to
        // hold.
        ShadowLog.clear();
        GamesUtil.logError("Snapshots", "failed");
        GamesUtil.logWarning("Snapshots", "slow");
        GamesUtil.logDebug("Snapshots", "hidden");
        // The given tag is wrapped as PlayGamesServices[...]; of the three calls, only the error
        // and the warning leave an entry, and the error comes first.
        assertEquals(2, ShadowLog.getLogsForTag("PlayGamesServices[Snapshots]").size());
        assertEquals(Log.ERROR, ShadowLog.getLogsForTag("PlayGamesServices[Snapshots]").get(0).type);
    }
}
