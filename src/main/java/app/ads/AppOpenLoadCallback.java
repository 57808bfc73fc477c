/*
 * Receives the outcome of an app open ad request for its AppOpenManager, storing the loaded ad
 * with a load time and clearing the loading flag on success or failure.
 */
package app.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final AppOpenManager owner;

    public AppOpenLoadCallback(AppOpenManager owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        // Only the flag is cleared, so the next foreground start can try again.
        owner.isLoading = false;
    }

    @Override
    public final void onAdLoaded(AppOpenAd ad) {
        owner.appOpenAd = ad;
        owner.isLoading = false;
        // Starts the four-hour window AppOpenManager checks before showing or reloading.
        owner.loadTime = (new Date()).getTime();
    }
}
