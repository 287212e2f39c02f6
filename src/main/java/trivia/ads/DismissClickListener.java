package trivia.ads;

import android.view.View;

import base.DismissTarget;

import eu.alvovex.trivia.MainMenu;
import eu.alvovex.trivia.Trivia;

/**
 * The mode picks which popup to close, so the target's type must match it.
 */
public final class DismissClickListener implements View.OnClickListener {

    public final int mode;
    public final DismissTarget target;

    public DismissClickListener(DismissTarget target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            // The info popup's mode needs a MainMenu target. Any other mode needs a Trivia target, or
            // the cast throws.
            case MainMenu.INFO_POPUP_MODE:
                ((MainMenu) this.target).popup.dismiss();
                return;
            default:
                ((Trivia) this.target).resultPopup.dismiss();
                return;
        }
    }
}
