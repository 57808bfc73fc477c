/*
 * Reacts to consent-form events for the main activity: once the form has loaded it is shown unless
 * the activity is finishing, and the opened, closed and error events do nothing.
 */
package app.ui.handlers;

import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentStatus;
import com.garmelor.reversi.activities.MainActivity;

public final class ConsentFormCallback extends ConsentFormListener {
    public final MainActivity activity;

    public ConsentFormCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConsentFormLoaded() {
        // Any exception from showing the form is swallowed, so a failed show leaves the activity
        // running without the form.
        try {
            if (!activity.isFinishing()) {
                activity.consentForm.show();
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void onConsentFormOpened() {
        // Consent form was displayed.
    }

    @Override
    public final void onConsentFormClosed(ConsentStatus consentStatus, Boolean userPrefersAdFree) {
    }

    @Override
    public final void onConsentFormError(String errorDescription) {
    }

}
