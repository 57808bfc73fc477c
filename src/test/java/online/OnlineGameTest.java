/*
 * Robolectric tests of an online game in GameActivity, where the two sides exchange moves as one
 * JSON record stored at games/g1/data. setUp puts GameSync in the state a finished matchmaking
 * leaves: a fresh database holding games/g1, credentials with uid "me", and game id g1. Each test
 * starts the game with black and white player strings, then either writes a record as the other
 * side would or lets the turn timer run out. It then reads the record back to check its
 * actionType, actionColor, turnCounter, mData and actionMove. In the records here, actionType 11
 * is a move and 15 is a player leaving.
 */
package online;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import com.garmelor.reversi.activities.GameActivity;
import com.google.android.gms.common.internal.PlayerCredentials;

import java.util.concurrent.TimeUnit;

import logic.BoardRules;
import model.BoardCell;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

/** Online: a game against the other side over games/<id>/data. */
@RunWith(RobolectricTestRunner.class)
public class OnlineGameTest {
    private FirebaseDatabase db;
    private DatabaseReference data;

    @Before
    public void setUp() {
        core.AppRegistry.initialize(RuntimeEnvironment.getApplication());
        // What the matchmaking leaves: the database, this player, a game found for it.
        db = new FirebaseDatabase();
        // Gives games/g1 content, so its removal when the other side leaves shows up as a null
        // read.
        db.getReference().child("games/g1/created").setValue(1L);
        GameSync sync = GameSync.getInstance();
        sync.database = db;
        sync.credentials = new PlayerCredentials();
        sync.credentials.uid = "me";
        sync.gameId = "g1";
        data = db.getReference().child("games/g1/data");
    }

    /**
     * Each side goes in as a JSON object of chessColor (1 black, 2 white) and a player string.
     */
    private GameActivity start(String black, String white) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameActivity.class);
        intent.putExtra("black", new JSONObject().put("chessColor", 1).put("player", black).toString());
        intent.putExtra("white", new JSONObject().put("chessColor", 2).put("player", white).toString());
        GameActivity activity = Robolectric.buildActivity(GameActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Attach, idle, detach: returns the value present when the listener fires, or null for an
     * empty path.
     */
    private Object read(DatabaseReference ref) {
        Object[] value = new Object[1];
        ValueEventListener listener = snapshot -> value[0] = snapshot.getValue();
        ref.addValueEventListener(listener);
        shadowOf(Looper.getMainLooper()).idle();
        ref.removeEventListener(listener);
        return value[0];
    }

    private JSONObject record() throws Exception {
        // The data node holds the record as a JSON string, so it is parsed after reading.
        return new JSONObject((String) read(data));
    }

    @Test
    public void countdownPlaysRandomMoveAtZeroAndSendsIt() throws Exception {
        // This device plays black ("hl:Me") and moves first; 35 seconds without a move run the
        // timer to 00:00.
        GameActivity activity = start("hl:Me", "hr:");
        String before = activity.board.toString();
        assertEquals(View.VISIBLE, activity.timerView.getVisibility());
        ShadowLooper.idleMainLooper(35, TimeUnit.SECONDS);

        assertEquals("00:00", activity.timerView.getText().toString());
        // The record sent at zero: type 11, colour 1, turn counter 1, mData equal to the board
        // before the move, and a move that is now on the local board.
        JSONObject json = record();
        assertEquals(11, json.getInt("actionType"));
        assertEquals(1, json.getInt("actionColor"));
        assertEquals(1, json.getInt("turnCounter"));
        assertEquals(before, json.getString("mData"));
        BoardCell move = BoardCell.fromString(json.getString("actionMove"));
        assertEquals(1, activity.board.stoneAt(move.row, move.column));
        // the own record coming back is not replayed: the other side's turn goes on
        assertEquals(1, activity.turnMode);
    }

    @Test
    public void otherSidesMoveIsPlayedAndTheReplyContinuesItsCounter() throws Exception {
        GameActivity activity = start("hr:", "hl:Me");
        // The other side's first legal black move, written with turnCounter 4. The opening's 2
        // black stones plus the placed one plus one flipped give the 4 counted below. turnMode
        // then reads 0, where after this side's own move it read 1.
        BoardCell move = BoardRules.legalMoves(activity.board.cells, 1).get(0);
        data.setValue("{\"mData\":\"\",\"turnCounter\":4,\"actionMove\":\"" + move + "\",\"actionColor\":1,\"actionType\":11}");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, activity.board.stoneAt(move.row, move.column));
        assertEquals(4, BoardRules.countScore(activity.board.cells, 2).blackCount);
        assertEquals(0, activity.turnMode);
        // the played move is not sent back
        assertEquals(4, record().getInt("turnCounter"));
        // When this side's timer runs out, its move goes out as turn 5, one past the received 4,
        // in colour 2.
        ShadowLooper.idleMainLooper(35, TimeUnit.SECONDS);
        JSONObject json = record();
        assertEquals(5, json.getInt("turnCounter"));
        assertEquals(2, json.getInt("actionColor"));
    }

    @Test
    public void otherSideLeavingEndsTheGame() throws Exception {
        GameActivity activity = start("hl:Me", "hr:");
        // A type 15 record from colour 2 is the other side leaving: turnMode becomes 2 and the
        // whole games/g1 node is removed.
        data.setValue("{\"mData\":\"\",\"turnCounter\":1,\"actionColor\":2,\"actionType\":15}");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, activity.turnMode);
        assertNull(read(db.getReference().child("games/g1")));
    }

    @Test
    public void backAsksAndYesSendsTheLeaveRecord() throws Exception {
        GameActivity activity = start("hl:Me", "hr:");
        // Back arrives as a key-down and opens a confirmation; its positive button sends a type 15
        // record in this side's colour 1 and finishes the activity.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        JSONObject json = record();
        assertEquals(15, json.getInt("actionType"));
        assertEquals(1, json.getInt("actionColor"));
        assertTrue(activity.isFinishing());
    }
}
