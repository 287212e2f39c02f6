/*
 * Routes results of many Games API calls to one stored callback, and the type code fixed at
 * construction chooses the handler. Each overridden zz* method acts only when type matches its
 * case, for example zzg for 12 and 0, zzc for 7, and zzb for 5 and 6. Otherwise it defers to the
 * zza base method. Most cases read the status from the holder, send rejected codes to
 * GamesStatusUtils.zza and close the holder. Accepted data is then wrapped, often in an
 * AnnotatedData whose stale flag is set for status 3.
 */
package app.games.callbacks;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.common.internal.E_2;
import com.google.android.gms.games.AnnotatedData;
import com.google.android.gms.games.GamesStatusUtils;
import com.google.android.gms.games.Player;
import com.google.android.gms.games.PlayerBuffer;
import com.google.android.gms.games.PlayerEntity;
import com.google.android.gms.games.achievement.AchievementBuffer;
import com.google.android.gms.games.event.EventBuffer;
import com.google.android.gms.games.internal.zza;
import com.google.android.gms.games.leaderboard.Leaderboard;
import com.google.android.gms.games.leaderboard.LeaderboardBuffer;
import com.google.android.gms.games.leaderboard.ScoreSubmissionData;
import com.google.android.gms.games.snapshot.SnapshotMetadata;
import com.google.android.gms.games.snapshot.SnapshotMetadataBuffer;
import com.google.android.gms.games.snapshot.SnapshotMetadataEntity;
import com.google.android.gms.games.stats.PlayerStats;
import com.google.android.gms.games.stats.PlayerStatsBuffer;
import com.google.android.gms.games.stats.PlayerStatsEntity;
import com.google.android.gms.games.zzp;
import client.ClientConnector;
import tasks.ResultCallback;

public final class ResultCallbackRouter extends zza {

    /**
     * Selects which single case is live; a router built with type 7 handles only zzc and delegates
     * every other callback method to super.
     */
    public final int type;
    /**
     * Each case casts this to what it expects: a ResultCallback for most types, a ClientConnector
     * for type 13. A mismatched type and object fails with ClassCastException when the callback
     * arrives.
     */
    public final Object callback;

    public ResultCallbackRouter(int type, Object callback) {
        this.type = type;
        this.callback = callback;
    }

    @Override
    public void zzg(DataHolder holder) {
        switch (type) {
            case 12:
                // Status 0 and 3 both proceed; e.g. status 3 gives isStale true and a result,
                // while status 7 takes the error path below.
                int statusCode = holder.q;

                boolean isStale = false;
                if (statusCode == 3) {
                    isStale = true;
                }

                ResultCallback c = (ResultCallback) callback;
                if (statusCode != 0 && !isStale) {
                    GamesStatusUtils.zza(c, statusCode);
                    holder.close();
                    return;
                }

                Leaderboard leaderboard;
                // Only the first row is kept, frozen before try-with-resources closes the buffer
                // and its holder; an empty holder yields a null leaderboard inside the
                // AnnotatedData.
                try (LeaderboardBuffer buffer = new LeaderboardBuffer(holder)) {
                    leaderboard = buffer.getCount() > 0 ? buffer.get(0).freeze() : null;
                }

                AnnotatedData<Leaderboard> data = new AnnotatedData<>(leaderboard, isStale);

                c.setResult(data);
                return;

            case 0:
                statusCode = holder.q;

                isStale = false;
                if (statusCode == 3) {
                    isStale = true;
                }

                c = (ResultCallback) callback;
                if (statusCode != 0 && !isStale) {
                    GamesStatusUtils.zza(c, statusCode);
                    holder.close();
                    return;
                }

                // Unlike case 12, the whole buffer is handed on, so the holder is left open for
                // whoever receives the result.
                LeaderboardBuffer buffer = new LeaderboardBuffer(holder);

                AnnotatedData<LeaderboardBuffer> data2 = new AnnotatedData<>(buffer, isStale);

                c.setResult(data2);
                return;

            default:
                // Any type other than 12 or 0 falls back to the zza base handling for zzg.
                super.zzg(holder);
        }
    }

