package trivia.ads;

import android.content.DialogInterface;
import android.content.Intent;

import eu.alvovex.trivia.MainMenu;
import eu.alvovex.trivia.Trivia;

import timer.TimeoutRunnable;

/**
 * Handles the exit confirmation dialog.
 */
public final class ExitDialogListener implements DialogInterface.OnDismissListener, DialogInterface.OnClickListener {
    public final Trivia trivia;

    public ExitDialogListener(Trivia trivia) {
        this.trivia = trivia;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // The negative button only closes the dialog. The positive button stops the timer, returns
        // to the main menu and finishes this screen. Other buttons do nothing.
        if (which != DialogInterface.BUTTON_NEGATIVE) {
            if (which == DialogInterface.BUTTON_POSITIVE) {
                Trivia trivia = this.trivia;
                TimeoutRunnable timeoutRunnable = trivia.timeoutRunnable;
                Trivia owner = timeoutRunnable.owner;
                owner.questionActive = false;
                owner.handler.removeCallbacks(timeoutRunnable);
                trivia.startActivity(new Intent(trivia, MainMenu.class));
                trivia.finish();
                return;
            }
            return;
        }
        dialogInterface.dismiss();
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        Trivia trivia = this.trivia;
        // On dismissal with no question active, the countdown resumes.
        if (!trivia.questionActive) {
            TimeoutRunnable.setTimerRunning(trivia.timeoutRunnable, true);
        }
    }
}
