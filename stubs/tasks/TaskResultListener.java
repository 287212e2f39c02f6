// Stand-in for the Google Play services Tasks API: a continuation. When the task it listens to
// completes, it runs the continuation on the converter and completes its own task with the
// outcome of the task the continuation gives.
package tasks;

import com.google.android.gms.internal.ads.aq;

import executors.ResultConverter;

public final class TaskResultListener implements CompletionListener {
    public final ResultConverter converter;
    public final aq continuation;
    public final PendingTask result;

    public TaskResultListener(ResultConverter converter, aq continuation, PendingTask result) {
        this.converter = converter;
        this.continuation = continuation;
        this.result = result;
    }

    @Override
    public void onComplete(TaskHandle task) {
        converter.execute(() -> continuation.then(task)
                .b(done -> result.complete(done.getResult(), done.getException())));
    }
}
