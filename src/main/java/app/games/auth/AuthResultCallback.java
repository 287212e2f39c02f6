/*
 * Turns a finished TaskHandle into a result or exception on a ResultCallback. The mode, fixed at
 * construction, chooses how the outcome is translated. Mode 0 passes the outcome through
 * unchanged, and mode 1 turns a Boolean result into an AuthenticationResult. Every other mode
 * builds a GameRunResult from either a token holder or an error status.
 */
package app.games.auth;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.g_2;
import com.google.android.gms.common.internal.E_2;
import com.google.android.gms.games.AuthenticationResult;

import tasks.CompletionListener;
import tasks.ResultCallback;
import tasks.TaskHandle;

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
                if (task.isSuccessful()) {
                    this.completer.trySetResult(task.getResult());
                } else {
                    Exception exception = task.getException();
                    GamesUtil.checkNonNull(exception);
                    this.completer.trySetException(exception);
                }
                return;
            case 1:
                // A failed task and a successful false result both end as
                // AuthenticationResult.zzb, so this mode never reports an exception.
                if (task.isSuccessful() && (Boolean) task.getResult()) {
                    this.completer.trySetResult(AuthenticationResult.zza);
                } else {
                    this.completer.trySetResult(AuthenticationResult.zzb);
                }
                return;
            default:
                if (task.isSuccessful()) {
                    // Every mode other than 0 or 1 reaches this branch, and the result must be a
                    // GameRunTokenHolder or the cast throws ClassCastException.
                    String gameRunToken = ((GameRunTokenHolder)task.getResult()).token;
                    this.completer.trySetResult(new GameRunResult(Status.q, gameRunToken));
                } else {
                    Exception error = task.getException();
                    // Only g_2 errors become a GameRunResult carrying their status and a null
                    // token; any other exception is passed on as an exception.
                    if (!(error instanceof g_2)) {
                        GamesUtil.checkNonNull(error);
                        this.completer.trySetException(error);
                    } else {
                        Status status = ((g_2)error).getStatus();

                        boolean statusOk = status.m <= 0;
                        E_2.a(!statusOk);
                        this.completer.trySetResult(new GameRunResult(status, null));
                    }
                }
                return;
        }
    }
}
