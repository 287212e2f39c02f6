// Stand-in for the consent SDK: the per-app component holding the consent information and its executor.
package consentcore;

import android.app.Application;
import android.content.Context;

import java.util.concurrent.Executor;

public class ConsentManager {
    private static ConsentManager component;

    public final Application application;
    public final ConsentInformationProvider informationProvider;
    /** Runs requests on the main looper, after the caller's current work. */
    public final Executor executor = MainThread.handler::post;

    ConsentManager(Application application) {
        this.application = application;
        informationProvider = new ConsentInformationProvider(this);
    }

    public static synchronized ConsentManager getComponent(Context context) {
        if (component == null || component.application != context.getApplicationContext()) {
            component = new ConsentManager((Application) context.getApplicationContext());
        }
        return component;
    }
}
