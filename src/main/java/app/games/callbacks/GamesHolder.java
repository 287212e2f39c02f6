package app.games.callbacks;

import app.games.auth.GamesHolderBase;
import com.google.android.gms.games.internal.zzaj;

/**
 * A {@link GamesHolderBase} that has the API client cached inside.
 */
public final class GamesHolder extends GamesHolderBase {

    /**
     * Set once in the constructor and never reassigned.
     */
    public final zzaj client;

    public GamesHolder(zzaj client) {
        super();

        this.client = client;
    }
}
