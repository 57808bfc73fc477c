/*
 * Handles the consent SDK's reply for the main screen. Both a reply and a failure make
 * MainActivity's start button visible. Only a reply can also open the consent form, through
 * MainActivity.loadConsentForm. consentInformation must be the instance whose update this listener
 * answers.
 */
package consent;

import android.view.View;

import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.garmelor.reversi.activities.MainActivity;

/**
 * Kind 2 (the only one MainActivity builds) receives the consent info answer for the main screen.
 */
public final class ConsentInfoCallback implements ConsentInfoUpdateListener {
    public final int kind;
    public final MainActivity activity;
    public final ConsentInformation consentInformation;

    public ConsentInfoCallback(int kind, MainActivity activity, ConsentInformation consentInformation) {
        this.kind = kind;
        this.activity = activity;
        this.consentInformation = consentInformation;
    }

    @Override
    public final void onConsentInfoUpdated(ConsentStatus consentStatus) {
        switch (kind) {
            case 2:
                // The button appears before the form check, so the screen can be used whether or
                // not the form follows.
                activity.startButton.setVisibility(View.VISIBLE);
                // Only users in the EEA (or of unknown location) who have not answered yet get the form.
                if (consentInformation.isRequestLocationInEeaOrUnknown() && consentStatus == ConsentStatus.UNKNOWN) {
                    MainActivity.loadConsentForm(activity);
                }
                break;
        }
    }

    @Override
    public final void onFailedToUpdateConsentInfo(String reason) {
        switch (kind) {
            case 2:
                // Without an answer the start button still shows.
                activity.startButton.setVisibility(View.VISIBLE);
                break;
        }
    }
}
