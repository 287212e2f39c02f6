/*
 * Lists three sign-in modes as constants, with no other behaviour.
 */
package app.games.auth;

public enum SignInMode {
    AUTOMATIC,

    AUTOMATIC_PENDING_EXPLICIT,

    EXPLICIT
}
