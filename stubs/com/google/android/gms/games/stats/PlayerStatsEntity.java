// Stand-in for Play Games' PlayerStatsEntity: a copy of player statistics.
package com.google.android.gms.games.stats;

public final class PlayerStatsEntity implements PlayerStats {
    private final int sessions;

    public PlayerStatsEntity(PlayerStats stats) {
        this.sessions = stats.getNumberOfSessions();
    }

    @Override
    public int getNumberOfSessions() {
        return sessions;
    }
}
