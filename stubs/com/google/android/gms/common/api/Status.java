// Stand-in for Google Play services' Status: the status code of a call, as read from a parcel.
package com.google.android.gms.common.api;

import android.os.Parcel;
import android.os.Parcelable;

public final class Status {
    public static final Status q = new Status(0);
    /** The status code; zero or less is success. */
    public final int m;

    public Status(int code) {
        this.m = code;
    }

    @Override
    public String toString() {
        return "Status{statusCode=" + m + "}";
    }

    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        @Override
        public Status createFromParcel(Parcel source) {
            // Reads only the code; the real parcel also holds a message and a resolution.
            return new Status(source.readInt());
        }

        @Override
        public Status[] newArray(int size) {
            return new Status[size];
        }
    };
}
