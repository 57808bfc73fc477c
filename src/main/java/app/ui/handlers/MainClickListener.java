/*
 * Click handler for the main screen with one action per mode: swapping the sign-in and start
 * buttons, nothing, opening the instructions, opening a store search, or, by default, showing
 * consent or the privacy page.
 */
package app.ui.handlers;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.google.ads.consent.ConsentInformation;
import com.garmelor.reversi.activities.InstructionActivity;
import com.garmelor.reversi.activities.MainActivity;

public final class MainClickListener implements View.OnClickListener {

    public final int mode;
    public final MainActivity activity;

    public MainClickListener(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                activity.signInButton.setVisibility(View.VISIBLE);
                activity.startButton.setVisibility(View.GONE);
                break;
            case 1:
                break;
            case 2:
                Intent instructionsIntent = new Intent(activity, InstructionActivity.class);
                // REORDER_TO_FRONT brings an existing instructions activity forward instead of
                // stacking a new one.
                instructionsIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                activity.startActivity(instructionsIntent);
                break;
            case 3:
                // Show developer page in market
                try {
                    // The market scheme needs a store app to handle it; any failure to start the
                    // intent is ignored, so the click then does nothing.
                    Uri uri = Uri.parse("market://search?q=pub:Sample+Games");
                    Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                    activity.startActivity(goToMarket);
                } catch (Exception ignored) {
                }
                break;
            default:
                // Users in the EEA, or whose location is unknown, get the consent form; everyone
                // else gets the privacy page in a browser.
                if (ConsentInformation.getInstance(activity.getApplicationContext()).isRequestLocationInEeaOrUnknown()) {
                    MainActivity.loadConsentForm(activity);
                } else {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://reversi-app.example/privacy_reversi.html"));
                    activity.startActivity(intent);
                }
                break;
        }
    }
}
