// Stand-in for Play Games' PlayerStats.
package com.google.android.gms.games.stats;

public interface PlayerStats {
    int getNumberOfSessions();
}
