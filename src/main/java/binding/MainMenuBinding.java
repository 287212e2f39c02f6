package binding;

import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The views of the main menu layout.
 */
public final class MainMenuBinding {
    public final ConstraintLayout rootLayout;
    /** The info button. */
    public final ImageButton firstButton;
    /** The play button. */
    public final ImageButton secondButton;
    public final ImageButton soundButton;
    /** The title image. */
    public final ImageView logoView;

    public MainMenuBinding(ConstraintLayout root, Button buyButton, ImageButton infoButton, ImageButton playButton,
                           ImageButton soundButton, ImageView titleText, ConstraintLayout rootLayout) {
        this.rootLayout = rootLayout;
        this.firstButton = infoButton;
        this.secondButton = playButton;
        this.soundButton = soundButton;
        this.logoView = titleText;
    }
}
