/*
 * Waits for the ad container's first real layout, then sizes and loads a bottom banner ad into it.
 * Once the container has a nonzero measured height, the listener unregisters itself and converts
 * the container's pixel size to density-independent units. It then reads the ad format and unit id
 * through AdManager and, when a banner applies, builds and loads it and adds it centred at the
 * bottom of the same container.
 */
package app.ui.handlers;

import android.os.Bundle;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import app.ads.AdManager;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.garmelor.reversi.activities.GameActivity;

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
        // Layout passes with zero height are skipped and the listener stays registered; the first
        // measured pass removes it, so the ad is added at most once.
        if (relativeLayout.getMeasuredHeight() > 0) {
            relativeLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            GameActivity gameActivity = this.activity;
            // Pixels are divided by density, rounded half up and reduced by one: 400 px at density
            // 2.5 gives 160, so height is 159.
            int roundedHeight = (int) ((((float) relativeLayout.getHeight()) / gameActivity.getResources().getDisplayMetrics().density) + 0.5f);
            int height = roundedHeight - 1;
            int width = (int) ((((float) relativeLayout.getWidth()) / gameActivity.getResources().getDisplayMetrics().density) + 0.5f) - 1;
            String adFormat = AdManager.getInstance(gameActivity).getRemoteString("Reversi_Play_Ad_Format");
            // With the Native format, a height of at least 132 picks the medium native key, at
            // least 80 picks the small native key, and anything lower picks the banner key; every
            // other format uses the banner key.
            String adUnitId = adFormat.equalsIgnoreCase("Native") ? height >= 132 ? AdManager.getInstance(gameActivity).getRemoteString("Reversi_Play_Native_Medium_Bright") : height >= 80 ? AdManager.getInstance(gameActivity).getRemoteString("Reversi_Play_Native_Small_Bright") : AdManager.getInstance(gameActivity).getRemoteString("Reversi_Play_Banner") : AdManager.getInstance(gameActivity).getRemoteString("Reversi_Play_Banner");
            try {
                // a banner is only built when no native ad fits the layout
                if (!adFormat.equalsIgnoreCase("Native") || height < 80) {
                    AdView bannerView = new AdView(gameActivity);
                    bannerView.setAdUnitId(adUnitId);
                    bannerView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(gameActivity.getApplicationContext(), width));
                    AdRequest.Builder builder = new AdRequest.Builder();
                    Bundle bundle = new Bundle();
                    bundle.putString("npa", "1");
                    builder.addNetworkExtrasBundle(AdMobAdapter.class, bundle);
                    bannerView.loadAd(builder.build());
                    adView = bannerView;
                }
            } catch (Exception ignored) {
            }
            // adView stays null when no banner was built or building it threw, and then nothing is
            // added to the layout.
            if (adView != null) {
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                relativeLayout.addView(adView, layoutParams);
            }
        }
    }
}
