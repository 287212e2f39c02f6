// Stand-in for Play Games' automatic sign-in watcher of an app: there is no sign-in to watch here.
package com.google.android.gms.games.internal;

import android.content.Context;

public class zzg {

    public static zzg zzb(Context context) {
        return new zzg();
    }

    /** Starts watching: nothing to watch. */
    public void zzg() {
    }
}
