// Stand-in for Google Play services' task API plumbing: a call that runs itself on a GoogleApi.
package calls;

import com.google.android.gms.common.api.j_2;

import tasks.PendingTask;

public interface TaskExecutor {
    PendingTask execute(j_2 client);
}
