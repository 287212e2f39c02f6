// Stand-in for Google Play services' ApiException: a call failed with a status.
package com.google.android.gms.common.api;

public class g_2 extends Exception {
    private final Status status;

    public g_2(Status status) {
        super(status.m + ": " + status);
        this.status = status;
    }

    public Status getStatus() {
        return status;
    }
}
