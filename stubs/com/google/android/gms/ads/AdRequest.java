// Stand-in for Google Mobile Ads: an ad request with the network extras it was built with.
package com.google.android.gms.ads;

import android.os.Bundle;

public class AdRequest {
    public Bundle extras;

    public static class Builder {
        private final AdRequest request = new AdRequest();

        /**
         * Ignores adapterClass; the SDK files extras under it.
         */
        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle extras) {
            request.extras = extras;
            return this;
        }

        public AdRequest build() {
            return request;
        }
    }
}
