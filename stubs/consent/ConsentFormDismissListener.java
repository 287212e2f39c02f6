// Stand-in for the consent SDK: told that the consent form was closed.
package consent;

public interface ConsentFormDismissListener {
    void onConsentFormDismissed(FormError error);
}
