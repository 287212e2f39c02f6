// Stand-in for Google Play services' TaskApiCall builder: what a GoogleApi runs for a call.
package calls;

import app.games.auth.ApiCallable;

import features.ApiFeature;

public final class TaskOptionsBuilder {
    /** Runs the call against the api's client and completes the callback. */
    public ApiCallable executor;
    public int methodKey;
    public boolean autoResolveMissingFeatures;
    public ApiFeature[] features;

    public static TaskOptionsBuilder builder() {
        return new TaskOptionsBuilder();
    }

    public TaskOptionsBuilder build() {
        return this;
    }
}
