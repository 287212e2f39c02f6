package state;

/**
 * The base of the empty trivia.ui classes.
 */
public class SnapshotParcelable {
}
