// Stand-in for Play Games' PlayerBuffer: the players of a reply.
package com.google.android.gms.games;

import com.google.android.gms.common.data.AbstractDataBuffer;
import com.google.android.gms.common.data.DataHolder;

public final class PlayerBuffer extends AbstractDataBuffer {

    public PlayerBuffer(DataHolder holder) {
        super(holder);
    }

    public Player get(int index) {
        return (Player) row(index);
    }
}
