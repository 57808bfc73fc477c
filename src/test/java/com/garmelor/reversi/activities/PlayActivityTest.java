/*
 * Exercises the player setup screen. It has two panels, each choosing computer, this device or
 * online through a three-item dialog, a level seek bar for a computer player, a sign-in icon tied
 * to FirebaseAuth, and a start button that launches GameActivity with JSON player extras. setUp
 * initializes AppRegistry, drops the shared AdManager, and clears FirebaseAuth's current user and
 * listeners, because these live beyond each activity and would otherwise carry state between
 * tests.
 */
package com.garmelor.reversi.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;

import accounts.SignInHelper;
import app.ads.AdManager;
import com.garmelor.reversi.R;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.internal.zzac;
import com.google.firebase.auth.internal.zzy;
import core.AppRegistry;
import java.io.File;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PlayActivityTest {
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        AppRegistry.initialize(context);
        AdManager.instance = null;
        FirebaseAuth.getInstance().currentUser = null;
        FirebaseAuth.getInstance().authStateListeners.clear();
    }

    private PlayActivity open() {
        PlayActivity activity = Robolectric.buildActivity(PlayActivity.class).setup().get();
        idle();
        return activity;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a player panel and picks an item of the choose dialog (0 computer, 1 this device, 2 online). */
    private static void choose(PlayActivity activity, int panel, int item) {
        activity.findViewById(panel).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog must offer exactly three items before one is clicked, so a changed list fails
        // here instead of picking the wrong kind.
        assertEquals(3, dialog.getListView().getAdapter().getCount());
        shadowOf(dialog).clickOnItem(item);
        idle();
    }

    private static int iconRes(ImageView view) {
        // Compares icons by the resource id Robolectric recorded when the drawable was created,
        // not by drawable instance.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    private static Intent signInResult(PlayActivity activity, Intent data) {
        // The click must start an intent with the sign-in action. That same intent is handed back
        // as an OK result with data, and the idle lets the result handling run.
        activity.findViewById(R.id.play_sign_in_icon).performClick();
        Intent signIn = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.google.android.gms.auth.GOOGLE_SIGN_IN", signIn.getAction());
        shadowOf(activity).receiveResult(signIn, Activity.RESULT_OK, data);
        idle();
        return signIn;
    }

    @Test
    public void panelChoiceSetsSlotAndResetsTheOther() {
        PlayActivity activity = open();
        // Computer on panel 1 resets slot 2 to the human hl:You and swaps the icons: the computer
        // shows on the left and the chessman in slot 2.
        choose(activity, R.id.player_panel_1, 0);
        assertEquals("ai", activity.player1.kind);
        assertEquals("hl:You", activity.player2.toString());
        assertEquals(R.drawable.ic_computer_left, iconRes(activity.player1Icon));
        assertEquals(R.drawable.ic_chessman_left, iconRes(activity.player2Icon));
        assertEquals("You", activity.player2Label.getText().toString());
        assertEquals(R.drawable.ic_computer_right, iconRes(activity.versusIconRight));

        // Online on panel 2 resets panel 1 to hl:You again, and the seek bar hides because no
        // computer is left.
        choose(activity, R.id.player_panel_2, 2);
        assertEquals("hr", activity.player2.kind);
        assertEquals("hl:You", activity.player1.toString());
        assertEquals(R.drawable.ic_people_left, iconRes(activity.versusIconRight));
        assertEquals(View.INVISIBLE, activity.levelSeekBar.getVisibility());
    }

    @Test
    public void choosingThisDeviceLeavesTheOtherSlot() {
        PlayActivity activity = open();
        // Choosing this device on panel 1 keeps slot 2 the computer it was.
        choose(activity, R.id.player_panel_1, 1);
        assertEquals("hl", activity.player1.kind);
        assertEquals("ai", activity.player2.kind);
    }

    @Test
    public void levelSeekBarShowsOnlyWithAiAndSavesLevel() {
        PlayActivity activity = open();
        assertEquals(View.VISIBLE, activity.levelSeekBar.getVisibility());
        // Progress is zero-based: 4 labels Level 5, sets value "4" and saves 4 under deaidiff.
        activity.levelSeekBar.setProgress(4);
        assertEquals("Level 5", activity.player2Label.getText().toString());
        assertEquals("4", activity.player2.value);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        assertEquals(4, prefs.getInt("deaidiff", 0));

        choose(activity, R.id.player_panel_2, 1);
        assertEquals(View.INVISIBLE, activity.levelSeekBar.getVisibility());
        // a new AI takes the saved level
        choose(activity, R.id.player_panel_1, 0);
        // The level comes back after the seek bar was hidden, so it was read from the saved
        // deaidiff.
        assertEquals("ai:4", activity.player1.toString());
        assertEquals(4, activity.levelSeekBar.getProgress());
    }

    @Test
    public void playSavesSlotsAndStartsLocalGame() throws Exception {
        PlayActivity activity = open();
        choose(activity, R.id.player_panel_1, 0);
        // Slot 1 goes out as black with chessColor 1 and slot 2 as white, with ai:0 for the
        // untouched default level. A fresh AdManager and screen then read the same slots back,
        // proving they were saved.
        activity.findViewById(R.id.play_start_game).performClick();
        Intent game = shadowOf(activity).getNextStartedActivity();
        assertEquals(GameActivity.class.getName(), game.getComponent().getClassName());
        JSONObject black = new JSONObject(game.getStringExtra("black"));
        JSONObject white = new JSONObject(game.getStringExtra("white"));
        assertEquals(1, black.getInt("chessColor"));
        assertEquals("ai:0", black.getString("player"));
        assertEquals(2, white.getInt("chessColor"));
        assertEquals("hl:You", white.getString("player"));

        AdManager.instance = null;
        PlayActivity again = open();
        assertEquals("ai:0", again.player1.toString());
        assertEquals("hl:You", again.player2.toString());
    }

    @Test
    public void signInResultWithoutAccountShowsToast() {
        PlayActivity activity = open();
        // A result with no account shows the sign-in toast and leaves no FirebaseAuth user.
        signInResult(activity, new Intent());
        assertEquals(context.getString(R.string.toast_sign_in), ShadowToast.getTextOfLatestToast());
        assertEquals(null, FirebaseAuth.getInstance().currentUser);
    }

    @Test
    public void signInWithAccountShowsProfileNameAndPhoto() throws Exception {
        // Runs AsyncTask work inline so the photo load finishes inside the test.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        PlayActivity activity = open();
        Drawable before = activity.signInIcon.getDrawable();
        // The photo is a local file URI to a drawable in the sources, so loading it needs no
        // network. The loaded image is expected to be 48 px wide.
        String photo = new File("src/main/res/drawable-nodpi/hint.png").toURI().toString();
        Intent data = new Intent().putExtra(SignInHelper.EXTRA_ACCOUNT,
                new GoogleSignInAccount("uid-1", "token-1", "Ann", photo));
        signInResult(activity, data);
        idle();
        // The account id becomes the uid of the current FirebaseAuth user.
        assertEquals("uid-1", ((zzac) FirebaseAuth.getInstance().currentUser).userInfo.uid);
        assertEquals("Ann", activity.signInLabel.getText().toString());
        Drawable after = activity.signInIcon.getDrawable();
        assertNotSame(before, after);
        assertEquals(48, ((BitmapDrawable) after).getBitmap().getWidth());
    }

    @Test
    public void signInMenuItemSignsOutAndResetsProfile() {
        // A user set before creation is shown on start. The menu item signs out, which clears the
        // user, empties the label and restores the person icon.
        FirebaseAuth.getInstance().currentUser = new zzac(new zzy("uid-2", "Bob", null));
        ActivityController<PlayActivity> controller = Robolectric.buildActivity(PlayActivity.class).setup();
        PlayActivity activity = controller.get();
        idle();
        assertEquals("Bob", activity.signInLabel.getText().toString());
        shadowOf(activity).clickMenuItem(R.id.action_sign_in);
        idle();
        assertEquals(null, FirebaseAuth.getInstance().currentUser);
        assertEquals("", activity.signInLabel.getText().toString());
        assertEquals(R.drawable.person, iconRes(activity.signInIcon));
        // the auth instance outlives the screen: a destroyed one is no longer told
        controller.pause().stop().destroy();
        assertTrue(FirebaseAuth.getInstance().authStateListeners.isEmpty());
    }

    @Test
    public void helpMenuItemOpensTutorial() {
        PlayActivity activity = open();
        shadowOf(activity).clickMenuItem(R.id.action_help);
        Intent help = shadowOf(activity).getNextStartedActivity();
        assertEquals(InstructionActivity.class.getName(), help.getComponent().getClassName());
    }

    @Test
    public void onlineWithoutSignInPromptsSignIn() {
        PlayActivity activity = open();
        // Online on panel 2 with no user signed in: start must show a sign-in prompt, and its
        // positive button starts the sign-in intent.
        choose(activity, R.id.player_panel_2, 2);
        activity.findViewById(R.id.play_start_game).performClick();
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(prompt.isShowing());
        assertEquals(context.getString(R.string.signin_to_play_online),
                shadowOf(prompt).getMessage().toString());
        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        Intent signIn = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.google.android.gms.auth.GOOGLE_SIGN_IN", signIn.getAction());
    }

    @Test
    public void unparsableAiLevelFallsBackToFirstLevel() {
        // An AI slot saved as ai:x has no numeric level, so the screen falls back to value 0, the
        // label Level 1 and progress 0.
        AdManager.getInstance(context).prefs.savePlayer(2, "ai:x");
        PlayActivity activity = open();
        assertEquals("0", activity.player2.value);
        assertEquals("Level 1", activity.player2Label.getText().toString());
        assertEquals(0, activity.levelSeekBar.getProgress());
    }
}
