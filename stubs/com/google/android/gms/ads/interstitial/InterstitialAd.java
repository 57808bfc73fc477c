// Stand-in for the AdMob SDK's InterstitialAd: a load hands back a stand-in ad on the main looper;
// showing it reports shown, then dismissed (posted on the main looper). An ad shows once; showing
// it again reports a failure.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

public class InterstitialAd {
    private final String adUnitId;
    private FullScreenContentCallback callback;
    private boolean shown;

    private InterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback loadCallback) {
        InterstitialAd ad = new InterstitialAd(adUnitId);
        // Every load succeeds; AdMob can call onAdFailedToLoad instead.
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdLoaded(ad));
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        FullScreenContentCallback callback = this.callback;
        Handler main = new Handler(Looper.getMainLooper());
        boolean again = shown;
        shown = true;
        // With no callback nothing happens, yet the ad counts as shown; AdMob shows it regardless.
        if (callback == null)
            return;
        if (again) {
            main.post(() -> callback.onAdFailedToShowFullScreenContent(new AdError("The ad was shown already")));
            return;
        }
        main.post(callback::onAdShowedFullScreenContent);
        main.post(callback::onAdDismissedFullScreenContent);
    }
}
