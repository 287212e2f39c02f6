/*
 * The code of each instance picks one branch in execute and one in accept. execute builds task
 * options that name another instance of this class as the executor, adds a numeric method key, and
 * passes them with 0 to apiClient.b. accept is the executor's side: it casts target to a client,
 * calls one service method and hands the value to the ResultCallback. For example, code 1 submits
 * SIGN_IN_CALL (code 0) with key 6692, and code 0's accept sets the result of the service's zzg().
 * The constants cover codes 0–13, and the RecallClientImpl constructor gives code 14.
 */
package app.games.auth;

import android.os.Parcel;

import calls.TaskExecutor;
import calls.TaskOptionsBuilder;

import com.google.android.gms.common.api.j_2;
import com.google.android.gms.games.GamesStatusUtils;
import com.google.android.gms.games.internal.zzaj;
import com.google.android.gms.games.internal.zzao;

import tasks.PendingTask;
import tasks.ResultCallback;

public final class GamesApiCall implements TaskExecutor, ApiCallable {

    /**
     * Selects the branch in both execute and accept; a code with no case of its own takes the
     * default branch of each.
     */
    public final int code;
    public static final GamesApiCall SIGN_IN_CALL = new GamesApiCall(0);
    public static final GamesApiCall ACHIEVEMENTS_CALL = new GamesApiCall(1);
    public static final GamesApiCall EVENTS_CALL = new GamesApiCall(2);
    public static final GamesApiCall LEADERBOARDS_CALL = new GamesApiCall(3);
    public static final GamesApiCall PLAYERS_CALL = new GamesApiCall(4);
    public static final GamesApiCall QUESTS_CALL = new GamesApiCall(5);
    public static final GamesApiCall SNAPSHOTS_CALL = new GamesApiCall(6);
    public static final GamesApiCall SAVED_GAMES_CALL = new GamesApiCall(7);
    public static final GamesApiCall ROOM_CALL = new GamesApiCall(8);
    public static final GamesApiCall GAMES_CALL = new GamesApiCall(9);
    public static final GamesApiCall INVITES_CALL = new GamesApiCall(10);
    public static final GamesApiCall MATCHES_CALL = new GamesApiCall(11);
    public static final GamesApiCall TURN_CALL = new GamesApiCall(12);
    public static final GamesApiCall CONSENT_CALL = new GamesApiCall(13);

    public GamesApiCall(int code) {

        this.code = code;
    }

    /**
     * Sets code 14, which has no case in either switch and so takes both default branches.
     */
    public GamesApiCall(RecallClientImpl backend) {

        this.code = 14;
    }

    @Override
    public PendingTask execute(j_2 apiClient) {

        // Only codes 1, 3, 5, 6, 7 and 10 have their own case; every other code, including 12 and
        // 14, submits TURN_CALL with key 6717.
        switch (code) {
            case 1: {
                TaskOptionsBuilder builder = TaskOptionsBuilder.builder();
                // The executor named here is the instance whose accept does the work, so each case
                // pairs with an accept case: 1 with 0, 3 with 2, 5 with 4, 6 with 8, 7 with 9, 10
                // with 11, and the default with 12.
                builder.executor = SIGN_IN_CALL;
                builder.methodKey = 6692;
                return apiClient.b(0, builder.build());
            }
            case 3: {
                TaskOptionsBuilder builder = TaskOptionsBuilder.builder();
                builder.executor = EVENTS_CALL;
                builder.methodKey = 6700;
                return apiClient.b(0, builder.build());
            }
            case 5: {
                TaskOptionsBuilder builder = TaskOptionsBuilder.builder();
                builder.executor = PLAYERS_CALL;
                builder.methodKey = 6714;
                return apiClient.b(0, builder.build());
            }
            case 6: {
                TaskOptionsBuilder builder = TaskOptionsBuilder.builder();
                builder.executor = ROOM_CALL;
                builder.methodKey = 6710;
                return apiClient.b(0, builder.build());
            }
            case 7: {
                TaskOptionsBuilder builder = TaskOptionsBuilder.builder();
                builder.executor = GAMES_CALL;
                builder.methodKey = 6709;
                return apiClient.b(0, builder.build());
            }
            case 10: {
                TaskOptionsBuilder builder = TaskOptionsBuilder.builder();
                builder.executor = MATCHES_CALL;
                builder.methodKey = 6718;
                return apiClient.b(0, builder.build());
            }
            default: {
                TaskOptionsBuilder builder = TaskOptionsBuilder.builder();
                builder.executor = TURN_CALL;
                builder.methodKey = 6717;
                return apiClient.b(0, builder.build());
            }
        }
    }


    @Override
    public void accept(Object target, Object resultTarget) {

        // target must be a zzaj for the numbered cases and a SignInServiceClient for the default;
        // any other type throws ClassCastException at the cast.
        switch (code) {
            case 0: {
                com.google.android.gms.common.internal.f client = (zzaj) target;
                ResultCallback callback = (ResultCallback) resultTarget;

                // A SecurityException here is handed to the callback through GamesStatusUtils.zzb;
                // the other cases catch nothing, so their exceptions leave accept.
                try {
                    callback.setResult(((zzao) client.getService()).zzg());
                } catch (SecurityException e) {
                    GamesStatusUtils.zzb(callback, e);
                }

                return;
            }
            case 2: {
                com.google.android.gms.common.internal.f client = (zzaj) target;
                ((ResultCallback) resultTarget).setResult(((zzao) client.getService()).zzh());
                return;
            }
            case 4: {
                com.google.android.gms.common.internal.f client = (zzaj) target;
                ((ResultCallback) resultTarget).setResult(((zzao) client.getService()).zzl());
                return;
            }
            case 8: {
                // Unlike the other zzaj cases, this one calls zzp on the client itself rather than
                // on its service.
                zzaj gamesClient = (zzaj) target;
                ((ResultCallback) resultTarget).setResult(gamesClient.zzp());
                return;
            }
            case 9: {
                com.google.android.gms.common.internal.f client = (zzaj) target;
                ((ResultCallback) resultTarget).setResult(((zzao) client.getService()).zzo());
                return;
            }
            case 11: {
                com.google.android.gms.common.internal.f client = (zzaj) target;
                ((ResultCallback) resultTarget).setResult(((zzao) client.getService()).zzd());
                return;
            }
            case 12: {
                com.google.android.gms.common.internal.f client = (zzaj) target;
                ((ResultCallback) resultTarget).setResult(((zzao) client.getService()).zze());
                return;
            }
            // Codes 1, 3, 5, 6, 7, 10, 13 and 14 end here; the callback is wrapped in a
            // CallbackStub and written into the parcel, not completed directly.
            default: {
                com.google.android.gms.common.internal.f client = (SignInServiceClient) target;
                ResultCallback callback = (ResultCallback) resultTarget;
                SignInService service = (SignInService) client.getService();
                CallbackStub stub = new CallbackStub(callback, 0);
                BinderProxy proxy = (SignInServiceProxy) service;
                Parcel parcel = proxy.obtainParcel();
                // Parcel values are read back in the order they were written, so the binder must
                // stay ahead of the string.
                parcel.writeStrongBinder(stub);
                parcel.writeString("unusedServerClientId");
                // Transaction code 2 on the sign-in service
                proxy.send(2, parcel);
                return;
            }
        }
    }
}
