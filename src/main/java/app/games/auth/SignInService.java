package app.games.auth;

/**
 * The sign-in service of Play services, as its client sees it.
 */
public interface SignInService {
}
