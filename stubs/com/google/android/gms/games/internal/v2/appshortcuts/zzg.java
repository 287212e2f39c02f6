// Stand-in for Play Games' app shortcuts helper: this app publishes no shortcuts.
package com.google.android.gms.games.internal.v2.appshortcuts;

import android.content.Context;

public class zzg {

    public static zzg zzd(Context context) {
        return new zzg();
    }

    /** Publishes the shortcuts: none. */
    public void zzc() {
    }
}
