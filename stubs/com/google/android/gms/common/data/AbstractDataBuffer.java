// Stand-in for Google Play services' data buffers: the rows of a DataHolder, closed with it.
package com.google.android.gms.common.data;

public abstract class AbstractDataBuffer implements AutoCloseable {
    public final DataHolder holder;

    protected AbstractDataBuffer(DataHolder holder) {
        this.holder = holder;
    }

    /** The rows; none once closed. */
    public int getCount() {
        return holder.closed ? 0 : holder.rows.length;
    }

    protected Object row(int index) {
        if (index < 0 || index >= getCount()) {
            throw new IndexOutOfBoundsException("row " + index);
        }
        return holder.rows[index];
    }

    @Override
    public void close() {
        holder.close();
    }

    public void release() {
        close();
    }
}
