/*
 * Runs one of two delayed game-screen actions, chosen by kind. Kind 0 shows the interstitial held
 * by AdManager, gated by a display rate read as a string, and registers a FullScreenCallback on it
 * before showing. Any other kind ends the game through finishGame with 998.
 */
package app.ui.handlers;

import app.ads.AdManager;
import app.ads.FullScreenCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.garmelor.reversi.activities.GameActivity;

import java.util.Random;

public final class AdRunnable implements Runnable {
    public final int kind;
    public final GameActivity activity;

    public AdRunnable(GameActivity gameActivity, int kind) {
        this.kind = kind;
        this.activity = gameActivity;
    }

    @Override
    public final void run() {
        GameActivity gameActivity = this.activity;
        switch (this.kind) {
            case 0:
                AdManager manager;
                try {
                    // A rate string that is not an integer throws here and falls into the catch
                    // below.
                    int displayRate = Integer.parseInt(AdManager.getInstance(gameActivity).getRemoteString("Reversi_Finish_Interstitial_DisplayRate"));
                    // nextInt(99) yields 0 to 98, and the ad is shown when the draw is at most the
                    // rate: with a rate of 30, draws 0 to 30 show it, which is 31 of 99.
                    if (new Random().nextInt(99) > displayRate) {
                        return;
                    }
                    manager = AdManager.getInstance(gameActivity);
                } catch (Exception ignored) {
                    // without a usable display rate the interstitial is always shown
                    AdManager adManager = AdManager.getInstance(gameActivity);
                    try {
                        InterstitialAd interstitialAd = adManager.interstitialAd;
                        // When no interstitial is loaded nothing is shown, and errors while
                        // showing are swallowed.
                        if (interstitialAd != null) {
                            interstitialAd.setFullScreenContentCallback(new FullScreenCallback(adManager, 1));
                            interstitialAd.show(gameActivity);
                        }
                        return;
                    } catch (Exception ignoredShow) {
                        return;
                    }
                }
                try {
                    InterstitialAd interstitialAd = manager.interstitialAd;
                    if (interstitialAd != null) {
                        interstitialAd.setFullScreenContentCallback(new FullScreenCallback(manager, 1));
                        interstitialAd.show(gameActivity);
                    }
                } catch (Exception ignored) {
                }
                return;
            default:
                gameActivity.finishGame(998);
                return;
        }
    }
}
