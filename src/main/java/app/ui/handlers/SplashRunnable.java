/*
 * Leaves the splash screen for the play activity: in mode 0 only while no app-open ad is showing,
 * and in every other mode unconditionally.
 */
package app.ui.handlers;

import com.garmelor.reversi.activities.SplashScreenActivity;

import app.ads.AppOpenManager;

public final class SplashRunnable implements Runnable {
    public final int mode;
    public final SplashScreenActivity activity;

    public SplashRunnable(SplashScreenActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                if (!AppOpenManager.isShowing) {
                    activity.openPlayActivity();
                }
                break;
            default:
                activity.openPlayActivity();
                break;
        }
    }
}
