/*
 * Lazily builds one GamesClient per process for the application and caches it in sClientRef, so
 * that later calls return that same instance.
 */
package app.games.auth;

import android.app.Application;

import client.ClientHelper;

import com.google.android.gms.common.internal.E_2;
import com.google.android.gms.games.internal.v2.resolution.zzb;
import com.google.android.gms.games.internal.zzg;
import com.google.android.gms.internal.ads.aq;

import java.util.concurrent.atomic.AtomicReference;

public abstract class GamesSdkHolder {
    /**
     * Holds the shared GamesClient; it stays null until getClient first stores one.
     */
    public static final AtomicReference sClientRef = new AtomicReference();

    public static GamesClient getClient(Application app) {

        GamesClient client = (GamesClient) sClientRef.get();
        if (client != null) {
            return client;
        } else {

            String appId = app.getPackageName();

            //Identify this App
            AppIdentity identity = new AppIdentity(appId);
            zzg helper = zzg.zzb(app);
            zzb.zza();
            aq signInClient = new aq(app, 20, identity);
            ClientHelper clientHelper = new ClientHelper(app, helper, signInClient, 18);
            client = new GamesClient(app, helper, clientHelper);
            // If another thread has already stored a client, compareAndSet fails and the loop
            // exits; the stored client read below is returned, and the one built here is dropped.
            while(!sClientRef.compareAndSet(null, client)) {
                if (sClientRef.get() != null) {
                    break;
                }
            }
            GamesClient result = (GamesClient)sClientRef.get();
            E_2.i(result);
            return result;
        }
    }

}
