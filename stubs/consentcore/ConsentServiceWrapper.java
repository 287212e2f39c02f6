// Stand-in for the consent SDK: stores the answer given in the activity that shows the form.
package consentcore;

import android.app.Activity;
import android.preference.PreferenceManager;

public class ConsentServiceWrapper {
    public Activity activity;

    public void saveStatus(int status) {
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putInt(ConsentInformation.STATUS, status).apply();
    }
}
