/*
 * A final class whose constructor accepts a package name and sets no fields.
 */
package app.games.auth;

/**
 * Names the app to the games service by its package name.
 */
public final class AppIdentity {

    public AppIdentity(String packageName) {
    }
}
