/*
 * Holds the arguments of one snapshot open and serves both as the task's executor and as the call
 * body. execute puts this object into the task options and hands them to the client. accept casts
 * the client to zzaj and the callback to ResultCallback. It then passes the file name, create flag
 * and conflict policy to the service's open, with the callback wrapped in a SnapshotCallback.
 */
package app.games.auth;

import app.games.callbacks.SnapshotCallback;

import com.google.android.gms.games.internal.zzaj;
import com.google.android.gms.games.internal.zzao;

import calls.TaskExecutor;
import calls.TaskOptionsBuilder;
import tasks.PendingTask;
import tasks.ResultCallback;

/**
 * Opens a snapshot (mode 3); SnapshotCallback turns the reply into a DataOrConflict.
 */
public final class SnapshotOpenOperation implements TaskExecutor, ApiCallable {
    public final String fileName;
    public final boolean createNew;
    public final int conflictPolicy;

    public SnapshotOpenOperation(String fileName, boolean createNew, int conflictPolicy, int mode) {
        this.fileName = fileName;
        this.createNew = createNew;
        this.conflictPolicy = conflictPolicy;
    }

    @Override
    public void accept(Object api, Object callback) {
        // A client of any other type throws ClassCastException here.
        zzaj gamesApi = (zzaj) api;
        SnapshotCallback reply = new SnapshotCallback((ResultCallback) callback);
        ((zzao) gamesApi.getService()).open(reply, fileName, createNew, conflictPolicy);
    }

    @Override
    public PendingTask execute(com.google.android.gms.common.api.j_2 client) {
        TaskOptionsBuilder options = TaskOptionsBuilder.builder();
        options.executor = this;
        // A write call, since opening may create the snapshot.
        return client.b(1, options.build());
    }
}
