/*
 * Holds the game screen's views in final fields that are set once, in the constructor, so a
 * binding always refers to the same views.
 */
package binding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The views of the game layout.
 */
public final class TriviaBinding {
    public final ConstraintLayout rootLayout;
    public final Button firstAnswer;
    public final Button secondAnswer;
    public final Button thirdAnswer;
    public final ImageView firstImage;
    public final ImageView secondImage;
    public final ImageView thirdImage;
    public final ProgressBar progressBar;
    public final RelativeLayout contentLayout;
    public final TextView livesText;
    public final TextView questionView;
    public final TextView scoreText;
    public final TextView pointsText;
    public final TextView timerText;

    /**
     * The arguments come in a fixed order: the three answer buttons, then the three images, then
     * rootLayout as the eighth, then the progress bar and content layout, then the text views.
     * Swapping two arguments of the same type still compiles but binds the wrong view. The
     * questionText argument is stored as questionView.
     */
    public TriviaBinding(ConstraintLayout root, Button firstAnswer, Button secondAnswer, Button thirdAnswer,
                         ImageView firstImage, ImageView secondImage, ImageView thirdImage, ConstraintLayout rootLayout,
                         ProgressBar progressBar, RelativeLayout contentLayout, TextView livesText,
                         TextView questionText, TextView scoreText, TextView pointsText, TextView timerText) {
        this.rootLayout = rootLayout;
        this.firstAnswer = firstAnswer;
        this.secondAnswer = secondAnswer;
        this.thirdAnswer = thirdAnswer;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.progressBar = progressBar;
        this.contentLayout = contentLayout;
        this.livesText = livesText;
        this.questionView = questionText;
        this.scoreText = scoreText;
        this.pointsText = pointsText;
        this.timerText = timerText;
    }
}
