// Stand-in for the consent SDK: the consent status, kept in the app's default shared preferences.
package consentcore;

import android.preference.PreferenceManager;

public class ConsentInformation {
    public static final String STATUS = "consentStatus";
    public static final int UNKNOWN = 0, REQUIRED = 2, OBTAINED = 3;

    public final Object lock = new Object();
    public final ConsentManager manager;
    public boolean updateRequested;

    ConsentInformation(ConsentManager manager) {
        this.manager = manager;
    }

    /** REQUIRED until the form is answered; UNKNOWN when the stored status can't be read. */
    public int getConsentStatus() {
        try {
            // Before any answer this stub gives REQUIRED; the UMP SDK gives UNKNOWN until a
            // consent information update succeeds.
            return PreferenceManager.getDefaultSharedPreferences(manager.application).getInt(STATUS, REQUIRED);
        } catch (ClassCastException e) {
            return UNKNOWN;
        }
    }
}
