/*
 * Drives GameActivity under Robolectric for human-versus-computer and two-human games. Each test
 * builds the activity from JSON black and white player extras, taps cells with real touch events,
 * and then reads the board, counters, turn state and result dialog. The AI searches off the main
 * thread, so waitFor polls with sleeps and looper idles, while later moves the looper clock for
 * delayed steps such as the end dialog. setUp clears AdManager.instance so that ad state from one
 * test does not leak into the next.
 */
package com.garmelor.reversi.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import android.support.v4.media.session.AiSearch;
import app.ads.AdManager;
import com.garmelor.reversi.R;
import com.garmelor.reversi.board.ReversiView;
import com.google.android.gms.ads.AdView;
import java.util.function.BooleanSupplier;
import logic.BoardRules;
import model.BoardCell;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import remote.ConfigContainer;
import remote.ConfigContainerBuilder;
import remoteconfig.RemoteConfig;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {
    /**
     * Starting position as board.toString writes it: 64 digits row by row, 0 empty, 1 black, 2
     * white. Row 3 reads 00021000 and row 4 reads 00012000, so (3,3) and (4,4) are white and (3,4)
     * and (4,3) are black.
     */
    private static final String OPENING = "0".repeat(24) + "00021000" + "00012000" + "0".repeat(24);
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        AdManager.instance = null;
    }

    private GameActivity open(String black, String white) {
        // chessColor 1 marks black and 2 marks white, and player holds strings such as hl:You or
        // ai:1. The idle after setup runs the tasks posted during start, so the board is ready
        // before any tap.
        Intent intent = new Intent(context, GameActivity.class)
                .putExtra("black", "{\"chessColor\":1,\"player\":\"" + black + "\"}")
                .putExtra("white", "{\"chessColor\":2,\"player\":\"" + white + "\"}");
        GameActivity activity = Robolectric.buildActivity(GameActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Unlike idle, this moves the looper clock forward by ms, so posts delayed by up to ms also
     * run.
     */
    private static void later(long ms) {
        ShadowLooper.idleMainLooper(ms, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    /** Lets the AI's background search finish and its result reach the main looper. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls up to 100 times, 50 ms apart, about five seconds in all. Each idle delivers
        // whatever the background search has posted so far, and the final assert fails the test if
        // done never became true.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Sends a down and an up with the same timestamp, in view pixel coordinates. It returns only
     * whether the view consumed the down, which the off-board test checks.
     */
    private static boolean tap(GameActivity activity, float x, float y) {
        ReversiView view = activity.boardView;
        long t = SystemClock.uptimeMillis();
        boolean down = view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
        return down;
    }

    private static void tapCell(GameActivity activity, int row, int column) {
        ReversiView view = activity.boardView;
        // Aims at the cell centre: margin plus (column + 0.5) cells across and topMargin plus (row
        // + 0.5) cells down. For example, with margin 10 and cellSize 40, column 3 maps to x = 10
        // + 3.5 × 40 = 150.
        tap(activity, view.margin + (column + 0.5f) * view.cellSize, view.topMargin + (row + 0.5f) * view.cellSize);
    }

    private static int stones(GameActivity activity) {
        // Counts occupied cells by stripping every 0 from the 64-digit board string; the opening
        // gives 4.
        return activity.board.toString().replace("0", "").length();
    }

    /** Black (0,0) and white (0,1) only: black's (0,2) takes the last white stone. */
    private static void lastMovePosition(GameActivity activity) {
        // Rewrites the activity's live grid in place. Counters and hints are not recomputed here,
        // so callers must make a move before reading them.
        for (int[] row : activity.board.cells) java.util.Arrays.fill(row, 0);
        activity.board.cells[0][0] = 1;
        activity.board.cells[0][1] = 2;
    }

    private static String resultMessage(GameActivity activity) {
        // The result dialog is found by its fragment tag HAHAHA. If it has not been added yet, the
        // getDialog() call throws a NullPointerException.
        DialogFragment dialog = (DialogFragment) activity.getFragmentManager().findFragmentByTag("HAHAHA");
        return ((TextView) dialog.getDialog().findViewById(R.id.result_message)).getText().toString();
    }

    @Test
    public void tapPlaysMoveAndAiAnswersWithItsSearch() throws Exception {
        GameActivity activity = open("hl:You", "ai:1");
        assertEquals(OPENING, activity.board.toString());
        // Black at (2,3) encloses white (3,3) against black (4,3), so that stone flips, leaving
        // black 4 and white 1.
        tapCell(activity, 2, 3);
        assertEquals(1, activity.board.cells[3][3]);
        assertEquals(1, activity.board.cells[2][3]);
        assertEquals(" × 4", activity.blackCountView.getText().toString());
        assertEquals(" × 1", activity.whiteCountView.getText().toString());
        // Runs the same white search on a copy of the grid after black's move, before the
        // activity's own search can change the board. The comparison below holds only if the
        // search picks the same move for the same grid.
        int[][] copy = new int[8][8];
        BoardRules.copyGrid(activity.board.cells, copy);
        BoardCell expected = AiSearch.searchWhite(copy, GameActivity.LEVEL_STEPS[2], Integer.MIN_VALUE, Integer.MAX_VALUE, 2, 2).move;

        // A move adds exactly one stone and flips never change the total, so white's reply takes
        // the count from 5 to 6 and gives the turn back to black.
        waitFor(() -> activity.turnMode == 0);
        assertEquals(expected.toString(), activity.boardView.lastMove.toString());
        assertEquals(2, activity.board.cells[expected.row][expected.column]);
        assertEquals(6, stones(activity));
        assertEquals(1, activity.turnColor);
    }

    @Test
    public void illegalOrOffBoardTapChangesNothing() {
        GameActivity activity = open("hl:You", "ai:1");
        // (0,0) encloses nothing in the opening. The down at 1 px from the corner must not even be
        // consumed, and neither tap may change the board, the turn mode or the counters.
        tapCell(activity, 0, 0);
        assertFalse(tap(activity, 1f, 1f));
        idle();
        assertEquals(OPENING, activity.board.toString());
        assertEquals(0, activity.turnMode);
        assertEquals(" × 2", activity.blackCountView.getText().toString());
    }

    @Test
    public void localPlayersAlternate() {
        GameActivity activity = open("hl:You", "hl:Friend");
        // With two humans nothing is searched, so turnColor switches to white at once. White's tap
        // at (2,2) then flips (3,3) back along the diagonal to white (4,4).
        tapCell(activity, 2, 3);
        assertEquals(2, activity.turnColor);
        tapCell(activity, 2, 2);
        assertEquals(2, activity.board.cells[3][3]);
        assertEquals(1, activity.turnColor);
        assertEquals(0, activity.turnMode);
    }

    @Test
    public void sideWithoutMovePasses() {
        GameActivity activity = open("hl:You", "hl:Friend");
        lastMovePosition(activity);
        activity.board.cells[1][0] = 2;
        // Black at (0,2) flips (0,1), leaving white only the stone at (1,0).
        tapCell(activity, 0, 2);
        // White (1,0) cannot enclose any black line, so black moves again.
        assertEquals(1, activity.turnColor);
        assertEquals(0, activity.turnMode);
        // Three seconds of looper time pass with no result dialog, showing that the pass was not
        // treated as the end of the game.
        later(3000);
        assertNull(activity.getFragmentManager().findFragmentByTag("HAHAHA"));
    }

    @Test
    public void gameEndShowsResultAndPlayAgainRestarts() {
        GameActivity activity = open("hl:You", "ai:1");
        AdManager adManager = AdManager.getInstance(context);
        assertNotNull(adManager.interstitialAd);
        lastMovePosition(activity);
        // Black at (0,2) takes white's last stone, which ends the game.
        tapCell(activity, 0, 2);
        // After 800 ms turnMode has already become 2. The result dialog is read only after another
        // 1500 ms.
        later(800);
        assertEquals(2, activity.turnMode);
        later(1500);
        assertEquals("You beat Computer 2", resultMessage(activity));
        // Without a readable display rate the interstitial stand-in always shows, then is dropped.
        assertNull(adManager.interstitialAd);

        // The positive button restarts the game: the board returns to OPENING, turnMode to 0 and
        // both counters to two.
        activity.getFragmentManager().findFragmentByTag("HAHAHA").getView().findViewById(R.id.result_positive).performClick();
        idle();
        assertEquals(OPENING, activity.board.toString());
        assertEquals(0, activity.turnMode);
        assertEquals(" × 2", activity.whiteCountView.getText().toString());
    }

    @Test
    public void bothLocalEndNamesTheWinnerAndLeaveFinishes() {
        GameActivity activity = open("hl:You", "hl:Friend");
        lastMovePosition(activity);
        tapCell(activity, 0, 2);
        // 2300 ms covers the delayed end steps. With two humans the message names the winning
        // colour instead of a player.
        later(2300);
        assertEquals("Black wins", resultMessage(activity));
        activity.getFragmentManager().findFragmentByTag("HAHAHA").getView().findViewById(R.id.result_negative).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void loseAndDrawMessages() {
        GameActivity lost = open("hl:You", "ai:1");
        // finishGame is called directly with a score difference. -3 for the human on black reads
        // as a loss, and 0 reads as a draw even with the human on white.
        lost.finishGame(-3);
        later(1500);
        assertEquals("Computer 2 beat you", resultMessage(lost));
        GameActivity drawn = open("ai:1", "hl:You");
        drawn.finishGame(0);
        later(1500);
        assertEquals("Draw", resultMessage(drawn));
    }

    @Test
    public void ratingPromptRunsAsTheCodeSays() {
        // After a won game the prompt is rolled (51 of 99); finish games until it shows.
        for (int i = 0; i < 30 && ShadowAlertDialog.getLatestAlertDialog() == null; i++) {
            // Each round opens a new activity and ends it as a win, running up to 30 rounds until
            // an alert dialog exists. If none appears, prompt is null and the next line throws.
            open("hl:You", "ai:1").finishGame(5);
            later(1500);
        }
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Rate this game", shadowOf(prompt).getTitle().toString());
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // Showing the prompt stores a positive timestamp under lastprompttimestamp, and the
        // negative button stores false under ratepromptstch.
        assertTrue(preferences.getLong("lastprompttimestamp", 0L) > 0L);
        prompt.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(preferences.getBoolean("ratepromptstch", true));
    }

    @Test
    public void undoRestoresPositionBeforeOwnMove() throws Exception {
        GameActivity activity = open("hl:You", "ai:1");
        // Undo before any move leaves the opening untouched.
        shadowOf(activity).clickMenuItem(R.id.action_game_undo);
        assertEquals(OPENING, activity.board.toString());
        tapCell(activity, 2, 3);
        waitFor(() -> activity.turnMode == 0);
        // Undo after the AI's reply goes back past both moves to before black's own. The board,
        // the counters and black's four opening hints all return.
        shadowOf(activity).clickMenuItem(R.id.action_game_undo);
        assertEquals(OPENING, activity.board.toString());
        assertEquals(" × 2", activity.blackCountView.getText().toString());
        assertEquals(4, activity.boardView.hints.size());
    }

    @Test
    public void hintPlaysTheAiMoveForThisSide() throws Exception {
        GameActivity activity = open("hl:You", "ai:1");
        int[][] copy = new int[8][8];
        BoardRules.copyGrid(activity.board.cells, copy);
        // The hint uses the black search at the same depth the AI uses. Its move takes the count
        // from 4 to 5, and the AI's answer then makes 6.
        BoardCell expected = AiSearch.searchBlack(copy, GameActivity.LEVEL_STEPS[2], Integer.MIN_VALUE, Integer.MAX_VALUE, 1, 2).move;
        shadowOf(activity).clickMenuItem(R.id.action_game_hint);
        waitFor(() -> stones(activity) == 5);
        assertEquals(1, activity.board.cells[expected.row][expected.column]);
        waitFor(() -> activity.turnMode == 0 && stones(activity) == 6);
    }

    @Test
    public void settingsConfirmStartsNewGameWithChoice() throws Exception {
        GameActivity activity = open("hl:You", "ai:1");
        tapCell(activity, 2, 3);
        waitFor(() -> activity.turnMode == 0);
        shadowOf(activity).clickMenuItem(R.id.action_game_setting);
        // The dialog opens on the current choice: black and difficulty button 0 for ai:1. Picking
        // button 2 gives aiLevel 3 and the name Computer 4, so the name is aiLevel plus one.
        assertTrue(activity.colorDialog.blackButton.isChecked());
        assertTrue(activity.colorDialog.difficultyButtons[0].isChecked());
        activity.colorDialog.whiteButton.setChecked(true);
        activity.colorDialog.difficultyButtons[2].setChecked(true);
        activity.colorDialog.confirmButton.performClick();

        assertEquals(2, activity.playerColor);
        assertEquals(3, activity.aiLevel);
        assertEquals("Computer 4", activity.blackNameView.getText().toString());
        assertEquals("You", activity.whiteNameView.getText().toString());
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // The new choice is saved under myColornew and difficulty.
        assertEquals(2, preferences.getInt("myColornew", 0));
        assertEquals(3, preferences.getInt("difficulty", 0));
        // With the human now on white, the computer opens as black, so one move makes 5 stones and
        // leaves white to play.
        waitFor(() -> activity.turnMode == 0);
        assertEquals(5, stones(activity));
        assertEquals(2, activity.turnColor);
    }

    @Test
    public void backKeyClosesLocalGame() {
        GameActivity activity = open("hl:You", "ai:1");
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void bannerIsAddedWhenDisplayRollPasses() throws Exception {
        // Defaults that set Reversi_Play_Ads_DisplayRate to 98 are handed to the shared AdManager
        // before the activity opens, so the banner roll during setup reads them. An AdView is then
        // expected as the only child of ad_layout.
        RemoteConfig config = new RemoteConfig(context);
        ConfigContainerBuilder builder = ConfigContainer.newBuilder();
        builder.defaults.put("Reversi_Play_Ads_DisplayRate", "98");
        config.defaultsStore.put(builder.build());
        AdManager.getInstance(context).remoteConfig = config;
        GameActivity activity = open("hl:You", "ai:1");
        ViewGroup adLayout = activity.findViewById(R.id.ad_layout);
        assertEquals(1, adLayout.getChildCount());
        assertTrue(adLayout.getChildAt(0) instanceof AdView);
    }
}
