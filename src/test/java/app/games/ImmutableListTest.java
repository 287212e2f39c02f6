/*
 * Checks that ImmutableList sublists are views over one shared backing array located by start and
 * end offsets, that bounds are checked against each view's own size, and how its list iterator and
 * toArray behave.
 */
package app.games;

import app.games.auth.ImmutableList;

import org.junit.Test;

import java.util.ListIterator;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

/**
 * ImmutableList: sublists of sublists, iteration both ways, toArray.
 */
public class ImmutableListTest {
    /**
     * Six elements a to f; the list is immutable, so each test gets the same contents.
     */
    private final ImmutableList list = ImmutableList.of("a", "b", "c", "d", "e", "f");

    @Test
    public void sublistsOfSublistsViewTheSameArray() {
        ImmutableList middle = list.subList(1, 5);
        // Offsets add up: middle starts at 1, so inner's 1..3 maps to backing indexes 2..4 (end
        // exclusive), which hold c and d.
        ImmutableList inner = middle.subList(1, 3);
        assertArrayEquals(new Object[] {"c", "d"}, inner.toArray());
        assertEquals("d", inner.get(1));
        assertSame(list.internalArray(), inner.internalArray());
        assertEquals(2, inner.startOffset());
        assertEquals(4, inner.endOffset());
        // indexOf is relative to the view: d sits at backing index 3, minus middle's offset 1,
        // which gives 2.
        assertEquals(2, middle.indexOf("d"));
        assertEquals(0, middle.subList(2, 2).size());
        assertThrows(IndexOutOfBoundsException.class, () -> inner.get(2));
        // middle has size 4, so an end of 5 is out of range even though the backing array has six
        // slots.
        assertThrows(IndexOutOfBoundsException.class, () -> middle.subList(1, 5));
        assertThrows(UnsupportedOperationException.class, () -> inner.set(0, "x"));
    }

    @Test
    public void iteratesBothWays() {
        StringBuilder seen = new StringBuilder();
        for (Object item : list.subList(2, 4)) {
            seen.append(item);
        }
        // Position 6 equals the size and starts the iterator after the last element; 7 is past it
        // and throws.
        ListIterator it = list.listIterator(6);
        while (it.hasPrevious()) {
            seen.append(it.previous());
        }
        // Forward over c, d from subList(2, 4), then backward from the end over f down to a.
        assertEquals("cdfedcba", seen.toString());
        assertEquals(-1, it.previousIndex());
        // After walking back to the start, next returns a and previous returns the same a again,
        // as java.util.ListIterator requires.
        assertEquals("a", it.next());
        assertEquals("a", it.previous());
        assertFalse(it.hasPrevious());
        assertThrows(IndexOutOfBoundsException.class, () -> list.listIterator(7));
    }

    @Test
    public void toArrayFitsTheGivenArray() {
        ImmutableList sub = list.subList(3, 6);
        // The given array is too small, so a new array with the same runtime type, String[], is
        // made to hold the three elements.
        Object[] small = sub.toArray(new String[1]);
        assertEquals(String[].class, small.getClass());
        assertArrayEquals(new Object[] {"d", "e", "f"}, small);
        Object[] large = {"x", "x", "x", "x", "x"};
        assertSame(large, sub.toArray(large));
        // The given array is large enough, so it is filled in place, the slot right after the last
        // element is set to null and the rest is left untouched, as List.toArray specifies.
        assertArrayEquals(new Object[] {"d", "e", "f", null, "x"}, large);
    }
}
