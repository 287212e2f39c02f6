// Stand-in for the Google Play services Tasks API: its shared executors.
package tasks;

import java.util.concurrent.Executor;

public final class TaskStatics {
    /** Runs each continuation at once, on the thread that completed the task. */
    public static final Executor DEFAULT_EXECUTOR = Runnable::run;
}
