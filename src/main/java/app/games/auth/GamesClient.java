/*
 * Passes the application and an API named "Games.API" to the superclass. runTask takes a factory,
 * builds a GamesApiCall from the factory's mode and runs it through that factory, so the call
 * executes on the factory's games client.
 */
package app.games.auth;

import android.app.Application;

import client.ClientHelper;

import com.google.android.gms.common.api.c;
import com.google.android.gms.common.api.e_2;
import com.google.android.gms.common.api.f;
import com.google.android.gms.common.api.i_2;
import com.google.android.gms.games.internal.zzg;

import clients.FactoryHolder;
import tasks.TaskHandle;

/**
 * The games API of the process: its calls run on a zzaj, the client of the games service.
 */
public final class GamesClient extends com.google.android.gms.common.api.j_2 {

    public GamesClient(Application application, zzg helper, ClientHelper clientHelper) {
        super(application, null, new f("Games.API", new FactoryHolder(1), new e_2()), c.a, i_2.b);
    }

    /**
     * The first task of the factory's calls: GamesApiCall with the factory's mode as code.
     */
    public static TaskHandle runTask(SnapshotsTaskFactory factory) {
        // For a factory with mode 1 this runs new GamesApiCall(1) through factory.call, which
        // invokes its execute on factory.games.
        return factory.call(new GamesApiCall(factory.mode));
    }
}
