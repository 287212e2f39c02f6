/*
 * Runs one ten-question trivia round. onCreate loads every question from a SQLite file into a map
 * keyed by id, leaves out ids answered in earlier rounds (stored in preferences), then shuffles
 * the rest and keeps ten. Control then moves through animator callbacks: the intro animation
 * starts the slide-in, which shows the next question and deals its options onto three buttons. A
 * tap scores the answer and plays the result animations, whose end starts the slide-out, which in
 * turn shows a popup with the image credits and explanation. A QuestionTimeout runnable posted on
 * the handler times each question and is stopped on an answer, on back and on stop, while public
 * fields carry the state that the runnable and the ad and dialog listeners share with this
 * activity.
 */
package eu.alvovex.trivia;

import trivia.ads.DismissClickListener;
import trivia.ads.ExitDialogListener;
import trivia.ads.FullScreenAdCallback;
import trivia.ads.InterstitialLoadCallback;
import trivia.ads.PopupDismissListener;

import binding.TriviaBinding;

import model.Question;
import model.QuestionLoader;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.Spanned;
import android.util.ArrayMap;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.BounceInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.games.AchievementsClient;
import com.google.android.gms.games.GamesSignInClient;
import com.google.android.gms.games.PlayGames;

import compat.AlertParams;
import base.BaseActivity;
import compat.ConfirmDialog;
import text.StringFormatter;

import content.ResourceLoader;

import views.ViewUtils;

import res.DrawableResources;

import helpers.ConfirmDialogBuilder;
import helpers.QuestionTimeout;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;
import java.util.Random;

/*
 Each answer button carries a tag under R.id.answer: false for the correct answer, true for a wrong one.
 */

public class Trivia extends BaseActivity implements Html.ImageGetter, Animator.AnimatorListener
{
    /**
     * Shared starting value for the counters and indices below.
     */
    public static final int DEFAULT_ZERO = 0;

    public TriviaBinding viewBinding;
    public boolean adShowing = false;
    public int answeredCount = 0;
    public int wrongCount = 0;
    public int correctCount = 0;
    public int streak = 0;
    /**
     * Starts at the number of questions drawn in onCreate; onAnswerResult lowers it by one per
     * answer.
     */
    public int remainingQuestions = 10;
    /**
     * Position in selectedQuestions of the next question to show; the slide-in start reads it and
     * then advances it by one.
     */
    public int questionIndex = DEFAULT_ZERO;
    public int score = DEFAULT_ZERO;
    public int lives = 3;
    public int unusedStreak = DEFAULT_ZERO;
    /**
     * Running streak bonus: each correct answer adds 50 times the current streak, and a wrong
     * answer sets it back to zero.
     */
    public int streakPoints = DEFAULT_ZERO;
    /**
     * Milliseconds left on the current question; onAnswerResult turns maxTime minus this into
     * whole elapsed seconds, and stopping on back or stop sets it back to maxTime.
     */
    public int remainingTime = DEFAULT_ZERO;
    public int secondsElapsed = DEFAULT_ZERO;
    /**
     * Time limit per question in milliseconds, read as 30 whole seconds by the time bonus.
     */
    public int maxTime = 30000;
    /**
     * Maps option index to button index; it is shuffled in place for each question, so each
     * shuffle starts from the previous order.
     */
    public final int[] answerOrder = new int[]{DEFAULT_ZERO, 1, 2};

    public Question currentQuestion;
    public LayoutInflater layoutInflater;
    /**
     * Every row loaded from the questions table, keyed by its id.
     */
    public ArrayMap<Integer, Question> questionMap;
    public Resources resources;
    public int screenWidth;
    /**
     * The questions of this round in play order, filled once in onCreate.
     */
    public ArrayList<Question> selectedQuestions;
    /**
     * Ids that are still eligible, shuffled and drawn from the front.
     */
    public ArrayList<Integer> unusedIds;
    /**
     * Ids from earlier rounds read from preferences, plus each id answered correctly in this
     * round.
     */
    public ArrayList<Integer> answeredIds;
    public TextView questionTextView;
    public TextView livesView;
    public TextView scoreView;
    public TextView timerView;
    public TextView pointsGainView;
    public ImageView firstImageView;
    public ImageView secondImageView;
    public ImageView thirdImageView;
    /**
     * Same order as the first, second and third answer views; the values in answerOrder index into
     * this array.
     */
    public Button[] answerButtons;
    public MediaPlayer correctSound;
    public MediaPlayer wrongSound;
    public Handler handler;
    public QuestionTimeout timeoutRunnable;
    public ConfirmDialog exitDialog;
    /**
     * True from the start of any slide or result animation until the slide-in ends; back presses
     * are ignored while it is set.
     */
    public boolean questionAnimating = false;
    /**
     * Cleared wherever the question timer is stopped; onResume restarts the timer only while it is
     * false.
     */
    public boolean questionActive = false;
    public ObjectAnimator slideInAnimator, slideOutAnimator;
    public AnimatorSet resultAnimator, startAnimator, pointsAnimator;
    /**
     * One animator for each wrong answer button, run side by side with resultAnimator on the
     * correct one.
     */
    public AnimatorSet[] buttonAnimators;
    public final AccelerateInterpolator accelerateInterpolator = new AccelerateInterpolator(1.5f);
    public final DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator(1.5f);
    public final BounceInterpolator bounceInterpolator = new BounceInterpolator();
    /**
     * Set when the intro animation ends; until then onStart replays the intro on every start.
     */
    public boolean introPlayed = false;
    public AdRequest adRequest;
    public InterstitialAd interstitialAd;
    public String interstitialAdUnitId;
    public Bundle adExtras;
    public InterstitialLoadCallback interstitialCallback;
    public FullScreenAdCallback fullScreenCallback;
    public GamesSignInClient gamesSignInClient;

