/*
 * Incoming transactions reach zza only after their interface token has matched this binder's
 * descriptor; a mismatch makes enforceInterface throw SecurityException first.
 */
package app.games.auth;

import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * A local Binder for one interface descriptor. Checks the token of each call, then hands it to zza.
 */
public abstract class BinderStub extends Binder {

    public BinderStub(String descriptor) {
        // Sets the descriptor that onTransact checks against; the owner is null, so
        // queryLocalInterface yields null.
        attachInterface(null, descriptor);
    }

    @Override
    protected final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        data.enforceInterface(getInterfaceDescriptor());
        return zza(code, data, reply, flags);
    }

    /**
     * Returns false for a code this binder does not handle.
     */
    public abstract boolean zza(int code, Parcel data, Parcel reply, int flags);
}
