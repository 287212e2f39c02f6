/*
 * Binds a games client to a mode; call runs any executor against that client through its execute
 * and returns the task it yields.
 */
package app.games.auth;

import calls.TaskExecutor;

import tasks.TaskHandle;

/**
 * Runs calls on the games client. mode is the code of the GamesApiCall that GamesClient.runTask runs
 * first: 1 checks that the player is signed in.
 */
public final class SnapshotsTaskFactory {
    public final GamesClient games;
    public final int mode;

    public SnapshotsTaskFactory(GamesClient games, int mode) {
        this.games = games;
        this.mode = mode;
    }

    public TaskHandle call(TaskExecutor call) {
        return call.execute(games);
    }
}
