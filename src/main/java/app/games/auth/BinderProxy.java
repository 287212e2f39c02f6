/*
 * Wraps a remote binder with the descriptor it speaks. obtainParcel starts each outgoing parcel
 * with that descriptor as its interface token, and the caller then writes the arguments. send
 * transacts the parcel one-way and recycles it, so the calls must come in that order and the
 * parcel must not be touched after send.
 */
package app.games.auth;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The caller's side of a remote interface: parcels start with its descriptor and are sent one-way.
 */
public class BinderProxy {
    public final IBinder remote;
    public final String descriptor;

    public BinderProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    public Parcel obtainParcel() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(descriptor);
        return parcel;
    }

    /**
     * Sends and recycles the parcel. A failed transaction throws IllegalStateException.
     */
    public void send(int code, Parcel parcel) {
        try {
            remote.transact(code, parcel, null, IBinder.FLAG_ONEWAY);
        } catch (RemoteException e) {
            throw new IllegalStateException(e);
        } finally {
            // Recycled even when transact throws, so a failed send still returns the parcel to the
            // pool.
            parcel.recycle();
        }
    }
}
