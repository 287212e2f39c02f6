// Stand-in for Play Games' Leaderboard.
package com.google.android.gms.games.leaderboard;

public interface Leaderboard {
    String getLeaderboardId();

    /** An immutable copy; a row that is already one gives itself. */
    default Leaderboard freeze() {
        return this;
    }
}
