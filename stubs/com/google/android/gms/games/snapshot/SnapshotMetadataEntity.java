// Stand-in for Play Games' SnapshotMetadataEntity: a copy of a saved game's metadata.
package com.google.android.gms.games.snapshot;

public final class SnapshotMetadataEntity implements SnapshotMetadata {
    private final String snapshotId;
    private final String uniqueName;
    private final String description;
    private final long playedTime;

    public SnapshotMetadataEntity(String snapshotId, String uniqueName, String description, long playedTime) {
        this.snapshotId = snapshotId;
        this.uniqueName = uniqueName;
        this.description = description;
        this.playedTime = playedTime;
    }

    public SnapshotMetadataEntity(SnapshotMetadata metadata) {
        this(metadata.getSnapshotId(), metadata.getUniqueName(), metadata.getDescription(), metadata.getPlayedTime());
    }

    /** This metadata with the change's values set. */
    public SnapshotMetadataEntity with(SnapshotMetadataChange change) {
        return new SnapshotMetadataEntity(snapshotId, uniqueName,
                change.description != null ? change.description : description,
                change.playedTime >= 0 ? change.playedTime : playedTime);
    }

    @Override
    public String getSnapshotId() {
        return snapshotId;
    }

    @Override
    public String getUniqueName() {
        return uniqueName;
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public long getPlayedTime() {
        return playedTime;
    }
}
