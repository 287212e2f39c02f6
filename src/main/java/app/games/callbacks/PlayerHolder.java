/*
 * Wraps one AuthPlayer and returns it from the overridden zzb accessor that its superclass
 * declares.
 */
package app.games.callbacks;

import auth.AuthPlayer;

import com.google.android.gms.games.internal.zzb;

public final class PlayerHolder extends zzb {
    public final AuthPlayer player;

    @Override
    public final AuthPlayer zzb() {
        return player;
    }

    public PlayerHolder(AuthPlayer authPlayer) {
        this.player = authPlayer;
    }
}
