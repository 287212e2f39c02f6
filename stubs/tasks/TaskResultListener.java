// Stand-in for the Google Play services Tasks API: a continuation. When the task it listens to
// completes, it runs the continuation on the executor and completes its own task with the
// outcome of the task the continuation gives.
package tasks;

import com.google.android.gms.internal.ads.aq;

import java.util.concurrent.Executor;

public final class TaskResultListener implements CompletionListener {
    public final Executor executor;
    public final aq continuation;
    public final PendingTask result;

    public TaskResultListener(Executor executor, aq continuation, PendingTask result) {
        this.executor = executor;
        this.continuation = continuation;
        this.result = result;
    }

    @Override
    public void onComplete(TaskHandle task) {
        // A throwing continuation leaves result incomplete here; the Tasks API completes it with
        // that exception.
        executor.execute(() -> continuation.then(task)
                .b(done -> result.complete(done.getResult(), done.getException())));
    }
}
