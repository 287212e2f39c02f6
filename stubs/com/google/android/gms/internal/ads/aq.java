// Stand-in for a Play services helper whose mode is its middle argument: 20 holds the sign-in
// set-up (app, identity), 21 continues a task with a call of a GoogleApi (api, options), 22 commits
// a saved game (snapshot, change).
package com.google.android.gms.internal.ads;

import app.games.auth.ApiCallable;
import app.games.callbacks.ResultCallbackRouter;

import com.google.android.gms.common.api.j_2;
import com.google.android.gms.common.internal.E_2;
import com.google.android.gms.games.internal.zzaj;
import com.google.android.gms.games.internal.zzao;
import com.google.android.gms.games.snapshot.Snapshot;
import com.google.android.gms.games.snapshot.SnapshotContents;
import com.google.android.gms.games.snapshot.SnapshotMetadataChange;

import calls.TaskExecutor;
import calls.TaskOptionsBuilder;
import tasks.PendingTask;
import tasks.TaskHandle;

public final class aq implements TaskExecutor, ApiCallable {
    public final Object a;
    public final Object c;

    public aq(Object a, int mode, Object c) {
        this.a = a;
        this.c = c;
    }

    /** Mode 21: runs the call once previous succeeded; a failure of previous is passed on. */
    public TaskHandle then(TaskHandle previous) {
        if (!previous.isSuccessful()) {
            return previous;
        }
        return ((j_2) a).b(0, (TaskOptionsBuilder) c);
    }

    /** Mode 22: the commit, as a write call. */
    @Override
    public PendingTask execute(j_2 client) {
        TaskOptionsBuilder options = TaskOptionsBuilder.builder();
        options.executor = this;
        return client.b(1, options.build());
    }

    /** Mode 22: closes the contents and sends them with the change; the reply is the new metadata. */
    @Override
    public void accept(Object api, Object callback) {
        Snapshot snapshot = (Snapshot) a;
        SnapshotContents contents = snapshot.getSnapshotContents();
        E_2.l(!contents.isClosed(), "Snapshot already closed");
        contents.zzb();
        ((zzao) ((zzaj) api).getService()).commit(new ResultCallbackRouter(8, callback), snapshot.getMetadata(),
                (SnapshotMetadataChange) c, contents.zza());
    }
}
