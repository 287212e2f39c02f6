// Stand-in for Play Games' resolution set-up: there is nothing to resolve here.
package com.google.android.gms.games.internal.v2.resolution;

public final class zzb {

    public static void zza() {
    }
}
