/*
 * Checks the tutorial screen. Each tap on the board moves through the instruction_steps array,
 * playing scripted moves as it goes, until the text hides and a next button appears that starts
 * GameActivity with the players saved in preferences. A second test stops and restarts the
 * activity and checks that its hint bitmap and tapping still work.
 */
package com.garmelor.reversi.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import app.ads.AdManager;
import com.garmelor.reversi.R;
import com.garmelor.reversi.board.ReversiView;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class InstructionActivityTest {

    /**
     * Taps the centre of cell (0,0); every step is expected to advance on this same tap.
     */
    private static void tapBoard(InstructionActivity activity) {
        ReversiView view = activity.boardView;
        float at = view.margin + view.cellSize / 2;
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at, at, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, at, at, 0));
    }

    @Test
    public void stepsAdvanceThenNextStartsGameWithSavedPlayers() throws Exception {
        // Starts from a fresh AdManager so that the two players saved through its prefs are the
        // ones the next button sends on.
        AdManager.instance = null;
        AdManager.getInstance(RuntimeEnvironment.getApplication()).prefs.savePlayer(1, "hl:You");
        AdManager.getInstance(RuntimeEnvironment.getApplication()).prefs.savePlayer(2, "ai:3");
        InstructionActivity activity = Robolectric.buildActivity(InstructionActivity.class).setup().get();
        String[] steps = activity.getResources().getStringArray(R.array.instruction_steps);
        assertEquals(steps[0], activity.instructionText.getText().toString());
        assertEquals(View.GONE, activity.nextButton.getVisibility());

        // The first tap plays black's first move, leaving black 4 and white 1; the second reaches
        // six stones.
        tapBoard(activity);
        assertEquals(steps[1], activity.instructionText.getText().toString());
        assertEquals(" × 4", activity.blackCountView.getText().toString());
        assertEquals(" × 1", activity.whiteCountView.getText().toString());
        tapBoard(activity);
        assertEquals(steps[2], activity.instructionText.getText().toString());
        assertEquals(6, activity.state.toString().replace("0", "").length());

        // steps.length - 2 more taps pass the last step, which hides the text and shows next.
        for (int i = 2; i < steps.length; i++) {
            tapBoard(activity);
        }
        assertEquals(View.GONE, activity.instructionText.getVisibility());
        assertEquals(View.VISIBLE, activity.nextButton.getVisibility());

        activity.nextButton.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(GameActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("hl:You", new JSONObject(started.getStringExtra("black")).getString("player"));
        assertEquals("ai:3", new JSONObject(started.getStringExtra("white")).getString("player"));
        // Starting the game also finishes the tutorial.
        assertTrue(activity.isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void tutorialGoesOnAfterTheAppComesBack() {
        ActivityController<InstructionActivity> controller = Robolectric.buildActivity(InstructionActivity.class).setup();
        // Pause, stop, restart, start and resume is the path taken when the user leaves and comes
        // back. Afterwards hintBitmap must not be recycled, and a tap must still move currentStep
        // from 0 to 1.
        controller.pause().stop().restart().start().resume();
        InstructionActivity activity = controller.get();
        assertFalse(activity.boardView.hintBitmap.isRecycled());
        tapBoard(activity);
        assertEquals(1, activity.currentStep);
    }
}
