// Stand-in for the consent SDK: a form event reported to the consent manager's log (0: the form is being shown).
package consentcore;

import android.util.Log;

public class ConsentTask implements Runnable {
    private final ConsentManager manager;
    private final int event;

    public ConsentTask(ConsentManager manager, int event) {
        this.manager = manager;
        this.event = event;
    }

    @Override
    public void run() {
        new ConsentLogger(Log.DEBUG, "Form event " + event + " in " + manager.application.getPackageName()).log();
    }
}
