/*
 * Fixes the recall service descriptor, so every parcel this proxy obtains starts with that
 * interface token.
 */
package app.games.auth;

import android.os.IBinder;

/**
 * The sign-in service over its binder.
 */
public final class SignInServiceProxy extends BinderProxy implements SignInService {

    public SignInServiceProxy(IBinder remote) {
        super(remote, "com.google.android.gms.games.internal.recall.IRecallService");
    }
}
