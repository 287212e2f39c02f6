// Stand-in for the consent SDK: told that the consent form could not be loaded.
package consent;

public interface ConsentFormLoadFailureListener {
    void onConsentFormLoadFailure(FormError error);
}
