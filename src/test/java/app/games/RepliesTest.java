/*
 * Feeds the reply routers fake DataHolders and status codes, then checks how the task ends: its
 * result, the failure code, and whether the holder was closed. Each case goes through reply(),
 * which hands a fresh ResultCallback to a lambda that calls one router method and returns that
 * callback's task. data(), annotated() and failure() then unpack a success, a stale flag or the
 * status code. A router's constructor number chooses which reply method it answers and what it
 * builds, and the status code in the holder chooses between success and failure.
 */
package app.games;

import app.games.auth.AuthResultCallback;
import app.games.auth.ConnectResult;
import app.games.auth.GameRunResult;
import app.games.callbacks.LeaderboardScoresCallback;
import app.games.callbacks.ResultCallbackRouter;
import app.games.callbacks.ScoreCallbackRouter;
import app.games.callbacks.SnapshotCallback;

import client.ClientConnector;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.g_2;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.AnnotatedData;
import com.google.android.gms.games.AuthenticationResult;
import com.google.android.gms.games.LeaderboardsClient;
import com.google.android.gms.games.Player;
import com.google.android.gms.games.PlayerBuffer;
import com.google.android.gms.games.PlayerEntity;
import com.google.android.gms.games.SnapshotsClient;
import com.google.android.gms.games.achievement.AchievementBuffer;
import com.google.android.gms.games.event.EventBuffer;
import com.google.android.gms.games.leaderboard.Leaderboard;
import com.google.android.gms.games.leaderboard.LeaderboardBuffer;
import com.google.android.gms.games.leaderboard.LeaderboardScore;
import com.google.android.gms.games.leaderboard.LeaderboardScoreEntity;
import com.google.android.gms.games.leaderboard.ScoreSubmissionData;
import com.google.android.gms.games.snapshot.SnapshotEntity;
import com.google.android.gms.games.snapshot.SnapshotMetadataBuffer;
import com.google.android.gms.games.snapshot.SnapshotMetadataEntity;
import com.google.android.gms.games.stats.PlayerStats;
import com.google.android.gms.games.stats.PlayerStatsEntity;

import org.junit.Test;

import java.util.function.Consumer;

import contents.SnapshotContentsSource;
import tasks.ResultCallback;
import tasks.TaskHandle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * The service replies: each router's status branches turn into the task's result or failure.
 */
public class RepliesTest {
    /**
     * Single-method interfaces written as lambdas serve as holder rows; assertSame later shows a
     * row passed through as the same object.
     */
    private static final Leaderboard BOARD = () -> "board";
    private static final SnapshotMetadataEntity META = new SnapshotMetadataEntity("id", "name", "d", 5);

    /**
     * The lambda plays the service: it calls a router method that may complete the callback, and
     * the task is returned whether it completed or not.
     */
    private static TaskHandle reply(Consumer<ResultCallback> service) {
        ResultCallback callback = new ResultCallback();
        service.accept(callback);
        return callback.getTask();
    }

    private static Object data(TaskHandle task) {
        // The task's exception text is the assertion message, so a failed check shows why the task
        // failed.
        assertTrue(String.valueOf(task.getException()), task.isSuccessful());
        return task.getResult();
    }

    private static AnnotatedData annotated(TaskHandle task, boolean stale) {
        AnnotatedData data = (AnnotatedData) data(task);
        assertEquals(stale, data.isStale());
        return data;
    }

    private static int failure(TaskHandle task) {
        assertTrue(task.isComplete() && !task.isSuccessful());
        // Failures carry a g_2 whose status field m holds the code; any other exception type makes
        // this cast throw.
        return ((g_2) task.getException()).getStatus().m;
    }

