/*
 * Carries one session id across a parcel: writeToParcel writes the string and CREATOR reads it
 * back into a new instance. The writing and reading sides must therefore keep the same
 * single-string layout.
 */
package app.games.auth;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The recall session the sign-in service grants, as it comes in a parcel.
 */
public final class RecallData implements Parcelable {
    public final String sessionId;

    public RecallData(String sessionId) {
        this.sessionId = sessionId;
    }

    @Override
    public int describeContents() {
        // 0 because the object holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sessionId);
    }

    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        @Override
        public RecallData createFromParcel(Parcel source) {
            return new RecallData(source.readString());
        }

        @Override
        public RecallData[] newArray(int size) {
            return new RecallData[size];
        }
    };
}
