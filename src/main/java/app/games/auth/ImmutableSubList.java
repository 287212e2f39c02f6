/*
 * Views a window of a parent list: index i maps to parent index offset + i, and length bounds the
 * window. Offsets are relative to the parent's own start, so internalArray, startOffset and
 * endOffset describe a range inside the parent's backing array.
 */
package app.games.auth;

public final class ImmutableSubList extends ImmutableList {
    public final ImmutableList parent;
    public final transient int offset;
    public final transient int length;

    public ImmutableSubList(ImmutableList parent, int offset, int length) {
        this.parent = parent;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final int endOffset() {
        // Example: a parent starting at 4, with offset 2 and length 3, gives the range [6, 9).
        return this.parent.startOffset() + this.offset + this.length;
    }

    @Override
    public final int startOffset() {
        return parent.startOffset() + offset;
    }

    @Override
    public final Object get(int index) {
        GamesUtil.checkElementIndex(index, this.length);
        return this.parent.get(index + this.offset);
    }

    @Override
    public final Object[] internalArray() {
        return this.parent.internalArray();
    }

    @Override
    public final ImmutableList subList(int start, int end) {
        GamesUtil.checkPositionIndexes(start, end, this.length);
        // Bounds are checked against this view, then shifted. With offset 2, subList(1, 3) becomes
        // parent.subList(3, 5).
        return this.parent.subList(start + this.offset, end + this.offset);
    }

    @Override
    public final int size() {
        return length;
    }
}