    @Override
    public void zzi(DataHolder holder) {
        switch (type) {
            case 2:
                int statusCode = holder.q;

                ResultCallback c = (ResultCallback) callback;
                // Same acceptance rule as the cases above, written inline; isStale is derived
                // afterwards from the same status.
                if (statusCode != 0 && statusCode != 3) {
                    GamesStatusUtils.zza(c, statusCode);
                    holder.close();
                    return;
                }

                PlayerStatsEntity stats;
                // The first row becomes a PlayerStatsEntity inside the try, so it exists before
                // the buffer closes; no rows gives null.
                try (PlayerStatsBuffer buffer = new PlayerStatsBuffer(holder)) {
                    if (buffer.getCount() > 0) {
                        PlayerStats data = buffer.get(0);
                        stats = new PlayerStatsEntity(data);
                    } else {
                        stats = null;
                    }
                }

                // True only for status 3, since every other non-zero code already returned above.
                boolean isStale = statusCode == 3;
                AnnotatedData<PlayerStatsEntity> data = new AnnotatedData<>(stats, isStale);

                c.setResult(data);
                return;

            default:
                super.zzi(holder);
        }
    }

    @Override
    public void zzc(DataHolder holder) {
        switch (type) {
            case 7:
                int statusCode = holder.q;

                ResultCallback c = (ResultCallback) callback;
                if (statusCode != 0 && statusCode != 3) {
                    GamesStatusUtils.zza(c, statusCode);
                    holder.close();
                    return;
                }

                // The buffer, and with it the holder, passes to the callback unclosed.
                AchievementBuffer buffer = new AchievementBuffer(holder);

                boolean isStale = statusCode == 3;
                AnnotatedData<AchievementBuffer> data = new AnnotatedData<>(buffer, isStale);

                c.setResult(data);
                return;

            default:
                super.zzc(holder);
        }
    }

    @Override
    public void zzj(DataHolder holder) {
        switch (type) {
            case 3:
                int statusCode = holder.q;

                ResultCallback c = (ResultCallback) callback;
                if (statusCode != 0 && statusCode != 3) {
                    GamesStatusUtils.zza(c, statusCode);
                    holder.close();
                    return;
                }

                PlayerBuffer buffer2 = new PlayerBuffer(holder);
                PlayerEntity player;

                // release() in finally runs even if building the PlayerEntity throws, so the
                // buffer is always let go before setResult.
                try {
                    if (buffer2.getCount() > 0) {
                        Player data = buffer2.get(0);
                        player = new PlayerEntity(data);
                    } else {
                        player = null;
                    }
                } finally {
                    buffer2.release();
                }

                boolean isStale = statusCode == 3;
                AnnotatedData<PlayerEntity> data2 = new AnnotatedData<>(player, isStale);

                c.setResult(data2);
                return;

            default:
                super.zzj(holder);
        }
    }

    @Override
    public void zzm() {
        switch (type) {
            case 13:
                // Type 13 carries no holder or status; it calls zzp.zza(0) and then complete() on
                // the ClientConnector held in the connector's client field.
                zzp.zza(0);
                ClientConnector connector = (ClientConnector) callback;
                ((ClientConnector) connector.client).complete();
                return;

            default:
                super.zzm();
        }
    }

    @Override
    public void zzr(DataHolder holder) {
        switch (type) {
            case 1:
                int statusCode = holder.q;

                boolean isStale = false;
                if (statusCode == 3) {
                    isStale = true;
                }

                ResultCallback c = (ResultCallback) callback;
                if (statusCode != 0 && !isStale) {
                    GamesStatusUtils.zza(c, statusCode);
                    holder.close();
                    return;
                }

                // As with the other buffer results, the holder stays open inside the
                // SnapshotMetadataBuffer given to the callback.
                SnapshotMetadataBuffer buffer = new SnapshotMetadataBuffer(holder);

                AnnotatedData<SnapshotMetadataBuffer> data = new AnnotatedData<>(buffer, isStale);

                c.setResult(data);
                return;

            default:
                super.zzr(holder);
        }
    }

