package app.games.auth;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Writes parcelables the way ParcelUtil reads them.
 */
public final class ParcelHelper {
    /**
     * Read before a parcel is written, which makes sure this class is loaded.
     */
    public static int INIT_MARKER;

    /**
     * Writes 0 for null, else 1 and the value.
     */
    public static void writeParcelable(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        }
    }
}
