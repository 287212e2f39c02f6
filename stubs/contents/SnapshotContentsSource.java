// Stand-in for Play Games' Contents: an open copy of a saved game's bytes, and the number of
// commits the saved game had when it was opened.
package contents;

public final class SnapshotContentsSource {
    public final int version;
    public byte[] data;

    public SnapshotContentsSource(int version, byte[] data) {
        this.version = version;
        this.data = data;
    }
}
