// Stand-in for Play Games' service callbacks: the games service replies through these; each does
// nothing unless a subclass takes it.
package com.google.android.gms.games.internal;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;

import contents.SnapshotContentsSource;

public class zza {
    public void zzb(int statusCode, String data) {
    }

    public void zzc(DataHolder holder) {
    }

    public void zzd(DataHolder holder) {
    }

    public void zze(DataHolder holder) {
    }

    public void zzf(DataHolder leaderboards, DataHolder scores) {
    }

    public void zzg(DataHolder holder) {
    }

    public void zzh(DataHolder holder) {
    }

    public void zzi(DataHolder holder) {
    }

    public void zzj(DataHolder holder) {
    }

    public void zzk(DataHolder holder) {
    }

    public void zzl(Status status, String data) {
    }

    public void zzm() {
    }

    public void zzn(DataHolder holder) {
    }

    public void zzo(DataHolder holder, String conflictId, SnapshotContentsSource original, SnapshotContentsSource conflict, SnapshotContentsSource resolution) {
    }

    public void zzp(int statusCode, String data) {
    }

    public void zzq(DataHolder holder, SnapshotContentsSource contents) {
    }

    public void zzr(DataHolder holder) {
    }
}
