/*
 * Checks IntRange and IntProgression: last is pulled back to the final value the step actually
 * reaches, bad steps are rejected, ranges that reach no value are empty, and all empty ranges are
 * equal.
 */
package app.range;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

/**
 * IntRange and IntProgression: alignment of last, empty ranges, equality.
 */
public class IntRangeTest {

    /**
     * Collects the values through forEach, which drives the progression's iterator.
     */
    private static List<Integer> items(IntProgression progression) {
        List<Integer> items = new ArrayList<>();
        progression.forEach(items::add);
        return items;
    }

    @Test
    public void lastIsAlignedToTheStep() {
        // From 0 in steps of 3 the values are 0, 3, 6, 9, and the next one, 12, passes 10, so last
        // becomes 9.
        assertEquals(9, new IntRange(0, 10, 3).last);
        assertEquals(List.of(0, 3, 6, 9), items(new IntRange(0, 10, 3)));
        // A negative step counts down: 10, 7, 4, 1, and the next one, -2, passes 0.
        assertEquals(List.of(10, 7, 4, 1), items(new IntRange(10, 0, -3)));
        // -9 + 4 = -5, and the next value, -1, passes -3, so last is -5.
        assertEquals(-5, new IntRange(-9, -3, 4).last);
        // Near Integer.MAX_VALUE, iteration has to stop at MAX_VALUE instead of overflowing into
        // negative numbers.
        assertEquals(List.of(Integer.MAX_VALUE - 2, Integer.MAX_VALUE), items(new IntRange(Integer.MAX_VALUE - 2, Integer.MAX_VALUE, 2)));
        assertThrows(IllegalArgumentException.class, () -> new IntRange(0, 1, 0));
        // Step 0 never advances, and Integer.MIN_VALUE has no positive counterpart, so both are
        // rejected.
        assertThrows(IllegalArgumentException.class, () -> new IntRange(0, 1, Integer.MIN_VALUE));
    }

    @Test
    public void emptyRanges() {
        assertTrue(IntRange.EMPTY.isEmpty());
        // Start past the end for a positive step, or before it for a negative step, reaches no
        // value.
        assertEquals(List.of(), items(new IntRange(5, 4, 1)));
        assertEquals(List.of(), items(new IntRange(4, 5, -1)));
        // A one-value range gives 3 once, and asking again throws NoSuchElementException.
        Iterator<Integer> it = new IntRange(3, 3, 1).iterator();
        assertEquals(3, (int) it.next());
        assertThrows(NoSuchElementException.class, it::next);
        assertFalse(new IntRange(5, 4, 1).contains(4));
    }

    @Test
    public void equality() {
        assertEquals(new IntRange(1, 5, 1), new IntRange(1, 5, 1));
        assertEquals(new IntRange(1, 5, 1).hashCode(), new IntRange(1, 5, 1).hashCode());
        // Every empty range equals EMPTY and shares its hash, whatever its bounds.
        assertEquals(new IntRange(9, 2, 1), IntRange.EMPTY);
        assertEquals(IntRange.EMPTY.hashCode(), new IntRange(9, 2, 1).hashCode());
        assertNotEquals(new IntRange(1, 5, 1), new IntRange(1, 6, 1));
        // Step 1 prints as first..last.
        assertEquals("1..5", new IntRange(1, 5, 1).toString());
    }
}
