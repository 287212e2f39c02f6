// Stand-in for Play Games' achievements client of the in-memory games service (PlayGames).
package com.google.android.gms.games;

public class AchievementsClient {

    public void unlock(String achievementId) {
        // Recorded only in PlayGames.achievements and sent nowhere, unlike Play Games.
        PlayGames.achievements.add(achievementId);
    }
}
