// Stand-in for Play Games' SnapshotMetadataBuffer: the saved games of a reply.
package com.google.android.gms.games.snapshot;

import com.google.android.gms.common.data.AbstractDataBuffer;
import com.google.android.gms.common.data.DataHolder;

public final class SnapshotMetadataBuffer extends AbstractDataBuffer {

    public SnapshotMetadataBuffer(DataHolder holder) {
        super(holder);
    }

    public SnapshotMetadata get(int index) {
        return (SnapshotMetadata) row(index);
    }
}
