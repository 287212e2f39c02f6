// Stand-in for Play Games' client helper: what the games client is built from.
package client;

import android.app.Application;

import com.google.android.gms.games.internal.zzg;
import com.google.android.gms.internal.ads.aq;

public class ClientHelper {

    public ClientHelper(Application application, zzg helper, aq signInClient, int mode) {
    }
}
