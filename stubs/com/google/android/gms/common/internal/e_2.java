// Stand-in for Google Play services: a client connection that can be completed (ClientConnector).
package com.google.android.gms.common.internal;

public interface e_2 {
}
