/*
 * Drives the snapshot client end to end against the in-memory service. Each test opens, writes,
 * commits, discards, deletes or resolves through SnapshotsClientImpl, then checks the results and
 * failure codes through two helpers. result fails the test with the task's exception unless the
 * task succeeded, and failure returns the code of a failed task. The static sign-in flag is shared
 * by all tests, so it is reset after each one.
 */
package app.games;

import android.content.Context;
import android.content.Intent;

import app.games.auth.GamesSdkHolder;
import app.games.auth.GamesSdkManager;
import app.games.auth.RecallClientImpl;
import app.games.auth.SnapshotsClientImpl;
import app.games.auth.SnapshotsTaskFactory;

import com.google.android.gms.common.api.g_2;
import com.google.android.gms.games.AnnotatedData;
import com.google.android.gms.games.PlayGames;
import com.google.android.gms.games.RecallAccess;
import com.google.android.gms.games.SnapshotsClient;
import com.google.android.gms.games.snapshot.Snapshot;
import com.google.android.gms.games.snapshot.SnapshotMetadata;
import com.google.android.gms.games.snapshot.SnapshotMetadataBuffer;
import com.google.android.gms.games.snapshot.SnapshotMetadataChange;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;

import tasks.TaskHandle;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Saved games through SnapshotsClientImpl and the in-memory games service, and recall access
 * through the sign-in service binder.
 */
