/*
 * Holds an arithmetic progression of ints that runs from first toward last by step. The
 * constructor moves last back so that it is exactly reachable from first. IntProgressionIterator
 * relies on that alignment to stop on last.
 */
package app.range;

import java.util.Iterator;

public abstract class IntProgression implements Iterable<Integer> {
    public final int first;
    public final int last;
    public final int step;

    public IntProgression(int start, int endInclusive, int step) {
        if (step == 0) {
            throw new IllegalArgumentException("Step must be non-zero.");
        }
        // Rejected because the descending branch negates the step, and negating Integer.MIN_VALUE
        // overflows back to itself.
        if (step == Integer.MIN_VALUE) {
            throw new IllegalArgumentException("Step must be greater than Int.MIN_VALUE to avoid overflow on negation.");
        }
        this.first = start;
        // Align the last element so that it is reachable from the first one with the given step
        int end = endInclusive;
        if (step > 0) {
            if (start < endInclusive) {
                // Java's % keeps the dividend's sign, so each remainder is shifted into 0..step-1
                // before the two are compared. Example: start 0, end 10, step 3 gives endMod 1,
                // startMod 0 and difference 1, so last becomes 9 and the elements are 0, 3, 6, 9.
                // When start is not below the end, last stays as given.
                int endMod = endInclusive % step;
                endMod = endMod < 0 ? endMod + step : endMod;
                int startMod = start % step;
                startMod = startMod < 0 ? startMod + step : startMod;
                int difference = (endMod - startMod) % step;
                end -= difference < 0 ? difference + step : difference;
            }
        } else {
            if (step >= 0) {
                throw new IllegalArgumentException("Step is zero.");
            }
            // Mirrors the ascending case with the absolute step, but raises last instead. Example:
            // 10 down to 0 by -3 gives startMod 1, endMod 0 and difference 1, so last becomes 1
            // and the elements are 10, 7, 4, 1.
            if (start > endInclusive) {
                int absStep = -step;
                int startMod = start % absStep;
                startMod = startMod < 0 ? startMod + absStep : startMod;
                int endMod = endInclusive % absStep;
                endMod = endMod < 0 ? endMod + absStep : endMod;
                int difference = (startMod - endMod) % absStep;
                end += difference < 0 ? difference + absStep : difference;
            }
        }
        this.last = end;
        this.step = step;
    }

    @Override // java.lang.Iterable
    public final Iterator<Integer> iterator() {
        return new IntProgressionIterator(this.first, this.last, this.step);
    }
}
