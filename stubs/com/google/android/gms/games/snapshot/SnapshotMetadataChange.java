// Stand-in for Play Games' SnapshotMetadataChange: the metadata a commit sets (null or -1: kept).
package com.google.android.gms.games.snapshot;

/**
 * Only description and played time are carried here; Play Games' change also sets a cover image
 * and a progress value.
 */
public final class SnapshotMetadataChange {
    public final String description;
    public final long playedTime;

    private SnapshotMetadataChange(String description, long playedTime) {
        this.description = description;
        this.playedTime = playedTime;
    }

    public static final class Builder {
        private String description;
        private long playedTime = -1;

        public Builder fromMetadata(SnapshotMetadata metadata) {
            description = metadata.getDescription();
            playedTime = metadata.getPlayedTime();
            return this;
        }

        public Builder setDescription(String description) {
            this.description = description;
            return this;
        }

        public Builder setPlayedTimeMillis(long playedTime) {
            this.playedTime = playedTime;
            return this;
        }

        public SnapshotMetadataChange build() {
            return new SnapshotMetadataChange(description, playedTime);
        }
    }
}
