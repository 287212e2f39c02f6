/*
 * Runs before any activity starts. It records whether Play services pass the availability check
 * and initializes the games SDK only in that case, then starts the Mobile Ads SDK and opens the
 * default shared preferences. Its static fields are process-wide state that Splash, MainMenu and
 * Score read and write.
 */
package eu.alvovex.trivia;

import trivia.ads.AdsInitListener;

import services.PlayServicesAvailability;
import services.PlayServicesVersion;

import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.android.gms.ads.MobileAds;
import app.games.auth.GamesSdkManager;

public class App extends Application {

     //True once the menu intro animation has played
    public static boolean animationPlayed = false;
    public static boolean soundEnabled = false;
    /**
     * Set by Splash unless consent is obtained; Score reads it when building ad requests.
     */
    public static boolean nonPersonalizedAds = false;
    public static boolean playGamesAvailable = false;
    public static SharedPreferences prefs;

    @Override
    public final void onCreate() {
        super.onCreate();

        // A result of 0 counts as available. Any other value leaves playGamesAvailable false, and
        // Score then skips the leaderboard submission.
        if (PlayServicesAvailability.instance.checkAvailability(getApplicationContext(), PlayServicesVersion.CODE) == 0) {
            GamesSdkManager.initialize(getApplicationContext());
            playGamesAvailable = true;
        } else {
            playGamesAvailable = false;
        }
        MobileAds.initialize(getApplicationContext(), new AdsInitListener());
        // Assigned here so MainMenu can read the saved sound setting from App.prefs when it is
        // created.
        prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
    }
}
