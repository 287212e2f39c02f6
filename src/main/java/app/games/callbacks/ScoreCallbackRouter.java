/*
 * Delivers leaderboard score results to a ResultCallback, and type chooses the handler. Type 1
 * makes zzh deliver a single score, and type 0 makes zze and zzj both deliver a PlayerBuffer.
 * Every handler sends status 10003 to zzaj.zzq with the client and callback, and other codes
 * except 0 and 3 to GamesStatusUtils.zza. The holder is closed on those paths, and status 3 yields
 * stale AnnotatedData.
 */
package app.games.callbacks;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.AnnotatedData;
import com.google.android.gms.games.GamesStatusUtils;
import com.google.android.gms.games.PlayerBuffer;
import com.google.android.gms.games.internal.zza;
import com.google.android.gms.games.internal.zzaj;
import com.google.android.gms.games.leaderboard.LeaderboardScore;
import com.google.android.gms.games.leaderboard.LeaderboardScoreBuffer;
import com.google.android.gms.games.leaderboard.LeaderboardScoreEntity;
import tasks.ResultCallback;

/**
 * Dispatches score data and status to its contained callback.
 */
public final class ScoreCallbackRouter extends zza {

    public final int type;

    /**
     * Passed to zzaj.zzq together with the callback when the status is 10003.
     */
    public final zzaj client;
    public final ResultCallback callback;

    public ScoreCallbackRouter(zzaj client, ResultCallback callback, int type) {
        this.type = type;
        this.client = client;
        this.callback = callback;
    }

    @Override
    public void zzh(DataHolder holder) {
        switch (type) {
            case 1:
                int statusCode = holder.q;

                if (statusCode == 10003) {
                    zzaj.zzq(client, callback);
                    holder.close();
                    return;
                }

                // For example, status 3 sets isStale and continues; status 0 continues with
                // isStale false.
                boolean isStale = statusCode == 3;
                if (statusCode != 0 && !isStale) {
                    GamesStatusUtils.zza(callback, statusCode);
                    holder.close();
                    return;
                }

                LeaderboardScore score;
                try (LeaderboardScoreBuffer buffer = new LeaderboardScoreBuffer(holder)) {
                    // The first row is wrapped in a LeaderboardScoreEntity before the buffer and
                    // holder close; no rows gives a null score.
                    score = buffer.getCount() > 0 ? new LeaderboardScoreEntity(buffer.get(0)) : null;
                }

                callback.setResult(new AnnotatedData<>(score, isStale));
                return;

            default:
                super.zzh(holder);
        }
    }

    @Override
    public void zze(DataHolder holder) {
        switch (type) {
            case 0:
                // zze reuses zzj's handling, which also checks for type 0, so both entry points
                // behave the same way.
                zzj(holder);
                return;

            default:
                super.zze(holder);
        }
    }

    @Override
    public void zzj(DataHolder holder) {
        switch (type) {
            case 0:
                int statusCode = holder.q;

                if (statusCode == 10003) {
                    zzaj.zzq(client, callback);
                    holder.close();
                    return;
                }

                boolean isStale = statusCode == 3;
                if (statusCode != 0 && !isStale) {
                    GamesStatusUtils.zza(callback, statusCode);
                    holder.close();
                    return;
                }

                // The holder is not closed on this path; it stays live inside the PlayerBuffer
                // handed to the callback.
                PlayerBuffer playerBuffer = new PlayerBuffer(holder);
                AnnotatedData<PlayerBuffer> data = new AnnotatedData<>(playerBuffer, isStale);
                callback.setResult(data);
                return;

            default:
                super.zzj(holder);
        }
    }
}
