/*
 * Public, mutable view fields with no constructor, so each stays null until a caller assigns it.
 */
package holders;

import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

/**
 * The views of the score layout.
 */
public final class ScoreBinding {
    public AdView adView;
    public Button marqueeButton;
    public Button menuButton;
    public Button playButton;
    /** Shows the lives left. */
    public TextView totalText;
    public TextView scoreText;
    public TextView timeText;
}
