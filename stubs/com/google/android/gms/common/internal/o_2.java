// Stand-in for Google Play services' log tag holder.
package com.google.android.gms.common.internal;

public final class o_2 {
    /** The tag that gates logging. */
    public Object m;
}
