// Stand-in for Play Games' games service: keeps saved games in memory and replies through zza.
package com.google.android.gms.games.internal;

import android.content.Intent;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.PlayGames;
import com.google.android.gms.games.PlayerEntity;
import com.google.android.gms.games.snapshot.SnapshotMetadata;
import com.google.android.gms.games.snapshot.SnapshotMetadataChange;
import com.google.android.gms.games.snapshot.SnapshotMetadataEntity;

import contents.SnapshotContentsSource;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Saved games live only in this object's memory and are lost with it, unlike Play Games, which
 * keeps them on its servers.
 */
public class zzao {
    /** Fixed limits, in bytes. */
    public static final int MAX_DATA_SIZE = 3 * 1024 * 1024;
    public static final int MAX_COVER_IMAGE_SIZE = 800 * 1024;
    /** Status codes: no such saved game; no such conflict. */
    public static final int NOT_FOUND = 4000;
    public static final int CONFLICT_MISSING = 4006;

    private final Map<String, Saved> saved = new LinkedHashMap<>();
    private int lastId;

    /** A saved game: metadata, bytes, its number of commits, and a later conflicting commit if any. */
    private static final class Saved {
        SnapshotMetadataEntity meta;
        byte[] data = new byte[0];
        int version;
        String conflictId;
        SnapshotMetadataEntity theirMeta;
        byte[] theirData;
    }

    public Object zzd() {
        return MAX_COVER_IMAGE_SIZE;
    }

    public Object zze() {
        return MAX_DATA_SIZE;
    }

    /** True when the player is signed in; refused otherwise. */
    public Object zzg() {
        if (!PlayGames.signedIn) {
            throw new SecurityException("Sign-in required");
        }
        return true;
    }

    /** Calls the stand-in does not serve. */
    public Object zzh() {
        return null;
    }

    public Object zzl() {
        return null;
    }

    public Object zzo() {
        return null;
    }

    public Intent zzi(PlayerEntity player) {
        return new Intent("com.google.android.gms.games.VIEW_PROFILE").putExtra("playerId", player.getPlayerId());
    }

    /** The intent of the saved games screen, with its arguments. */
    public Intent zzm(String title, boolean allowAdd, boolean allowDelete, int maxSnapshots) {
        return new Intent("com.google.android.gms.games.SHOW_SELECT_SNAPSHOT").putExtra("title", title)
                .putExtra("allowAdd", allowAdd).putExtra("allowDelete", allowDelete)
                .putExtra("maxSnapshots", maxSnapshots);
    }

    /** Discards an open copy: its bytes are dropped. */
    public void zzt(SnapshotContentsSource copy) {
        copy.data = null;
    }

    /**
     * Replies with an open copy (zzq), or, when a conflict is pending and the policy is manual (-1),
     * with both commits and a copy for the resolution (zzo). Other policies keep the later commit.
     */
    public synchronized void open(zza reply, String name, boolean create, int conflictPolicy) {
        Saved s = saved.get(name);
        if (s == null && create) {
            s = new Saved();
            s.meta = new SnapshotMetadataEntity("snapshot" + ++lastId, name, "", 0);
            saved.put(name, s);
        }
        if (s == null) {
            reply.zzq(new DataHolder(NOT_FOUND), null);
        } else if (s.conflictId != null && conflictPolicy == -1) {
            reply.zzo(new DataHolder(0, s.meta, s.theirMeta), s.conflictId, copy(s, s.data), copy(s, s.theirData),
                    copy(s, s.data));
        } else {
            // Any policy but manual takes the later commit here, whereas Play Games resolves by
            // the chosen policy, such as longest played time.
            if (s.conflictId != null) {
                store(s, s.theirMeta, s.theirData);
            }
            reply.zzq(new DataHolder(0, s.meta), copy(s, s.data));
        }
    }

    /** Stores a copy; a copy opened before the last commit leaves a conflict instead. */
    public synchronized void commit(zza reply, SnapshotMetadata metadata, SnapshotMetadataChange change,
            SnapshotContentsSource copy) {
        Saved s = find(metadata.getSnapshotId());
        if (s == null) {
            reply.zzn(new DataHolder(NOT_FOUND));
            return;
        }
        SnapshotMetadataEntity meta = s.meta.with(change);
        if (copy.version != s.version) {
            s.conflictId = meta.getSnapshotId() + "/" + s.version;
            s.theirMeta = meta;
            s.theirData = copy.data;
        } else {
            store(s, meta, copy.data);
        }
        reply.zzn(new DataHolder(0, meta));
    }

    /** Settles a conflict with the given contents and replies with the saved game opened again. */
    public synchronized void resolve(zza reply, String conflictId, String snapshotId, SnapshotMetadataChange change,
            SnapshotContentsSource copy) {
        Saved s = find(snapshotId);
        if (s == null || !conflictId.equals(s.conflictId)) {
            reply.zzq(new DataHolder(CONFLICT_MISSING), null);
            return;
        }
        store(s, s.meta.with(change), copy.data);
        reply.zzq(new DataHolder(0, s.meta), copy(s, s.data));
    }

    public synchronized void load(zza reply) {
        reply.zzr(new DataHolder(0, saved.values().stream().map(s -> s.meta).toArray()));
    }

    public synchronized void delete(zza reply, String snapshotId) {
        Saved s = find(snapshotId);
        if (s != null) {
            saved.remove(s.meta.getUniqueName());
        }
        reply.zzp(s == null ? NOT_FOUND : 0, snapshotId);
    }

    private Saved find(String snapshotId) {
        for (Saved s : saved.values()) {
            if (s.meta.getSnapshotId().equals(snapshotId)) {
                return s;
            }
        }
        return null;
    }

    private static void store(Saved s, SnapshotMetadataEntity meta, byte[] data) {
        s.meta = meta;
        s.data = data;
        s.version++;
        s.conflictId = null;
        s.theirMeta = null;
        s.theirData = null;
    }

    private static SnapshotContentsSource copy(Saved s, byte[] data) {
        return new SnapshotContentsSource(s.version, data);
    }
}
