/*
 * Holds the main menu's views in final fields that are set once, in the constructor.
 */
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
    public final ImageButton infoButton;
    public final ImageButton playButton;
    public final ImageButton soundButton;
    public final ImageView titleText;

    /**
     * Arguments must follow this parameter order exactly: rootLayout is taken from the last
     * argument, not the first, and the first argument and buyButton are not kept.
     */
    public MainMenuBinding(ConstraintLayout root, Button buyButton, ImageButton infoButton, ImageButton playButton,
                           ImageButton soundButton, ImageView titleText, ConstraintLayout rootLayout) {
        this.rootLayout = rootLayout;
        this.infoButton = infoButton;
        this.playButton = playButton;
        this.soundButton = soundButton;
        this.titleText = titleText;
    }
}
