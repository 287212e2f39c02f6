/*
 * Base for read-only collections. Every mutating method throws UnsupportedOperationException.
 * Subclasses supply size, copyIntoArray and the backing-array accessors. toArray either copies a
 * [startOffset, endOffset) range straight from internalArray or has the subclass fill an array of
 * the right length. The spliterator reports ORDERED, NONNULL and IMMUTABLE.
 */
package app.games.auth;

import java.io.Serializable;
import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Collection;
import java.util.Spliterator;
import java.util.Spliterators;

public abstract class ImmutableCollectionBase extends AbstractCollection implements Serializable {
    public static final Object[] EMPTY_ARRAY = {};

    public abstract int copyIntoArray(Object[] dst);
    public abstract int endOffset();

    @Override
    public final void clear() {
        throw new UnsupportedOperationException();
    }

    public abstract int startOffset();

    public abstract Object[] internalArray();

    @Override
    public final boolean remove(Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Spliterator spliterator() {
        return Spliterators.spliterator(this, Spliterator.ORDERED | Spliterator.NONNULL | Spliterator.IMMUTABLE);
    }

    @Override
    public final boolean removeAll(Collection coll) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object[] toArray() {
        // For an empty collection, the shared EMPTY_ARRAY itself is returned, because its length 0
        // already fits size 0.
        return toArray(EMPTY_ARRAY);
    }

    @Override
    public final boolean retainAll(Collection coll) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object[] toArray(Object[] dst) {
        // Throws NullPointerException for a null dst before any other work.
        dst.getClass();
        int size = size();
        int length = dst.length;
        if (length < size) {
            // When a backing array exists, the result is a fresh copy of its range with dst's
            // runtime type, and copyIntoArray is skipped.
            Object[] backingArray = internalArray();
            if (backingArray != null) {
                int start = startOffset();
                int end = endOffset();
                return Arrays.copyOfRange(backingArray, start, end, dst.getClass());
            }
            if (length != 0) {
                // Shrinking to length 0 first drops dst's old elements, so the next copy is all
                // nulls until copyIntoArray fills it.
                dst = Arrays.copyOf(dst, 0);
            }
            dst = Arrays.copyOf(dst, size);
        } else {
            if (length > size) {
                // When dst is larger than needed, the slot right after the last element is set to
                // null, as the Collection.toArray contract requires.
                dst[size] = null;
            }
        }
        this.copyIntoArray(dst);
        return dst;
    }

    @Override
    public final boolean add(Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(Collection coll) {
        throw new UnsupportedOperationException();
    }

}
