package app.games.auth;

/**
 * Base of the holders of a games client.
 */
public abstract class GamesHolderBase {
}
