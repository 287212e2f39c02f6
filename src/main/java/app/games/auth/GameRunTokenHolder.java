/*
 * A mutable holder for one token string, null until something sets it.
 */
package app.games.auth;

/**
 * A result that carries a game run token (AuthResultCallback).
 */
public class GameRunTokenHolder {
    public String token;
}
