// Stand-in for Play Games' resolve-conflict call: settles a conflict with the given contents.
package com.google.android.gms.internal.ads;

import app.games.auth.ApiCallable;
import app.games.callbacks.SnapshotCallback;

import com.google.android.gms.common.api.j_2;
import com.google.android.gms.games.internal.zzaj;
import com.google.android.gms.games.internal.zzao;
import com.google.android.gms.games.snapshot.SnapshotContents;
import com.google.android.gms.games.snapshot.SnapshotMetadataChange;

import calls.TaskExecutor;
import calls.TaskOptionsBuilder;
import tasks.PendingTask;
import tasks.ResultCallback;

public final class sf implements TaskExecutor, ApiCallable {
    public final String conflictId;
    public final String snapshotId;
    public final SnapshotMetadataChange change;
    public final SnapshotContents contents;

    public sf(String conflictId, String snapshotId, SnapshotMetadataChange change, SnapshotContents contents, boolean flag) {
        this.conflictId = conflictId;
        this.snapshotId = snapshotId;
        this.change = change;
        this.contents = contents;
    }

    @Override
    public PendingTask execute(j_2 client) {
        TaskOptionsBuilder options = TaskOptionsBuilder.builder();
        options.executor = this;
        return client.b(1, options.build());
    }

    /** Closes the contents and sends them; the reply is the saved game opened again. */
    @Override
    public void accept(Object api, Object callback) {
        // This closes the contents without checking whether they are already closed, which Play
        // Games refuses with an IllegalStateException.
        contents.zzb();
        ((zzao) ((zzaj) api).getService()).resolve(new SnapshotCallback((ResultCallback) callback), conflictId,
                snapshotId, change, contents.zza());
    }
}
