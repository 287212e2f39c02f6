package app.games.auth;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The answer of a connect callback: the game run token, as it comes in a parcel.
 */
public final class ConnectResult extends SnapshotParcelable implements Parcelable {

    public ConnectResult(String token) {
        this.token = token;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(token);
    }

    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        @Override
        public ConnectResult createFromParcel(Parcel source) {
            return new ConnectResult(source.readString());
        }

        @Override
        public ConnectResult[] newArray(int size) {
            return new ConnectResult[size];
        }
    };
}