    @Override
    public void zzd(DataHolder holder) {
        switch (type) {
            case 10:
                int statusCode = holder.q;

                boolean isStale = false;
                if (statusCode == 3) {
                    isStale = true;
                }

                ResultCallback c = (ResultCallback) callback;
                if (statusCode != 0 && !isStale) {
                    GamesStatusUtils.zza(c, statusCode);
                    holder.close();
                    return;
                }

                // The EventBuffer is handed on unclosed, with status 3 marked stale.
                EventBuffer buffer = new EventBuffer(holder);

                AnnotatedData<EventBuffer> data = new AnnotatedData<>(buffer, isStale);

                c.setResult(data);
                return;

            default:
                super.zzd(holder);
        }
    }

    @Override
    public void zzn(DataHolder holder) {
        switch (type) {
            case 8:
                int statusCode = holder.q;

                ResultCallback c = (ResultCallback) callback;
                // Stricter than the other cases: only status 0 passes, so status 3 goes to
                // GamesStatusUtils.zza rather than yielding stale data.
                if (statusCode != 0) {
                    GamesStatusUtils.zza(c, statusCode);
                    holder.close();
                    return;
                }

                SnapshotMetadataEntity metadata;
                try (SnapshotMetadataBuffer buffer = new SnapshotMetadataBuffer(holder)) {
                    if (buffer.getCount() > 0) {
                        SnapshotMetadata data = buffer.get(0);
                        metadata = new SnapshotMetadataEntity(data);
                    } else {
                        metadata = null;
                    }
                }

                // The result is a bare SnapshotMetadataEntity, not AnnotatedData, and is null when
                // the holder has no rows.
                c.setResult(metadata);
                return;

            default:
                super.zzn(holder);
        }
    }

    @Override
    public void zzp(int statusCode, String data) {
        switch (type) {
            case 9:
                ResultCallback c = (ResultCallback) callback;
                // There is no holder here: status 0 passes data through unchanged, and any other
                // status goes to GamesStatusUtils.zza.
                if (statusCode == 0) {
                    c.setResult(data);
                    return;
                }

                GamesStatusUtils.zza(c, statusCode);
                return;

            default:
                super.zzp(statusCode, data);
        }
    }

    @Override
    public void zzk(DataHolder holder) {
        switch (type) {
            case 4:
                int statusCode = holder.q;

                ResultCallback c = (ResultCallback) callback;
                // Case 4 accepts 0 and 5 instead of 0 and 3, and its result carries no stale flag.
                if (statusCode != 0 && statusCode != 5) {
                    GamesStatusUtils.zza(c, statusCode);
                    holder.close();
                    return;
                }

                // ScoreSubmissionData is built from the holder, and the holder is closed in
                // finally even if construction or setResult throws.
                try {
                    ScoreSubmissionData data = new ScoreSubmissionData(holder);
                    c.setResult(data);
                } finally {
                    holder.close();
                }

                return;

            default:
                super.zzk(holder);
        }
    }

    @Override
    public void zzb(int statusCode, String data) {
        switch (type) {
            case 5:
                ResultCallback c = (ResultCallback) callback;
                // Status 3003 counts as success: e.g. 0 gives setResult(false), 3003 gives
                // setResult(true), and 7 goes to GamesStatusUtils.zza.
                if (statusCode != 0 && statusCode != 3003) {
                    GamesStatusUtils.zza(c, statusCode);
                    return;
                }

                c.setResult(statusCode == 3003);
                break;

            case 6:
                c = (ResultCallback) callback;
                if (statusCode != 0 && statusCode != 3003) {
                    GamesStatusUtils.zza(c, statusCode);
                    return;
                }

                // Case 6 keeps the same two accepted codes but reports success with a null result,
                // so the receiver cannot tell 0 from 3003.
                c.setResult(null);
                break;

            default:
                super.zzb(statusCode, data);
        }
    }

    @Override
    public void zzl(Status status, String data) {
        switch (type) {
            case 11:
                // Success means the status's m field is zero or below; e.g. m = 0 delivers data,
                // while m = 4 sets the exception built by E_2.o from the status.
                boolean isSuccessful = status.m <= 0;

                ResultCallback c = (ResultCallback) callback;
                if (isSuccessful) {
                    c.setResult(data);
                } else {
                    c.setException(E_2.o(status));
                }

                break;

            default:
                super.zzl(status, data);
        }
    }
}
