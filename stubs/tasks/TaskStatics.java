// Stand-in for the Google Play services Tasks API: its shared executors.
package tasks;

import executors.ResultConverter;

public final class TaskStatics {
    /** Runs each continuation at once, on the thread that completed the task. */
    public static final ResultConverter DEFAULT_CONVERTER = Runnable::run;
}
