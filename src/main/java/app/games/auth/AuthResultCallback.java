package app.games.auth;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.g_2;
import com.google.android.gms.common.internal.E_2;
import com.google.android.gms.games.AuthenticationResult;

import tasks.CompletionListener;
import tasks.ResultCallback;
import tasks.TaskHandle;

/**
 * Turns a finished task into a result on completer. Mode 0 passes the result or exception through,
 * mode 1 maps a Boolean to an AuthenticationResult, and any other mode builds a GameRunResult.
 */
public final class AuthResultCallback implements CompletionListener {
    public final int mode;
    public final ResultCallback completer;

    public AuthResultCallback(ResultCallback completer, int mode) {

        this.mode = mode;
        this.completer = completer;
    }

    @Override
    public final void onComplete(TaskHandle task) {

        switch (this.mode) {
            case 0:
                boolean signInSuccessful = task.isSuccessful();
                ResultCallback signInCallback = this.completer;
                if (signInSuccessful) {
                    signInCallback.trySetResult(task.getResult());
                } else {
                    Exception exception = task.getException();
                    GamesUtil.checkNonNull(exception);
                    signInCallback.trySetException(exception);
                }
                return;
            case 1:
                boolean authSuccessful = task.isSuccessful();
                ResultCallback authCallback = this.completer;
                // A failed task and a false result both give zzb, so in this mode a failure never
                // reaches the completer as an exception.
                if (authSuccessful && (Boolean) task.getResult()) {
                    authCallback.trySetResult(AuthenticationResult.zza);
                } else {
                    authCallback.trySetResult(AuthenticationResult.zzb);
                }
                return;
            default:
                boolean tokenSuccessful = task.isSuccessful();
                ResultCallback tokenCallback = this.completer;
                if (tokenSuccessful) {
                    String gameRunToken = ((SnapshotParcelable)task.getResult()).token;
                    tokenCallback.trySetResult(new GameRunResult(Status.q, gameRunToken));
                } else {
                    Exception error = task.getException();
                    // A g_2 failure becomes a normal result that carries its status and a null
                    // token. Any other exception is forwarded as it is.
                    if (!(error instanceof g_2)) {
                        GamesUtil.checkNonNull(error);
                        tokenCallback.trySetException(error);
                    } else {
                        Status status = ((g_2)error).getStatus();

                        boolean statusOk = status.m <= 0;
                        E_2.a(!statusOk);
                        tokenCallback.trySetResult(new GameRunResult(status, (String)null));
                    }
                }
                return;
        }
    }
}
