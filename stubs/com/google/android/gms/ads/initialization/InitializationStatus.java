// Stand-in for Google Mobile Ads: the state of the SDK after initialization.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
