/*
 * Builds lifecycleTracker from the application when constructed; the static sConfigRef is a
 * process-wide atomic slot that starts as null.
 */
package app.games.auth;

import android.app.Application;

import com.google.android.gms.internal.ads.B5;

import java.util.concurrent.atomic.AtomicReference;

/**
 * The process-wide Play Games set-up: the activity tracker.
 */
public final class GamesSdkConfig {
    public static final AtomicReference sConfigRef = new AtomicReference();

    public final B5 lifecycleTracker;

    public GamesSdkConfig(Application application, GamesClient client) {
        this.lifecycleTracker = new B5(application);
    }
}
