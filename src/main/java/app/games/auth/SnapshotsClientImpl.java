/*
 * Implements SnapshotsClient by turning each call into an operation object and handing it to
 * core.call, which returns the TaskHandle. The only state is core. All four open overloads end in
 * the four-argument open. Both resolveConflict overloads build the same sf operation.
 */
package app.games.auth;

import com.google.android.gms.games.SnapshotsClient;
import com.google.android.gms.games.snapshot.Snapshot;
import com.google.android.gms.games.snapshot.SnapshotContents;
import com.google.android.gms.games.snapshot.SnapshotMetadata;
import com.google.android.gms.games.snapshot.SnapshotMetadataChange;
import com.google.android.gms.internal.ads.aq;
import com.google.android.gms.internal.ads.sf;

import operations.LoadSnapshotOperation;
import tasks.TaskHandle;

public final class SnapshotsClientImpl implements SnapshotsClient {
    public final SnapshotsTaskFactory core;

    public SnapshotsClientImpl(SnapshotsTaskFactory taskFactory) {
        this.core = taskFactory;
    }

    @Override
    public final TaskHandle commitAndClose(Snapshot snapshot, SnapshotMetadataChange change) {
        aq taskCallable = new aq(snapshot, 22, change);
        return core.call(taskCallable);
    }

    @Override
    public final TaskHandle delete(SnapshotMetadata metadata) {
        SnapshotDeleteOperation deleteOp = new SnapshotDeleteOperation(metadata);
        return core.call(deleteOp);
    }

    @Override
    public final TaskHandle discardAndClose(Snapshot snapshot) {
        SnapshotDiscardOperation discardOp = new SnapshotDiscardOperation(snapshot);
        return core.call(discardOp);
    }

    @Override
    public final TaskHandle getMaxCoverImageSize() {
        // Uses a shared static call, so no per-request object is created.
        return core.call(GamesApiCall.INVITES_CALL);
    }

    @Override
    public final TaskHandle getMaxDataSize() {
        // Also uses a shared static call from GamesApiCall.
        return core.call(GamesApiCall.CONSENT_CALL);
    }

    @Override
    public final TaskHandle getSelectSnapshotIntent(String title, boolean allowAdd, boolean allowDelete, int maxSnapshots) {
        SnapshotIntentOperation intentOp = new SnapshotIntentOperation(title, allowAdd, allowDelete, maxSnapshots);
        return core.call(intentOp);
    }

    @Override
    public final TaskHandle load(boolean forceReload) {
        // LoadSnapshotOperation takes 17 as its first argument and the caller's forceReload flag.
        LoadSnapshotOperation loadOp = new LoadSnapshotOperation(17, forceReload);
        return core.call(loadOp);
    }

    @Override
    public final TaskHandle open(SnapshotMetadata metadata) {
        String name = metadata.getUniqueName();
        // Opening by metadata uses its unique name with createNew false and conflict policy -1.
        return open(name, false, -1);
    }

    @Override
    public final TaskHandle open(SnapshotMetadata metadata, int conflictPolicy) {
        String name = metadata.getUniqueName();
        return open(name, false, conflictPolicy);
    }

    @Override
    public final TaskHandle open(String fileName, boolean createNew) {
        // Without a conflict policy, -1 is passed, the same value the metadata overload uses.
        return open(fileName, createNew, -1);
    }

    @Override
    public final TaskHandle open(String fileName, boolean createNew, int conflictPolicy) {
        // SnapshotOpenOperation receives 3 as an extra fourth argument alongside the caller's
        // values.
        SnapshotOpenOperation openOp = new SnapshotOpenOperation(fileName, createNew, conflictPolicy, 3);
        return core.call(openOp);
    }

    @Override
    public final TaskHandle resolveConflict(String conflictId, Snapshot other) {
        SnapshotMetadata metadata = other.getMetadata();
        SnapshotMetadataChange.Builder changeBuilder = new SnapshotMetadataChange.Builder();
        // The change is copied from other's metadata, so the resolved snapshot keeps those
        // metadata values.
        changeBuilder.fromMetadata(metadata);
        SnapshotMetadataChange change = changeBuilder.build();

        String snapshotId = metadata.getSnapshotId();
        SnapshotContents contents = other.getSnapshotContents();

        // The id, change and contents all come from other. The last argument is false, the same as
        // in the four-argument overload.
        sf resolveOp = new sf(conflictId, snapshotId, change, contents, false);
        return core.call(resolveOp);
    }

    @Override
    public final TaskHandle resolveConflict(String conflictId, String snapshotId, SnapshotMetadataChange change, SnapshotContents contents) {
        // The caller supplies the id, change and contents directly, so nothing is derived from a
        // Snapshot here.
        sf resolveOp = new sf(conflictId, snapshotId, change, contents, false);
        return core.call(resolveOp);
    }
}
