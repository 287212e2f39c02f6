/*
 * Implements the read side of List for subclasses that expose an array, a start offset and a size.
 * Lookups go through get and size, bulk copies through internalArray, iteration through an
 * index-based iterator, and sublists through an offset and a length. Only of and the nested
 * ArrayBacked create instances here.
 */
package app.games.auth;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Objects;

/**
 * A read-only list over the range of internalArray from startOffset to endOffset. Sublists are views
 * of the same array, and every mutator throws UnsupportedOperationException.
 */
public abstract class ImmutableList extends ImmutableCollectionBase implements List {

    /**
     * A list of items.
     */
    public static ImmutableList of(Object... items) {
        // The varargs array becomes the backing store without a copy, so a caller who passes an
        // existing array sees later writes to that array in the list.
        return new ArrayBacked(items);
    }

    @Override
    public int copyIntoArray(Object[] dst) {
        // dst must have room for size elements from index 0, or System.arraycopy throws; the
        // return value is the number of elements written.
        int size = size();
        System.arraycopy(internalArray(), startOffset(), dst, 0, size);
        return size;
    }

    @Override
    public Iterator iterator() {
        return listIterator();
    }

    @Override
    public ListIterator listIterator() {
        return listIterator(0);
    }

    @Override
    public ListIterator listIterator(int index) {
        return new IndexedListIterator(this, index);
    }

    @Override
    public ImmutableList subList(int start, int end) {
        GamesUtil.checkPositionIndexes(start, end, size());
        // Passes start and a length, not an end: subList(1, 4) becomes offset 1 and length 3.
        return new ImmutableSubList(this, start, end - start);
    }

    @Override
    public int indexOf(Object element) {
        for (int i = 0; i < size(); i++) {
            // Objects.equals lets a null element match a null argument. The scan is linear, so for
            // [a, b, a] indexOf(a) gives 0 and lastIndexOf(a) gives 2.
            if (Objects.equals(element, get(i))) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int lastIndexOf(Object element) {
        for (int i = size() - 1; i >= 0; i--) {
            if (Objects.equals(element, get(i))) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final Object set(int index, Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void add(int index, Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object remove(int index) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(int index, Collection coll) {
        throw new UnsupportedOperationException();
    }

    /**
     * The whole of an array.
     */
    private static final class ArrayBacked extends ImmutableList {
        private final Object[] array;

        ArrayBacked(Object[] array) {
            this.array = array;
        }

        @Override
        public Object get(int index) {
            // An index outside 0 to length - 1 throws ArrayIndexOutOfBoundsException from the
            // array access itself.
            return array[index];
        }

        @Override
        public int size() {
            return array.length;
        }

        @Override
        public int startOffset() {
            return 0;
        }

        @Override
        public int endOffset() {
            return array.length;
        }

        @Override
        public Object[] internalArray() {
            return array;
        }
    }
}
