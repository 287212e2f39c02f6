// Stand-in for the consent SDK: the parameters of a consent information request.
package consent;

public class ConsentRequestParameters {
    public int mode;
    public boolean underAgeOfConsent;

    public ConsentRequestParameters(int mode) {
        this.mode = mode;
    }

    public ConsentRequestParameters(ConsentRequestParameters other) {
        this(other.mode);
        underAgeOfConsent = other.underAgeOfConsent;
    }
}