    @Test
    public void holderReadersTakeZeroAndStaleThreeAndFailOtherwise() {
        DataHolder boards = new DataHolder(3, BOARD);
        // Status 3 is a success marked stale; type 12 through zzg gives the row itself, and the
        // holder is closed once it has been read.
        assertSame(BOARD, annotated(reply(c -> new ResultCallbackRouter(12, c).zzg(boards)), true).get());
        assertTrue(boards.closed);
        DataHolder failed = new DataHolder(7, BOARD);
        // Any other code, here 7, fails the task with that same code, and the holder is closed on
        // this path as well.
        assertEquals(7, failure(reply(c -> new ResultCallbackRouter(12, c).zzg(failed))));
        assertTrue(failed.closed);
        // An empty holder with status 0 still succeeds, with null data.
        assertNull(annotated(reply(c -> new ResultCallbackRouter(12, c).zzg(new DataHolder(0))), false).get());

        // The buffers handed on keep their holders open.
        DataHolder open = new DataHolder(0, BOARD);
        // Type 0 wraps the holder in a LeaderboardBuffer instead of reading a row, so the holder
        // must stay open for the buffer to read from later (checked at the end of the test).
        LeaderboardBuffer buffer = (LeaderboardBuffer) annotated(reply(c -> new ResultCallbackRouter(0, c).zzg(open)), false).get();
        assertSame(BOARD, buffer.get(0));
        assertTrue(annotated(reply(c -> new ResultCallbackRouter(7, c).zzc(new DataHolder(3))), true).get() instanceof AchievementBuffer);
        assertTrue(annotated(reply(c -> new ResultCallbackRouter(10, c).zzd(new DataHolder(0))), false).get() instanceof EventBuffer);
        assertEquals(1, ((SnapshotMetadataBuffer) annotated(reply(c -> new ResultCallbackRouter(1, c).zzr(new DataHolder(0, META))), false).get()).getCount());
        // zzr fails on 4000, because only the status codes it accepts produce a buffer.
        assertEquals(4000, failure(reply(c -> new ResultCallbackRouter(1, c).zzr(new DataHolder(4000)))));

        PlayerStats stats = () -> 4;
        // Type 2 through zzi builds a PlayerStatsEntity from the row; here it reads 4 sessions,
        // and status 3 marks the result stale.
        assertEquals(4, ((PlayerStatsEntity) annotated(reply(c -> new ResultCallbackRouter(2, c).zzi(new DataHolder(3, stats))), true).get()).getNumberOfSessions());
        Player player = () -> "p1";
        assertEquals("p1", ((PlayerEntity) annotated(reply(c -> new ResultCallbackRouter(3, c).zzj(new DataHolder(0, player))), false).get()).getPlayerId());
        // Type 3 through zzj fails on status 2 instead of giving a PlayerEntity.
        assertEquals(2, failure(reply(c -> new ResultCallbackRouter(3, c).zzj(new DataHolder(2)))));
        assertFalse(open.closed);
    }

    @Test
    public void routersWithTheirOwnSuccessCodes() {
        // Type 8 fails on stale data, and gives the metadata itself.
        assertEquals(3, failure(reply(c -> new ResultCallbackRouter(8, c).zzn(new DataHolder(3, META)))));
        // With status 0, type 8 gives the SnapshotMetadataEntity read from the row, not a buffer.
        assertEquals("name", ((SnapshotMetadataEntity) data(reply(c -> new ResultCallbackRouter(8, c).zzn(new DataHolder(0, META))))).getUniqueName());
        // Type 9: a status and a string.
        assertEquals("id", data(reply(c -> new ResultCallbackRouter(9, c).zzp(0, "id"))));
        assertEquals(4000, failure(reply(c -> new ResultCallbackRouter(9, c).zzp(4000, "id"))));
        // Type 4 takes 5 too, and closes the holder.
        DataHolder submitted = new DataHolder(5, BOARD);
        // Status 5 counts as success here and gives a ScoreSubmissionData built from the holder.
        assertTrue(data(reply(c -> new ResultCallbackRouter(4, c).zzk(submitted))) instanceof ScoreSubmissionData);
        assertTrue(submitted.closed);
        assertEquals(6, failure(reply(c -> new ResultCallbackRouter(4, c).zzk(new DataHolder(6)))));
        // Types 5 and 6 take 3003.
        assertEquals(true, data(reply(c -> new ResultCallbackRouter(5, c).zzb(3003, null))));
        assertEquals(false, data(reply(c -> new ResultCallbackRouter(5, c).zzb(0, null))));
        assertNull(data(reply(c -> new ResultCallbackRouter(6, c).zzb(3003, null))));
        assertEquals(8, failure(reply(c -> new ResultCallbackRouter(6, c).zzb(8, null))));
        // Type 11: a Status.
        assertEquals("token", data(reply(c -> new ResultCallbackRouter(11, c).zzl(Status.q, "token"))));
        // A Status built with 13 fails the task with code 13, while Status.q lets the token
        // through.
        assertEquals(13, failure(reply(c -> new ResultCallbackRouter(11, c).zzl(new Status(13), "token"))));
        // Type 13 completes its connector; a reply of another type is left alone.
        ClientConnector connector = new ClientConnector();
        // There is no task here: the router wraps a ClientConnector, and zzm marks it completed.
        new ResultCallbackRouter(13, connector).zzm();
        assertTrue(connector.completed);
        // A type 1 router called through zzg leaves the task incomplete, so a reply method that
        // does not match the router's type is dropped without an error.
        assertFalse(reply(c -> new ResultCallbackRouter(1, c).zzg(new DataHolder(0))).isComplete());
    }

