package app.games.auth;

public enum AuthState {
    /**
     * Starting state, before any authentication attempt has begun.
     */
    UNINITIALIZED,

    /** Authentication currently in progress */
    AUTHENTICATING,

    /** Sign-in succeeded */
    AUTHENTICATED,

    /** Sign-in completed with failure */
    AUTHENTICATION_FAILED
}
