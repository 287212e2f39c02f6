/*
 * Shows the results of a round. It reads correct answers, lives left, score and elapsed seconds
 * from the starting intent, then scales the score by a multiplier and a random bonus. The score is
 * submitted once to the Play Games leaderboard, and a delayed task is posted 1500 ms after
 * creation. A saved-state bundle carries the shown score and two flags across recreation, so a
 * recreated screen keeps its score and neither resubmits it nor replays the counter animations.
 * Each start loads a banner ad whose personalization follows App.nonPersonalizedAds. The play and
 * menu buttons lead to a new Trivia round or back to MainMenu.
 */
package eu.alvovex.trivia;

import holders.ScoreBinding;

import tasks.ScoreRunnable;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.games.PlayGames;

import base.BaseActivity;

import java.util.Random;

import views.ViewUtils;

public class Score extends BaseActivity {
    public Resources resources;
    /**
     * Taken from the binding in onCreate, loaded with a new request in every onStart, and
     * destroyed in onDestroy.
     */
    public AdView adView;

    //Elements
    public ScoreBinding binding;
    public TextView scoreView;
    public TextView livesView;
    public TextView timeView;
    //Results
    public int correctAnswers;
    public int livesLeft;
    /**
     * Kept as a float because the multiplier is applied to it. It is cast to int for display and
     * to long for submission, and both casts drop the fraction.
     */
    public float score;
    public int secondsElapsed;

