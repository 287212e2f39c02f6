/*
 * Two helpers for hand-written parcel reading: one reads an optional object that follows an int
 * presence marker, and the other checks that reading left no bytes behind.
 */
package app.games.auth;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelUtil {

    /**
     * Reads a parcelable written after a 1; null after a 0.
     */
    public static Object readParcelable(Parcel parcel, Parcelable.Creator creator) {
        // Any nonzero marker, not only 1, makes the creator read the object.
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }

    /**
     * Throws BadParcelableException when data is left unread.
     */
    public static void enforceNoDataAvail(Parcel parcel) {
        int unread = parcel.dataAvail();
        if (unread > 0) {
            throw new BadParcelableException("Parcel data not fully consumed, unread size: " + unread);
        }
    }
}
