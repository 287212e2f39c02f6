// Stand-in for Play Games' PlayerStatsBuffer: the player statistics of a reply.
package com.google.android.gms.games.stats;

import com.google.android.gms.common.data.AbstractDataBuffer;
import com.google.android.gms.common.data.DataHolder;

public final class PlayerStatsBuffer extends AbstractDataBuffer {

    public PlayerStatsBuffer(DataHolder holder) {
        super(holder);
    }

    public PlayerStats get(int index) {
        return (PlayerStats) row(index);
    }
}