    @Test
    public void scoreRepliesAndStatus10003() {
        LeaderboardScore score = () -> 42L;
        DataHolder scores = new DataHolder(3, score);
        // With mode 1, zzh reads a LeaderboardScoreEntity from the row; status 3 marks it stale.
        assertEquals(42L, ((LeaderboardScoreEntity) annotated(reply(c -> new ScoreCallbackRouter(null, c, 1).zzh(scores)), true).get()).getRawScore());
        DataHolder signedOut = new DataHolder(10003);
        // 10003 fails with that code, and the holder is still closed.
        assertEquals(10003, failure(reply(c -> new ScoreCallbackRouter(null, c, 1).zzh(signedOut))));
        assertTrue(signedOut.closed);
        // With mode 0, zze wraps its holder in a PlayerBuffer, while zzj fails on 9.
        assertTrue(annotated(reply(c -> new ScoreCallbackRouter(null, c, 0).zze(new DataHolder(0))), false).get() instanceof PlayerBuffer);
        assertEquals(9, failure(reply(c -> new ScoreCallbackRouter(null, c, 0).zzj(new DataHolder(9)))));

        DataHolder boards = new DataHolder(0, BOARD);
        LeaderboardsClient.LeaderboardScores page = (LeaderboardsClient.LeaderboardScores) annotated(
                reply(c -> new LeaderboardScoresCallback(null, c).zzf(boards, new DataHolder(0, score))), false).get();
        assertSame(BOARD, page.leaderboard);
        assertEquals(1, page.scores.getCount());
        assertTrue(boards.closed);
        // A failing status in the score holder fails the whole reply, even though the board holder
        // reports 0.
        assertEquals(10003, failure(reply(c -> new LeaderboardScoresCallback(null, c).zzf(new DataHolder(0), new DataHolder(10003)))));
    }

    @Test
    public void snapshotRepliesGiveDataConflictsOrUnavailableContents() {
        // The contents source holds the single byte 7, which readFully returns through the built
        // snapshot.
        SnapshotContentsSource copy = new SnapshotContentsSource(0, new byte[] {7});
        SnapshotEntity snapshot = (SnapshotEntity) ((SnapshotsClient.DataOrConflict) data(
                reply(c -> new SnapshotCallback(c).zzq(new DataHolder(0, META), copy)))).getData();
        assertEquals(7, snapshot.getSnapshotContents().readFully()[0]);

        // Status 4002 with a metadata row fails with SnapshotContentUnavailableApiException
        // carrying that metadata; without a row, the next line fails with plain code 4002.
        Exception unavailable = reply(c -> new SnapshotCallback(c).zzq(new DataHolder(4002, META), copy)).getException();
        assertEquals(META.getSnapshotId(), ((SnapshotsClient.SnapshotContentUnavailableApiException) unavailable).getSnapshotMetadata().getSnapshotId());
        assertEquals(4002, failure(reply(c -> new SnapshotCallback(c).zzq(new DataHolder(4002), copy))));

        SnapshotsClient.DataOrConflict conflict = (SnapshotsClient.DataOrConflict) data(
                reply(c -> new SnapshotCallback(c).zzo(new DataHolder(0, META, META), "c1", copy, copy, copy)));
        assertEquals("c1", conflict.getConflict().getConflictId());
        assertNull(data(reply(c -> new SnapshotCallback(c).zzo(new DataHolder(0, META), "c1", copy, copy, copy))));
    }

    @Test
    public void authResultsByMode() {
        // An already succeeded task holding ConnectResult "run1", used as the source for each auth
        // mode below.
        TaskHandle token = reply(c -> c.setResult(new ConnectResult("run1")));
        // Mode 2 turns a ConnectResult into a GameRunResult with Status.q and its token; equality
        // compares status and token, as the toString shows.
        GameRunResult run = (GameRunResult) data(reply(c -> token.b(new AuthResultCallback(c, 2))));
        assertEquals(new GameRunResult(Status.q, "run1"), run);
        assertEquals("GameRunResult{status=Status{statusCode=0}, gameRunToken=run1}", run.toString());

        Status refused = new Status(4);
        TaskHandle failed = reply(c -> c.setException(new g_2(refused)));
        // Mode 2 turns a failure into a successful GameRunResult with the refused status and a
        // null token, while mode 0 passes the failure and the ConnectResult through unchanged.
        assertEquals(new GameRunResult(refused, null), data(reply(c -> failed.b(new AuthResultCallback(c, 2)))));
        assertEquals(4, failure(reply(c -> failed.b(new AuthResultCallback(c, 0)))));
        assertEquals("run1", ((ConnectResult) data(reply(c -> token.b(new AuthResultCallback(c, 0))))).token);

        TaskHandle yes = reply(c -> c.setResult(true));
        // Mode 1 maps a true result to AuthenticationResult.zza and a failure to zzb.
        assertEquals(AuthenticationResult.zza, data(reply(c -> yes.b(new AuthResultCallback(c, 1)))));
        assertEquals(AuthenticationResult.zzb, data(reply(c -> failed.b(new AuthResultCallback(c, 1)))));
    }
}
