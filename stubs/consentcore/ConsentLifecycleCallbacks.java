// Stand-in for the consent SDK: closes the form when the activity showing it is destroyed.
package consentcore;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class ConsentLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    private final ConsentForm form;
    private final Activity activity;

    public ConsentLifecycleCallbacks(ConsentForm form, Activity activity) {
        this.form = form;
        this.activity = activity;
    }

    @Override
    public void onActivityDestroyed(Activity destroyed) {
        if (destroyed == activity) {
            form.close();
        }
    }

    @Override
    public void onActivityCreated(Activity a, Bundle state) {
    }

    @Override
    public void onActivityStarted(Activity a) {
    }

    @Override
    public void onActivityResumed(Activity a) {
    }

    @Override
    public void onActivityPaused(Activity a) {
    }

    @Override
    public void onActivityStopped(Activity a) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity a, Bundle state) {
    }
}
