// Stand-in for the Google Play services Tasks API: a task that is completed once, with a result
// or an exception, and tells its listeners, whether added before or after completion.
package tasks;

import java.util.concurrent.ConcurrentLinkedQueue;

public class PendingTask extends TaskHandle {
    public final Listeners listenerQueue = new Listeners();
    private boolean complete;
    private Object result;
    private Exception exception;

    @Override
    public synchronized boolean isComplete() {
        return complete;
    }

    @Override
    public synchronized boolean isSuccessful() {
        return complete && exception == null;
    }

    @Override
    public synchronized Object getResult() {
        return result;
    }

    @Override
    public synchronized Exception getException() {
        return exception;
    }

    @Override
    public TaskHandle b(CompletionListener listener) {
        // Listeners run on whichever thread completes the task or adds the listener; the Tasks
        // API's addOnCompleteListener without an executor runs them on the main thread.
        listenerQueue.enqueue(listener);
        flushListeners();
        return this;
    }

    /**
     * Completes the task; false when it was already complete.
     */
    public boolean complete(Object result, Exception exception) {
        synchronized (this) {
            if (complete) {
                return false;
            }
            complete = true;
            this.result = result;
            this.exception = exception;
        }
        flushListeners();
        return true;
    }

    public void flushListeners() {
        if (!isComplete()) {
            return;
        }
        CompletionListener listener;
        while ((listener = listenerQueue.poll()) != null) {
            listener.onComplete(this);
        }
    }

    public static final class Listeners extends ConcurrentLinkedQueue<CompletionListener> {
        public void enqueue(CompletionListener listener) {
            add(listener);
        }
    }
}
