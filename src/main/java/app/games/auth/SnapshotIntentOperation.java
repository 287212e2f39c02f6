package app.games.auth;

import com.google.android.gms.games.internal.zzaj;
import com.google.android.gms.games.internal.zzao;

import calls.TaskExecutor;
import calls.TaskOptionsBuilder;
import services.SnapshotService;
import tasks.PendingTask;
import tasks.ResultCallback;

/**
 * target is a String title for accept and execute, and a SnapshotService for the dispatch
 * methods. Each path casts it, so calling the wrong group throws ClassCastException.
 */
public final class SnapshotIntentOperation implements TaskExecutor, ApiCallable {
    public final Object target;
    public final boolean allowAdd;
    public final boolean allowDelete;
    public final int maxSnapshots;

    public SnapshotIntentOperation(String title, boolean allowAdd, boolean allowDelete, int maxSnapshots) {
        this.target = title;
        this.allowAdd = allowAdd;
        this.allowDelete = allowDelete;
        this.maxSnapshots = maxSnapshots;
    }
    /**
     * Unlike the other constructor, maxSnapshots comes second here, before the two flags.
     */
    public SnapshotIntentOperation(SnapshotService service, int maxSnapshots, boolean allowAdd, boolean allowDelete) {
        this.target = service;
        this.maxSnapshots = maxSnapshots;
        this.allowAdd = allowAdd;
        this.allowDelete = allowDelete;
    }

    /**
     * Every dispatch variant passes the stored max and flags, and fills any argument slot it does
     * not take with null.
     */
    public void dispatchWithToken(Object value, String name) {
        ((SnapshotService) target).dispatch(this.maxSnapshots, this.allowAdd, this.allowDelete, name, value, null, null);
    }

    @Override
    public void accept(Object api, Object callback) {
        zzaj client = (zzaj) api;
        ((ResultCallback) callback).setResult(((zzao) client.getService()).zzm((String)this.target, this.allowAdd, this.allowDelete, this.maxSnapshots));
    }

    @Override
    public PendingTask execute(com.google.android.gms.common.api.j_2 client) {
        TaskOptionsBuilder options = TaskOptionsBuilder.builder();
        // The copy keeps the title, both flags and maxSnapshots. target must be a String here.
        options.executor = new SnapshotIntentOperation((String)this.target, this.allowAdd, this.allowDelete, this.maxSnapshots);
        options.methodKey = 6719;
        return client.b(0, options.build());
    }

    public void dispatchByName(String name) {
        ((SnapshotService) target).dispatch(this.maxSnapshots, this.allowAdd, this.allowDelete, name, null, null, null);
    }

    public void dispatchWithArgs(String name, Object first, Object second) {
        ((SnapshotService) target).dispatch(this.maxSnapshots, this.allowAdd, this.allowDelete, name, first, second, null);
    }

    public void dispatchAll(String name, Object first, Object second, Object third) {
        ((SnapshotService) target).dispatch(this.maxSnapshots, this.allowAdd, this.allowDelete, name, first, second, third);
    }
}
