// Stand-in for Play Games' LeaderboardBuffer: the leaderboards of a reply.
package com.google.android.gms.games.leaderboard;

import com.google.android.gms.common.data.AbstractDataBuffer;
import com.google.android.gms.common.data.DataHolder;

public final class LeaderboardBuffer extends AbstractDataBuffer {

    public LeaderboardBuffer(DataHolder holder) {
        super(holder);
    }

    public Leaderboard get(int index) {
        return (Leaderboard) row(index);
    }
}
