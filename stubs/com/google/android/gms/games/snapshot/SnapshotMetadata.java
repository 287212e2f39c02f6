// Stand-in for Play Games' SnapshotMetadata.
package com.google.android.gms.games.snapshot;

public interface SnapshotMetadata {
    String getSnapshotId();

    String getUniqueName();

    String getDescription();

    long getPlayedTime();
}
