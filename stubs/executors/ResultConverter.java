// Stand-in for the Google Play services Tasks API: the executor a continuation runs on.
package executors;

import java.util.concurrent.Executor;

public interface ResultConverter extends Executor {
}
