// Stand-in for Play Games' sign-in client of the in-memory games service (PlayGames).
package com.google.android.gms.games;

import app.games.auth.AuthResultCallback;

import tasks.ResultCallback;
import tasks.TaskHandle;

public class GamesSignInClient {

    /** A task with the AuthenticationResult of the service's answer whether the player is signed in. */
    public TaskHandle isAuthenticated() {
        ResultCallback answer = new ResultCallback();
        ResultCallback result = new ResultCallback();
        answer.getTask().b(new AuthResultCallback(result, 1));
        answer.setResult(PlayGames.signedIn);
        return result.getTask();
    }

    /** Signs the player in. */
    public TaskHandle signIn() {
        // Signs in at once and shows no screen, unlike Play Games, which may prompt.
        PlayGames.signedIn = true;
        return isAuthenticated();
    }
}
