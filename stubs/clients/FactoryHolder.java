// Stand-in for Google Play services' Api.AbstractClientBuilder: mode 3 builds the sign-in client,
// any other the games client.
package clients;

import app.games.auth.SignInServiceClient;

import com.google.android.gms.games.internal.zzaj;

public final class FactoryHolder {
    public final int mode;

    public FactoryHolder(int mode) {
        this.mode = mode;
    }

    public Object build() {
        return mode == 3 ? new SignInServiceClient() : new zzaj();
    }
}
