/*
 * Couples a Request with a ResultCallback in two final fields and adds no behaviour.
 */
package app.games.auth;

import requests.Request;
import tasks.ResultCallback;

public final class TaskPair {
    public final Request request;
    public final ResultCallback completer;

    public TaskPair(Request request, ResultCallback completer) {


        this.request = request;
        this.completer = completer;
    }
}
