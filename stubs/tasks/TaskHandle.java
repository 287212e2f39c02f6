// Stand-in for the Google Play services Tasks API: the task a call hands back.
package tasks;

public abstract class TaskHandle {

    public abstract boolean isComplete();

    public abstract boolean isSuccessful();

    public abstract Object getResult();

    public abstract Exception getException();

    /**
     * Adds a completion listener; it is told at once when the task is already complete.
     */
    public abstract TaskHandle b(CompletionListener listener);
}
