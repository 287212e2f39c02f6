// Stand-in for Play Games' SnapshotContents: the bytes of an open saved game.
package com.google.android.gms.games.snapshot;

import contents.SnapshotContentsSource;

public interface SnapshotContents {
    boolean isClosed();

    /** The open copy these contents write to. */
    SnapshotContentsSource zza();

    /** Closes the contents. */
    void zzb();

    byte[] readFully();

    void writeBytes(byte[] content);
}
