/*
 * Launches the app through its package launch intent under Robolectric, lets the first screen's
 * delayed work run, then opens the activity that screen started and prints that activity's class,
 * title and every visible non-empty text. open turns an intent into a fully set-up activity and
 * printTexts walks the view tree depth first. The looper must be advanced before the next started
 * activity is read, because only then has the first screen's delayed work run.
 */
package com.garmelor.reversi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Starts the app as Android would (README "Start"): mvn -q test -Dtest=AppStart */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    /**
     * Loads the intent's component class by name and takes it through create, start and resume.
     * The intent must name a component, since an implicit one makes getComponent() return null
     * here, and asSubclass throws if the class is not an Activity.
     */
    private static Activity open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * An invisible view is skipped with its whole subtree. A visible TextView, buttons included
     * since they extend TextView, is printed indented by two spaces before any children are
     * visited.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE)
            return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            System.out.println("  " + ((TextView) view).getText());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                printTexts(((ViewGroup) view).getChildAt(i));
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity splash = open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        System.out.println("Launched " + splash.getClass().getSimpleName());
        // Moves the main looper clock 2.5 seconds forward, so that tasks the launched screen
        // posted with delays in that window run, including its start of the next screen.
        ShadowLooper.idleMainLooper(2500, TimeUnit.MILLISECONDS);
        Activity play = open(shadowOf(splash).getNextStartedActivity());
        System.out.println(play.getClass().getSimpleName() + ": \"" + play.getTitle() + "\"");
        printTexts(play.getWindow().getDecorView());
    }
}
