// Stand-in for Google Play services' DataHolder: a reply of the games service, its status code and rows.
package com.google.android.gms.common.data;

public final class DataHolder {
    /** The status code. */
    public final int q;
    public final Object[] rows;
    public boolean closed;

    public DataHolder(int statusCode, Object... rows) {
        this.q = statusCode;
        this.rows = rows;
    }

    public void close() {
        closed = true;
    }
}
