// Stand-in for Play Games: the holder of the signed-in player.
package com.google.android.gms.games.internal;

import auth.AuthPlayer;

public abstract class zzb {
    public abstract AuthPlayer zzb();
}
