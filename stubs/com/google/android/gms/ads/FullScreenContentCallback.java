// Stand-in for Google Mobile Ads: told when a full-screen ad shows and when it is closed.
package com.google.android.gms.ads;

public class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdShowedFullScreenContent() {
    }
}
