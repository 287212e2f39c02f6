// Stand-in for Play Games' status helpers: a failed status code becomes the task's exception.
package com.google.android.gms.games;

import com.google.android.gms.common.api.g_2;

import tasks.ResultCallback;

public final class GamesStatusUtils {

    public static void zza(ResultCallback callback, int statusCode) {
        callback.setException(new g_2(zzp.zza(statusCode)));
    }

    /** A refused call: status 4, sign-in required. */
    public static void zzb(ResultCallback callback, SecurityException e) {
        zza(callback, 4);
    }
}
