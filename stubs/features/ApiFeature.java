// Stand-in for Google Play services' Feature: a named, versioned API feature.
package features;

public final class ApiFeature {

    /**
     * Name and version are dropped here; Play services' Feature keeps both and returns them from
     * getName and getVersion.
     */
    public ApiFeature(String name, long version) {
    }
}
