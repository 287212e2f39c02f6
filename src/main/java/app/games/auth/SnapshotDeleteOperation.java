/*
 * Deletes a snapshot by its id. execute submits a copy of this operation with method key 6724
 * through client.b(1, ...). accept hands the callback and the snapshot id to zzu, so that call
 * completes the callback, not this class.
 */
package app.games.auth;

import com.google.android.gms.games.internal.zzaj;
import com.google.android.gms.games.snapshot.SnapshotMetadata;

import calls.TaskExecutor;
import calls.TaskOptionsBuilder;
import tasks.PendingTask;
import tasks.ResultCallback;

public final class SnapshotDeleteOperation implements ApiCallable, TaskExecutor {
    public final SnapshotMetadata metadata;

    public SnapshotDeleteOperation(SnapshotMetadata metadata) {
        this.metadata = metadata;
    }

    @Override
    public void accept(Object api, Object callback) {
        zzaj gamesApi = (zzaj) api;
        ResultCallback resultCallback = (ResultCallback) callback;
        gamesApi.zzu(resultCallback, this.metadata.getSnapshotId());
    }

    @Override
    public PendingTask execute(com.google.android.gms.common.api.j_2 client) {
        TaskOptionsBuilder opts = TaskOptionsBuilder.builder();
        opts.executor = new SnapshotDeleteOperation(metadata);
        opts.methodKey = 6724;
        return client.b(1, opts.build());
    }
}
