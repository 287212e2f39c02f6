// Stand-in for Play Games' GamesClientImpl: the client of the in-memory games service zzao.
package com.google.android.gms.games.internal;

import app.games.callbacks.ResultCallbackRouter;

import com.google.android.gms.games.GamesStatusUtils;

import tasks.ResultCallback;

public class zzaj extends com.google.android.gms.common.internal.f {

    @Override
    protected Object connect() {
        return new zzao();
    }

    /** A call the stand-in does not serve. */
    public Object zzp() {
        return null;
    }

    /** Status 10003: the client must sign in again, so the call fails. */
    public static void zzq(zzaj client, ResultCallback callback) {
        GamesStatusUtils.zza(callback, 10003);
    }

    /** Deletes a saved game; the reply carries its id. */
    public void zzu(ResultCallback callback, String snapshotId) {
        ((zzao) getService()).delete(new ResultCallbackRouter(9, callback), snapshotId);
    }
}
