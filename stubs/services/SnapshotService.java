// Stand-in for Play Games' saved games screen service: told of a selection (SnapshotIntentOperation).
package services;

public interface SnapshotService {
    void dispatch(int maxSnapshots, boolean allowAdd, boolean allowDelete, String name, Object first, Object second,
            Object third);
}
