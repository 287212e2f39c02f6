// Stand-in for Google Play services' version constant: the lowest Play services version code the app accepts.
package services;

public final class PlayServicesVersion {
    public static final int CODE = 220000000;
}
