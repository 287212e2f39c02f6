// Stand-in for Google Play services' GoogleApi.Settings: b = the default settings.
package com.google.android.gms.common.api;

public final class i_2 {
    public static final i_2 b = new i_2();
}
