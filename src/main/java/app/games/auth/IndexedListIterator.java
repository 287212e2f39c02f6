/*
 * Bidirectional cursor over an ImmutableList whose size is captured once at construction. index is
 * the gap before the next element: next returns the element at index and then advances, while
 * previous steps back and then returns. Every mutating method throws
 * UnsupportedOperationException.
 */
package app.games.auth;

import java.util.Iterator;
import java.util.ListIterator;
import java.util.NoSuchElementException;

public final class IndexedListIterator implements ListIterator, Iterator {
    public final int size;
    public int index;
    public final ImmutableList list;

    public IndexedListIterator(ImmutableList list, int index) {
        int size = list.size();
        // index may equal size, which places the cursor at the end. For size 3, values 0 through 3
        // are accepted.
        if (index < 0 || index > size) {
            String message = GamesUtil.badPositionMessage(index, size, "index");
            throw new IndexOutOfBoundsException(message);
        }
        this.size = size;
        this.index = index;
        this.list = list;
    }

    public final Object getElement(int index) {
        return this.list.get(index);
    }

    @Override
    public final void add(Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean hasNext() {
        boolean result;
        if (this.index < this.size) {
            result = true;
        } else {
            result = false;
        }
        return result;
    }

    @Override
    public final boolean hasPrevious() {
        boolean result;
        if (this.index > 0) {
            result = true;
        } else {
            result = false;
        }
        return result;
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        // Post-increment returns the element at the old index. After the last element, index
        // equals size and hasNext becomes false.
        return getElement(this.index++);
    }

    @Override
    public final int nextIndex() {
        return this.index;
    }

    @Override
    public final Object previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        // Pre-decrement, so calling previous right after next returns the same element again.
        return getElement(--this.index);
    }

    @Override
    public final int previousIndex() {
        // Returns -1 when the cursor is at the start.
        return this.index - 1;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void set(Object element) {
        throw new UnsupportedOperationException();
    }
}
