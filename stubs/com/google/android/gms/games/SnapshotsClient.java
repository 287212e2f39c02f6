// Stand-in for Play Games' SnapshotsClient: the saved games calls and their results.
package com.google.android.gms.games;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.g_2;
import com.google.android.gms.games.snapshot.Snapshot;
import com.google.android.gms.games.snapshot.SnapshotContents;
import com.google.android.gms.games.snapshot.SnapshotMetadata;
import com.google.android.gms.games.snapshot.SnapshotMetadataChange;

import tasks.TaskHandle;

public interface SnapshotsClient {
    TaskHandle commitAndClose(Snapshot snapshot, SnapshotMetadataChange change);

    TaskHandle delete(SnapshotMetadata metadata);

    TaskHandle discardAndClose(Snapshot snapshot);

    TaskHandle getMaxCoverImageSize();

    TaskHandle getMaxDataSize();

    TaskHandle getSelectSnapshotIntent(String title, boolean allowAdd, boolean allowDelete, int maxSnapshots);

    TaskHandle load(boolean forceReload);

    TaskHandle open(SnapshotMetadata metadata);

    TaskHandle open(SnapshotMetadata metadata, int conflictPolicy);

    TaskHandle open(String fileName, boolean createIfNotFound);

    TaskHandle open(String fileName, boolean createIfNotFound, int conflictPolicy);

    TaskHandle resolveConflict(String conflictId, Snapshot snapshot);

    TaskHandle resolveConflict(String conflictId, String snapshotId, SnapshotMetadataChange change, SnapshotContents contents);

    /** Two commits of one snapshot that the manual policy leaves to the caller. */
    final class SnapshotConflict {
        private final Snapshot snapshot;
        private final String conflictId;
        private final Snapshot conflictingSnapshot;

        /**
         * resolutionContents is dropped here, so there is no getResolutionSnapshotContents(),
         * which Play Games' SnapshotConflict has.
         */
        public SnapshotConflict(Snapshot snapshot, String conflictId, Snapshot conflictingSnapshot, SnapshotContents resolutionContents) {
            this.snapshot = snapshot;
            this.conflictId = conflictId;
            this.conflictingSnapshot = conflictingSnapshot;
        }

        public Snapshot getSnapshot() {
            return snapshot;
        }

        public String getConflictId() {
            return conflictId;
        }

        public Snapshot getConflictingSnapshot() {
            return conflictingSnapshot;
        }
    }

    final class DataOrConflict<T> {
        private final T data;
        private final SnapshotConflict conflict;

        public DataOrConflict(T data, SnapshotConflict conflict) {
            this.data = data;
            this.conflict = conflict;
        }

        public boolean isConflict() {
            return conflict != null;
        }

        public T getData() {
            return data;
        }

        public SnapshotConflict getConflict() {
            return conflict;
        }
    }

    class SnapshotContentUnavailableApiException extends g_2 {
        private final SnapshotMetadata metadata;

        public SnapshotContentUnavailableApiException(Status status, SnapshotMetadata metadata) {
            super(status);
            this.metadata = metadata;
        }

        public SnapshotMetadata getSnapshotMetadata() {
            return metadata;
        }
    }
}
