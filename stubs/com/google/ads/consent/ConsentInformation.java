// Stand-in for the consent SDK's ConsentInformation: there is no consent server here, so an update
// answers status UNKNOWN (on the main looper) and the location stays unknown, which counts as
// in-the-EEA-or-unknown, until setLocationInEea (for tests) sets a known one. One instance per
// application; a new application (a new test under Robolectric) gets a fresh one.
package com.google.ads.consent;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class ConsentInformation {
    private static ConsentInformation instance;

    private final Context context;
    private Boolean locationInEea;

    private ConsentInformation(Context context) {
        this.context = context;
    }

    public static synchronized ConsentInformation getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app)
            instance = new ConsentInformation(app);
        return instance;
    }

    public void requestConsentInfoUpdate(String[] publisherIds, ConsentInfoUpdateListener listener) {
        // Answers UNKNOWN with no request; the consent SDK asks its server and can call
        // onFailedToUpdateConsentInfo instead.
        new Handler(Looper.getMainLooper()).post(() -> listener.onConsentInfoUpdated(ConsentStatus.UNKNOWN));
    }

    public boolean isRequestLocationInEeaOrUnknown() {
        return locationInEea == null || locationInEea;
    }

    // null for unknown
    public void setLocationInEea(Boolean inEea) {
        locationInEea = inEea;
    }
}
