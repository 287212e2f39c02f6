// Stand-in for the consent SDK: the parameters of a consent information request.
package consent;

public class ConsentRequestParameters {
    public boolean underAgeOfConsent;

    public ConsentRequestParameters(int mode) {
    }

    public ConsentRequestParameters(ConsentRequestParameters other) {
        underAgeOfConsent = other.underAgeOfConsent;
    }
}
