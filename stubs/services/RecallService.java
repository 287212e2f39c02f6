// Stand-in for Play services' sign-in service: a local Binder. Transaction 2 reads the caller's
// recall callbacks and answers them with code 2 and the RecallData of a new session.
package services;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.games.auth.ParcelHelper;
import app.games.auth.RecallData;

import java.util.UUID;

public final class RecallService extends Binder {
    public static final String DESCRIPTOR = "com.google.android.gms.games.internal.recall.IRecallService";

    public RecallService() {
        attachInterface(null, DESCRIPTOR);
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 2) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(DESCRIPTOR);
        IBinder callbacks = data.readStrongBinder();
        data.readString();
        Parcel answer = Parcel.obtain();
        try {
            answer.writeInterfaceToken(callbacks.getInterfaceDescriptor());
            ParcelHelper.writeParcelable(answer, new RecallData(UUID.randomUUID().toString()));
            callbacks.transact(2, answer, null, FLAG_ONEWAY);
        } finally {
            answer.recycle();
        }
        return true;
    }
}
