// Stand-in for Google Mobile Ads: app-wide settings applied to every ad request.
package com.google.android.gms.ads;

import java.util.List;

public class RequestConfiguration {
    public List<String> testDeviceIds;
    public int tagForChildDirectedTreatment;
    public int tagForUnderAgeOfConsent;
    public String maxAdContentRating;

    public static class Builder {
        private final RequestConfiguration configuration = new RequestConfiguration();

        public Builder setTestDeviceIds(List<String> ids) {
            configuration.testDeviceIds = ids;
            return this;
        }

        public Builder setTagForChildDirectedTreatment(int tag) {
            configuration.tagForChildDirectedTreatment = tag;
            return this;
        }

        public Builder setTagForUnderAgeOfConsent(int tag) {
            configuration.tagForUnderAgeOfConsent = tag;
            return this;
        }

        public Builder setMaxAdContentRating(String rating) {
            configuration.maxAdContentRating = rating;
            return this;
        }

        /**
         * Returns the builder's one instance, so later setters change it; the SDK builds a new
         * configuration.
         */
        public RequestConfiguration build() {
            return configuration;
        }
    }
}
