/*
 * Builds the main menu from its layout, prepares an info popup and applies the saved sound
 * setting. While App.animationPlayed is false, each start plays a staggered intro on the buttons,
 * the sound button and the logo. When the logo animation ends, the intro is marked as played and
 * the Play Games sign-in state is checked. The click handlers show the popup, toggle and save
 * sound, or start Trivia and close the menu.
 */
package eu.alvovex.trivia;

import binding.MainMenuBinding;

import signin.AuthCheckListener;

import trivia.ads.DismissClickListener;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.games.GamesSignInClient;
import com.google.android.gms.games.PlayGames;

import base.BaseActivity;

import views.ViewUtils;

public class MainMenu extends BaseActivity implements Animator.AnimatorListener {
    public static final int INFO_POPUP_MODE = 0;

    public GamesSignInClient signInClient;
    public Resources resources;
    public LayoutInflater inflater;
    public MainMenuBinding binding;
    /**
     * Holds only the info and play buttons; the sound button gets its own, later animation in
     * onStart.
     */
    public ImageButton[] buttons;
    public ImageView logo;
    /**
     * Start delay in milliseconds, added up across the intro animations; onStart shows the
     * resulting values.
     */
    public int delay = 0;
    //Animations
    public AnimatorSet buttonAnimator; //Used by the menu buttons and the sound button
    public AnimatorSet logoAnimator; //Used by logo animations
    public PopupWindow popup;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        inflater = getLayoutInflater();
        View view = inflater.inflate(R.layout.activity_main_menu, null, false);
        // i always holds the ID about to be looked up, so the exception at the end names the first
        // view missing from the layout.
        int i = R.id.buyButton;
        Button buyButton = (Button) ViewUtils.findChildViewById(view, R.id.buyButton);
        if (buyButton != null) {
            i = R.id.infoButton;
            ImageButton infoButton = (ImageButton) ViewUtils.findChildViewById(view, R.id.infoButton);
            if (infoButton != null) {
                i = R.id.playButton;
                ImageButton playButton = (ImageButton) ViewUtils.findChildViewById(view, R.id.playButton);

                if (playButton != null) {
                    i = R.id.soundButton;
                    ImageButton soundButton = (ImageButton) ViewUtils.findChildViewById(view, R.id.soundButton);
                    if (soundButton != null) {
                        i = R.id.titleText;
                        ImageView titleText = (ImageView) ViewUtils.findChildViewById(view, R.id.titleText);

                        if (titleText != null) {
                            binding = new MainMenuBinding((ConstraintLayout) view, buyButton, infoButton, playButton, soundButton, titleText, (ConstraintLayout) view);
                            setContentView(view);
                            resources = getResources();
                            buttons = new ImageButton[]{binding.infoButton, binding.playButton};
                            logo = binding.titleText;

                            // Inflated with rootLayout for its layout parameters but not attached
                            // to it; the PopupWindow hosts this view instead.
                            View dialog = inflater.inflate(R.layout.dialog_info, binding.rootLayout, false);

                            View close = dialog.findViewById(R.id.close);
                            close.setOnClickListener(new DismissClickListener(this, INFO_POPUP_MODE));

                            TextView message = dialog.findViewById(R.id.message);
                            // The six numbers fill the format placeholders of message_info in
                            // order.
                            message.setText(String.format(resources.getString(R.string.message_info), 500, 50, 300, 10, 0.05f, 0.05f));
                            int width = (int) (resources.getDisplayMetrics().widthPixels * 0.9f); //Set this view at 90% of screen width
                            popup = new PopupWindow(dialog, width, ViewGroup.LayoutParams.WRAP_CONTENT, true); //True so that it dismisses if the user clicks outside the view
                           popup.setAnimationStyle(R.style.popup_window_animation);
                            // Kept for onAnimationEnd, which asks it whether the player is
                            // authenticated once the intro ends.
                            signInClient = PlayGames.getGamesSignInClient(this);


                            // Defaults to true when hasSound has never been saved;
                            // onSoundButtonClick writes the same key.
                            App.soundEnabled = App.prefs.getBoolean("hasSound", true);
                            int res = App.soundEnabled ? R.drawable.ic_onoff_sound_on : R.drawable.ic_onoff_sound_off;
                            binding.soundButton.setImageResource(res);
                            return;
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final void onStart() {
        // The intro below runs only while App.animationPlayed is false. onAnimationEnd sets it to
        // true, so later starts, including a return to this screen, skip the intro.
        super.onStart();
        //Play initial animation
        if (!App.animationPlayed) {
            App.animationPlayed = false;
            //init animations
            buttonAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(this, R.animator.button_animation);
            //Start the buttons animations
            for (int i = 0; i < buttons.length; i++) {
                // With two buttons and delay starting at 0, the info button starts at 150 ms and
                // the play button at 375 ms (150 + 75 + 150). The sound button then starts at 525
                // ms and the logo at 775 ms.
                delay += (i * 75) + 150;
                // Each button gets its own clone because one AnimatorSet targets one view at a
                // time. The original set is kept for the sound button.
                AnimatorSet a = buttonAnimator.clone();
                a.setTarget(buttons[i]);
                a.setStartDelay(delay);
                a.start();
                // The view is made transparent once its animation is scheduled, so it stays hidden
                // through its start delay.
                buttons[i].setAlpha(0);
            }
            delay += 150; //Add a little more delay for the sound button
            //Start the sound button animation
            buttonAnimator.setTarget(binding.soundButton);
            buttonAnimator.setStartDelay(delay);
            buttonAnimator.start();
            binding.soundButton.setAlpha(0);
            delay += 250; //Add a little more for the logo animations
            logoAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(this, R.animator.logo_animation);
            logoAnimator.setTarget(logo);
            logoAnimator.setStartDelay(delay);
            // Only the logo set has this activity as listener, so the intro is marked as done when
            // the logo animation ends.
            logoAnimator.addListener(this);
            logoAnimator.start();
            logo.setAlpha(0);
        }
    }

    @Override
    public final void onBackPressed() {
        //If back is pressed while the info dialog is showing, then dismiss it
        if (popup.isShowing()) {
            popup.dismiss();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public final void onDestroy() {
        //Make sure the popup is dismissed
        if (popup.isShowing()) popup.dismiss();
        // The popup is closed before teardown, because a PopupWindow still showing after its
        // activity is destroyed leaks its window.
        super.onDestroy();
    }

    public void onBuyButtonClick(View view) {

    }

    public void onInfoButtonClick(View view) {
        // The popup is centred on the root layout with no offset.
        popup.showAtLocation(binding.rootLayout, Gravity.CENTER, 0, 0);
    }

    /**
     * The menu finishes after starting Trivia so it is not left on the back stack. The slide
     * animations replace the default transition.
     */
    public void onPlayButtonClick(View view) {
        Intent intent = new Intent(this, Trivia.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        finish();
    }

    public void onSoundButtonClick(View view) {
        // Flips the shared flag and saves it under hasSound with an asynchronous apply(). The icon
        // is then swapped to match the new state.
        App.soundEnabled = !App.soundEnabled;
        App.prefs.edit().putBoolean("hasSound", App.soundEnabled).apply();
        int res = App.soundEnabled ? R.drawable.ic_onoff_sound_on : R.drawable.ic_onoff_sound_off;
        binding.soundButton.setImageResource(res);
    }

    /**
     * This callback and the cancel and repeat callbacks are required by Animator.AnimatorListener
     * and do nothing here.
     */
    @Override
    public final void onAnimationStart(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // The check keeps any animator other than the logo's from ending the intro.
        if (animator == logoAnimator) {
            // Set before the sign-in check so that any later onStart does not replay the intro.
            App.animationPlayed = true;
            //Check the sign-in state after the animation
            signInClient.isAuthenticated().b(new AuthCheckListener(5, this));
        }
    }

    @Override
    public final void onAnimationCancel(Animator animator) {

    }

    @Override
    public final void onAnimationRepeat(Animator animator) {

    }
}
