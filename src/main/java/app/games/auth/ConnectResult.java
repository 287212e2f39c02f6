/*
 * Builds a token holder from a parcel: CREATOR reads one string and hands it to the constructor,
 * which stores it in the inherited token field.
 */
package app.games.auth;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The answer of a connect callback: the game run token, as it comes in a parcel.
 */
public final class ConnectResult extends GameRunTokenHolder {

    public ConnectResult(String token) {
        this.token = token;
    }

    /**
     * Reads one string at the parcel's current position and nothing more.
     */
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
