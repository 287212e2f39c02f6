package app.games.auth;

/**
 * Names the app to the games service by its package name.
 */
public final class AppIdentity {
    public final String packageName;

    public AppIdentity(String packageName) {
        this.packageName = packageName;
    }
}
