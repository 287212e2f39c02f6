/*
 * Sets up the games SDK once per process. initialize stores a GamesSdkManager holding the
 * Application, builds or reuses the shared GamesSdkConfig and client, starts the shortcut and
 * games helpers, and registers activity lifecycle callbacks. getApplication needs initialize to
 * have run first and checks this through the initialized flag.
 */
package app.games.auth;

import android.app.Application;
import android.content.Context;

import com.google.android.gms.common.internal.E_2;
import com.google.android.gms.games.internal.zzg;
import com.google.android.gms.internal.ads.B5;

import java.util.concurrent.atomic.AtomicReference;

public final class GamesSdkManager {
    /**
     * Set only at the end of initialize, after the instance has been stored.
     */
    public static boolean initialized = false;

    public final Application application;
    public static final AtomicReference sInstanceRef = new AtomicReference();

    public static Application getApplication() {
        checkInitialized();
        return ((GamesSdkManager)sInstanceRef.get()).application;
    }

    public static void checkInitialized() {

        E_2.l(initialized, "PlayGamesSdk has not been initialized. Ensure that PlayGamesSdk.initialize() has been called.");
    }

    public GamesSdkManager(Application application, GamesSdkConfig config, zzg gamesHelper,
            com.google.android.gms.games.internal.v2.appshortcuts.zzg shortcutsHelper) {
        super();
        this.application = application;
    }

    public static void initialize(Context context) {

        boolean hasContext = context != null;
        E_2.a(hasContext);
        AtomicReference instanceRef = sInstanceRef;
        // Double-checked: the unlocked read skips the lock once an instance exists, and the read
        // under the lock stops two threads that both saw null from each building an instance.
        if (instanceRef.get() == null) {
            synchronized(instanceRef) {
                if (instanceRef.get() == null) {
                    Context appContext = context.getApplicationContext();
                    Application application;
                    // Casts the given context itself when it has no application context; either
                    // way the value must be an Application or the cast throws.
                    if (appContext != null) {
                        application = (Application)appContext;
                    } else {
                        application = (Application)context;
                    }

                    AtomicReference configRef = GamesSdkConfig.sConfigRef;
                    GamesSdkConfig config = (GamesSdkConfig) configRef.get();
                    if (config == null) {
                        GamesSdkConfig newConfig = new GamesSdkConfig(application, GamesSdkHolder.getClient(application));
                        // Spins until this config or another thread's config is stored, then reads
                        // whichever one won.
                        while (!configRef.compareAndSet(null, newConfig) && configRef.get() == null) {}
                        config = (GamesSdkConfig) configRef.get();
                        E_2.i(config);
                    }

                    zzg gamesHelper = zzg.zzb(application);
                    com.google.android.gms.games.internal.v2.appshortcuts.zzg shortcutsHelper;
                    GamesSdkManager instance = new GamesSdkManager(application, config, gamesHelper,
                            shortcutsHelper = com.google.android.gms.games.internal.v2.appshortcuts.zzg.zzd(context));
                    sInstanceRef.set(instance);
                    shortcutsHelper.zzc();
                    GamesUtil.logDebug("AutomaticGamesAuthenticator", "startWatching()");
                    // Register the lifecycle callbacks only once
                    B5 tracker = config.lifecycleTracker;
                    if (!tracker.p) {
                        tracker.n.registerActivityLifecycleCallbacks(tracker);
                        tracker.p = true;
                    }
                    gamesHelper.zzg();
                }
            }
        }
        // Runs on every call, including calls that found an instance already present.
        initialized = true;
    }
}
