// Stand-in for Google Play services' GoogleApi: runs calls against the client its Api builds.
package com.google.android.gms.common.api;

import android.app.Activity;
import android.content.Context;

import calls.TaskOptionsBuilder;
import tasks.PendingTask;
import tasks.ResultCallback;

public class j_2 {
    public final f api;
    private Object client;

    public j_2(Context context, Activity activity, f api, c options, i_2 settings) {
        this.api = api;
    }

    /**
     * Runs the options' executor against the client (built on first use) and returns the task it
     * completes; an executor that throws fails the task. Call type 0 reads, 1 writes.
     */
    public PendingTask b(int callType, TaskOptionsBuilder options) {
        ResultCallback callback = new ResultCallback();
        try {
            if (client == null) {
                client = api.factory.build();
            }
            options.executor.accept(client, callback);
        } catch (RuntimeException e) {
            callback.trySetException(e);
        }
        return callback.task;
    }
}
