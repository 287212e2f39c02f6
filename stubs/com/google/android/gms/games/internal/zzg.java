// Stand-in for Play Games' automatic sign-in watcher of an app.
package com.google.android.gms.games.internal;

import android.content.Context;

public class zzg {
    public final Context context;
    /** True once watching started. */
    public boolean watching;

    private zzg(Context context) {
        this.context = context;
    }

    public static zzg zzb(Context context) {
        return new zzg(context.getApplicationContext());
    }

    /** Starts watching. */
    public void zzg() {
        watching = true;
    }
}
