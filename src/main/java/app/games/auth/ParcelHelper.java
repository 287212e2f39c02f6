package app.games.auth;

/**
 * INIT_MARKER is read before a parcel is written, which makes sure this class is loaded.
 */
public final class ParcelHelper {
    public static int INIT_MARKER;
}
