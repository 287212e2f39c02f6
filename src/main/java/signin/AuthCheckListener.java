/*
 * Reacts to a finished authentication task by starting the menu's sign-in flow when needed.
 */
package signin;

import com.google.android.gms.games.AuthenticationResult;

import eu.alvovex.trivia.MainMenu;

import tasks.CompletionListener;
import tasks.TaskHandle;

/**
 * Told the outcome of the menu's sign-in check: asks to sign in when the player is not signed in.
 */
public final class AuthCheckListener implements CompletionListener {
    public final MainMenu menu;

    /**
     * @param mode 5, the menu's check, the only one there is
     */
    public AuthCheckListener(int mode, MainMenu menu) {
        this.menu = menu;
    }

    @Override
    public void onComplete(TaskHandle task) {
        // The || short-circuits, so getResult is read only from a successful task. A failed task
        // and an unauthenticated result both lead to signIn.
        if (!task.isSuccessful() || !((AuthenticationResult) task.getResult()).isAuthenticated()) {
            menu.signInClient.signIn();
        }
    }
}
