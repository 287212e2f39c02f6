// Stand-in for Play Games' LeaderboardScoreEntity: a copy of a score.
package com.google.android.gms.games.leaderboard;

public final class LeaderboardScoreEntity implements LeaderboardScore {
    private final long rawScore;

    public LeaderboardScoreEntity(LeaderboardScore score) {
        this.rawScore = score.getRawScore();
    }

    @Override
    public long getRawScore() {
        return rawScore;
    }
}
