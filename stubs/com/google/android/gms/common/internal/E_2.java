// Stand-in for Google Play services' precondition helpers.
package com.google.android.gms.common.internal;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.g_2;

import java.util.Objects;

public final class E_2 {

    public static void a(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }

    public static <T> T i(T reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }

    public static void l(boolean condition, String message) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }

    public static boolean n(Object a, Object b) {
        return Objects.equals(a, b);
    }

    /** The failure exception for a status. */
    public static g_2 o(Status status) {
        return new g_2(status);
    }
}
