// Stand-in for Play Games: its clients all use one in-memory games service, whose state is kept here.
package com.google.android.gms.games;

import android.app.Activity;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class PlayGames {
    /** Whether the player is signed in. */
    public static boolean signedIn;
    /** The best score submitted to each leaderboard id. */
    public static final Map<String, Long> scores = new HashMap<>();
    /** The unlocked achievement ids. */
    public static final Set<String> achievements = new HashSet<>();

    /**
     * The activity is ignored here, unlike Play Games, whose clients are bound to it.
     */
    public static GamesSignInClient getGamesSignInClient(Activity activity) {
        return new GamesSignInClient();
    }

    public static LeaderboardsClient getLeaderboardsClient(Activity activity) {
        return new LeaderboardsClient();
    }

    public static AchievementsClient getAchievementsClient(Activity activity) {
        return new AchievementsClient();
    }
}
