// Stand-in for the consent SDK: told that the consent information could not be updated.
package consent;

public interface ConsentInfoUpdateFailureListener {
    void onConsentInfoUpdateFailure(FormError error);
}
