// Stand-in for Play Games' SnapshotEntity.
package com.google.android.gms.games.snapshot;

public final class SnapshotEntity implements Snapshot {
    private final SnapshotMetadata metadata;
    private final SnapshotContents contents;

    public SnapshotEntity(SnapshotMetadata metadata, SnapshotContents contents) {
        this.metadata = metadata;
        this.contents = contents;
    }

    @Override
    public SnapshotMetadata getMetadata() {
        return metadata;
    }

    @Override
    public SnapshotContents getSnapshotContents() {
        return contents;
    }
}
