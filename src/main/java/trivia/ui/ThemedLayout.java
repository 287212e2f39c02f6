/*
 * An empty final subclass of SnapshotParcelable that adds no fields or methods.
 */
package trivia.ui;

import state.SnapshotParcelable;

public final class ThemedLayout extends SnapshotParcelable {
}