    public PopupWindow resultPopup;
    public ScrollView popupContentView;
    public ImageView questionImageView;
    public TextView descriptionView;
    public View descriptionContainer;
    public TextView extraTextView;
    public View extraContainer;
    public Button nextButton;

    @Override
    public final void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        final View rootView = (layoutInflater = getLayoutInflater()).inflate(R.layout.activity_trivia, null, false);
        TriviaBinding binding = null;
        int missingId;
        // Each required view is looked up in turn, with missingId holding the id being checked;
        // the first one that is absent leaves the block with binding still null.
        bindViews:
        {
            missingId = R.id.answersLayout;
            if (ViewUtils.findChildViewById(rootView, missingId) == null)
            {
                break bindViews;
            }
            missingId = R.id.firstAnswer;
            final Button firstAnswerButton = (Button) ViewUtils.findChildViewById(rootView, missingId);
            if (firstAnswerButton == null)
            {
                break bindViews;
            }
            missingId = R.id.secondAnswer;
            final Button secondAnswerButton = (Button) ViewUtils.findChildViewById(rootView, missingId);
            if (secondAnswerButton == null)
            {
                break bindViews;
            }
            missingId = R.id.thirdAnswer;
            final Button thirdAnswerButton = (Button) ViewUtils.findChildViewById(rootView, missingId);
            if (thirdAnswerButton == null)
            {
                break bindViews;
            }
            missingId = R.id.statusLayout;
            if (ViewUtils.findChildViewById(rootView, missingId) == null)
            {
                break bindViews;
            }
            missingId = R.id.timerImage;
            final ImageView firstImage = (ImageView) ViewUtils.findChildViewById(rootView, missingId);
            if (firstImage == null)
            {
                break bindViews;
            }
            missingId = R.id.livesImage;
            final ImageView secondImage = (ImageView) ViewUtils.findChildViewById(rootView, missingId);
            if (secondImage == null)
            {
                break bindViews;
            }
            missingId = R.id.scoreImage;
            final ImageView thirdImage = (ImageView) ViewUtils.findChildViewById(rootView, missingId);
            if (thirdImage == null)
            {
                break bindViews;
            }
            missingId = R.id.progressLayout;
            if (ViewUtils.findChildViewById(rootView, missingId) == null)
            {
                break bindViews;
            }
            final ConstraintLayout rootLayout = (ConstraintLayout) rootView;
            missingId = R.id.progressBar;
            final ProgressBar progressBar = (ProgressBar) ViewUtils.findChildViewById(rootView, missingId);
            if (progressBar == null)
            {
                break bindViews;
            }
            missingId = R.id.pointsLayout;
            if (ViewUtils.findChildViewById(rootView, missingId) == null)
            {
                break bindViews;
            }
            missingId = R.id.content;
            final RelativeLayout contentLayout = (RelativeLayout) ViewUtils.findChildViewById(rootView, missingId);
            if (contentLayout == null)
            {
                break bindViews;
            }
            missingId = R.id.livesText;
            final TextView livesText = (TextView) ViewUtils.findChildViewById(rootView, missingId);
            if (livesText == null)
            {
                break bindViews;
            }
            missingId = R.id.questionText;
            final TextView questionText = (TextView) ViewUtils.findChildViewById(rootView, missingId);
            if (questionText == null)
            {
                break bindViews;
            }
            missingId = R.id.scoreText;
            final TextView scoreText = (TextView) ViewUtils.findChildViewById(rootView, missingId);
            if (scoreText == null)
            {
                break bindViews;
            }
            missingId = R.id.pointsText;
            final TextView pointsText = (TextView) ViewUtils.findChildViewById(rootView, missingId);
            if (pointsText == null)
            {
                break bindViews;
            }
            missingId = R.id.timerText;
            final TextView timerText = (TextView) ViewUtils.findChildViewById(rootView, missingId);
            if (timerText == null)
            {
                break bindViews;
            }
            binding = new TriviaBinding(rootLayout, firstAnswerButton, secondAnswerButton, thirdAnswerButton,
                    firstImage, secondImage, thirdImage, rootLayout, progressBar, contentLayout,
                    livesText, questionText, scoreText, pointsText, timerText);
        }
        // Fails fast with the resource name of the first missing id, so a layout missing any of
        // these views cannot reach the code below.
        if (binding == null)
        {
            final String resourceName = rootView.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        viewBinding = binding;
        setContentView(viewBinding.rootLayout);

        resources = getResources();

        final QuestionLoader questionLoader = new QuestionLoader(this);
        final ArrayMap<Integer, Question> loadedQuestions = new ArrayMap<>();
        // Opened read-only from the app's files directory, so the file must already be there when
        // this activity is created.
        final SQLiteDatabase database = SQLiteDatabase.openDatabase(questionLoader.context
                        .getFilesDir().getPath() + File.separator + "questions.sqlite",
                null, SQLiteDatabase.OPEN_READONLY);
        // Distinct query over all columns and rows of the questions table.
        final Cursor cursor = database.query(true, "questions", null, null, null, null, null, null, null);
        if (cursor.moveToFirst())
        {
            do
            {
                final Question question = new Question();
                // Preset to three slots, so a row whose options column fails to read keeps a
                // three-slot array of nulls.
                question.options = new String[3];
                try
                {
                    question.id = cursor.getInt(cursor.getColumnIndex("id"));
                    question.question = cursor.getString(cursor.getColumnIndex("question_en"));
                    // The limit of 3 yields at most three parts: any further newlines stay inside
                    // the third option, and fewer lines give a shorter array.
                    question.options = cursor.getString(cursor.getColumnIndex("options_en")).split("\\n", 3);
                    question.image = cursor.getString(cursor.getColumnIndex("image"));
                    question.imageDescription = cursor.getString(cursor.getColumnIndex("image_description_en"));
                    question.description = cursor.getString(cursor.getColumnIndex("description_en"));
                }
                catch (Exception e)
                {
                    Log.e("b", e.toString());
                }
                // A row that throws partway through is still stored, with the fields that were
                // read before the failure.
                loadedQuestions.put(question.id, question);
            }
            while (cursor.moveToNext());
        }
        cursor.close();
        database.close();
        questionMap = loadedQuestions;

        screenWidth = resources.getDisplayMetrics().widthPixels;

        correctSound = MediaPlayer.create(this, R.raw.correct_answer);
        wrongSound = MediaPlayer.create(this, R.raw.wrong_answer);

        handler = new Handler();
        timeoutRunnable = new QuestionTimeout(2, this);
        selectedQuestions = new ArrayList<Question>(0);
        unusedIds = new ArrayList<Integer>(questionMap.keySet());
        answeredIds = new ArrayList<Integer>(0);
        // Stored as a bracketed, comma-separated list such as "[3, 7]"; "[]" or an absent key
        // means no history.
        final String answeredQuestions = App.prefs.getString("answeredQuestions", "[]");
        if (!answeredQuestions.equals("[]"))
        {
            // For example "[3, 7]" becomes "3,7" after the replacements and yields ids 3 and 7;
            // empty pieces from stray commas are skipped.
            for (final String answeredId : answeredQuestions.replace("[", "").replace("]", "").replace(" ", "").split(","))
            {
                if (!answeredId.isEmpty())
                {
                    answeredIds.add(Integer.valueOf(answeredId));
                }
            }
        }
        answeredCount = answeredIds.size();
        // With a history as long as the whole question set or longer, the counter starts again
        // from zero.
        if (answeredCount >= unusedIds.size())
        {
            answeredCount = 0;
        }
        // prevent running out of questions
        if ((unusedIds.size() - answeredIds.size()) <= 10)
        {
            // For example, with 50 questions and 40 answered, only 10 would remain, so the stored
            // history is dropped and all 50 become eligible again; otherwise more than ten ids
            // stay for the draw below.
            App.prefs.edit().remove("answeredQuestions").apply();
            answeredIds = new ArrayList<Integer>(0);
        }
        for (final int id : answeredIds)
        {
            // Integer.valueOf makes this the remove-by-object overload, not remove-by-index.
            unusedIds.remove(Integer.valueOf(id));
        }
        Collections.shuffle(unusedIds, new Random());
        // Draws the first ten shuffled ids, taking each one out of unusedIds so no question
        // repeats within the round.
        for (int questionIndex = 0; questionIndex < 10; questionIndex++)
        {
            selectedQuestions.add(questionMap.get(unusedIds.remove(0)));
        }


        answerButtons = new Button[]{viewBinding.firstAnswer, viewBinding.secondAnswer, viewBinding.thirdAnswer};
        for (final Button answerButton : answerButtons)
        {
            // Cleared so that no text shows before the first slide-in fills the buttons.
            answerButton.setText("");
        }

        slideInAnimator = (ObjectAnimator) AnimatorInflater.loadAnimator(this, R.animator.slider_right);
        // Enters from one screen width off to the left and comes to rest at 0;
        // onConfigurationChanged resets this range when the width changes.
        slideInAnimator.setFloatValues(-screenWidth, 0f);
        slideInAnimator.setTarget(viewBinding.questionView);
        slideInAnimator.setInterpolator(decelerateInterpolator);
        // The activity listens to each animator it needs to chain, and onAnimationStart and
        // onAnimationEnd tell them apart by identity.
        slideInAnimator.addListener(this);

        slideOutAnimator = (ObjectAnimator) AnimatorInflater.loadAnimator(this, R.animator.slider_right);
        // The same animator resource as the slide-in, run from rest to one screen width, with an
        // accelerating curve instead.
        slideOutAnimator.setFloatValues(0f, screenWidth);
        slideOutAnimator.setTarget(viewBinding.questionView);
        slideOutAnimator.setInterpolator(accelerateInterpolator);
        slideOutAnimator.addListener(this);

        resultAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(this, R.animator.animator_slider_result);
        // Its end starts slideOutAnimator.
        resultAnimator.addListener(this);

        // Two separate copies, because both wrong buttons animate at the same time and one
        // AnimatorSet targets only one view at a time.
        buttonAnimators = new AnimatorSet[]{
                (AnimatorSet) AnimatorInflater.loadAnimator(this, R.animator.animator_correct),
                (AnimatorSet) AnimatorInflater.loadAnimator(this, R.animator.animator_correct)};

        pointsAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(this, R.animator.animator_points);
        pointsAnimator.setInterpolator(decelerateInterpolator);
        pointsAnimator.setTarget(viewBinding.pointsText);

        // The root layout is passed for layout parameters only and is not attached; the view
        // becomes the content of resultPopup.
        popupContentView = (ScrollView) layoutInflater.inflate(R.layout.question_popup, viewBinding.rootLayout, false);
        questionImageView = popupContentView.findViewById(R.id.questionImage);
        descriptionView = popupContentView.findViewById(R.id.textViewDescription);
        descriptionContainer = popupContentView.findViewById(R.id.linearLayoutDescription);
        extraTextView = popupContentView.findViewById(R.id.textViewExtra);
        extraContainer = popupContentView.findViewById(R.id.linearLayoutExtra);
        nextButton = popupContentView.findViewById(R.id.next);
        nextButton.setOnClickListener(new DismissClickListener(this, 1));

        // Full width, as tall as its content, and focusable, so the popup takes input focus while
        // it is shown.
        resultPopup = new PopupWindow(
                popupContentView,
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                true);
        resultPopup.setOnDismissListener(new PopupDismissListener(this));
        resultPopup.setAnimationStyle(R.style.AnimationPopup);

        questionTextView = viewBinding.questionView;
        scoreView = viewBinding.scoreText;
        livesView = viewBinding.livesText;
        timerView = viewBinding.timerText;
        pointsGainView = viewBinding.pointsText;
        firstImageView = viewBinding.firstImage;
        secondImageView = viewBinding.secondImage;
        thirdImageView = viewBinding.thirdImage;

        livesView.setText(String.valueOf(lives));
        scoreView.setText(String.valueOf(score));

        // One listener serves yes, no and cancel alike.
        final ExitDialogListener listener = new ExitDialogListener(this);
        ConfirmDialogBuilder exitBuilder = new ConfirmDialogBuilder(this);
        final AlertParams params = exitBuilder.params;
        params.title = params.context.getText(R.string.dialog_exit_title);
        final Context context = params.context;
        params.message = context.getText(R.string.dialog_exit_msg);
        params.positiveText = context.getText(android.R.string.yes);
        params.positiveListener = listener;
        params.negativeText = context.getText(android.R.string.no);
        params.negativeListener = listener;
        params.cancelListener = listener;
        exitDialog = exitBuilder.create();

        adExtras = new Bundle();
        // "npa" set to "1" asks the ad network extras for non-personalized ads, and "0" for
        // personalized ones.
        if (App.nonPersonalizedAds)
        {
            adExtras.putString("npa", "1");
        }
        else
        {
            adExtras.putString("npa", "0");
        }
        adRequest = new AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, adExtras)
                .build();
        interstitialCallback = new InterstitialLoadCallback(this);
        fullScreenCallback = new FullScreenAdCallback(this);
        interstitialAdUnitId = resources.getString(R.string.interstitialAdUnitId);
        // The first interstitial load starts here; the slide-out end loads again whenever
        // interstitialAd is null.
        InterstitialAd.load(this, interstitialAdUnitId, adRequest, interstitialCallback);
        gamesSignInClient = PlayGames.getGamesSignInClient(this);
    }

    @Override
    public final void onStart()
    {
        super.onStart();

        // Runs until startAnimator has ended, because introPlayed is set only there.
        if (!introPlayed)
        {
            setButtonsClickable(false);
            int startTime = 0;

            final AnimatorSet fadeAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(this, R.animator.fade_in_out);
            for (int buttonIndex = 0; buttonIndex < answerButtons.length; buttonIndex++)
            {
                final int fadeDelay = 125;
                // The delays add up: 125 ms for the first button, 125 + 125 gives 375 for the
                // second, and 125 + 250 gives 750 for the third.
                startTime += fadeDelay + buttonIndex * 125;
                final AnimatorSet buttonFade = fadeAnimator.clone();
                buttonFade.setTarget(answerButtons[buttonIndex]);
                buttonFade.setStartDelay(startTime);
                buttonFade.start();
                // Set after start, but the start delay keeps each button hidden at alpha 0 until
                // its fade begins.
                answerButtons[buttonIndex].setAlpha(0f);
            }

            // The content starts 100 px low and transparent; the slide-in-top animator brings it
            // into place.
            viewBinding.contentLayout.setTranslationY(100f);
            viewBinding.contentLayout.setAlpha(0f);

            // With three buttons this gives 950 ms, so the content animation ends after the last
            // button fade starts; its end starts the first question.
            startTime += 200;
            startAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(this, R.animator.slide_in_top_out_bottom);
            startAnimator.setDuration(startTime);
            startAnimator.setTarget(viewBinding.contentLayout);
            startAnimator.addListener(this);
            startAnimator.start();
        }
    }

    @Override
    public final void onResume()
    {
        super.onResume();

        // The timer is not touched while the result popup, the exit dialog or an interstitial is
        // showing.
        if (!adShowing)
        {
            if (!resultPopup.isShowing() && !exitDialog.isShowing())
            {
                // onStop clears questionActive for an interrupted question, so coming back here
                // starts its timer again.
                if (introPlayed && !questionActive)
                {
                    QuestionTimeout.setTimerRunning(timeoutRunnable, true);
                }
            }
        }
    }

    @Override
    public final void onStop()
    {
        super.onStop();

        if (!adShowing)
        {
            if (!resultPopup.isShowing() && !exitDialog.isShowing())
            {
                // Stops a running question: its time is reset to the full limit and the pending
                // timeout callback is removed.
                if (questionActive && introPlayed)
                {
                    final QuestionTimeout timeoutRunnable = this.timeoutRunnable;
                    final Trivia owner = timeoutRunnable.owner;
                    owner.questionActive = false;
                    owner.remainingTime = owner.maxTime;
                    owner.handler.removeCallbacks(timeoutRunnable);
                }
            }
        }
    }

    @Override
    public final void onDestroy()
    {
        correctSound.release();
        wrongSound.release();

        // A popup still showing is dismissed before the activity goes away, so its window does not
        // outlive the activity.
        if (resultPopup.isShowing())
        {
            resultPopup.dismiss();
        }

        super.onDestroy();
    }

    @Override
    public final void onConfigurationChanged(final Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);

        Resources resources = getResources();
        int questionMargin;
        int questionPadding;
        int textPadding;

        // Re-reads the size-dependent resources for the new configuration and applies them to
        // views that onCreate set up once.
        findViewById(R.id.content).setBackground(DrawableResources.getDrawable(resources, R.drawable.grid, null));

        screenWidth = resources.getDisplayMetrics().widthPixels;
        for (Button answerButton : answerButtons)
        {
            LinearLayout.LayoutParams buttonLayoutParams = (LinearLayout.LayoutParams) answerButton.getLayoutParams();
            buttonLayoutParams.height = resources.getDimensionPixelSize(R.dimen.button_answer_height);
            buttonLayoutParams.bottomMargin = resources.getDimensionPixelSize(R.dimen.button_answer_bottom_margin);
            // Setting the params again requests a new layout with the changed height and margin.
            answerButton.setLayoutParams(buttonLayoutParams);
            answerButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.button_answer_text_size));
        }

        // The slide distances follow the new screen width; without this, the question would slide
        // by the old width.
        slideInAnimator.setFloatValues(-screenWidth, 0f);
        slideOutAnimator.setFloatValues(0f, screenWidth);

        ConstraintLayout.LayoutParams questionLayoutParams = (ConstraintLayout.LayoutParams) questionTextView.getLayoutParams();
        questionPadding = resources.getDimensionPixelSize(R.dimen.question_text_padding_start);
        questionMargin = resources.getDimensionPixelSize(R.dimen.question_text_margin_top);
        questionLayoutParams.topMargin = questionMargin;
        questionTextView.setLayoutParams(questionLayoutParams);
        questionTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.question_text_size));
        questionTextView.setPadding(questionPadding, 0, questionPadding, 0);

        // One params object is shared by all three status images, so they all get the same height.
        ViewGroup.MarginLayoutParams imageViewParams = (LinearLayout.LayoutParams) firstImageView.getLayoutParams();
        imageViewParams.height = resources.getDimensionPixelSize(R.dimen.image_height);
        firstImageView.setLayoutParams(imageViewParams);
        secondImageView.setLayoutParams(imageViewParams);
        thirdImageView.setLayoutParams(imageViewParams);

        livesView.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.text_size_game));
        scoreView.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.text_size_game));
        timerView.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.text_size_game));
        pointsGainView.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.text_size_game));

        textPadding = resources.getDimensionPixelSize(R.dimen.padding_answer_half);
        LinearLayout.LayoutParams descriptionLayoutParams = (LinearLayout.LayoutParams) descriptionView.getLayoutParams();
        descriptionView.setLayoutParams(descriptionLayoutParams);
        descriptionView.setPadding(textPadding, 0, textPadding, 0);
        descriptionView.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.description_text_size));

        textPadding = resources.getDimensionPixelSize(R.dimen.panel_image_margin_start_end);
        LinearLayout.LayoutParams extraLayoutParams = (LinearLayout.LayoutParams) extraTextView.getLayoutParams();
        extraTextView.setLayoutParams(extraLayoutParams);
        extraTextView.setPadding(textPadding, 0, textPadding, 0);
        extraTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.extra_text_size));

        LinearLayout.LayoutParams nextLayoutParams = (LinearLayout.LayoutParams) nextButton.getLayoutParams();
        nextButton.setLayoutParams(nextLayoutParams);
    }

    @Override
    public final void onBackPressed()
    {
        // super is never called, so back never closes the activity directly; leaving goes through
        // exitDialog.
        if (resultPopup.isShowing())
        {
            resultPopup.dismiss();
        }
        else
        {
            // While a question is animating, or between questions, back does nothing.
            if (!questionAnimating && questionActive)
            {
                // The timer is stopped and reset before the dialog shows; onResume skips
                // restarting it while the dialog is showing.
                final QuestionTimeout timeoutRunnable = this.timeoutRunnable;
                final Trivia owner = timeoutRunnable.owner;
                owner.questionActive = false;
                owner.remainingTime = owner.maxTime;
                owner.handler.removeCallbacks(timeoutRunnable);
                exitDialog.show();
            }
        }
    }

    /**
     * Enables or disables taps on all three answer buttons together.
     */
    public final void setButtonsClickable(boolean clickable)
    {
        for (final Button button : answerButtons)
        {
            button.setClickable(clickable);
        }
    }

    /**
     * Applies one answer to the counters, score, lives and status views. Callers stop the timer
     * first without resetting remainingTime, so the time bonus still sees the time left.
     */
    public final void onAnswerResult(boolean correct)
    {
        final int basePoints = 500;
        if (correct)
        {
            try
            {
                if (App.soundEnabled)
                {
                    if (correctSound != null)
                    {
                        correctSound.start();
                    }
                }
            }
            catch (Exception e)
            {
                Log.e("Trivia", e.toString());
            }
            correctCount++;
            streak++;

            if (App.playGamesAvailable)
            {
                AchievementsClient achievementsClient = PlayGames.getAchievementsClient(this);

                // Achievements unlock only when the streak reaches exactly 3, 5, 7 or 10.
                switch (streak)
                {
                    case 10:
                        achievementsClient.unlock(resources.getString(R.string.achievement_game_master));
                        break;
                    case 7:
                        achievementsClient.unlock(resources.getString(R.string.achievement_game_resistance));
                        break;
                    case 5:
                        achievementsClient.unlock(resources.getString(R.string.achievement_game_on_point));
                        break;
                    case 3:
                        achievementsClient.unlock(resources.getString(R.string.achievement_game_new_player));
                        break;
                }
            }

            // A third correct answer in a row adds 150, bringing streakPoints to 50 + 100 + 150 =
            // 300.
            streakPoints += streak * 50;
            final int penaltyPerSecond = 10;
            final int maxTimeBonus = 300;
            // elapsedSeconds are this question's whole seconds so far, from remainingTime.
            int elapsedSeconds = (maxTime - remainingTime) / 1000;
            // At the 30 s limit elapsedSeconds is 30, so the bonus falls to 0.
            final int timeBonus = maxTimeBonus - (elapsedSeconds * penaltyPerSecond);
            // For example, a first correct answer within the first second scores 500 + 50 + 300 =
            // 850. A second one in a row after 4 s scores 500 + 150 + 260 = 910.
            final int value = basePoints + streakPoints + timeBonus;

            score += value;
            pointsGainView.setText(String.format(Locale.getDefault(), "+%d", value));
            pointsAnimator.start();
            // Only correct answers join answeredIds, so a question missed in this round stays
            // eligible for later rounds.
            answeredIds.add(currentQuestion.id);

            // Spins the score icon as feedback for a correct answer.
            thirdImageView
                    .animate()
                    .rotationXBy(360f)
                    .setDuration(2500)
                    .setInterpolator(bounceInterpolator);
        }
        else
        {
            try
            {
                if (App.soundEnabled)
                {
                    if (wrongSound != null)
                    {
                        wrongSound.start();
                    }
                }
            }
            catch (Exception e)
            {
                Log.e("Trivia", e.toString());
            }
            wrongCount++;
            streak = 0;
            streakPoints = 0;
            lives--;
            livesView.setText(String.valueOf(lives));

            // Spins the lives icon the other way when a life is lost.
            secondImageView
                    .animate()
                    .rotationXBy(-360f)
                    .setDuration(2500)
                    .setInterpolator(bounceInterpolator);
        }
        // Counted for both outcomes, after the branch.
        answeredCount++;
        remainingQuestions--;
        scoreView.setText(String.valueOf(score));
    }

    @Override
    public final void onAnimationStart(final Animator animation)
    {
        // The slide-in start loads the next question into the buttons and the popup while it is
        // still off screen.
        if (animation == slideInAnimator)
        {
            questionAnimating = true;
            currentQuestion = selectedQuestions.get(questionIndex);
            final String[] options = currentQuestion.options;

            final Random random = new Random();
            final int[] answerOrder = this.answerOrder;
            // Fisher–Yates shuffle: each position i swaps with a random position from 0 to i.
            for (int i = answerOrder.length - 1; i > 0; i--)
            {
                final int index = random.nextInt(i + 1);
                // The XOR swap would zero the element if index equalled i, hence this guard.
                if (index != i)
                {
                    answerOrder[index] ^= answerOrder[i];
                    answerOrder[i] ^= answerOrder[index];
                    answerOrder[index] ^= answerOrder[i];
                }
            }
            // For example, with answerOrder {2, 0, 1}, option 0 (the correct one) goes to the
            // third button, option 1 to the first and option 2 to the second.
            for (int answerOrderIndex = 0; answerOrderIndex < answerOrder.length; answerOrderIndex++)
            {
                answerButtons[answerOrder[answerOrderIndex]].setText(options[answerOrderIndex]);
                // the first option is the correct one; wrong answers are tagged true
                answerButtons[answerOrder[answerOrderIndex]].setTag(R.id.answer, answerOrderIndex != 0);
            }
            // getIdentifier returns 0 when no drawable has that name, and the image is then
            // hidden.
            final int imageId = resources.getIdentifier(currentQuestion.image, "drawable", this.getPackageName());
            if (imageId != 0)
            {
                questionImageView.setImageResource(imageId);
                questionImageView.setVisibility(View.VISIBLE);
            }
            else
            {
                questionImageView.setVisibility(View.GONE);
            }
            if (!currentQuestion.imageDescription.isEmpty())
            {
                descriptionContainer.setVisibility(View.VISIBLE);
                descriptionView.setVisibility(View.VISIBLE);
                // The author and license labels in the description are made bold and each starts
                // on a new line.
                final String firstLabel = resources.getString(R.string.label_author);
                final String firstLabelBold = StringFormatter.concat("<br><b>", firstLabel, "</b>");
                final String secondLabel = resources.getString(R.string.label_license);
                final String secondLabelBold = StringFormatter.concat("<br><b>", secondLabel, "</b>");
                final Spanned imageDescription = Html.fromHtml(
                        currentQuestion.imageDescription.replace(firstLabel, firstLabelBold).replace(secondLabel, secondLabelBold),
                        Html.FROM_HTML_MODE_COMPACT);
                descriptionView.setText(imageDescription);
            }
            else
            {
                descriptionContainer.setVisibility(View.GONE);
                descriptionView.setVisibility(View.GONE);
            }

            if (!currentQuestion.description.isEmpty())
            {
                String textExtra;
                // Text that carries a center tag is centred and left unindented.
                if (currentQuestion.description.contains("<center>"))
                {
                    extraTextView.setGravity(Gravity.CENTER_HORIZONTAL);
                    textExtra = currentQuestion.description;
                }
                else
                {
                    // indent the first line of the paragraph with a tab and left align the text
                    extraTextView.setGravity(Gravity.START);
                    textExtra = "\t" + currentQuestion.description;
                }
                // Newlines become line breaks followed by four non-breaking spaces, "--" becomes
                // an em dash, and the wikipedia marker becomes an em dash plus an inline image.
                final Spanned extraText = Html.fromHtml(
                        textExtra
                                .replace("\n", "<br/>&nbsp;&nbsp;&nbsp;&nbsp;")
                                .replace("--", "&mdash;")
                                .replace("&wikipedia", "&mdash; <img src='wikipedia_logo.png'/>"),
                        Html.FROM_HTML_MODE_COMPACT,
                        this, null);

                extraContainer.setVisibility(View.VISIBLE);
                extraTextView.setVisibility(View.VISIBLE);
                extraTextView.setText(extraText);
            }
            else
            {
                extraContainer.setVisibility(View.GONE);
                extraTextView.setVisibility(View.GONE);
            }

            String question = currentQuestion.question;
            // Scrolls the popup back to the top, so each explanation starts at its beginning.
            popupContentView.fullScroll(View.FOCUS_UP);
            questionTextView.setText(question);

            questionIndex++;
            // Progress 30 and the "30" label match maxTime of 30000 ms counted in seconds.
            viewBinding.progressBar.setProgress(30);

            timerView.setText("30");
            // The buttons stay disabled until the slide-in ends.
            setButtonsClickable(false);
        }
        if (animation == slideOutAnimator)
        {
            questionAnimating = true;
            setButtonsClickable(false);

        }

        if (animation == resultAnimator)
        {
            questionAnimating = true;
        }
    }

    @Override
    public final void onAnimationEnd(final Animator animation)
    {
        // Once the question has slid away, the result popup is shown over the root layout.
        if (animation == slideOutAnimator)
        {
            // A fresh interstitial load starts only when none is held.
            if (interstitialAd == null)
            {
                InterstitialAd.load(this, interstitialAdUnitId, adRequest, interstitialCallback);
            }

            resultPopup.showAtLocation(viewBinding.rootLayout, Gravity.CENTER, 0, 0);
            timerView.setText("0");
        }
        if (animation == startAnimator)
        {
            // show the first question once the intro animation has finished
            slideInAnimator.start();
            introPlayed = true;
        }
        // The question is now in place: buttons are enabled and the timer is started.
        if (animation == slideInAnimator)
        {
            questionAnimating = false;
            setButtonsClickable(true);
            QuestionTimeout.setTimerRunning(timeoutRunnable, false);
        }
        if (animation == resultAnimator)
        {
            // The result animation hands over to the slide-out, which leads to the popup.
            slideOutAnimator.start();
        }
    }

    @Override
    public final void onAnimationCancel(final Animator animation)
    {
    }

    @Override
    public final void onAnimationRepeat(final Animator animation)
    {
    }

    /**
     * Image getter for Html.fromHtml, used for the image inserted in place of the wikipedia
     * marker. For any other source the id stays 0, and if loading or sizing throws, the error is
     * logged and null is returned.
     */
    @Override
    public final Drawable getDrawable(final String drawableId)
    {
        int drawableResourceId = 0;
        switch (drawableId)
        {
            case ("wikipedia_logo.png"):
                drawableResourceId = R.drawable.wikipedia_logo;
                break;
        }
        Drawable drawable = null;
        try
        {
            drawable = ResourceLoader.load(this, drawableResourceId);
            // Bounds are set to the intrinsic size so that the image span has a size to draw at.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        catch (Exception e)
        {
            Log.e("Trivia", e.toString());
        }

        return drawable;
    }

    public void onAnswerClick(final View answerButton)
    {
        // when the first answer is clicked: disable clicking and stop the timer
        setButtonsClickable(false);

        // Unlike back and stop, this stop keeps remainingTime as it is, so onAnswerResult can
        // compute the time bonus.
        final QuestionTimeout timeoutRunnable = this.timeoutRunnable;
        final Trivia owner = timeoutRunnable.owner;
        owner.questionActive = false;
        owner.handler.removeCallbacks(timeoutRunnable);

        // default duration for animations
        final int defaultDuration = 600;
        final float multiplier = 2.1f;
        int duration;

        // The tag was set during the slide-in start; true marks a wrong answer.
        boolean wrongAnswer = (boolean) answerButton.getTag(R.id.answer);
        if (wrongAnswer)
        {
            // A wrong answer runs the animations for 600 × 2.1 = 1260 ms instead of 600 ms.
            duration = (int) (defaultDuration * multiplier);
            onAnswerResult(false);
        }
        else
        {
            duration = defaultDuration;
            onAnswerResult(true);
        }

        resultAnimator.setDuration(duration);
        buttonAnimators[0].setDuration(duration);
        buttonAnimators[1].setDuration(duration);
        // Only option index 0 is tagged false, so exactly two buttons take the wrong branch, which
        // matches the two entries of buttonAnimators.
        int wrongIndex = 0;
        // the correct answer plays the result animation, each wrong answer gets its own animator
        for (final View button : answerButtons)
        {
            AnimatorSet buttonAnimation;
            wrongAnswer = (boolean) button.getTag(R.id.answer);
            if (!wrongAnswer)
            {
                buttonAnimation = resultAnimator;
            }
            else
            {
                buttonAnimation = buttonAnimators[wrongIndex];
                wrongIndex++;
            }
            buttonAnimation.setTarget(button);
            // The end of resultAnimator starts the slide-out, which then shows the result popup.
            buttonAnimation.start();
        }

    }
}
