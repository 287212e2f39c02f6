/*
 * Discards an open snapshot's contents. execute submits a copy of this operation with method key
 * 6723 through client.b(1, ...). accept checks that the contents are not closed, takes their
 * source, calls zzb on the contents, passes the source to the service's zzt and completes the
 * callback with null.
 */
package app.games.auth;

import com.google.android.gms.games.internal.zzaj;
import com.google.android.gms.games.internal.zzao;
import com.google.android.gms.games.snapshot.Snapshot;
import com.google.android.gms.games.snapshot.SnapshotContents;

import calls.TaskExecutor;
import calls.TaskOptionsBuilder;
import contents.SnapshotContentsSource;
import tasks.PendingTask;
import tasks.ResultCallback;

public final class SnapshotDiscardOperation implements TaskExecutor, ApiCallable {
    public final Snapshot snapshot;

    public SnapshotDiscardOperation(Snapshot snapshot) {
        this.snapshot = snapshot;
    }

    @Override
    public void accept(Object api, Object callback) {
        zzaj gamesApi = (zzaj) api;
        ResultCallback resultCallback = (ResultCallback) callback;

        SnapshotContents contents = snapshot.getSnapshotContents();
        // The check on isClosed carries the message "Snapshot already closed".
        com.google.android.gms.common.internal.E_2.l(!contents.isClosed(), "Snapshot already closed");

        // The source is taken before zzb is called on the contents, and this order is kept.
        SnapshotContentsSource contentsSource = contents.zza();
        contents.zzb();
        ((zzao) gamesApi.getService()).zzt(contentsSource);
        // There is no payload, so the callback gets null as its result.
        resultCallback.setResult(null);
    }

    @Override
    public PendingTask execute(com.google.android.gms.common.api.j_2 client) {
        TaskOptionsBuilder opts = TaskOptionsBuilder.builder();
        opts.executor = new SnapshotDiscardOperation(snapshot);
        opts.methodKey = 6723;
        return client.b(1, opts.build());
    }
}
