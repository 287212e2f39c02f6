/*
 * Adds bounds checks, value equality and a text form to IntProgression. A range is empty when
 * first is above last, as in EMPTY, which is 1..0.
 */
package app.range;

public final class IntRange extends IntProgression {
    public static final IntRange EMPTY = new IntRange(1, 0, 1);

    public final boolean contains(int value) {
        return this.first <= value && value <= this.last;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof IntRange) {
            // Every empty range equals every other empty range, whatever its bounds. hashCode
            // returns -1 for all of them to stay consistent with this.
            return isEmpty() ? ((IntRange) obj).isEmpty() : this.first == ((IntRange) obj).first && this.last == ((IntRange) obj).last;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        if (isEmpty()) {
            return -1;
        }
        return (this.first * 31) + this.last;
    }

    public final boolean isEmpty() {
        return this.first > this.last;
    }

    @Override
    public final String toString() {
        return this.first + ".." + this.last;
    }

    public IntRange(int start, int endInclusive, int step) {
        super(start, endInclusive, step);
    }
}
