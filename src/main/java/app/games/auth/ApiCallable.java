/*
 * A single-method contract; implementations cast both untyped arguments to the types they expect.
 */
package app.games.auth;

/**
 * The body of a call: runs it against a client (zzaj or SignInServiceClient) and completes the
 * ResultCallback it is given.
 */
public interface ApiCallable {
    void accept(Object client, Object callback);
}
