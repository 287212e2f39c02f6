/*
 * Delivers snapshot open results to a ResultCallback as SnapshotsClient.DataOrConflict values. zzo
 * handles the conflict form, pairing metadata rows 0 and 1 with the original and conflict contents
 * plus a resolution. zzq handles a single snapshot, building it from the first metadata row and
 * the contents before it looks at the status. Both close the metadata buffer, and with it the
 * holder, on every path.
 */
package app.games.callbacks;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.GamesStatusUtils;
import com.google.android.gms.games.SnapshotsClient;
import com.google.android.gms.games.internal.zza;
import com.google.android.gms.games.snapshot.SnapshotContentsEntity;
import com.google.android.gms.games.snapshot.SnapshotEntity;
import com.google.android.gms.games.snapshot.SnapshotMetadataBuffer;
import com.google.android.gms.games.snapshot.SnapshotMetadataEntity;
import com.google.android.gms.games.zzp;
import contents.SnapshotContentsSource;
import tasks.ResultCallback;

public final class SnapshotCallback extends zza {

    public final ResultCallback callback;

    public SnapshotCallback(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void zzo(
            DataHolder holder,
            String conflictId,
            SnapshotContentsSource original,
            SnapshotContentsSource conflict,
            SnapshotContentsSource resolution) {
        // zzo never reads the holder's status; only the row count and the arguments checked below
        // decide the outcome.
        SnapshotMetadataBuffer buffer = new SnapshotMetadataBuffer(holder);

        try {
            int count = buffer.getCount();
            // Fewer than two rows, a null conflictId or a null resolution yields a null result
            // instead of a conflict.
            if (count < 2
                    || conflictId == null
                    || resolution == null) {
                callback.setResult(null);
            } else {
                // Row 0 is paired with the original contents and row 1 with the conflicting
                // contents; rows beyond the second are ignored.
                SnapshotEntity originalEntity = new SnapshotEntity(
                        new SnapshotMetadataEntity(buffer.get(0)),
                        new SnapshotContentsEntity(original)
                );

                SnapshotEntity conflictEntity = new SnapshotEntity(
                        new SnapshotMetadataEntity(buffer.get(1)),
                        new SnapshotContentsEntity(conflict)
                );

                SnapshotsClient.SnapshotConflict snapshotConflict = new SnapshotsClient.SnapshotConflict(
                        originalEntity, conflictId, conflictEntity, new SnapshotContentsEntity(resolution)
                );

                // The data slot is null because this path reports only the conflict.
                SnapshotsClient.DataOrConflict dataOrConflict = new SnapshotsClient.DataOrConflict(null, snapshotConflict);
                callback.setResult(dataOrConflict);
            }

        } finally {
            // Closing in finally runs even when an entity constructor or setResult throws.
            buffer.close();
        }
    }

    @Override
    public final void zzq(DataHolder holder, SnapshotContentsSource contents) {
        int statusCode = holder.q;

        SnapshotEntity snapshot;
        // The snapshot is built before the status check, so try-with-resources closes the holder
        // whatever the status turns out to be.
        try (SnapshotMetadataBuffer buffer = new SnapshotMetadataBuffer(holder)) {
            if (buffer.getCount() > 0) {
                SnapshotMetadataEntity metadata = new SnapshotMetadataEntity(buffer.get(0));
                SnapshotContentsEntity contentsEntity = new SnapshotContentsEntity(contents);
                snapshot = new SnapshotEntity(metadata, contentsEntity);
            } else {
                snapshot = null;
            }
        }

        if (statusCode == 0) {
            SnapshotsClient.DataOrConflict<SnapshotEntity> success = new SnapshotsClient.DataOrConflict<>(snapshot, null);
            callback.setResult(success);
            return;
        }

        // Status 4002 with a metadata row becomes a SnapshotContentUnavailableApiException
        // carrying that metadata. Status 4002 with no row, and every other non-zero code, fall
        // through to GamesStatusUtils.zza.
        if (statusCode == 4002) {
            if (snapshot != null && snapshot.getMetadata() != null) {
                Status status = zzp.zza(4002);
                SnapshotsClient.SnapshotContentUnavailableApiException exception =
                        new SnapshotsClient.SnapshotContentUnavailableApiException(status, snapshot.getMetadata());
                callback.setException(exception);
                return;
            }
        }

        GamesStatusUtils.zza(callback, statusCode);
    }
}
