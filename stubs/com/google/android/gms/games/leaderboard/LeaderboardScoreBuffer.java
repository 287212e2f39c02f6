// Stand-in for Play Games' LeaderboardScoreBuffer: the scores of a reply.
package com.google.android.gms.games.leaderboard;

import com.google.android.gms.common.data.AbstractDataBuffer;
import com.google.android.gms.common.data.DataHolder;

public final class LeaderboardScoreBuffer extends AbstractDataBuffer {

    public LeaderboardScoreBuffer(DataHolder holder) {
        super(holder);
    }

    public LeaderboardScore get(int index) {
        return (LeaderboardScore) row(index);
    }
}
