/*
 * Turns a response carrying a leaderboard and its scores into an AnnotatedData of
 * LeaderboardScores for the stored callback. zzf reads the status from the scores holder. Status
 * 10003 goes to zzaj.zzq. Any other code except 0 and 3 goes to GamesStatusUtils.zza. Both holders
 * are closed on those two paths. Status 0 or 3 builds the result, and 3 marks it stale.
 */
package app.games.callbacks;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.AnnotatedData;
import com.google.android.gms.games.GamesStatusUtils;
import com.google.android.gms.games.LeaderboardsClient;
import com.google.android.gms.games.internal.zza;
import com.google.android.gms.games.internal.zzaj;
import com.google.android.gms.games.leaderboard.Leaderboard;
import com.google.android.gms.games.leaderboard.LeaderboardBuffer;
import com.google.android.gms.games.leaderboard.LeaderboardScoreBuffer;
import tasks.ResultCallback;

/**
 * An implementation of {@link zza} that receives leaderboard score related data and status.
 */
public final class LeaderboardScoresCallback extends zza {

    public final ResultCallback callback;
    public final zzaj client;

    public LeaderboardScoresCallback(zzaj client, ResultCallback callback) {
        this.client = client;
        this.callback = callback;
    }

    @Override
    public final void zzf(DataHolder leaderboardHolder, DataHolder scoresHolder) {
        // Only the scores holder's status is read; the leaderboard holder's own status is never
        // consulted.
        int statusCode = scoresHolder.q;

        if (statusCode == 10003) {
            zzaj.zzq(client, callback);

            leaderboardHolder.close();
            scoresHolder.close();
            return;
        }

        boolean isStale = false;
        if (statusCode == 3) {
            isStale = true;
        }

        if (statusCode != 0 && !isStale) {
            GamesStatusUtils.zza(callback, statusCode);
            leaderboardHolder.close();
            scoresHolder.close();
            return;
        }

        Leaderboard leaderboard;
        try (LeaderboardBuffer buffer = new LeaderboardBuffer(leaderboardHolder)) {
            // Only the first leaderboard row is used, frozen before try-with-resources closes the
            // buffer; an empty buffer gives a null leaderboard.
            leaderboard = buffer.getCount() > 0 ? buffer.get(0).freeze() : null;
        }

        // The scores holder is not closed here; it stays open inside the LeaderboardScoreBuffer
        // handed to the callback.
        LeaderboardsClient.LeaderboardScores scores = new LeaderboardsClient.LeaderboardScores(
                leaderboard, new LeaderboardScoreBuffer(scoresHolder));

        callback.setResult(new AnnotatedData<>(scores, isStale));
    }
}
