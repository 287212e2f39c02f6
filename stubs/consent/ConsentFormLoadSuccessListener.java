// Stand-in for the consent SDK: receives a loaded consent form.
package consent;

import consentcore.ConsentForm;

public interface ConsentFormLoadSuccessListener {
    void onConsentFormLoadSuccess(ConsentForm form);
}
