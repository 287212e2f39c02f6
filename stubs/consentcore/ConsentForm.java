// Stand-in for the consent SDK: a loaded consent form; the activity shows it in a dialog.
package consentcore;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;

import consent.ConsentFormDismissListener;
import consent.ConsentFormLoadFailureListener;
import consent.ConsentFormLoadSuccessListener;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public class ConsentForm {
    public final AtomicBoolean showCalled = new AtomicBoolean();
    public boolean privacyOptionsLoading;
    public final Application application;
    public final ConsentFormView formView;
    public final ConsentServiceWrapper serviceWrapper = new ConsentServiceWrapper();
    public final AtomicReference<ConsentLifecycleCallbacks> lifecycleCallbacks = new AtomicReference<>();
    public final AtomicReference<Activity> activityReference = new AtomicReference<>();
    public Dialog dialog;

    ConsentForm(Activity activity) {
        application = activity.getApplication();
        formView = new ConsentFormView(activity, this);
    }

    /** Loads the form for the activity and hands it over on the main thread. */
    public static void load(Activity activity, ConsentFormLoadSuccessListener success, ConsentFormLoadFailureListener failure) {
        // The failure listener is never called here, unlike the UMP SDK, where a form that cannot
        // be loaded is reported to it with a FormError.
        ConsentForm form = new ConsentForm(activity);
        MainThread.handler.post(() -> success.onConsentFormLoadSuccess(form));
    }

    /** Stores the answer, closes the dialog and tells the activity that showed the form. */
    void answer(int status) {
        serviceWrapper.saveStatus(status);
        close();
        ((ConsentFormDismissListener) serviceWrapper.activity).onConsentFormDismissed(null);
    }

    void close() {
        application.unregisterActivityLifecycleCallbacks(lifecycleCallbacks.getAndSet(null));
        dialog.dismiss();
    }
}
