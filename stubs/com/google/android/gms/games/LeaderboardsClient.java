// Stand-in for Play Games' leaderboards client of the in-memory games service (PlayGames).
package com.google.android.gms.games;

import com.google.android.gms.games.leaderboard.Leaderboard;
import com.google.android.gms.games.leaderboard.LeaderboardScoreBuffer;

public class LeaderboardsClient {

    /** Keeps the best score of each leaderboard. */
    public void submitScore(String leaderboardId, long score) {
        // Always keeps the larger score, whereas Play Games follows each leaderboard's sort order.
        PlayGames.scores.merge(leaderboardId, score, Math::max);
    }

    /** A leaderboard with a page of its scores. */
    public static class LeaderboardScores {
        public final Leaderboard leaderboard;
        public final LeaderboardScoreBuffer scores;

        public LeaderboardScores(Leaderboard leaderboard, LeaderboardScoreBuffer scores) {
            this.leaderboard = leaderboard;
            this.scores = scores;
        }
    }
}