@RunWith(RobolectricTestRunner.class)
@SuppressWarnings("unchecked")
public class GamesClientTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private SnapshotsClient snapshots;

    /** Each test starts with a new games client, so with an empty games service. */
    @Before
    public void newClient() {
        // Cleared first, so the reference holds no client from an earlier test when getClient
        // runs.
        GamesSdkHolder.sClientRef.set(null);
        GamesSdkManager.initialize(context);
        snapshots = new SnapshotsClientImpl(new SnapshotsTaskFactory(GamesSdkHolder.getClient(GamesSdkManager.getApplication()), 1));
    }

    @After
    public void signOut() {
        // PlayGames.signedIn is static, so a test that sets it would otherwise leak into the next
        // test.
        PlayGames.signedIn = false;
    }

    private static Object result(TaskHandle task) {
        // The exception text is the assertion message, so a failed call shows its cause in the
        // test report.
        assertTrue(String.valueOf(task.getException()), task.isSuccessful());
        return task.getResult();
    }

    private static int failure(TaskHandle task) {
        assertTrue(task.isComplete() && !task.isSuccessful());
        // The returned int is what the tests compare with 4000, 4006 and 4.
        return ((g_2) task.getException()).getStatus().m;
    }

    private Snapshot open(String name, boolean create, int conflictPolicy) {
        // Returns only the data side of the DataOrConflict; a test that expects a conflict reads
        // the result itself.
        return ((SnapshotsClient.DataOrConflict<Snapshot>) result(snapshots.open(name, create, conflictPolicy))).getData();
    }

    private static String text(Snapshot snapshot) {
        return new String(snapshot.getSnapshotContents().readFully(), StandardCharsets.UTF_8);
    }

    /** The README's example, as written there. */
    @Test
    public void readmeExampleSavesAndLoadsAGame() {
        GamesSdkManager.initialize(context);
        // This local variable shadows the field of the same name.
        SnapshotsClient snapshots = new SnapshotsClientImpl(
                new SnapshotsTaskFactory(GamesSdkHolder.getClient(GamesSdkManager.getApplication()), 1));

        // Open "save1", creating it; write to it; commit it with a description.
        Snapshot snapshot = ((SnapshotsClient.DataOrConflict<Snapshot>) snapshots.open("save1", true).getResult()).getData();
        snapshot.getSnapshotContents().writeBytes("level=3".getBytes(StandardCharsets.UTF_8));
        snapshots.commitAndClose(snapshot, new SnapshotMetadataChange.Builder().setDescription("Level 3").build());

        // Load the saved games and open the one there is.
        SnapshotMetadataBuffer saved = ((AnnotatedData<SnapshotMetadataBuffer>) snapshots.load(false).getResult()).get();
        // Index 0 is the only entry, since the service started empty for this test.
        SnapshotMetadata metadata = saved.get(0);
        Snapshot loaded = ((SnapshotsClient.DataOrConflict<Snapshot>) snapshots.open(metadata).getResult()).getData();
        String text = new String(loaded.getSnapshotContents().readFully(), StandardCharsets.UTF_8);

        assertEquals(1, saved.getCount());
        assertEquals("save1", metadata.getUniqueName());
        assertEquals("Level 3", loaded.getMetadata().getDescription());
        assertEquals("level=3", text);
    }

    @Test
    public void commitReturnsTheMetadataAndDeleteRemovesTheGame() {
        Snapshot snapshot = open("save2", true, -1);
        snapshot.getSnapshotContents().writeBytes(new byte[] {1, 2});
        // The commit's result is the stored metadata, so the 90000 ms of played time set here
        // reads back from it.
        SnapshotMetadata committed = (SnapshotMetadata) result(snapshots.commitAndClose(snapshot,
                new SnapshotMetadataChange.Builder().setPlayedTimeMillis(90_000).build()));
        assertEquals(90_000, committed.getPlayedTime());
        assertTrue(snapshot.getSnapshotContents().isClosed());
        // A second commit of closed contents fails.
        assertFalse(snapshots.commitAndClose(snapshot, new SnapshotMetadataChange.Builder().build()).isSuccessful());

        // delete answers with the id of the removed game. After it, load(true) finds nothing, and
        // both opening without create and deleting again fail with 4000.
        assertEquals(committed.getSnapshotId(), result(snapshots.delete(committed)));
        assertEquals(0, ((AnnotatedData<SnapshotMetadataBuffer>) result(snapshots.load(true))).get().getCount());
        assertEquals(4000, failure(snapshots.open("save2", false)));
        assertEquals(4000, failure(snapshots.delete(committed)));
    }

    @Test
    public void discardKeepsTheStoredBytes() {
        Snapshot first = open("save3", true, -1);
        first.getSnapshotContents().writeBytes("kept".getBytes(StandardCharsets.UTF_8));
        result(snapshots.commitAndClose(first, new SnapshotMetadataChange.Builder().build()));

        // Opening without create returns the stored copy. Its new writes are dropped by discard,
        // which yields a null result and leaves the contents closed, with readFully returning
        // null.
        Snapshot second = open("save3", false, -1);
        second.getSnapshotContents().writeBytes("dropped".getBytes(StandardCharsets.UTF_8));
        assertNull(result(snapshots.discardAndClose(second)));
        assertTrue(second.getSnapshotContents().isClosed());
        assertNull(second.getSnapshotContents().readFully());
        assertEquals("kept", text(open("save3", false, -1)));
    }

    @Test
    public void aCommitOfAnOlderCopyIsAConflictToResolve() {
        // Creates save4 with empty contents, so the next two opens start from the same stored
        // version.
        result(snapshots.commitAndClose(open("save4", true, -1), new SnapshotMetadataChange.Builder().build()));
        Snapshot mine = open("save4", false, -1);
        Snapshot theirs = open("save4", false, -1);
        mine.getSnapshotContents().writeBytes("mine".getBytes(StandardCharsets.UTF_8));
        theirs.getSnapshotContents().writeBytes("theirs".getBytes(StandardCharsets.UTF_8));
        // mine commits first. theirs, opened before that commit, commits second and is kept as a
        // conflict instead of overwriting.
        result(snapshots.commitAndClose(mine, new SnapshotMetadataChange.Builder().build()));
        result(snapshots.commitAndClose(theirs, new SnapshotMetadataChange.Builder().setDescription("T").build()));

        SnapshotsClient.DataOrConflict<Snapshot> opened = (SnapshotsClient.DataOrConflict<Snapshot>) result(snapshots.open("save4", false));
        assertTrue(opened.isConflict());
        SnapshotsClient.SnapshotConflict conflict = opened.getConflict();
        // getSnapshot holds the first commit and getConflictingSnapshot holds the second, with its
        // description.
        assertEquals("mine", text(conflict.getSnapshot()));
        assertEquals("theirs", text(conflict.getConflictingSnapshot()));
        assertEquals("T", conflict.getConflictingSnapshot().getMetadata().getDescription());

        // Resolving with the conflicting copy makes its bytes and metadata the stored version. The
        // conflict id is then used up, so a second resolve fails with 4006 and a fresh open
        // reports no conflict.
        Snapshot resolved = ((SnapshotsClient.DataOrConflict<Snapshot>) result(
                snapshots.resolveConflict(conflict.getConflictId(), conflict.getConflictingSnapshot()))).getData();
        assertEquals("theirs", text(resolved));
        assertEquals("T", resolved.getMetadata().getDescription());
        assertEquals(4006, failure(snapshots.resolveConflict(conflict.getConflictId(), conflict.getSnapshot())));
        assertFalse(((SnapshotsClient.DataOrConflict<Snapshot>) result(snapshots.open("save4", false))).isConflict());
    }

    @Test
    public void selectIntentAndSizes() {
        // Each getBooleanExtra default is the opposite of the expected value, so a missing extra
        // fails the assertion.
        Intent intent = (Intent) result(snapshots.getSelectSnapshotIntent("Saves", true, false, 5));
        assertEquals("Saves", intent.getStringExtra("title"));
        assertTrue(intent.getBooleanExtra("allowAdd", false));
        assertFalse(intent.getBooleanExtra("allowDelete", true));
        assertEquals(5, intent.getIntExtra("maxSnapshots", 0));
        // 3 * 1024 * 1024 is 3145728 bytes, and 800 * 1024 is 819200 bytes.
        assertEquals(3 * 1024 * 1024, result(snapshots.getMaxDataSize()));
        assertEquals(800 * 1024, result(snapshots.getMaxCoverImageSize()));
    }

    @Test
    public void recallAccessArrivesThroughTheSignInBinder() {
        RecallClientImpl recall = new RecallClientImpl(context, GamesSdkHolder.getClient(GamesSdkManager.getApplication()));
        PlayGames.signedIn = false;
        // Signed out, the request fails with 4. Signed in, each request yields a non-empty session
        // id that differs from the one before.
        assertEquals(4, failure(recall.requestRecallAccess()));

        PlayGames.signedIn = true;
        RecallAccess first = (RecallAccess) result(recall.requestRecallAccess());
        RecallAccess second = (RecallAccess) result(recall.requestRecallAccess());
        assertTrue(first.getSessionId().length() > 0);
        assertFalse(first.getSessionId().equals(second.getSessionId()));
    }
}
