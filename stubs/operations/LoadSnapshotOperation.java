// Stand-in for Play Games' load-snapshots call (mode 17): lists the saved games.
package operations;

import app.games.auth.ApiCallable;
import app.games.callbacks.ResultCallbackRouter;

import com.google.android.gms.common.api.j_2;
import com.google.android.gms.games.internal.zzaj;
import com.google.android.gms.games.internal.zzao;

import calls.TaskExecutor;
import calls.TaskOptionsBuilder;
import tasks.PendingTask;

public final class LoadSnapshotOperation implements TaskExecutor, ApiCallable {

    /** The service keeps no cache, so forceReload changes nothing. */
    public LoadSnapshotOperation(int mode, boolean forceReload) {
    }

    @Override
    public PendingTask execute(j_2 client) {
        TaskOptionsBuilder options = TaskOptionsBuilder.builder();
        options.executor = this;
        return client.b(0, options.build());
    }

    @Override
    public void accept(Object api, Object callback) {
        ((zzao) ((zzaj) api).getService()).load(new ResultCallbackRouter(1, callback));
    }
}
