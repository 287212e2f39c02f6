package state;

/**
 * The same thing under its other name (trivia.ui).
 */
public class SnapshotParcelable extends app.games.auth.SnapshotParcelable {
}
