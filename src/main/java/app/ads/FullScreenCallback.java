/*
 * Handles full-screen ad events for two owners picked by kind: 0 is an AppOpenManager, any other
 * value an AdManager holding an interstitial. For an app open ad, dismissal or a failed show drops
 * the ad, starts a new load and, if the splash screen is the current activity, opens play; for an
 * interstitial it drops the ad so it isn't shown again.
 */
package app.ads;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.garmelor.reversi.activities.SplashScreenActivity;

public final class FullScreenCallback extends FullScreenContentCallback {
    public final int kind;
            
    public final Object owner;

    public FullScreenCallback(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
		switch (kind) {
		case 0:
    	AppOpenManager appOpenManager = (AppOpenManager)owner;
        // The ad is cleared before loadAd, because loadAd returns early while a fresh ad is still
        // held.
        appOpenManager.appOpenAd = null;
        AppOpenManager.isShowing = false;
        appOpenManager.loadAd();
        Activity activity = appOpenManager.activity;
        // Only the splash screen is moved on; on other activities the dismissal just reloads.
        if(activity != null && activity instanceof SplashScreenActivity)
            ((SplashScreenActivity)activity).openPlayActivity();
		break;
		default:
			super.onAdDismissedFullScreenContent();
        	((AdManager)owner).interstitialAd = null;
		}
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
		switch (kind) {
		case 0:
			// The ad is spent either way: handled as a dismissal, so a new one loads and the splash
			// moves on.
			onAdDismissedFullScreenContent();
			break;
		default:
			super.onAdFailedToShowFullScreenContent(adError);
        	((AdManager)owner).interstitialAd = null;	
		}
    }

    @Override
    public void onAdShowedFullScreenContent() {
		switch (kind) {
		case 0:
    	// Also set here, so the flag stays true for the whole time the ad is on screen.
    	AppOpenManager.isShowing = true;
        return;
		default:
			super.onAdShowedFullScreenContent();
		}        
    }
}
