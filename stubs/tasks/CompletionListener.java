// Stand-in for the Google Play services Tasks API: told when a task completes.
package tasks;

public interface CompletionListener {
    void onComplete(TaskHandle task);
}
