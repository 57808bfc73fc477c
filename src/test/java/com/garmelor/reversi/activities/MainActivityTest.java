/*
 * Covers the first screen. The start button stays hidden until a consent status answer arrives;
 * where the location is unknown the activity then builds and loads a consent form and shows it
 * once it has loaded. Other tests check that start swaps for sign-in, help opens the tutorial, the
 * credit link opens a market search, and the legal text either rebuilds the consent form inside
 * the EEA or opens the privacy page outside it.
 */
package com.garmelor.reversi.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.garmelor.reversi.R;
import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentInformation;
import consent.ConsentInfoCallback;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void consentAnswerShowsStartAndShowsTheFormWhereLocationIsUnknown() {
        // probe is a separately built form whose listener records that it opened; it is loaded up
        // front so it can be swapped in below.
        boolean[] opened = {false};
        ConsentForm probe = new ConsentForm.Builder(RuntimeEnvironment.getApplication(), null)
                .withListener(new ConsentFormListener() {
                    @Override
                    public void onConsentFormOpened() {
                        opened[0] = true;
                    }
                }).build();
        probe.load();
        // No visible step and no idle here, so the consent answer is still queued and start is
        // hidden.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).create().start().resume().get();
        assertEquals(View.GONE, activity.startButton.getVisibility());
        // run until the answer (status unknown, location unknown) has built the form; its load is pending
        for (int i = 0; i < 10 && activity.consentForm == null; i++)
            shadowOf(Looper.getMainLooper()).runOneTask();
        assertNotNull(activity.consentForm);
        assertEquals(View.VISIBLE, activity.startButton.getVisibility());
        // once loaded, the form the activity holds is shown
        activity.consentForm = probe;
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(opened[0]);
    }

    @Test
    public void consentAnswerOutsideTheEeaOrAFailedOneShowsOnlyStart() {
        // Marking the location outside the EEA before creation makes the answer show start without
        // building a form.
        ConsentInformation.getInstance(RuntimeEnvironment.getApplication()).setLocationInEea(false);
        MainActivity activity = start();
        assertEquals(View.VISIBLE, activity.startButton.getVisibility());
        assertNull(activity.consentForm);
        // Start is hidden again and a failure is fed directly to a new ConsentInfoCallback; the
        // failure path must also show start and leave consentForm null.
        activity.startButton.setVisibility(View.GONE);
        new ConsentInfoCallback(2, activity, ConsentInformation.getInstance(activity)).onFailedToUpdateConsentInfo("offline");
        assertEquals(View.VISIBLE, activity.startButton.getVisibility());
        assertNull(activity.consentForm);
    }

    @Test
    public void startSwapsTheStartButtonForSignIn() {
        MainActivity activity = start();
        activity.startButton.performClick();
        assertEquals(View.GONE, activity.startButton.getVisibility());
        assertEquals(View.VISIBLE, activity.signInButton.getVisibility());
    }

    @Test
    public void helpOpensTheTutorial() {
        MainActivity activity = start();
        activity.findViewById(R.id.main_help_button).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(InstructionActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void creditOpensTheMarketSearch() {
        MainActivity activity = start();
        activity.findViewById(R.id.credit).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        // The credit link is a VIEW intent carrying a market search URI.
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertEquals("market://search?q=pub:Sample+Games", next.getDataString());
    }

    @Test
    public void legalTextLoadsTheFormInTheEeaElseOpensThePrivacyPage() {
        MainActivity activity = start();
        // first is whatever form setup left behind. Inside the EEA a click must build a different
        // form and start no activity; outside it, the click starts a VIEW intent to the privacy
        // page.
        ConsentForm first = activity.consentForm;
        View legal = activity.findViewById(R.id.tvLegal);
        ConsentInformation.getInstance(activity).setLocationInEea(true);
        legal.performClick();
        assertNotNull(activity.consentForm);
        assertNotSame(first, activity.consentForm);
        assertNull(shadowOf(activity).getNextStartedActivity());
        ConsentInformation.getInstance(activity).setLocationInEea(false);
        legal.performClick();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertTrue(page.getDataString().endsWith("/privacy_reversi.html"));
    }
}
