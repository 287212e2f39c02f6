// Stand-in for the consent SDK: hands out the app's one consent information object.
package consentcore;

public class ConsentInformationProvider {
    private final ConsentInformation information;

    ConsentInformationProvider(ConsentManager manager) {
        information = new ConsentInformation(manager);
    }

    public ConsentInformation get() {
        return information;
    }
}
