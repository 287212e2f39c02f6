// Stand-in for Play services' sign-in service: a local Binder. A call reads the caller's recall
// callbacks and answers them with code 2 and the RecallData of a new session.
package services;

import android.os.Parcel;

import app.games.auth.BinderProxy;
import app.games.auth.BinderStub;
import app.games.auth.RecallData;

import java.util.UUID;

public final class RecallService extends BinderStub {

    public RecallService() {
        super("com.google.android.gms.games.internal.recall.IRecallService");
    }

    @Override
    public boolean zza(int code, Parcel data, Parcel reply, int flags) {
        BinderProxy callbacks = new BinderProxy(data.readStrongBinder(),
                "com.google.android.gms.games.internal.recall.IRecallCallbacks");
        Parcel answer = callbacks.obtainParcel();
        // 1: a RecallData follows (ParcelUtil.readParcelable).
        answer.writeInt(1);
        new RecallData(UUID.randomUUID().toString()).writeToParcel(answer, 0);
        callbacks.send(2, answer);
        return true;
    }
}
