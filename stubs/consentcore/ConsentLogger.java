// Stand-in for the consent SDK: one log message at a given priority.
package consentcore;

import android.util.Log;

public class ConsentLogger {
    private final int priority;
    private final String message;

    public ConsentLogger(int priority, String message) {
        this.priority = priority;
        this.message = message;
    }

    public void log() {
        Log.println(priority, "Consent", message);
    }
}
