// Stand-in for Play Games' SnapshotContentsEntity: contents over an open copy.
package com.google.android.gms.games.snapshot;

import contents.SnapshotContentsSource;

public final class SnapshotContentsEntity implements SnapshotContents {
    private final SnapshotContentsSource source;
    private boolean closed;

    public SnapshotContentsEntity(SnapshotContentsSource source) {
        this.source = source;
    }

    @Override
    public boolean isClosed() {
        return closed;
    }

    @Override
    public SnapshotContentsSource zza() {
        return source;
    }

    @Override
    public void zzb() {
        closed = true;
    }

    @Override
    public byte[] readFully() {
        // No closed check here; Play Games throws once the contents are closed.
        return source.data;
    }

    @Override
    public void writeBytes(byte[] content) {
        source.data = content;
    }
}
