// Stand-in for Google Play services' Api.ApiOptions: a = no options.
package com.google.android.gms.common.api;

public final class c {
    public static final c a = new c();
}
