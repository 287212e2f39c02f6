// Stand-in for Play Games' AnnotatedData: a result and whether it may be stale.
package com.google.android.gms.games;

public final class AnnotatedData<T> {
    private final T data;
    private final boolean stale;

    public AnnotatedData(T data, boolean isStale) {
        this.data = data;
        this.stale = isStale;
    }

    public T get() {
        return data;
    }

    public boolean isStale() {
        return stale;
    }
}
