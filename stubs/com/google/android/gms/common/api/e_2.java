// Stand-in for Google Play services' Api.ClientKey: the identity of an API's client.
package com.google.android.gms.common.api;

public final class e_2 {
}
