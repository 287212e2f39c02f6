/*
 * Each connect wraps the binder that bindService returns in a new SignInServiceProxy.
 */
package app.games.auth;

/**
 * The client of the sign-in service (RecallClientImpl.RECALL_API); its service is a SignInServiceProxy.
 */
public final class SignInServiceClient extends com.google.android.gms.common.internal.f {

    @Override
    protected Object connect() {
        return new SignInServiceProxy(bindService());
    }
}
