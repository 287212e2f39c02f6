// Stand-in for the consent SDK: told that the consent information is up to date.
package consent;

public interface ConsentInfoUpdateSuccessListener {
    void onConsentInfoUpdateSuccess();
}
