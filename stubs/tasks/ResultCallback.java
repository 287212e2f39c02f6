// Stand-in for the Google Play services Tasks API: the producer side of a task.
package tasks;

public class ResultCallback {
    public final PendingTask task = new PendingTask();

    public TaskHandle getTask() {
        return task;
    }

    public void setResult(Object result) {
        if (!task.complete(result, null)) {
            throw new IllegalStateException("Task is already complete");
        }
    }

    public void setException(Exception exception) {
        // Null is taken here and counts as success; the Tasks API throws NullPointerException.
        if (!task.complete(null, exception)) {
            throw new IllegalStateException("Task is already complete");
        }
    }

    public boolean trySetResult(Object result) {
        return task.complete(result, null);
    }

    public boolean trySetException(Exception exception) {
        return task.complete(null, exception);
    }
}
