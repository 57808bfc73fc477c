package app.ui.handlers;

import android.os.Bundle;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import app.ads.AdManager;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.garmelor.reversi.activities.GameActivity;

/**
 * Adds a bottom banner once the ad layout has been measured.
 */
public final class AdLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final GameActivity activity;
    public final RelativeLayout layout;

    public AdLayoutListener(GameActivity gameActivity, RelativeLayout relativeLayout) {
        this.activity = gameActivity;
        this.layout = relativeLayout;
    }

    @Override
    public final void onGlobalLayout() {
        AdView adView = null;
        RelativeLayout relativeLayout = this.layout;
        // Nothing happens until the measured height is positive. The listener then removes itself,
        // so the setup runs once.
        if (relativeLayout.getMeasuredHeight() > 0) {
            relativeLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            GameActivity gameActivity = this.activity;
            // Pixels are converted to dp, rounded, and reduced by one. For 300 px at density 2.0:
            // 150.5 rounds to 150, less 1 gives 149.
            int height = (int) ((((float) relativeLayout.getHeight()) / gameActivity.getResources().getDisplayMetrics().density) + 0.5f);
            int i = height - 1;
            int width = (int) ((((float) relativeLayout.getWidth()) / gameActivity.getResources().getDisplayMetrics().density) + 0.5f) - 1;
            String.format("adLayout width: %d, height: %d", new Object[]{Integer.valueOf(width), Integer.valueOf(i)});
            String remoteString = AdManager.getInstance(gameActivity).getRemoteString("Reversi_Play_Ad_Format");
            // In the Native format, a height of 132 or more picks the medium unit, 80 or more the
            // small unit, and less the banner. Any other format picks the banner.
            String remoteString2 = remoteString.equalsIgnoreCase("Native") ? i >= 132 ? AdManager.getInstance(gameActivity).getRemoteString("Reversi_Play_Native_Medium_Bright") : i >= 80 ? AdManager.getInstance(gameActivity).getRemoteString("Reversi_Play_Native_Small_Bright") : AdManager.getInstance(gameActivity).getRemoteString("Reversi_Play_Banner") : AdManager.getInstance(gameActivity).getRemoteString("Reversi_Play_Banner");
            AdManager.getInstance(gameActivity).getClass();
            try {
                // a banner is only built when no native ad fits the layout
                if (!remoteString.equalsIgnoreCase("Native") || i < 80) {
                    AdView bannerView = new AdView(gameActivity);
                    bannerView.setAdUnitId(remoteString2);
                    bannerView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(gameActivity.getApplicationContext(), width));
                    AdRequest.Builder builder = new AdRequest.Builder();
                    Bundle bundle = new Bundle();
                    // npa=1 asks AdMob for non-personalized ads.
                    bundle.putString("npa", "1");
                    builder.addNetworkExtrasBundle(AdMobAdapter.class, bundle);
                    bannerView.loadAd(builder.build());
                    adView = bannerView;
                }
            } catch (Exception ignored) {
            }
            // If building the banner failed, nothing is added.
            if (adView != null) {
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-2, -2);
                // Rule 12 aligns the view to the parent bottom and rule 14 centres it
                // horizontally. -2 is WRAP_CONTENT.
                layoutParams.addRule(12);
                layoutParams.addRule(14);
                relativeLayout.addView(adView, layoutParams);
            }
        }
    }
}
