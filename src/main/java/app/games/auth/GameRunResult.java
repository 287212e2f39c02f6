/*
 * Holds a Status and a game run token in final fields; AuthResultCallback fills them with a token
 * on success, or with an error status and a null token on failure. Equality and hashing use the
 * same two fields.
 */
package app.games.auth;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.E_2;
import com.google.android.gms.internal.ads.im;

import java.util.Arrays;

public final class GameRunResult {
    public final Status status;
    public final String gameRunToken;

    public GameRunResult(Status status, String gameRunToken) {

        this.status = status;
        this.gameRunToken = gameRunToken;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof GameRunResult)) {
            return false;
        } else {
            GameRunResult other = (GameRunResult)o;
            // The tokens are compared only when the statuses match.
            boolean equal = E_2.n(this.status, other.status);
            if (equal) {
                equal = E_2.n(this.gameRunToken, other.gameRunToken);
            }

            return equal;
        }
    }

    @Override
    public final int hashCode() {
        // Hashes the same two fields that equals compares; a null token is allowed because
        // Arrays.hashCode accepts null elements.
        return Arrays.hashCode(new Object[]{this.status, this.gameRunToken});
    }

    @Override
    public final String toString() {
        im helper = new im(this);
        helper.d(this.status, "status");
        helper.d(this.gameRunToken, "gameRunToken");
        return helper.toString();
    }
}
