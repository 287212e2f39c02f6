/*
 * Implements RecallClient on top of a RECALL_API descriptor built once in the static initializer.
 * requestRecallAccess builds task options, starts a preliminary task through the GamesClient, and
 * chains the options onto that task's outcome, returning a separate PendingTask to the caller.
 */
package app.games.auth;

import android.content.Context;

import com.google.android.gms.games.RecallClient;
import com.google.android.gms.games.zzd;
import com.google.android.gms.internal.ads.aq;

import features.ApiFeature;
import calls.TaskOptionsBuilder;
import clients.FactoryHolder;
import tasks.PendingTask;
import tasks.TaskHandle;
import tasks.TaskResultListener;
import tasks.TaskStatics;

import java.util.concurrent.Executor;

public final class RecallClientImpl extends com.google.android.gms.common.api.j_2 implements RecallClient {
    public final GamesClient backend;
    public static final com.google.android.gms.common.api.f RECALL_API;

    static {
        com.google.android.gms.common.api.e_2 clientKey = new com.google.android.gms.common.api.e_2();
        FactoryHolder clientFactory = new FactoryHolder(3);
        // The API is named "Recall.API" and is built from a FactoryHolder with argument 3 and a
        // fresh client key.
        RECALL_API = new com.google.android.gms.common.api.f("Recall.API", clientFactory, clientKey);
    }

    public RecallClientImpl(Context context, GamesClient games) {
        super(context, null, RECALL_API, com.google.android.gms.common.api.c.a,
                com.google.android.gms.common.api.i_2.b);
        this.backend = games;
    }

    @Override
    public final TaskHandle requestRecallAccess() {
        TaskOptionsBuilder builder = TaskOptionsBuilder.builder();
        builder.methodKey = 6742;
        // The single required feature is zzd.zze, and missing features are not resolved
        // automatically.
        builder.autoResolveMissingFeatures = false;
        builder.features = new ApiFeature[]{zzd.zze};
        builder.executor = new GamesApiCall(this);
        TaskOptionsBuilder options = builder.build();
        GamesClient games = this.backend;
        // Throws NullPointerException here if backend is null, before any task starts.
        games.getClass();
        // A listener on the task from SnapshotsTaskFactory(games, 1) passes its outcome through
        // the default executor to runner. The caller gets result, not that first task.
        PendingTask firstTask = (PendingTask) GamesClient.runTask(new SnapshotsTaskFactory(games, 1));
        aq runner = new aq(this, 21, options);
        firstTask.getClass();
        Executor executor = TaskStatics.DEFAULT_EXECUTOR;
        PendingTask result = new PendingTask();
        TaskResultListener listener = new TaskResultListener(executor, runner, result);
        firstTask.listenerQueue.enqueue(listener);
        firstTask.flushListeners();
        return result;
    }
}