    /**
     * Restored from the saved bundle, so the score reaches the leaderboard at most once per result
     * screen, even across recreation.
     */
    public boolean scoreSubmitted = false;
    /**
     * Restored from the bundle as well; see onSaveInstanceState for why it comes back as true.
     */
    public boolean hasStarted = false; //True if the score keeping started
    /**
     * Starts at 1 and gains 0.05 for each correct answer and each life left.
     */
    public float multiplier = 1f;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        LayoutInflater layoutInflater = getLayoutInflater();
        View inflate = layoutInflater.inflate(R.layout.activity_score, null, false);
        // i always holds the ID being looked up, so the exception names the first missing view.
        // The icons and totalTextRow are only checked for presence and are not kept.
        int i = R.id.adView;
        AdView adView = (AdView) ViewUtils.findChildViewById(inflate, R.id.adView);
        if (adView != null) {
            i = R.id.scoreMarqueeButton;
            Button marqueeButton = (Button) ViewUtils.findChildViewById(inflate, R.id.scoreMarqueeButton);
            if (marqueeButton != null) {
                i = R.id.scoreMenuButton;
                Button menuButton = (Button) ViewUtils.findChildViewById(inflate, R.id.scoreMenuButton);
                if (menuButton != null) {
                    i = R.id.scorePlayButton;
                    Button playButton = (Button) ViewUtils.findChildViewById(inflate, R.id.scorePlayButton);
                    if (playButton != null) {
                        i = R.id.singStarIcon;
                        if (ViewUtils.findChildViewById(inflate, R.id.singStarIcon) != null) {
                            i = R.id.singTapperIcon;
                            if (ViewUtils.findChildViewById(inflate, R.id.singTapperIcon) != null) {
                                i = R.id.timeStarIcon;
                                if (ViewUtils.findChildViewById(inflate, R.id.timeStarIcon) != null) {
                                    i = R.id.timeTapperIcon;
                                    if (ViewUtils.findChildViewById(inflate, R.id.timeTapperIcon) != null) {
                                        i = R.id.timeWatchIcon;
                                        if (ViewUtils.findChildViewById(inflate, R.id.timeWatchIcon) != null) {
                                            i = R.id.totalTapperIcon;
                                            if (ViewUtils.findChildViewById(inflate, R.id.totalTapperIcon) != null) {
                                                i = R.id.totalTextRow;
                                                if (ViewUtils.findChildViewById(inflate, R.id.totalTextRow) != null) {
                                                    i = R.id.totalValue;
                                                    TextView totalValue = (TextView) ViewUtils.findChildViewById(inflate, R.id.totalValue);
                                                    if (totalValue != null) {
                                                        ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                                                        i = R.id.yourScore;
                                                        TextView yourScore = (TextView) ViewUtils.findChildViewById(inflate, R.id.yourScore);
                                                        if (yourScore != null) {
                                                            i = R.id.yourTime;
                                                            TextView yourTime = (TextView) ViewUtils.findChildViewById(inflate, R.id.yourTime);
                                                            if (yourTime != null) {
                                                                ScoreBinding scoreBinding = new ScoreBinding();
                                                                scoreBinding.adView = adView;
                                                                scoreBinding.marqueeButton = marqueeButton;
                                                                scoreBinding.menuButton = menuButton;
                                                                scoreBinding.playButton = playButton;
                                                                scoreBinding.totalText = totalValue;
                                                                scoreBinding.scoreText = yourScore;
                                                                scoreBinding.timeText = yourTime;
                                                                this.binding = scoreBinding;
                                                                setContentView(constraintLayout);
                                                                this.resources = getResources();
                                                                this.scoreView = scoreBinding.scoreText;
                                                                // The lives count is shown in the totalValue view.
                                                                this.livesView = scoreBinding.totalText;
                                                                this.timeView = scoreBinding.timeText;
                                                                this.adView = scoreBinding.adView;
                                                                //Get results
                                                                Intent intent = getIntent();
                                                                // Each extra defaults to 0 when the intent does not
                                                                // carry it.
                                                                this.correctAnswers = intent.getIntExtra("noOfCorrectAnswers", 0);
                                                                this.livesLeft = intent.getIntExtra("livesLeft", 0);
                                                                // Read as an int extra and widened to float.
                                                                this.score = intent.getIntExtra("score", 0);
                                                                this.secondsElapsed = intent.getIntExtra("secondsElapsed", 0);

                                                                // A null bundle means a fresh screen, and both flags
                                                                // then keep their false defaults.
                                                                if (bundle != null) {
                                                                    scoreSubmitted = bundle.getBoolean("SCORE_SUBMIT");
                                                                    hasStarted = bundle.getBoolean("HAS_STARTED");
                                                                }

                                                                // Example: 8 correct answers and 2 lives give 1 + 10
                                                                // × 0.05 = 1.5, up to float rounding.
                                                                for (int k = 0; k < correctAnswers; k++) multiplier += 0.05f;
                                                                for (int k = 0; k < livesLeft; k++) multiplier += 0.05f;

                                                                // Adds two independent values from 0 to 99, a bonus
                                                                // of 0 to 198, before the multiplier. For example, a
                                                                // base of 300 with draws of 40 and 10 at a
                                                                // multiplier of 1.5 gives 525. On recreation the
                                                                // bonus is drawn again, but the saved SCORE then
                                                                // replaces the result.
                                                                Random rnd = new Random();
                                                                score = (score + rnd.nextInt(100) + rnd.nextInt(100)) * multiplier;
                                                                // A recreated screen keeps the score it showed.
                                                                if (bundle != null) score = bundle.getFloat("SCORE", score);

                                                                //Submit score if Play Games is available
                                                                if (App.playGamesAvailable && !scoreSubmitted) {
                                                                    // Submits the final score shown on this screen,
                                                                    // cast to long, once; a recreated screen doesn't
                                                                    // submit it again.
                                                                    PlayGames.getLeaderboardsClient(this).submitScore(resources.getString(R.string.leaderboard_id), (long) score);
                                                                    // Set right after the call, whatever its outcome,
                                                                    // and saved in onSaveInstanceState.
                                                                    scoreSubmitted = true;
                                                                }

                                                                //Run the delayed task after 1500 ms
                                                                new Handler().postDelayed(new ScoreRunnable(2, this), 1500);
                                                                return;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the required views is missing; the message names the view held
        // in i.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        // HAS_STARTED is saved as true, not as the field's value. A recreated screen therefore
        // shows the final numbers as plain text instead of replaying the counters.
        bundle.putBoolean("SCORE_SUBMIT", scoreSubmitted);
        bundle.putBoolean("HAS_STARTED", true);
        bundle.putFloat("SCORE", score);
        super.onSaveInstanceState(bundle);
    }

    @Override
    public final void onStart() {
        super.onStart();

        // The AdMob adapter's extras carry npa: "1" asks for non-personalized ads and "0" for
        // personalized ones.
        Bundle extras = new Bundle();
        if (App.nonPersonalizedAds) extras.putString("npa", "1");
        else extras.putString("npa", "0");
        AdRequest adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
        // A new ad request is made on every start, including a return from the background.
        adView.loadAd(adRequest);

        // The first start animates the three counters. Later starts of the same screen, or a
        // recreated screen, set the final values directly.
        if (!hasStarted) {
            ViewUtils.animateCounter(4000, 250, (int) score, scoreView);
            ViewUtils.animateCounter(2500, 1000, secondsElapsed, timeView);
            ViewUtils.animateCounter(1000, 750, livesLeft, livesView);
            hasStarted = true;
        }
        else
        {
            // The cast truncates, so a score of 525.9 is shown as 525.
            scoreView.setText(String.valueOf((int) score));
            livesView.setText(String.valueOf(livesLeft));
            timeView.setText(String.valueOf(secondsElapsed));
        }
    }

    @Override
    public final void onDestroy() {
        //Release the banner with the screen
        adView.destroy();
        super.onDestroy();
    }

    /**
     * Play starts a new Trivia round and menu returns to MainMenu, and each finishes this screen.
     * Any other view, such as the marquee button, does nothing.
     */
    public void onScoreButtonPressed(View view) {
        if (view == binding.playButton) {
            Intent intent = new Intent(this, Trivia.class);
            startActivity(intent);
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            finish();
        } else if (view == binding.menuButton) {
            Intent intent2 = new Intent(this, MainMenu.class);
            startActivity(intent2);
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            finish();
        }
    }
}
